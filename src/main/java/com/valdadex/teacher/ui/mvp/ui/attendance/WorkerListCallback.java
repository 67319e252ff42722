package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.entity.TeacherTodayAtt;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

import java.util.List;

/**
 * Hands a loaded worker list to the activity's addTodayAtt. Instances come only from create,
 * because the constructor is private.
 */
final class WorkerListCallback implements ApiService.ResultCallback<List<TeacherTodayAtt.DataBean>> {

    private final WorkerAttendanceActivity activity;

    private WorkerListCallback(WorkerAttendanceActivity activity) {
        this.activity = activity;
    }

    public static ApiService.ResultCallback<List<TeacherTodayAtt.DataBean>> create(WorkerAttendanceActivity activity) {
        return new WorkerListCallback(activity);
    }

    @Override
    public void onResult(List<TeacherTodayAtt.DataBean> attUsers) {
        WorkerAttendanceActivity.addTodayAtt(activity, attUsers);
    }
}
