/*
 * Presenter for the discussion list that requests one page, either across all users or for a given
 * user id, and routes the answer to the view. A result code of 0 shows the page items with the
 * total count, and any other code shows the server's message. Both loaders share this branching,
 * and onSuccess does nothing.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import com.valdadex.teacher.entity.Discuss;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class KindergartenDiscussPresenter implements DiscussContract.Presenter {

    private DiscussContract.View2 view;

    private ApiService model;

    public KindergartenDiscussPresenter(DiscussContract.View2 view, ApiService service) {
        this.view = view;
        this.model = service;
    }

    @Override
    public void loadDiscuss(final int pageNum, final int pageSize) {
        model.listDiscuss(pageNum, pageSize, new ApiService.ResultCallback<Discuss>() {
            @Override
            public void onResult(Discuss result) {
                // Zero is the only code treated as success. The total goes along with the page
                // data so the view receives the full count, not just this page's size.
                if(result.getResult()==0){
                    view.showDiscuss(result.getData(),result.getTotal());
                }
                else {
                    view.showMessage(result.getMessage());
                }
            }
        });
    }

    @Override
    public void loadDiscussByUser(int pageNum, int pageSize, String userid) {
        model.listDiscussByUser(pageNum,pageSize,userid,new ApiService.ResultCallback<Discuss>() {
            @Override
            public void onResult(Discuss result) {
                if(result.getResult()==0){
                    view.showDiscuss(result.getData(),result.getTotal());
                }
                else {
                    view.showMessage(result.getMessage());
                }
            }
        });
    }

    @Override
    public void onSuccess(Object event) {

    }
}
