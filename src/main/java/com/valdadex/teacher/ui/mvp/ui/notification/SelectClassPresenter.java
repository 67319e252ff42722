/*
 * Presenter for SelectClassActivity that keeps the view and ApiService it was built with. Its only
 * behaviour is cancelling the requests tagged with the object passed to onSuccess.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class SelectClassPresenter implements SelectClassContract.SelectClassPresenterContract {

    private SelectClassContract.SelectClassView view;
    private ApiService dataManager;

    public SelectClassPresenter(SelectClassContract.SelectClassView view, ApiService dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void onSuccess(Object tag) {
        dataManager.cancelRequests(tag);
    }
}
