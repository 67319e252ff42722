/*
 * Handles taps on rows of the reply list. Tapping another user's reply opens a reply dialog
 * addressed to that reply; tapping one's own reply does nothing. On submit it sends the text to
 * the presenter with the tapped reply's id, author id and author name as the parent. Depending on
 * the activity's replyResult field, it then appends a matching reply to the shared list and
 * redraws the list view.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import android.view.View;

import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.entity.FeedMsgDetail;
import com.valdadex.teacher.entity.ReplyList;
import com.valdadex.teacher.widget.CommentDialog;
import com.valdadex.teacher.widget.NestFullListView;

final class ReplyItemClickListener implements NestFullListView.OnItemClickListener {
  private final FeedMsgDetailActivity activity;
  private final FeedMsgDetail.DataBean bean;

  private ReplyItemClickListener(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static NestFullListView.OnItemClickListener create(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean bean) {
    return new ReplyItemClickListener(activity, bean);
  }

  @Override public void onItemClick(NestFullListView parent, View view, int position) {
    final ReplyList reply = bean.getReplylist().get(position);
    // Comparing with the session user id stops users from replying to themselves; their own
    // replies are deleted through the long press set in the activity.
    if (reply.getAdduser() != UserSession.getInstance(activity).getUserId()) {
      // Mode 2 with the tapped reply, where the comment icon uses mode 1; the list view is passed
      // in the spot where the comment listener passes the comment icon.
      CommentDialog.showReplyDialog(2, activity, null, parent, reply, new CommentDialog.CommentSubmitListener() {
        @Override
        public void onSubmit(String commentContent) {
          activity.presenter.replyFeed(bean.getShowid(), commentContent, reply.getReplyid(), reply.getAdduser(), reply.getAddusername());
          // The new reply is appended locally only if replyResult is 0 at this point. It takes
          // replyId as its id and the tapped reply's id as parentid, so it renders in the
          // "name回复parent" form.
          if (activity.replyResult == 0) {
            ReplyList list = new ReplyList();
            list.setContent(commentContent);
            list.setParentuserid(reply.getAdduser());
            list.setParentusername(reply.getAddusername());
            list.setAdduser(UserSession.getInstance(activity).getUserId());
            list.setAddusername(UserSession.getInstance(activity).getUserName());
            list.setParentid(reply.getReplyid());
            list.setReplyid(activity.replyId);
            bean.getReplylist().add(list);
            parent.updateViews();
          }
        }
      });
    }
  }

}
