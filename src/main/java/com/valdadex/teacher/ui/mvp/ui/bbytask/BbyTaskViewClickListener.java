/*
 * Adapts a BbyTaskActivity into a View.OnClickListener that forwards each click, with the clicked
 * view, to the static BbyTaskActivity.onTaskViewClick; create is the only way to obtain one.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.view.View;

final class BbyTaskViewClickListener implements View.OnClickListener {
  private final BbyTaskActivity activity;

  private BbyTaskViewClickListener(BbyTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    BbyTaskActivity.onTaskViewClick(activity, view);
  }

  public static View.OnClickListener create(BbyTaskActivity activity) {
    return new BbyTaskViewClickListener(activity);
  }
}
