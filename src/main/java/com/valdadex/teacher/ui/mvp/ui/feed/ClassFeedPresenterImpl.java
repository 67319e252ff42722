/*
 * Sends the class-feed screen's requests through ApiService and turns each asynchronous reply into
 * a view call. Raw string replies for delete, like, unlike and reply are parsed with JsonWrapper
 * and checked on the "result" field, while ClassFeed and ClassList replies are checked through
 * getResult, with 0 meaning success in every case. Two methods send the same feed request and
 * differ only in whether the view replaces or appends the page. The only state held is the view
 * and the ApiService given to the constructor.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.entity.ClassList;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.utils.JsonWrapper;

public class ClassFeedPresenterImpl implements ClassFeedContract.ClassFeedPresenter {
    private ClassFeedContract.ClassFeedView view;
    private ApiService model;

    public ClassFeedPresenterImpl(ClassFeedContract.ClassFeedView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    public void deleteFeed(int feedId){
        model.deleteFeed(feedId, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                JsonWrapper wrapper = JsonWrapper.parse(result);
                int code = wrapper.getInt("result");
                String message = wrapper.getString("message");
                // On success the message still reaches the view, through showDeleteResult with
                // code 0.
                if(code == 0)
                    view.showDeleteResult(0,message);
                else
                    view.showMessage(message);
            }
        });
    }
    /**
     * Only success reaches the view, and showUnlikeResult then always receives 0, because it is
     * called only when code is 0.
     */
    public void unlikeFeed(int showId,int userId){
        model.unlikeFeed(showId, userId, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                JsonWrapper wrapper = JsonWrapper.parse(result);
                int code = wrapper.getInt("result");
                if (code == 0)
                    view.showUnlikeResult(code);
            }
        });
    }
    /**
     * gartenId, curPage and pageSize go to listClasses unchanged; on success the class data goes
     * to showClassList, otherwise the response's message is shown.
     */
    public void loadClassList(int gartenId,int curPage,int pageSize){
        model.listClasses(gartenId, curPage, pageSize, new ApiService.ResultCallback<ClassList>() {
            @Override
            public void onResult(ClassList list) {
                if(list.getResult() == 0)
                    view.showClassList(list.getData());
                else
                    view.showMessage(list.getMessage());
            }
        });
    }
    public void reloadFeeds(int pageIndex,int pageSize,int gartenId,String classId){
        model.listClassFeeds(pageIndex, pageSize, gartenId, classId, new ApiService.ResultCallback<ClassFeed>() {
            @Override
            public void onResult(ClassFeed feed) {
                // Same request as loadFeedPage, but the page replaces the shown list, so use this
                // for a refresh.
                if(feed.getResult() == 0)
                    view.replaceFeeds(feed.getData(),feed.getTotal());
                else
                    view.showMessage(feed.getMessage());
            }
        });
    }
    public void loadFeedPage(int pageIndex,int pageSize,int gartenId,String classId){
        model.listClassFeeds(pageIndex, pageSize, gartenId, classId, new ApiService.ResultCallback<ClassFeed>() {
            @Override
            public void onResult(ClassFeed feed) {
                // Appends the page to the shown list, for the first page and each later one.
                if(feed.getResult() == 0)
                    view.appendFeeds(feed.getData(),feed.getTotal());
                else
                    view.showMessage(feed.getMessage());
            }
        });
    }
    /**
     * showId, content and the parent fields are forwarded to the API unchanged; the outcome is
     * read from the reply's "result" field.
     */
    public void replyFeed(int showId,String content,int parentId,int parentUserId,String parentUserName){
        model.replyFeed(showId, content, parentId, parentUserId, parentUserName, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                JsonWrapper wrapper = JsonWrapper.parse(result);
                int code = wrapper.getInt("result");
                if(code == 0){
                    // The new reply's id is read from "replyid" only on success and passed to
                    // showReplyId together with code 0.
                    int replyid = wrapper.getInt("replyid");
                    view.showReplyId(code,replyid);
                }else{
                    // On failure the server's "message" text is shown and showReplyId is not
                    // called.
                    view.showMessage(wrapper.getString("message"));
                }
            }
        });
    }
    public void likeFeed(int showId){
        model.likeFeed(showId, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                JsonWrapper wrapper = JsonWrapper.parse(result);
                int code = wrapper.getInt("result");
                // A non-zero code gives no view call, as in unlikeFeed.
                if(code == 0)
                    view.showLikeResult(code);
            }
        });
    }

    /**
     * Required by Callback; every request in this class reports through its own ResultCallback, so
     * nothing arrives here.
     */
    @Override
    public void onSuccess(Object response) {

    }
}
