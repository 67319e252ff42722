/*
 * Lets a ClassFeedActivity react when a PopupWindow closes, by calling the activity's dismissPopup
 * on each dismissal.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import android.widget.PopupWindow;

final class ClassFeedDismissListener implements PopupWindow.OnDismissListener {
  private final ClassFeedActivity activity;
  private ClassFeedDismissListener(ClassFeedActivity activity) {
    this.activity = activity;
  }
  public static PopupWindow.OnDismissListener create(ClassFeedActivity activity) {
    return new ClassFeedDismissListener(activity);
  }
  @Override
  public void onDismiss() {
    activity.dismissPopup();
  }
}
