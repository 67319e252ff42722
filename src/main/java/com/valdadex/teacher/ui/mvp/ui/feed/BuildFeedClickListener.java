/*
 * Adapts a BuildFeedActivity into a View.OnClickListener, so every click is handed to the
 * activity's onViewClick with the clicked view and the activity keeps all click handling itself.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import android.view.View;

final class BuildFeedClickListener implements View.OnClickListener {
  private final BuildFeedActivity activity;
  private BuildFeedClickListener(BuildFeedActivity activity) {
    this.activity = activity;
  }
  public static View.OnClickListener create(BuildFeedActivity activity) {
    return new BuildFeedClickListener(activity);
  }
  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
