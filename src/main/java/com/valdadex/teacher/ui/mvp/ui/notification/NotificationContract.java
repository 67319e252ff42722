/*
 * Extends the feed contract. The view can also show an SMS balance and a notice count, and the
 * presenter adds loadBalance to Callback and FeedPresenter.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.ui.feed.FeedContract;

public interface NotificationContract {

    interface NotificationView extends FeedContract.FeedView {
        void showBalance(int smsBalance, int smsNotice);
    }

    interface NotificationPresenterContract extends Callback, FeedContract.FeedPresenter {
        void loadBalance();
    }
}
