/*
 * Binds one feed item and its ClassFeedActivity into a DialogUtil.ConfirmCallback, so that
 * accepting the confirm dialog runs the activity's static onDeleteConfirmed for that item.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.utils.DialogUtil;

final class ClassFeedBeanCallback implements DialogUtil.ConfirmCallback {
  private final ClassFeedActivity activity;
  /**
   * The item captured when the callback is created; onConfirm passes this same bean.
   */
  private final ClassFeed.DataBean bean;
  private ClassFeedBeanCallback(ClassFeedActivity activity, 
      ClassFeed.DataBean bean) {
    this.activity = activity;
    this.bean = bean;
  }
  public static DialogUtil.ConfirmCallback create(ClassFeedActivity activity, 
      ClassFeed.DataBean bean) {
    return new ClassFeedBeanCallback(activity, bean);
  }
  @Override
  public void onConfirm() {
    ClassFeedActivity.onDeleteConfirmed(activity, bean);
  }
}
