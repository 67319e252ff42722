package com.valdadex.teacher.ui.mvp.ui.bbytask;

import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.ui.feed.FeedContract;

/**
 * Combines the feed contracts with Callback and adds no methods of its own.
 */
public interface BbyTaskContract {
    interface View2 extends FeedContract.FeedView {
    }

    interface Presenter extends Callback, FeedContract.FeedPresenter {
    }
}
