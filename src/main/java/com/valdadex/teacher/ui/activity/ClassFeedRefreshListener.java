/*
 * Calls the activity's loadFeeds whenever the swipe-to-refresh gesture fires. This class does
 * nothing to the refresh indicator itself; it only forwards the call.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class ClassFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ClassFeedActivity activity;

    private ClassFeedRefreshListener(ClassFeedActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(ClassFeedActivity activity) {
        return new ClassFeedRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.loadFeeds();
    }
}
