/*
 * Builds its layout in code in onCreate: two labelled 24-hour TimePickers and a confirm button,
 * then presets both pickers from the time field. setTime works before or after creation: before,
 * the value waits in the field for onCreate; after, it is applied at once. The confirm button
 * formats both pickers into one string for the listener, if one is set, and dismisses either way.
 */
package com.valdadex.teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a working period: a start time and an end time (24 h). 确定 hands "HH:mm~HH:mm" to the
 * ItemListener and closes the dialog.
 */
public class InputDialog extends Dialog {

    public interface ItemListener {
        void getTime(String str);
    }

    private ItemListener listener;
    /**
     * Defaults to the moment of construction, so without setTime both pickers open at the current
     * hour and minute.
     */
    private Date time = new Date();
    private boolean cyclic;
    private TimePicker startPicker;
    private TimePicker endPicker;

    public InputDialog(Context context) {
        super(context);
    }

    public void setTime(Date time) {
        this.time = time;
        // startPicker is null until onCreate runs on the first show, so an earlier call only
        // stores the time.
        if (startPicker != null) {
            applyTime();
        }
    }

    /** Wheel pickers wrap around when cyclic; the clock pickers used here have no wrap to switch. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnTimeSelectListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择时间");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView startLabel = new TextView(getContext());
        startLabel.setText("开始时间");
        root.addView(startLabel);
        startPicker = new TimePicker(getContext());
        // Each picker gets its own id so the framework can save and restore the two pickers'
        // states separately.
        startPicker.setId(android.R.id.text1);
        startPicker.setIs24HourView(true);
        root.addView(startPicker);
        TextView endLabel = new TextView(getContext());
        endLabel.setText("结束时间");
        root.addView(endLabel);
        endPicker = new TimePicker(getContext());
        endPicker.setId(android.R.id.text2);
        endPicker.setIs24HourView(true);
        root.addView(endPicker);
        Button ok = new Button(getContext());
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (listener != null) {
                // Locale.US keeps ASCII digits. A start of 8:05 and an end of 17:30 give the
                // listener 08:05~17:30. The two times are passed in whatever order they were
                // picked.
                listener.getTime(String.format(Locale.US, "%02d:%02d~%02d:%02d",
                        startPicker.getCurrentHour(), startPicker.getCurrentMinute(), endPicker.getCurrentHour(), endPicker.getCurrentMinute()));
            }
            // Runs whether or not a listener is set, so the button always closes the dialog.
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
        applyTime();
    }

    private void applyTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Both pickers receive the same hour and minute.
        for (TimePicker picker : new TimePicker[]{startPicker, endPicker}) {
            picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
    }
}
