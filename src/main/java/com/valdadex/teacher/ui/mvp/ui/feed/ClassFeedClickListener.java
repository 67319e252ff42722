/*
 * Turns a ClassFeedActivity into a View.OnClickListener that hands every click to a static handler
 * of the activity, passing the activity explicitly as the first argument.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import android.view.View;

/**
 * Relays a click on the class popup's root to ClassFeedActivity.onPopupRootClick.
 */
final class ClassFeedClickListener implements View.OnClickListener {
  private final ClassFeedActivity activity;
  private ClassFeedClickListener(ClassFeedActivity activity) {
    this.activity = activity;
  }
  public static View.OnClickListener create(ClassFeedActivity activity) {
    return new ClassFeedClickListener(activity);
  }
  @Override
  public void onClick(View view) {
    ClassFeedActivity.onPopupRootClick(activity, view);
  }
}
