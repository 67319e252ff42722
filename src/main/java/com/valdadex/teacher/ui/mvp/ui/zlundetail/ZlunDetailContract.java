/*
 * Declares the roles for the discussion detail screen: a presenter with nothing beyond Callback,
 * and a view that takes the detail, reply pages, like results and follow messages.
 */
package com.valdadex.teacher.ui.mvp.ui.zlundetail;

import com.valdadex.teacher.entity.DiscussDetail;
import com.valdadex.teacher.entity.ZlunDiscussList;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

import java.util.List;

public interface ZlunDetailContract {

    interface ZlunDetailPresenter extends Callback {

    }

    interface ZlunDetailView extends View2<ZlunDetailPresenter>{
        void setReplyResult(int replyResult);

        void showDetail(DiscussDetail.DataBean data);

        void showDiscussList(List<ZlunDiscussList.DataBean> data, int total);

        void onFollowed(String msg);
    }
}
