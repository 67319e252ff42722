/*
 * Forwards swipe-to-refresh gestures to the static ThinkTankFragment.onRefresh for the fragment
 * given at creation.
 */
package com.valdadex.teacher.ui.mvp.ui.thinktank;

import android.support.v4.widget.SwipeRefreshLayout;

final class ThinkTankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final ThinkTankFragment fragment;

  private ThinkTankRefreshListener(ThinkTankFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(ThinkTankFragment fragment) {
    // Each call builds a separate listener instance.
    return new ThinkTankRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    ThinkTankFragment.onRefresh(fragment);
  }
}
