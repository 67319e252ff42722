package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import com.valdadex.teacher.ui.mvp.BaseView;
import com.valdadex.teacher.ui.mvp.Callback;

/**
 * Contract between the feed detail screen and its presenter.
 */
public interface FeedMsgDetailContract
{
    static interface View extends BaseView<com.valdadex.teacher.ui.mvp.ui.feedmsgdetail.FeedMsgDetailContract.Presenter>
    {

        /**
         * Called by the presenter's likeFeed only when the server result is 0.
         */
        public abstract void showLikeResult(int i);

        /**
         * Receives the result code and the server's "replyid" after a successful reply.
         */
        public abstract void showReplyResult(int i, int j);

        public abstract void showDeleteResult(int i, String s);

        /**
         * Called by unlikeFeed only when the server result is 0.
         */
        public abstract void showUnlikeResult(int i);
    }


    static interface View2 extends View
    {
    }

    static interface Presenter
        extends Callback
    {
    }

}
