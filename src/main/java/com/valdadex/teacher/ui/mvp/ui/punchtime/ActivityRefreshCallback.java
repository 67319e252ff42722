/*
 * Wraps a PunchTimeActivity as a ConfirmHelper confirm listener that, on confirm, passes the held
 * activity to PunchTimeActivity.access$3600; instances come only from create.
 */
package com.valdadex.teacher.ui.mvp.ui.punchtime;

import com.valdadex.teacher.utils.ConfirmHelper;

final class ActivityRefreshCallback implements ConfirmHelper.OnConfirmListener {
  private final PunchTimeActivity activity;

  private ActivityRefreshCallback(PunchTimeActivity activity) {
    this.activity = activity;
  }

  public static ConfirmHelper.OnConfirmListener create(PunchTimeActivity activity) {
    return new ActivityRefreshCallback(activity);
  }

  @Override
  public void onConfirm() {
    PunchTimeActivity.access$3600(activity);
  }
}
