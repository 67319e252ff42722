/*
 * Captures an item-click owner, a feed data bean and an index when it is built, and hands them
 * back unchanged when the callback fires. create is the only way to build one, and it returns the
 * object typed as DialogUtil.ConfirmCallback. onConfirm forwards all three values to the static
 * FeedMsgDetailActivity.ItemClickHandler.confirmItem, so the real work happens in that method, not
 * here.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import com.valdadex.teacher.entity.FeedMsgDetail;
import com.valdadex.teacher.utils.DialogUtil;

final class FeedDetailIndexTask
    implements DialogUtil.ConfirmCallback
{
    private final com.valdadex.teacher.ui.mvp.ui.feedmsgdetail.FeedMsgDetailActivity.ItemClickHandler owner;
    private final FeedMsgDetail.DataBean bean;
    private final int index;

    private FeedDetailIndexTask(com.valdadex.teacher.ui.mvp.ui.feedmsgdetail.FeedMsgDetailActivity.ItemClickHandler owner, FeedMsgDetail.DataBean dataBean, int index)
    {
        this.owner = owner;
        this.bean = dataBean;
        this.index = index;
    }

    public static DialogUtil.ConfirmCallback create(com.valdadex.teacher.ui.mvp.ui.feedmsgdetail.FeedMsgDetailActivity.ItemClickHandler owner, FeedMsgDetail.DataBean dataBean, int index)
    {
        return new FeedDetailIndexTask(owner, dataBean, index);
    }

    @Override
    public void onConfirm()
    {
        com.valdadex.teacher.ui.mvp.ui.feedmsgdetail.FeedMsgDetailActivity.ItemClickHandler.confirmItem(owner, bean, index);
    }
}
