/*
 * Draws a circle sized to the shorter side of its bounds, with the letter string centred in it and
 * a text size tied to the radius. Instances come from a builder reached through a shared static
 * instance, which serves only as that entry point. Each build call returns a new drawable. Alpha
 * and colour filter are applied to both paints.
 */
package com.valdadex.teacher.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A round avatar: one letter in white on a filled circle of the given colour.
 * Made through {@code LetterDrawable.getInstance().builder().build(letter, color)}.
 */
public class LetterDrawable extends Drawable {

    private static final LetterDrawable INSTANCE = new LetterDrawable("", 0);

    private final String letter;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LetterDrawable(String letter, int color) {
        this.letter = letter;
        circlePaint.setColor(color);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static LetterDrawable getInstance() {
        return INSTANCE;
    }

    public LetterDrawableBuilder builder() {
        return new LetterDrawableBuilder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Bounds of 96 by 80 give a radius of 40, a circle centred in the bounds, and a text size
        // of 40.
        float radius = Math.min(b.width(), b.height()) / 2f;
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, circlePaint);
        // The size is set on every draw so it follows the current bounds.
        textPaint.setTextSize(radius);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // drawText positions the baseline, so shifting by half of ascent plus descent puts the
        // glyphs' middle on the centre.
        canvas.drawText(letter, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported translucent because the corners outside the circle are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    public static class LetterDrawableBuilder {
        public LetterDrawable build(String letter, int color) {
            return new LetterDrawable(letter, color);
        }
    }
}
