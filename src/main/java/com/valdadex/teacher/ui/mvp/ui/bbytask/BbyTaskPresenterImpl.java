/*
 * Presenter for the BbyTask screen that relays between the view it was built with and an
 * ApiService. loadUploadToken asks the service for a token and passes the callback's result to
 * view.showUploadToken, and the inherited fetchUploadToken goes the same way. onSuccess cancels
 * the service's requests that carry the given tag.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class BbyTaskPresenterImpl implements BbyTaskContract.BbyTaskPresenter, BbyTaskContract.Presenter {

    private BbyTaskContract.BbyTaskView view;
    private ApiService model;

    public BbyTaskPresenterImpl(BbyTaskContract.BbyTaskView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onSuccess(Object tag) {
        model.cancelRequests(tag);
    }

    @Override
    public void loadUploadToken(String bucketName) {
        //请求网络
        model.fetchUploadToken(bucketName, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String token) {
                view.showUploadToken(token);
            }
        });
    }
}
