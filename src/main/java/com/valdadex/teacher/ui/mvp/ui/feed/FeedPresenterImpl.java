/*
 * Fetches an upload token for a bucket through ApiService and hands the reply to the view.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class FeedPresenterImpl implements FeedContract.FeedPresenter {
    private FeedContract.FeedView view;
    private ApiService model;

    public FeedPresenterImpl(FeedContract.FeedView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadUploadToken(String bucketName) {
        // The bucket name is sent in the request body of fetchUploadToken.
        model.fetchUploadToken(bucketName,new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                // The raw reply string is passed as the token with no parsing or result check.
                view.showUploadToken(result);
            }
        });
    }
    /**
     * Empty; the token request reports back through its own ResultCallback.
     */
    @Override
    public void onSuccess(Object response) {

    }
}
