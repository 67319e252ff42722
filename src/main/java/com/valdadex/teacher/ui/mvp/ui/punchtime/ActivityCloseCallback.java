/*
 * Adapts a PunchTimeActivity into a ConfirmHelper confirm listener whose onConfirm finishes that
 * activity; instances come only from create, since the constructor is private.
 */
package com.valdadex.teacher.ui.mvp.ui.punchtime;

import com.valdadex.teacher.utils.ConfirmHelper;

final class ActivityCloseCallback implements ConfirmHelper.OnConfirmListener {
  private final PunchTimeActivity activity;

  private ActivityCloseCallback(PunchTimeActivity activity) {
    this.activity = activity;
  }

  public static ConfirmHelper.OnConfirmListener create(PunchTimeActivity activity) {
    return new ActivityCloseCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.finish();
  }
}
