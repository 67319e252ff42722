package com.valdadex.teacher.ui.mvp.ui.bbytask;

import com.valdadex.teacher.entity.BbayTaskDetails;
import com.valdadex.teacher.ui.mvp.Callback;

import java.util.List;

/**
 * The view shows a whole list of task details, and the presenter loads one page for a category.
 */
public interface BbyTaskDetailsContract {
    interface View2 extends com.valdadex.teacher.ui.mvp.View2<Presenter> {
        void showDetails(List<BbayTaskDetails.DataBean> dataList);
    }

    interface Presenter extends Callback {
        void loadDetails(int categoryId, int page, int pageSize);
    }
}
