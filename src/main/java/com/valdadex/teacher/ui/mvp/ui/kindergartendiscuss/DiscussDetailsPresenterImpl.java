/*
 * Presenter for the discussion-details screen that hands each request to ApiService along with a
 * callback object. TaskInfoCallback and RecordListCallback later reach back through the view field
 * to update the screen.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class DiscussDetailsPresenterImpl implements DiscussDetailsContract.DiscussDetailsPresenter {

    /**
     * Package-private so that the callback classes in this package can call the view directly.
     */
    DiscussDetailsContract.DiscussDetailsView view;
    private ApiService model;

    public DiscussDetailsPresenterImpl(DiscussDetailsContract.DiscussDetailsView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadPage(int taskId) {
        model.getTaskInfo(taskId, TaskInfoCallback.create(this));

    }

    @Override
    public void loadRecords(int taskId, int pageNum, int pageSize) {
        model.listRecords(taskId, pageNum, pageSize, RecordListCallback.create(this));
    }


    @Override
    public void onSuccess(Object event) {
        // Passes the event on to model.cancelRequests.
        model.cancelRequests(event);
    }

}
