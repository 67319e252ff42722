/*
 * Confirms an action on one class feed entry: when DialogUtil reports a confirm, the feed item,
 * its position and its nested list view go to ClassFeedAdapter$1.access$2600 together with the
 * owner that created the callback.
 */
package com.valdadex.teacher.adapter;

import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.widget.NestFullListView;

final class ClassFeedCallback implements DialogUtil.ConfirmCallback {
  private final ClassFeedAdapter$1 owner;
  private final ClassFeed.DataBean feed;
  private final int position;
  private final NestFullListView listView;

  private ClassFeedCallback(ClassFeedAdapter$1 owner, ClassFeed.DataBean feed, int position,
      NestFullListView listView) {
    this.owner = owner;
    this.feed = feed;
    this.position = position;
    this.listView = listView;
  }

  /**
   * All four values are captured when the callback is built, so the confirm acts on the item,
   * position and list view given at that moment, not on whatever the row shows later.
   */
  public static DialogUtil.ConfirmCallback create(ClassFeedAdapter$1 owner, ClassFeed.DataBean feed, int position,
      NestFullListView listView) {
    return new ClassFeedCallback(owner, feed, position, listView);
  }

  @Override
  public void onConfirm() {
    ClassFeedAdapter$1.access$2600(this.owner, this.feed, this.position, this.listView);
  }
}
