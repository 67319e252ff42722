// Stand-in for com.haibin.calendarview.CalendarView (2.x API): a single month grid drawn on a Canvas, with scheme marks and day selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Shows one month, Sunday first: a row of week-day names over six rows of days. Setting a
 * listener reports the current selection to it at once. Moving to another month selects today
 * in the current month and the 1st otherwise, then reports to both listeners; tapping a day
 * reports to the date-selected listener.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 7;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int showYear;
    private int showMonth;
    private Calendar selected;
    private List<Calendar> schemes = new ArrayList<>();
    private OnDateSelectedListener dateSelectedListener;
    private OnDateChangeListener dateChangeListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

    public interface OnDateChangeListener {
        void onDateChange(Calendar calendar);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads custom attributes from attrs to choose its month view,
     * colours and sizes, this stub reads none of them, so its size, colours and text size are
     * fixed in code.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setSchemeDate(List<Calendar> schemeDate) {
        schemes = schemeDate;
        invalidate();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
        if (listener != null) listener.onDateSelected(selected);
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        dateChangeListener = listener;
        if (listener != null) listener.onDateChange(selected);
    }

    /**
     * Unlike the library, which pages its month view with an animation and keeps paging within a
     * configured range of years, this stub redraws the new month at once and has no lower or upper
     * bound on the year.
     */
    public void scrollToPre() {
        if (showMonth == 1) {
            showMonth(showYear - 1, 12);
        } else {
            showMonth(showYear, showMonth - 1);
        }
    }

    public void scrollToNext() {
        if (showMonth == 12) {
            showMonth(showYear + 1, 1);
        } else {
            showMonth(showYear, showMonth + 1);
        }
    }

    private void showMonth(int year, int month) {
        showYear = year;
        showMonth = month;
        selected = day(year, month, year == curYear && month == curMonth ? curDay : 1);
        invalidate();
        if (dateChangeListener != null) dateChangeListener.onDateChange(selected);
        if (dateSelectedListener != null) dateSelectedListener.onDateSelected(selected);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Empty cells before the 1st of the shown month. */
    private int firstDayOffset() {
        return new GregorianCalendar(showYear, showMonth - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        return new GregorianCalendar(showYear, showMonth - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar schemeOf(int day) {
        if (schemes == null) return null;
        for (Calendar scheme : schemes) {
            if (scheme.isSameDay(showYear, showMonth, day)) return scheme;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = (int) (ROWS * 40 * getResources().getDisplayMetrics().density);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        float radius = Math.min(cellW, cellH) * 0.4f;
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH / 2 - textOffset, textPaint);
        }
        int offset = firstDayOffset();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset + day - 1;
            float cx = cellW * (cell % 7 + 0.5f);
            float cy = cellH * (cell / 7 + 1.5f);
            Calendar scheme = schemeOf(day);
            if (scheme != null) {
                markPaint.setStyle(Paint.Style.FILL);
                markPaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            if (selected.isSameDay(showYear, showMonth, day)) {
                markPaint.setStyle(Paint.Style.STROKE);
                markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
                markPaint.setColor(Color.DKGRAY);
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            textPaint.setColor(scheme != null ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
        }
    }

    /**
     * Only a tap selects a day here. Unlike the library, whose month pages can be swiped sideways,
     * a horizontal drag in this stub never changes the month.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / (float) ROWS)) - 1;
        int day = row * 7 + col - firstDayOffset() + 1;
        if (row < 0 || col > 6 || day < 1 || day > daysInMonth()) return true;
        selected = day(showYear, showMonth, day);
        invalidate();
        if (dateSelectedListener != null) dateSelectedListener.onDateSelected(selected);
        return true;
    }
}
