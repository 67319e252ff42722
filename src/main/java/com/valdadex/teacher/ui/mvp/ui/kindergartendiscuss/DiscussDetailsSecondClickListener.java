/*
 * Turns a click into a call to DiscussDetailsActivity.onSecondClick, passing the activity captured
 * at creation and the clicked view. Instances come only from create, because the constructor is
 * private.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.view.View;

final class DiscussDetailsSecondClickListener implements View.OnClickListener {

  private final DiscussDetailsActivity activity;

  private DiscussDetailsSecondClickListener(DiscussDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DiscussDetailsActivity activity) {
    return new DiscussDetailsSecondClickListener(activity);
  }

  @Override
  @SuppressWarnings("synthetic-access")
  public void onClick(View view) {
    DiscussDetailsActivity.onSecondClick(this.activity, view);
  }
}
