package com.valdadex.teacher.widget;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * Builds the spannable text of a reply line and the colour span that marks the user names in it.
 */
public class SpanFactory {

    /** Colour of a user name in a reply line. */
    private static final int NAME_COLOR = 0xFF576B95;

    private static final SpanFactory INSTANCE = new SpanFactory();

    private SpanFactory() {
    }

    public static SpanFactory getInstance() {
        return INSTANCE;
    }

    public SpannableStringBuilder createBuilder(String text) {
        return new SpannableStringBuilder(text);
    }

    public SpannableStringBuilder buildNameText(String text) {
        return createBuilder(text);
    }

    /**
     * A new span each call: one span object can mark only one range of a text.
     */
    public ForegroundColorSpan createColorSpan() {
        return new ForegroundColorSpan(NAME_COLOR);
    }
}
