/*
 * Pairs a view that receives an upload token with a presenter that requests one for a named
 * bucket.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

public interface FeedContract{
    interface FeedView extends View2<FeedPresenter>{
        void showUploadToken(String token);
    }
    interface FeedPresenter extends Callback{
        void loadUploadToken(String bucketName);
    }

}
