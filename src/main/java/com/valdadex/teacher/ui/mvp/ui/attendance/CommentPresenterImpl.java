/*
 * Serves the comment screen by asking the model for an upload token for a bucket and passing it to
 * the view. onSuccess cancels the model's requests for the given object.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class CommentPresenterImpl implements CommentContract.CommentPresenter {
    private CommentContract.CommentView view;
    private ApiService model;

    public CommentPresenterImpl(CommentContract.CommentView view, ApiService model) {
        this.view = view;
        this.model = model;
    }


    @Override
    public void onSuccess(Object object) {
        // The object only identifies which of the model's requests to cancel.
        model.cancelRequests(object);
    }

    /**
     * The token string returned for the bucket is passed to showUploadToken unparsed.
     */
    @Override
    public void loadUploadToken(String bucketName) {
        model.fetchUploadToken(bucketName, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                view.showUploadToken(s);
            }
        });
    }
}
