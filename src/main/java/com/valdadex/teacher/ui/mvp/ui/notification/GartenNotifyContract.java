package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.ui.mvp.BaseView;
import com.valdadex.teacher.ui.mvp.Callback;

import java.util.List;

public interface GartenNotifyContract {

    interface GartenNotifyView extends BaseView<GartenNotifyPresenterContract> {

        void showNotifications(List<GartenNotifi.DataBean> data, int total);
    }

    interface GartenNotifyPresenterContract extends Callback {

        /**
         * GartenNotifyPresenter reads the third argument as a notify type and the fourth as the
         * page, so pass values in that order.
         */
        void loadNotifications(int userId, int gartenId, int page, int pageSize);

        void loadNotificationsPaged(int userId, int gartenId, int page, int pageSize, int switch_button);
    }
}
