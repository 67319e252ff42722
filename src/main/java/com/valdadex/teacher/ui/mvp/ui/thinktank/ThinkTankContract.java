/*
 * Declares the presenter and view roles for the think-tank screen. The view receives categories,
 * hot recommendations, ads and paged list data, with a total wherever the data is paged.
 */
package com.valdadex.teacher.ui.mvp.ui.thinktank;

import com.valdadex.teacher.entity.AdList;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.entity.HotRecommend;
import com.valdadex.teacher.entity.Multiple;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

import java.util.List;

public interface ThinkTankContract {

    interface ThinkTankPresenter extends Callback {

    }

    interface ThinkTankView extends View2<ThinkTankPresenter>{


        void showCategories(List<CategoryFirst.DataBean> dataBeans);

        void showHotRecommend(List<HotRecommend.DataBean> data, int total);

        void showAds(List<AdList.DataBean> data);

        void showMultiple(List<Multiple.DataBean> data, int total);

        /**
         * Called by loadMoreMultiple, while loadMultiple sends the same kind of data through
         * showMultiple.
         */
        void showMoreMultiple(List<Multiple.DataBean> data, int total);
    }
}
