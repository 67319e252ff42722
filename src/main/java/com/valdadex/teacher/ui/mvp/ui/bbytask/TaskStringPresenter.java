package com.valdadex.teacher.ui.mvp.ui.bbytask;

import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class TaskStringPresenter implements TaskContract.Presenter {
    private BbyTaskContract.View2 view;
    private ApiService model;

    public TaskStringPresenter(BbyTaskContract.View2 view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onSuccess(Object tag) {

    }

    @Override
    public void loadFeed(String version) {
        // The raw string from checkVersion goes straight to showFeedContent, with no result-code
        // check.
        model.checkVersion(version, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                view.showFeedContent(result);
            }
        });
    }
}
