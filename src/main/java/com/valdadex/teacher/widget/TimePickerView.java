/*
 * Shows a dialog with a platform date picker above a 24-hour time picker, both preset from one
 * Calendar that setDate or setTime fills. On confirm, it writes the picked fields back into that
 * same Calendar and hands its Date to the listener. Call the setters before show(). Each show()
 * builds new pickers from the calendar's current value, so a later show starts from the last
 * confirmed moment.
 */
package com.valdadex.teacher.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date-and-time picker dialog: a date picker above a 24-hour time picker; "确定" hands the picked
 * moment to the listener.
 */
public class TimePickerView {

    public enum Type {
        /** year, month, day, hour and minute */
        ALL
    }

    public interface TimePickerListener {
        void onTimeSelected(Date date);
    }

    private final Context context;
    private final Type type;
    private final Calendar calendar = Calendar.getInstance();
    private boolean cyclic;
    private boolean cancelable = true;
    private TimePickerListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    /**
     * setDate and setTime each replace the whole stored instant, so whichever is called last wins.
     */
    public void setDate(Date date) {
        calendar.setTime(date);
    }

    public void setTime(Date date) {
        calendar.setTime(date);
    }

    /** Whether the wheels wrap around; the platform pickers here do not wrap either way. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(TimePickerListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        layout.addView(datePicker);
        layout.addView(timePicker);
        // cancelable only governs back and outside taps. "取消" always just closes the dialog
        // without a callback.
        new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Seconds are set to 0 here. The calendar is changed even when no listener is
                    // set.
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    if (listener != null) {
                        listener.onTimeSelected(calendar.getTime());
                    }
                })
                .show();
    }
}
