/*
 * Pairs the answer-detail view and presenter types: the view receives reply pages with their total
 * and a result code, and the presenter is a Callback.
 */
package com.valdadex.teacher.ui.mvp.ui.answerdetail;

import com.valdadex.teacher.entity.AnswerReply;
import com.valdadex.teacher.ui.mvp.Callback;

import java.util.List;

public interface AnswerDetailContract {
    interface Presenter extends Callback {

    }

    interface View extends com.valdadex.teacher.ui.mvp.View2<Presenter> {
        void showReplies(List<AnswerReply.DataBean> data, int total);

        void setResultCode(int result);
    }
}
