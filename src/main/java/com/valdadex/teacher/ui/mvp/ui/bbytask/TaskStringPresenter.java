/*
 * Requests an upload token for a bucket name from ApiService and hands the returned string to the
 * view's showUploadToken.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class TaskStringPresenter implements TaskContract.Presenter {
    private BbyTaskContract.View2 view;
    private ApiService model;

    public TaskStringPresenter(BbyTaskContract.View2 view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Does nothing, so no requests are cancelled through this presenter.
     */
    @Override
    public void onSuccess(Object tag) {

    }

    @Override
    public void loadUploadToken(String bucketName) {
        // The raw string from fetchUploadToken goes straight to showUploadToken, with no
        // result-code check.
        model.fetchUploadToken(bucketName, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                view.showUploadToken(result);
            }
        });
    }
}
