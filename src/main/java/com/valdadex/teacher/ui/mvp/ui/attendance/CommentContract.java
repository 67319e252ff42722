/*
 * Defines the comment screen's presenter and view by reusing the feed contract's presenter and
 * view, with Callback added to the presenter.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.ui.feed.FeedContract;

public interface CommentContract {

    interface CommentPresenter extends Callback,FeedContract.FeedPresenter {
    }

    interface CommentView extends FeedContract.FeedView {
    }
}
