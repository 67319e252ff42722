/*
 * Builds a DialogFragment that asks for a day and, optionally, a half of the day, and hands it
 * back as one Date. The builder's setters only record choices, and build() copies them into a
 * Picker, whose show() uses the builder's FragmentManager. When the dialog is created, the pickers
 * are preset from the initial date. On "确定", the picked day is set to 09:00 or 15:00 from the
 * radio choice and passed to the listener.
 */
package com.valdadex.teacher.widget.slidetimepicker.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valdadex.teacher.widget.slidetimepicker.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds a date picker dialog (a day, and with setShowPeriod(true) also 上午 or 下午) shown in the
 * given FragmentManager. The picked day goes to the listener as a Date at 09:00 for 上午 and
 * 15:00 for 下午, so DateUtils2.formatDateWithPeriod reads the period back.
 */
public class TimePickerBuilder {
    private final FragmentManager fragmentManager;
    private TimePickerListener listener;
    private Date initialDate = new Date();
    private boolean showPeriod;
    /**
     * An accentColor of 0 means the dialog buttons keep their theme colour.
     */
    private int accentColor;

    public TimePickerBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public TimePickerBuilder setListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public TimePickerBuilder setInitialDate(Date initialDate) {
        this.initialDate = initialDate;
        return this;
    }

    public TimePickerBuilder setShowPeriod(boolean showPeriod) {
        this.showPeriod = showPeriod;
        return this;
    }

    public TimePickerBuilder setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        return this;
    }

    /**
     * The values go into plain fields, not the fragment's arguments, so they live only as long as
     * this Picker instance.
     */
    public Picker build() {
        Picker picker = new Picker();
        picker.listener = listener;
        picker.initialDate = initialDate;
        picker.showPeriod = showPeriod;
        picker.accentColor = accentColor;
        picker.fragmentManager = fragmentManager;
        return picker;
    }

    /** The dialog built by TimePickerBuilder. */
    public static class Picker extends DialogFragment {
        public static final String TAG = "TimePickerBuilder";
        TimePickerListener listener;
        Date initialDate;
        boolean showPeriod;
        int accentColor;
        FragmentManager fragmentManager;

        /**
         * The fixed TAG means that every Picker shown in this manager carries the same tag.
         */
        public void show() {
            show(fragmentManager, TAG);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Rebuilt by the system without the builder's fields: no one could receive the date.
            if (listener == null) {
                // Turning showsDialog off stops the fragment from building and showing a dialog,
                // and dismissAllowingStateLoss removes it even if state is already saved.
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar calendar = Calendar.getInstance();
            // A null initial date falls back to now.
            calendar.setTime(initialDate == null ? new Date() : initialDate);
            LinearLayout root = new LinearLayout(getActivity());
            root.setOrientation(LinearLayout.VERTICAL);
            final DatePicker datePicker = new DatePicker(getActivity());
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            root.addView(datePicker);
            final RadioGroup periods = new RadioGroup(getActivity());
            periods.setOrientation(RadioGroup.HORIZONTAL);
            final RadioButton am = new RadioButton(getActivity());
            am.setText("上午");
            RadioButton pm = new RadioButton(getActivity());
            pm.setText("下午");
            periods.addView(am);
            periods.addView(pm);
            // The half of the day is preselected from the initial hour. For example, 14:30 selects
            // 下午, and 08:00 selects 上午.
            periods.check(calendar.get(Calendar.HOUR_OF_DAY) < 12 ? am.getId() : pm.getId());
            // The group is always built and checked, even when hidden, so the confirm handler can
            // read it. With showPeriod off, an initial 16:00 still yields 15:00 on the picked day.
            if (showPeriod) {
                root.addView(periods);
            }
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setView(root)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> {
                        Calendar picked = Calendar.getInstance();
                        // clear() drops the current time, including milliseconds, so the result is
                        // exactly hh:00:00.000 on the picked day.
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                periods.getCheckedRadioButtonId() == am.getId() ? 9 : 15, 0, 0);
                        if (listener != null) {
                            listener.onDateSet(picked.getTime());
                        }
                    })
                    .create();
            // The buttons exist only once the dialog is shown, so they are coloured in the show
            // listener.
            if (accentColor != 0) {
                dialog.setOnShowListener(d -> {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(accentColor);
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(accentColor);
                });
            }
            return dialog;
        }
    }
}
