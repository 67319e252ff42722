/*
 * Handles a tap on the post's comment icon by opening a reply dialog addressed to the post's
 * author. On submit it calls the activity's presenter with the text. It then checks the activity's
 * replyResult field. When that is 0, it fills the prepared ReplyList with the current user's id,
 * name and the text, appends it to the post's reply list and redraws the list view.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import android.view.View;

import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.entity.FeedMsgDetail;
import com.valdadex.teacher.entity.ReplyList;
import com.valdadex.teacher.widget.CommentDialog;

/**
 * Keeps the activity and the post data so that the anonymous dialog callback can reach the
 * presenter, the result fields and the reply list.
 */
final class CommentClickListener implements View.OnClickListener {
  private final FeedMsgDetailActivity activity;
  private final FeedMsgDetail.DataBean bean;

  private CommentClickListener(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static View.OnClickListener create(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean bean) {
    return new CommentClickListener(activity, bean);
  }

  @Override public void onClick(View v) {
    // The reply starts with the post author's id and name so the dialog can address them; after a
    // successful submit both are overwritten with the current user's id and name.
    final ReplyList reply = new ReplyList();
    reply.setAdduser(bean.getAdduser());
    reply.setAddusername(bean.getAddusername());
    CommentDialog.showReplyDialog(1, activity, null, activity.itemFeedComment, reply, new CommentDialog.CommentSubmitListener() {
      @Override
      public void onSubmit(String commentContent) {
        // Zero ids and an empty name mark a comment on the post itself. When replyResult is 0,
        // the comment is appended to the shared reply list and the list is redrawn.
        activity.presenter.replyFeed(bean.getShowid(), commentContent, 0, 0, "");
        if (activity.replyResult == 0) {
          reply.setAdduser(UserSession.getInstance(activity).getUserId());
          reply.setAddusername(UserSession.getInstance(activity).getUserName());
          reply.setContent(commentContent);
          bean.getReplylist().add(reply);
          activity.fistListView.updateViews();
        }
      }
    });
  }
}
