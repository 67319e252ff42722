/*
 * Connects the adapter's load-more request to the host. Each request calls loadMoreFeed with the
 * feed object given to create, so the same feed is passed on every page request.
 */
package com.valdadex.teacher.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.ClassFeed;

final class ClassFeedLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    private final ClassFeedHost owner;
    /**
     * Captured at creation and never replaced.
     */
    private final ClassFeed feed;

    private ClassFeedLoadMoreListener(ClassFeedHost owner, ClassFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public static BaseQuickAdapter.RequestLoadMoreListener create(ClassFeedHost owner, ClassFeed feed) {
        return new ClassFeedLoadMoreListener(owner, feed);
    }

    @Override
    public void onLoadMoreRequested() {
        owner.loadMoreFeed(feed);
    }
}
