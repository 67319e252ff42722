/*
 * Adapts a BbyTaskActivity into a View.OnClickListener that forwards each click, with the clicked
 * view, to the static BbyTaskActivity.onTaskClick; create is the only way to get one.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.view.View;

final class BbyTaskClickListener implements View.OnClickListener {
  private final BbyTaskActivity activity;

  private BbyTaskClickListener(BbyTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    BbyTaskActivity.onTaskClick(activity, view);
  }

  public static View.OnClickListener create(BbyTaskActivity activity) {
    return new BbyTaskClickListener(activity);
  }
}
