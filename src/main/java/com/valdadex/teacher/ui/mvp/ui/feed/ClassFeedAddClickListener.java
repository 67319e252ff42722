/*
 * Wraps a ClassFeedActivity as a click listener that forwards each click to a static handler of
 * that activity, passing the captured activity and the clicked view as its arguments.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import android.view.View;

/**
 * Routes a click on the "new messages" header to ClassFeedActivity.onNewMessageHeaderClick.
 */
final class ClassFeedAddClickListener implements View.OnClickListener {
  private final ClassFeedActivity activity;
  private ClassFeedAddClickListener(ClassFeedActivity activity) {
    this.activity = activity;
  }
  /**
   * The constructor is private, so callers get only the View.OnClickListener type from here.
   */
  public static View.OnClickListener create(ClassFeedActivity activity) {
    return new ClassFeedAddClickListener(activity);
  }
  @Override
  public void onClick(View view) {
    ClassFeedActivity.onNewMessageHeaderClick(activity, view);
  }
}
