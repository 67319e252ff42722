/*
 * Turns think-tank screen requests into ApiService calls and pushes the decoded results to the
 * view. Each load method starts an asynchronous request whose callback calls one view method.
 * Every load except loadAds requires the response result to be 0; any other result produces no
 * view call at all.
 */
package com.valdadex.teacher.ui.mvp.ui.thinktank;

import com.valdadex.teacher.entity.AdList;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.entity.HotRecommend;
import com.valdadex.teacher.entity.Multiple;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class ThinkTankPresenterImpl implements ThinkTankContract.ThinkTankPresenter {
    private ThinkTankContract.ThinkTankView view;
    private ApiService model;

    public ThinkTankPresenterImpl(ThinkTankContract.ThinkTankView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    /**
     * 分页数据
     */
    public void loadMultiple(int page, int pageSize) {
        model.getMultipleData(page, pageSize, new ApiService.ResultCallback<Multiple>() {
            @Override
            public void onResult(Multiple entity) {
                if (entity.getResult() == 0) {
                    view.showMultiple(entity.getData(), entity.getTotal());
                }
            }
        });
    }

    public void loadCategories(int parentid, int page, int pageSize) {
        // The arguments are reordered: parentid comes first here but is passed third to
        // listCategories, after page and pageSize.
        model.listCategories(page, pageSize, parentid, new ApiService.ResultCallback<CategoryFirst>() {
            @Override
            public void onResult(CategoryFirst entity) {
                if (entity.getResult() == 0) {
                    view.showCategories(entity.getData());
                }
            }
        });
    }

    /**
     * Left empty; results arrive through the per-request callbacks instead.
     */
    @Override
    public void onSuccess(Object result) {

    }

    /**
     * 分页数据(分页加载更多)
     */
    public void loadMoreMultiple(int page, int pageSize) {
        // Makes the same request as loadMultiple; only the target view method differs, so the view
        // can handle appended pages separately.
        model.getMultipleData(page, pageSize, new ApiService.ResultCallback<Multiple>() {
            @Override
            public void onResult(Multiple entity) {
                if (entity.getResult() == 0) {
                    view.showMoreMultiple(entity.getData(), entity.getTotal());
                }
            }
        });
    }

    public void loadHotRecommend(int type, int pageSize, int page) {
        // Parameters arrive as type, pageSize, page and are passed on as page, pageSize, type.
        model.listHotRecommend(page, pageSize, type, new ApiService.ResultCallback<HotRecommend>() {
            @Override
            public void onResult(HotRecommend entity) {
                if (entity.getResult() == 0) {
                    view.showHotRecommend(entity.getData(), entity.getTotal());
                }
            }
        });
    }

    public void loadAds(int page, int pageSize, int type) {
        model.listAds(page, pageSize, type, new ApiService.ResultCallback<AdList>() {
            @Override
            public void onResult(AdList entity) {
                // Unlike the other loads, no result code is checked, so the view gets whatever
                // data the response holds.
                view.showAds(entity.getData());
            }
        });
    }
}
