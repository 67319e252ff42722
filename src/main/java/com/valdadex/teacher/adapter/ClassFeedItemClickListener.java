/*
 * Forwards clicks inside a NestFullListView of a class feed row: each instance binds one feed
 * entry to its ClassFeedAdapter, and every click goes with parent, view and position to
 * ClassFeedAdapter.access$2700.
 */
package com.valdadex.teacher.adapter;

import android.view.View;

import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.widget.NestFullListView;

final class ClassFeedItemClickListener implements NestFullListView.OnItemClickListener {
  private final ClassFeedAdapter feedAdapter;
  private final ClassFeed.DataBean feed;

  private ClassFeedItemClickListener(ClassFeedAdapter feedAdapter, ClassFeed.DataBean feed) {
    this.feedAdapter = feedAdapter;
    this.feed = feed;
  }

  /**
   * One instance is needed per feed entry, because the entry is fixed at creation.
   */
  public static NestFullListView.OnItemClickListener create(ClassFeedAdapter feedAdapter, ClassFeed.DataBean feed) {
    return new ClassFeedItemClickListener(feedAdapter, feed);
  }

  @Override
  public void onItemClick(NestFullListView parent, View view, int position) {
    ClassFeedAdapter.access$2700(this.feedAdapter, this.feed, parent, view, position);
  }
}
