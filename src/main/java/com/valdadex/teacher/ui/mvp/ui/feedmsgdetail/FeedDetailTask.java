/*
 * Holds a FeedMsgDetailActivity and a feed data bean until the confirm callback fires, then passes
 * both to the activity's static deleteFeed. Instances come only from create, which returns them
 * typed as DialogUtil.ConfirmCallback.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import com.valdadex.teacher.entity.FeedMsgDetail;
import com.valdadex.teacher.utils.DialogUtil;

final class FeedDetailTask
    implements DialogUtil.ConfirmCallback
{
    private final FeedMsgDetailActivity activity;
    private final FeedMsgDetail.DataBean bean;

    private FeedDetailTask(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean dataBean)
    {
        this.activity = activity;
        this.bean = dataBean;
    }

    public static DialogUtil.ConfirmCallback create(FeedMsgDetailActivity activity, FeedMsgDetail.DataBean dataBean)
    {
        return new FeedDetailTask(activity, dataBean);
    }

    @Override
    public void onConfirm()
    {
        FeedMsgDetailActivity.deleteFeed(activity, bean);
    }
}
