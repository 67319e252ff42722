/*
 * Fetches the class list for a gartenId and a filtered page of tasks through ApiService, and
 * forwards each to TaskListView. Both responses follow one rule: result 0 passes the data on, and
 * any other code shows the server's message instead. Requests are cancelled by tag, either with
 * the view's Context in detachView or with any tag in onSuccess.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.content.Context;

import com.valdadex.teacher.entity.ClassList;
import com.valdadex.teacher.entity.TaskList;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

import java.util.List;

public class BbyTaskListPresenter implements TaskListContract.TaskListPresenter {
    private TaskListContract.TaskListView view;
    private ApiService model;

    public BbyTaskListPresenter(TaskListContract.TaskListView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadClassList(int gartenId, int page, int pageSize) {
        model.listClasses(gartenId, page, pageSize, new ApiService.ResultCallback<ClassList>() {
            @Override
            public void onResult(ClassList result) {
                if (result.getResult() == 0) {
                    List<ClassList.DataBean> data = result.getData();
                    view.showClassList(data);
                } else {
                    view.showMessage(result.getMessage());
                }
            }
        });
    }

    @Override
    public void loadTaskPage(int page, int pageSize, String filterValue, String filterKey) {
        model.listTasks(page, pageSize, filterValue, filterKey, new ApiService.ResultCallback<TaskList>() {
            @Override
            public void onResult(TaskList result) {
                if (result.getResult() == 0) {
                    List<TaskList.DataBean> data = result.getData();
                    // The page's items go to the view together with the response's total count,
                    // which is not the page size: page size 10 and a total of 35 give 10 items and
                    // 35.
                    int total = result.getTotal();
                    view.showTaskList(data, total);
                } else {
                    view.showMessage(result.getMessage());
                }
            }
        });
    }

    @Override
    public void detachView(Context context) {
        // Cancels whatever ApiService tracks under the given Context.
        model.cancelRequests(context);
    }

    @Override
    public void onSuccess(Object tag) {
        model.cancelRequests(tag);
    }
}
