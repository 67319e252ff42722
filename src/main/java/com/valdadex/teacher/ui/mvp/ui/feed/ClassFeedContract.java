/*
 * Declares how the class-feed screen and its presenter talk: the view receives pages of feed items
 * with a total count, the outcomes of delete, reply, like and unlike requests, and the class list,
 * while the presenter adds nothing beyond Callback.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.entity.ClassList;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

import java.util.List;

public interface ClassFeedContract {
    interface ClassFeedView extends  View2<ClassFeedPresenter>{
        /**
         * The presenter calls this only on success, with code 0; failures go to showMessage
         * instead.
         */
        void showDeleteResult(int code,String message);
        /**
         * total is the count the server sends with each page, passed along unchanged.
         */
        void appendFeeds(List<ClassFeed.DataBean> list,int total);
        /**
         * Replaces the current list with this page instead of adding to it.
         */
        void replaceFeeds(List<ClassFeed.DataBean> list,int total);
        void showReplyId(int result,int replyId);
        void showLikeResult(int code);
        void showUnlikeResult(int code);
        void showClassList(List<ClassList.DataBean> list);
    }
    interface ClassFeedPresenter extends Callback{
    }
}
