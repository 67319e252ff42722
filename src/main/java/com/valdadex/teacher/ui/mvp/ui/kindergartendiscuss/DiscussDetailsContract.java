/*
 * Declares both sides of the discussion-details screen. The presenter fetches a task by id and
 * pages through its records. The view receives either the formatted task fields or one page of
 * records together with the overall total.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import com.valdadex.teacher.entity.RecordList;
import com.valdadex.teacher.entity.TaskInfo;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

import java.util.List;

public interface DiscussDetailsContract {
    interface DiscussDetailsView extends View2<DiscussDetailsPresenter> {
        /**
         * memberNames is already joined and the time already trimmed by TaskInfoCallback.
         */
        void showTaskDetails(String title, String memberNames, String content, String time, String creatorName, TaskInfo taskInfo);
        void showRecords(List<RecordList.DataBean> dataBeans, int total);
    }
    interface DiscussDetailsPresenter extends Callback {
        void loadPage(int taskId);
        void loadRecords(int taskId, int pageNum, int pageSize);
    }
}
