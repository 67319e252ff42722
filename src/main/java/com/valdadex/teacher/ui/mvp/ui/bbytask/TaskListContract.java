package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.content.Context;

import com.valdadex.teacher.entity.ClassList;
import com.valdadex.teacher.entity.TaskList;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

import java.util.List;

public interface TaskListContract {

    interface TaskListView extends View2<TaskListPresenter> {

        void showClassList(List<ClassList.DataBean> list);

        /**
         * Receives one page of tasks together with the total count, which paging is measured
         * against.
         */
        void showTaskList(List<TaskList.DataBean> list, int total);
    }

    interface TaskListPresenter extends Callback {

        void loadTaskPage(int page, int pageSize, String filterValue, String filterKey);

        /**
         * page and pageSize select the page of classes that is reported back through
         * showClassList.
         */
        void loadClassList(int gartenId, int page, int pageSize);

        /**
         * The screen is going away: requests tagged with it are cancelled.
         */
        void detachView(Context context);
    }
}
