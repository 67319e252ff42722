/*
 * Both setters clamp their input and request a redraw through postInvalidate, which also works off
 * the UI thread. onDraw derives the ring from the view's current size on every pass. Track and arc
 * share one stroke paint whose colour is switched between the two draws.
 */
package com.valdadex.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring progress indicator: a grey track with an arc of {@code progress / max} drawn clockwise
 * from the top. {@link #setProgress} is also the "progress" property animated by ObjectAnimator.
 */
public class RoundProgressBar extends View {

    private static final int TRACK_COLOR = 0xFFE5E5E5;
    private static final int PROGRESS_COLOR = 0xFF3CBDA4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;

    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp in pixels; at density 3 the stroke is 18 px.
        ringWidth = 6 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        this.max = max;
        // Lowering max pulls progress down with it, keeping progress within 0..max.
        if (progress > max) {
            progress = max;
        }
        postInvalidate();
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        // With max 100, setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.min(progress, max);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is subtracted so the ring's outer edge meets the shorter side. A view
        // 200 px wide with an 18 px stroke gives a radius of 91.
        float radius = Math.min(cx, cy) - ringWidth / 2f;
        // A view too small for the stroke draws nothing at all.
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setColor(TRACK_COLOR);
        canvas.drawCircle(cx, cy, radius, paint);

        // With max 0 the arc is skipped, which also avoids dividing by zero.
        if (max > 0 && progress > 0) {
            paint.setColor(PROGRESS_COLOR);
            // An angle of -90 starts the arc at the top. Progress 25 of 100 sweeps 90 degrees
            // clockwise.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
