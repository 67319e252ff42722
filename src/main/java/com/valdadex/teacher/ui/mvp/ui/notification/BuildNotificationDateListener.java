/*
 * Forwards the date picked in a TimePickerView to BuildNotificationActivity.setSelectedTime, using
 * the activity reference it was built with. The constructor is private, so instances come only
 * from the static factory.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.widget.TimePickerView;

import java.util.Date;

final class BuildNotificationDateListener implements TimePickerView.TimePickerListener {
  private final BuildNotificationActivity activity;

  private BuildNotificationDateListener(BuildNotificationActivity activity) {
    this.activity = activity;
  }

  public static TimePickerView.TimePickerListener of(BuildNotificationActivity activity) {
    return new BuildNotificationDateListener(activity);
  }

  @Override
  public void onTimeSelected(Date date) {
    activity.setSelectedTime(date);
  }
}
