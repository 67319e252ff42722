/*
 * Draws a ProgressBar as a ring: a faint full circle, a white arc running clockwise from the top
 * for the progress, and the percent in the middle. The constructor forces determinate mode with
 * max 100 and sets up the three paints. setProgress triggers a redraw, onMeasure asks for 48dp
 * plus padding, and onDraw fits the ring inside the padded area.
 */
package com.valdadex.teacher.glideimageview.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 圆环进度条，中间显示百分比
 */
public class CircleProgressView extends ProgressBar {

    private static final int DEFAULT_SIZE_DP = 48;
    /**
     * This one width is used for both the background ring and the progress arc, so the arc covers
     * the ring exactly.
     */
    private static final int RING_WIDTH_DP = 3;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        // 水平样式的进度条不是 indeterminate，setProgress 才会生效
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forced in code as well, so a style passed to this constructor cannot leave the bar
        // indeterminate.
        setIndeterminate(false);
        setMax(100);
        float ringWidth = dp(RING_WIDTH_DP);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(Color.parseColor("#66FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        // Round caps give the arc rounded ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // invalidate schedules onDraw, so the arc and text follow the new value.
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, at density 2, 48dp is 96px, and with 8px padding on each side the wanted
        // width is 112. resolveSize caps that under an AT_MOST spec and replaces it under an
        // EXACTLY one.
        int defaultSize = (int) dp(DEFAULT_SIZE_DP);
        int width = resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = ringPaint.getStrokeWidth() / 2;
        // Half the stroke is taken off because the stroke is centered on the path, which keeps it
        // inside the content area. For example, 96px of content with a 6px stroke gives a radius
        // of 45.
        float radius = Math.min(contentWidth, contentHeight) / 2f - half;
        // Skips drawing when padding or a very small size leaves no room for the ring.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(ringRect, ringPaint);
        // Avoids dividing by zero if max was set to 0 or less.
        int max = getMax() > 0 ? getMax() : 100;
        float sweep = 360f * getProgress() / max;
        // -90 starts the arc at the top. For example, progress 25 of 100 sweeps 90 degrees, a
        // quarter turn clockwise.
        canvas.drawArc(ringRect, -90, sweep, false, progressPaint);
        // Integer math truncates, so progress 33 of max 200 gives 16 and shows as 16%.
        int percent = getProgress() * 100 / max;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean centers the text
        // vertically on cy.
        float baseline = cy - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(percent + "%", cx, baseline, textPaint);
    }
}
