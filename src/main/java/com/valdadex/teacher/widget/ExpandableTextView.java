/*
 * Stacks a content TextView over a toggle TextView. setText fills the content, reads the row's
 * expanded flag from a SparseBooleanArray keyed by position, and applies it twice: once at once,
 * and once after layout, when the line count is known. Tapping the toggle flips the flag for the
 * current position and reapplies it. The three-argument setText swaps in a map owned by the
 * adapter, while the other overloads keep the current map.
 */
package com.valdadex.teacher.widget;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text folded to a few lines with a 全文/收起 toggle. In a recycled list the expanded state is
 * kept per row position.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 6;
    public TextView contentText;
    private TextView toggleText;
    /**
     * Missing keys read as false, so every row starts collapsed.
     */
    private SparseBooleanArray expandedRows = new SparseBooleanArray();
    private int position = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(0xFF333333);
        contentText.setTextSize(15);
        contentText.setAutoLinkMask(Linkify.WEB_URLS);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleText = new TextView(context);
        toggleText.setTextColor(0xFF3F7FBF);
        toggleText.setTextSize(14);
        toggleText.setVisibility(GONE);
        addView(toggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position field rather than a captured value, so a recycled view
                // toggles the row it shows now.
                boolean expanded = !expandedRows.get(position);
                expandedRows.put(position, expanded);
                applyState(expanded);
            }
        });
    }

    public void setText(String text) {
        // Position -1 keys one shared slot in the map, used by every call through this overload.
        setText(text, -1);
    }

    /** rows is held by the list's adapter, so a recycled view finds the state of the row it shows. */
    public void setText(String text, int position, SparseBooleanArray rows) {
        expandedRows = rows;
        setText(text, position);
    }

    public void setText(String text, int position) {
        this.position = position;
        contentText.setText(text, TextView.BufferType.SPANNABLE);
        applyState(expandedRows.get(position));
        // getLineCount is 0 until the text is laid out, so the toggle's visibility is only
        // reliable after this posted pass. Because it reads the field, a rebind before it runs
        // applies the newer row's state.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                applyState(expandedRows.get(ExpandableTextView.this.position));
            }
        });
    }

    private void applyState(boolean expanded) {
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        // Compared against 6, so a 4-line text never shows the toggle in either state.
        boolean folds = contentText.getLineCount() > COLLAPSED_LINES;
        toggleText.setVisibility(folds ? VISIBLE : GONE);
        toggleText.setText(expanded ? "收起" : "全文");
    }
}
