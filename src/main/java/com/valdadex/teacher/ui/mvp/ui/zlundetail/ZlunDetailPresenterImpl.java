/*
 * Issues ApiService requests for the discussion detail screen and hands the results to the view.
 * Each method starts one asynchronous request and reacts in its callback. The detail and follow
 * calls pass data through unchecked, the reply list requires result 0, and like and unlike parse
 * the raw body and report only a result of 0.
 */
package com.valdadex.teacher.ui.mvp.ui.zlundetail;

import com.valdadex.teacher.entity.DiscussDetail;
import com.valdadex.teacher.entity.ZlunDiscussList;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.utils.JsonWrapper;

public class ZlunDetailPresenterImpl implements ZlunDetailContract.ZlunDetailPresenter {
    private ZlunDetailContract.ZlunDetailView view;
    private ApiService model;

    public ZlunDetailPresenterImpl(ZlunDetailContract.ZlunDetailView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    /**
     * 讨论详情
     */
    public void loadDetail(int discussId) {
        model.getDiscussDetail(discussId, new ApiService.ResultCallback<DiscussDetail>() {
            @Override
            public void onResult(DiscussDetail entity) {
                // No result code is checked here; the view receives whatever data object the
                // response holds.
                DiscussDetail.DataBean data = entity.getData();
                view.showDetail(data);
            }
        });
    }

    /**
     * 论坛讨论列表
     */
    public void loadDiscussList(int page, int pageSize, int discussId) {
        model.listZlunDiscuss(page, pageSize, discussId, new ApiService.ResultCallback<ZlunDiscussList>() {
            @Override
            public void onResult(ZlunDiscussList entity) {
                if (entity.getResult() == 0) {
                    // The total travels with the page so the activity can stop paging once it
                    // holds that many rows.
                    view.showDiscussList(entity.getData(), entity.getTotal());
                }
            }
        });
    }

    /**
     * Empty; each request uses its own callback instead.
     */
    @Override
    public void onSuccess(Object result) {

    }

    public void like(int replyId) {
        model.likeReply(replyId, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String object) {
                // The response is the body text, parsed through JsonWrapper. Only result 0
                // reaches the view.
                int result = JsonWrapper.parse(object).getInt("result");
                if (result == 0) {
                    // Always passes 0, since only that value gets past the check.
                    view.setReplyResult(result);
                }
            }
        });
    }

    /**
     * Mirrors like against the unlike endpoint, with the same result handling.
     */
    public void cancelLike(int replyId) {
        model.unlikeReply(replyId, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String object) {
                int result = JsonWrapper.parse(object).getInt("result");
                if (result == 0) {
                    view.setReplyResult(result);
                }
            }
        });
    }

    /**
     * 讨论关注
     */
    public void follow(int discussId) {
        model.favorDiscuss(discussId, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                // The raw response text is passed on as the message; the activity shows it and
                // hides the follow button without inspecting it.
                view.onFollowed(s);
            }
        });
    }
}
