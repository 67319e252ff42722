package com.valdadex.teacher.ui.mvp.ui.bbytask;

import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.ui.feed.FeedContract;

/**
 * Task screen contract that reuses the feed view and presenter, with Callback added to the
 * presenter.
 */
public interface BbyTaskContract {

    interface BbyTaskView extends FeedContract.FeedView {

    }

    interface BbyTaskPresenter extends Callback, FeedContract.FeedPresenter {

    }

    interface View2 extends FeedContract.FeedView {
    }

    interface Presenter extends Callback, FeedContract.FeedPresenter {
        /**
         * Asks for an upload token; the view receives it through showUploadToken, as with
         * loadUploadToken.
         */
        default void fetchUploadToken(String key) {
            loadUploadToken(key);
        }
    }
}
