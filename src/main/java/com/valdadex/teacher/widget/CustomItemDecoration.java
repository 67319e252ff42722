package com.valdadex.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.valdadex.teacher.entity.ContactBean;
import com.valdadex.teacher.utils.ContactUtils;

import java.util.List;

/**
 * Letter headers for a sorted contact list: a header band above the first contact of each
 * initial letter, and the current letter's header kept stuck to the top while scrolling (the next
 * header pushes it up).
 *
 * A contact's letter is the pinyin (or Latin) initial of its name, upper case; a name whose
 * initial is not one of the index letters goes under "#".
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HEADER_COLOR = 0xFFF2F2F2;
    private static final int LETTER_COLOR = 0xFF999999;

    private final Paint headerPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int headerHeight;
    private final int textLeft;

    /** The letter of each contact, by adapter position. */
    private String[] letters = new String[0];

    public CustomItemDecoration(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        headerHeight = (int) (28 * dm.density);
        textLeft = (int) (16 * dm.density);
        headerPaint.setColor(HEADER_COLOR);
        textPaint.setColor(LETTER_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
    }

    /**
     * @param contacts     the contacts in the order the adapter shows them (already sorted)
     * @param indexLetters the distinct initials of the list, in order
     */
    public void setData(List<ContactBean> contacts, String indexLetters) {
        String[] result = new String[contacts.size()];
        for (int i = 0; i < result.length; i++) {
            String letter = ContactUtils.initialOf(contacts.get(i).getName());
            if (indexLetters == null || !indexLetters.contains(letter)) {
                letter = "#";
            }
            result[i] = letter;
        }
        letters = result;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isGroupStart(position)) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - params.topMargin;
                drawHeader(c, letters[position], left, bottom - headerHeight, right, bottom);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= letters.length) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next group's header pushes the stuck one up as it arrives.
        if (isGroupStart(position + 1) && first.getBottom() < top + headerHeight) {
            top = first.getBottom() - headerHeight;
        }
        drawHeader(c, letters[position], parent.getPaddingLeft(), top,
                parent.getWidth() - parent.getPaddingRight(), top + headerHeight);
    }

    private boolean isGroupStart(int position) {
        if (position < 0 || position >= letters.length) {
            return false;
        }
        return position == 0 || !letters[position].equals(letters[position - 1]);
    }

    private void drawHeader(Canvas c, String letter, int left, int top, int right, int bottom) {
        c.drawRect(left, top, right, bottom, headerPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(letter, left + textLeft, baseline, textPaint);
    }
}
