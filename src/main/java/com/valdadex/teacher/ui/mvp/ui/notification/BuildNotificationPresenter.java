/*
 * Loads data for a NotificationView through ApiService. loadBalance requests GartenInfo and hands
 * two figures from it to showBalance. loadUploadToken requests a token for a bucket and passes the
 * string on unchanged. Each result arrives through an ApiService.ResultCallback, so the view is
 * called whenever the service invokes onResult.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.entity.GartenInfo;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class BuildNotificationPresenter implements NotificationContract.NotificationPresenterContract {

    private NotificationContract.NotificationView view;
    private ApiService dataManager;

    public BuildNotificationPresenter(NotificationContract.NotificationView view, ApiService dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void loadBalance() {
        dataManager.getGartenInfo(new ApiService.ResultCallback<GartenInfo>() {
            @Override
            public void onResult(GartenInfo result) {
                // The data object is read twice. getSmsbalance fills the smsBalance parameter and
                // getSmsnotice fills smsNotice, in the order that NotificationView.showBalance
                // declares them.
                view.showBalance(result.getData().getSmsbalance(),
                        result.getData().getSmsnotice());
            }
        });
    }

    @Override
    public void onSuccess(Object tag) {

    }

    @Override
    public void loadUploadToken(String bucketName) {
        // The bucket name is sent through fetchUploadToken, and the token string goes to the view.
        dataManager.fetchUploadToken(bucketName, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                view.showUploadToken(result);
            }
        });
    }
}
