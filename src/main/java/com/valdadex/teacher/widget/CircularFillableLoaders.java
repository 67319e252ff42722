/*
 * An ImageView that first draws its own image, then draws a filled circle, a ring and a centered
 * text on top. Setters clamp or store the value and call invalidate(), so onDraw picks up changes
 * on the next frame. The fill is clipped, so the share left empty at the top equals progress
 * percent.
 */
package com.valdadex.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round upload indicator: a circle filled from the bottom up to (100 - progress) percent, with a
 * text such as "25%" in the middle.
 */
public class CircularFillableLoaders extends ImageView {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    /**
     * The default of 100 means nothing is filled until progress is set.
     */
    private int progress = 100;

    public CircularFillableLoaders(Context context) {
        this(context, null);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4);
        ringPaint.setColor(0xFF3F7FBF);
        fillPaint.setColor(0xFF8FBFEF);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Stroke width and text size are raw pixels and are not scaled for screen density.
        textPaint.setTextSize(36);
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    public String getContent() {
        return content;
    }

    /** Progress 0..100: the share left empty at the top. */
    public void setProgress(int progress) {
        // Values are clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // Subtracting 4 keeps the 4-pixel ring inside the view's bounds.
        float r = Math.min(w, h) / 2 - 4;
        // save() and restore() limit the clip to the fill, so the ring and text are drawn in full.
        canvas.save();
        // The clip starts at h*progress/100. With h=200 and progress 25 it covers y from 50 to
        // 200, so the lower 75% is filled.
        canvas.clipRect(0, h * progress / 100f, w, h);
        canvas.drawCircle(w / 2, h / 2, r, fillPaint);
        canvas.restore();
        canvas.drawCircle(w / 2, h / 2, r, ringPaint);
        // Shifting the baseline down by a third of the text size places the text close to the
        // vertical center.
        canvas.drawText(content, w / 2, h / 2 + textPaint.getTextSize() / 3, textPaint);
    }
}
