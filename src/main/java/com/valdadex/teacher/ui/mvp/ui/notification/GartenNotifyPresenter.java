/*
 * Turns the view's load requests into ApiService list calls. The plain load is wired to
 * GartenNotifyRefreshCallback, and the paged load, which adds addUser, to
 * GartenNotifyLoadCallback. Both callbacks read this presenter's view field and call
 * showNotifications with the list and total.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class GartenNotifyPresenter implements GartenNotifyContract.GartenNotifyPresenterContract {

    /**
     * Package-private so that the callback classes in this package can reach the view when a
     * result arrives.
     */
    GartenNotifyContract.GartenNotifyView view;
    private ApiService dataManager;

    public GartenNotifyPresenter(GartenNotifyContract.GartenNotifyView view, ApiService dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void loadNotifications(int page, int pageSize, int noticeType, int gartenId) {
        dataManager.listGartenNotifi(page, pageSize, noticeType, gartenId, GartenNotifyRefreshCallback.of(this));
    }

    @Override
    public void loadNotificationsPaged(int page, int pageSize, int noticeType,
                                       int gartenId, int addUser) {
        dataManager.listGartenNotifiPage(page, pageSize, noticeType, gartenId, addUser, GartenNotifyLoadCallback.of(this));
    }

    @Override
    public void onSuccess(Object tag) {
        dataManager.cancelRequests(tag);
    }
}
