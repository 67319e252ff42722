package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.entity.TeacherMonthAtt;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

import java.util.List;

/**
 * Hands a loaded list to the activity's addMonthAtt. Instances come only from create, because
 * the constructor is private.
 */
final class WorkerCountCallback implements ApiService.ResultCallback<List<TeacherMonthAtt.DataBean>> {

    private final WorkerAttendanceActivity activity;

    private WorkerCountCallback(WorkerAttendanceActivity activity) {
        this.activity = activity;
    }

    public static ApiService.ResultCallback<List<TeacherMonthAtt.DataBean>> create(WorkerAttendanceActivity activity) {
        return new WorkerCountCallback(activity);
    }

    @Override
    public void onResult(List<TeacherMonthAtt.DataBean> attUsers) {
        WorkerAttendanceActivity.addMonthAtt(activity, attUsers);
    }

}
