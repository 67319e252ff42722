/*
 * Adapts a BbyTaskActivity into a PopupWindow.OnDismissListener, so dismissing the popup calls the
 * activity's dismissPopup; the private constructor leaves create as the only way to build one.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.widget.PopupWindow;

final class BbyTaskDismissListener implements PopupWindow.OnDismissListener {
  private final BbyTaskActivity activity;

  private BbyTaskDismissListener(BbyTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.dismissPopup();
  }

  public static PopupWindow.OnDismissListener create(BbyTaskActivity activity) {
    return new BbyTaskDismissListener(activity);
  }
}
