/*
 * Turns a tap on the delete label into a confirmation dialog. Only after the user confirms is the
 * post handed to the activity's onDeleteConfirmed, which asks the presenter to delete it and then
 * closes the screen or shows a message.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import android.view.View;

import com.valdadex.teacher.entity.FeedMsgDetail;
import com.valdadex.teacher.utils.DialogUtil;

final class DeleteClickListener implements View.OnClickListener {
  private final FeedMsgDetailActivity activity;
  private final FeedMsgDetail.DataBean bean;

  private DeleteClickListener(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static View.OnClickListener create(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean bean) {
    return new DeleteClickListener(activity, bean);
  }

  @Override public void onClick(View v) {
    DialogUtil.showConfirmDialog(activity, "确定删除吗?", () -> activity.onDeleteConfirmed(bean));
  }

}
