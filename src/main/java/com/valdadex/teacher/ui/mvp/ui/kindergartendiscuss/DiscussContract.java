/*
 * Defines the view and presenter pair for paged discussion lists. The presenter fetches a page,
 * optionally filtered by a user id, and the view receives that page's items with the total count.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import com.valdadex.teacher.entity.Discuss;
import com.valdadex.teacher.ui.mvp.BaseView;
import com.valdadex.teacher.ui.mvp.Callback;

import java.util.List;

/**
 * <p>
 * 教研辅助接口
 */

public interface DiscussContract {

    interface View2 extends BaseView<Presenter> {
        void showDiscuss(List<Discuss.DataBean> discuss, int totalCount);
    }

    interface Presenter extends Callback {
        void loadDiscuss(int page, int pageSize);
        void loadDiscussByUser(int page, int pageSize, String userId);
    }
}
