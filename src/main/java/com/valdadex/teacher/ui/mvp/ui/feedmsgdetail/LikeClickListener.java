/*
 * Toggles the current user's like on the post when the like icon is tapped. It updates the shared
 * DataBean like list, the icon image and the like-line text at once, and asks the activity's
 * presenter to like or unlike without looking at the result. The like line is rebuilt from the
 * list each time: a leading space drawn as the like icon, followed by comma-separated names.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.valdadex.teacher.R;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.entity.FeedMsgDetail;
import com.valdadex.teacher.entity.LikeList;

final class LikeClickListener implements View.OnClickListener {
  private final FeedMsgDetailActivity activity;
  private final FeedMsgDetail.DataBean bean;

  private LikeClickListener(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static View.OnClickListener create(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean bean) {
    return new LikeClickListener(activity, bean);
  }

  // toggles the current user's like, assuming it sits at the head of the list
  @Override public void onClick(View v) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(" ");
    // This id is both stored in any new LikeList entry and sent to unlikeFeed.
    Integer userId = UserSession.getInstance(activity).getUserId();
    // With no likes, the user becomes the only liker. likeFeed is the call made when a like is
    // added, and unlikeFeed when one is removed.
    if(bean.getLikelist() == null || bean.getLikelist().size() == 0) {
      activity.itemFeedLikeContent.setVisibility(View.VISIBLE);
      activity.presenter.likeFeed(bean.getShowid());
      activity.itemFeedLike.setImageResource(R.drawable.ic_icon_dianzan_copy);
      LikeList list = new LikeList();
      list.setUserid(userId);
      list.setUsername(UserSession.getInstance(activity).getUserName());
      bean.getLikelist().add(0, list);
      builder.append(bean.getLikelist().get(0).getUsername());
      ImageSpan span = new ImageSpan(activity, R.mipmap.icon_zan);
      builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      activity.itemFeedLikeContent.setText(builder);
    } else {
      // When the user is the sole liker, removing them empties the list, so the whole like line is
      // hidden instead of rebuilt.
      if(bean.getLikelist().size() == 1 && (bean.getLikelist().get(0).getUserid() == userId)) {
        bean.getLikelist().remove(0);
        activity.itemFeedLikeContent.setVisibility(View.GONE);
        activity.presenter.unlikeFeed(bean.getShowid(), userId);
        activity.itemFeedLike.setImageResource(R.drawable.ic_icon_zan);
      } else if(0 < bean.getLikelist().size()) {
        if(userId == bean.getLikelist().get(0).getUserid()) {
          activity.presenter.unlikeFeed(bean.getShowid(), userId);
          activity.itemFeedLike.setImageResource(R.drawable.ic_icon_zan);
          bean.getLikelist().remove(0);
          // The list still has at least one entry here, because the case of the user as sole liker
          // was handled above.
          for (int i = 0; i < bean.getLikelist().size(); i++) {
            builder.append(bean.getLikelist().get(i).getUsername());
            if (i != bean.getLikelist().size() - 1) {
              builder.append(",");
            }
          }
          ImageSpan span = new ImageSpan(activity, R.mipmap.icon_zan);
          builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          activity.itemFeedLikeContent.setText(builder);
        } else {
          activity.presenter.likeFeed(bean.getShowid());
          activity.itemFeedLike.setImageResource(R.drawable.ic_icon_dianzan_copy);
          LikeList list = new LikeList();
          list.setUserid(userId);
          list.setUsername(UserSession.getInstance(activity).getUserName());
          // Inserted at the head so that the next tap finds the user at index 0 and removes them.
          bean.getLikelist().add(0, list);
          for (int i = 0; i < bean.getLikelist().size(); i++) {
            builder.append(bean.getLikelist().get(i).getUsername());
            if (i != bean.getLikelist().size() - 1) {
              builder.append(",");
            }
          }
          ImageSpan span = new ImageSpan(activity, R.mipmap.icon_zan);
          builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          activity.itemFeedLikeContent.setText(builder);
        }
      }
    }
  }
}
