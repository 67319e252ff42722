/*
 * Sends feed delete, like, unlike and reply requests through ApiService and turns each JSON reply
 * into a call on the contract view. Every callback parses the response string with JsonWrapper and
 * branches on its integer result field, where 0 means success. The view and service given to the
 * constructor are the only state, and all four requests share them.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.utils.JsonWrapper;

public class FeedMsgDetailPresenter
    implements com.valdadex.teacher.ui.mvp.ui.feedmsgdetail.FeedMsgDetailContract.Presenter
{
    private FeedMsgDetailContract.View view;
    private ApiService api;

    public FeedMsgDetailPresenter(FeedMsgDetailContract.View view, ApiService apiService)
    {
        this.view = view;
        this.api = apiService;
    }

    public void deleteFeed(int showId)
    {
        api.deleteFeed(showId, new ApiService.ResultCallback() {

            @Override
            public void onResult(Object obj)
            {
                // The callback is raw, so the response arrives as Object and is cast to String;
                // obj is then reused, first for the parsed wrapper and then for its message text.
                obj = JsonWrapper.parse((String) obj);
                int i = ((JsonWrapper) (obj)).getInt("result");
                obj = ((JsonWrapper) (obj)).getString("message");
                // A nonzero result shows the server message instead of reporting a delete.
                if(i == 0)
                    view.showDeleteResult(0, ((String) (obj)));
                else
                    view.showMessage(((String) (obj)));
            }

        });
    }

    public void likeFeed(int showId)
    {
        api.likeFeed(showId, new ApiService.ResultCallback<String>() {

            @Override
            public void onResult(String obj)
            {
                int i = JsonWrapper.parse(obj).getInt("result");
                // Any nonzero result is dropped without telling the view.
                if(i == 0)
                    view.showLikeResult(i);
            }

        });
    }

    @Override
    public void onSuccess(Object obj)
    {
    }

    public void unlikeFeed(int showId, int userId)
    {
        api.unlikeFeed(showId, userId, new ApiService.ResultCallback<String>() {

            @Override
            public void onResult(String obj)
            {
                int i = JsonWrapper.parse(obj).getInt("result");
                if(i == 0)
                    view.showUnlikeResult(i);
            }

        });
    }

    public void replyFeed(int showId, String content, int parentId, int parentUserId, String parentUserName)
    {
        api.replyFeed(showId, content, parentId, parentUserId, parentUserName, new ApiService.ResultCallback<String>() {

            @Override
            public void onResult(String obj)
            {
                JsonWrapper jsonwrapper = JsonWrapper.parse(obj);
                int i = jsonwrapper.getInt("result");
                // On success the view gets the new reply's id from the replyid field; otherwise
                // the server message is shown.
                if(i == 0)
                    view.showReplyResult(i, jsonwrapper.getInt("replyid"));
                else
                    view.showMessage(jsonwrapper.getString("message"));
            }

        });
    }

}
