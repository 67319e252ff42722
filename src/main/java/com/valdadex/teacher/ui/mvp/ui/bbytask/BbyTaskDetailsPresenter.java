/*
 * Fetches one page of task details for a category through ApiService.listTaskWarehouse and hands
 * it to the view. The same dataList instance is cleared and refilled on every response, so the
 * view always receives only the latest page and never an accumulation of pages.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import com.valdadex.teacher.entity.BbayTaskDetails;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

import java.util.ArrayList;
import java.util.List;

public class BbyTaskDetailsPresenter implements BbyTaskDetailsContract.Presenter {
    private BbyTaskDetailsContract.View2 view;
    private ApiService model;
    private List<BbayTaskDetails.DataBean> dataList;

    public BbyTaskDetailsPresenter(BbyTaskDetailsContract.View2 view, ApiService model) {
        dataList = new ArrayList<>();
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadDetails(int categoryId, int page, int pageSize) {
        model.listTaskWarehouse(page, pageSize, categoryId, new ApiService.ResultCallback<BbayTaskDetails>() {
            @Override
            public void onResult(BbayTaskDetails result) {
                dataList.clear();
                dataList.addAll(result.getData());
                view.showDetails(dataList);
            }
        });
    }

    @Override
    public void onSuccess(Object tag) {
        // Cancels whatever requests ApiService holds under the given tag.
        model.cancelRequests(tag);
    }
}
