/*
 * Pairs a view that displays a list of GartenNotifi.DataBean items with their total and a
 * presenter that loads them. The presenter loads either by page, page size, notice type and garten
 * id, or with an extra addUser argument. The presenter also inherits Callback.
 */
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

        void loadNotifications(int page, int pageSize, int noticeType, int gartenId);

        void loadNotificationsPaged(int page, int pageSize, int noticeType, int gartenId, int addUser);
    }
}
