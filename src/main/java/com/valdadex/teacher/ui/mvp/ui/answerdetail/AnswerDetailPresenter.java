/*
 * Connects AnswerDetailActivity to ApiService. loadReplies forwards the paging parameters and
 * hands rows to the view only when the result code is 0. likeReply and unlikeReply parse the
 * "result" field of the body text and report a success code of 0 to the view. For any non-zero
 * result, no view method is called.
 */
package com.valdadex.teacher.ui.mvp.ui.answerdetail;

import com.valdadex.teacher.entity.AnswerReply;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.utils.JsonWrapper;

public class AnswerDetailPresenter implements AnswerDetailContract.Presenter {
    private final ApiService api;
    private AnswerDetailContract.View view;

    public AnswerDetailPresenter(AnswerDetailContract.View view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * The page number comes from the activity, which advances it before each load-more.
     */
    public void loadReplies(int pageIndex, int pageSize, int discussId) {
        api.listAnswerReplies(pageIndex, pageSize, discussId, new ApiService.ResultCallback<AnswerReply>() {
            @Override
            public void onResult(AnswerReply data) {
                // A non-zero result leaves the view untouched, so no rows are added and
                // loadMoreComplete is not called.
                if (data.getResult() == 0) {
                    view.showReplies(data.getData(), data.getTotal());
                }
            }
        });
    }

    @Override
    public void onSuccess(Object data) {

    }

    /**
     * 点赞操作
     */
    public void likeReply(int replyId) {
        api.likeReply(replyId, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String d) {
                // The callback delivers the body text; its "result" field is read through
                // JsonWrapper.
                int result = JsonWrapper.parse(d).getInt("result");
                // Only success reaches the view, always with the value 0.
                if (result == 0) {
                    view.setResultCode(result);
                }
            }
        });
    }

    /**
     * 取消点赞
     */
    public void unlikeReply(int replyId) {
        api.unlikeReply(replyId, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String o) {
                // Reads "result" the same way likeReply does and reports only a result of 0.
                int result = JsonWrapper.parse(o).getInt("result");
                if (result == 0) {
                    view.setResultCode(result);
                }
            }
        });
    }
}
