/*
 * Adapts TimePickerView's listener to one BuildTaskActivity: each picked Date is passed, with that
 * activity, to BuildTaskActivity.access$2700. Instances come only from create.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import com.valdadex.teacher.widget.TimePickerView;

import java.util.Date;

final class TimePickedListener
        implements TimePickerView.TimePickerListener
{

    private final BuildTaskActivity activity;

    private TimePickedListener(BuildTaskActivity activity)
    {
        this.activity = activity;
    }

    public static TimePickerView.TimePickerListener create(BuildTaskActivity activity)
    {
        return new TimePickedListener(activity);
    }

    @Override
    public void onTimePicked(Date date)
    {
        BuildTaskActivity.access$2700(activity, date);
    }
}
