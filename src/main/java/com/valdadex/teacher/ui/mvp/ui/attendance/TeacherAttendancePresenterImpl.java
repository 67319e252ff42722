/*
 * Loads the teachers' attendance list through the model and hands it unchanged to the view's
 * showTeachers. onSuccess cancels the model's requests for the given object, as the other
 * attendance presenters do.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.entity.AttTeachers;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

import java.util.List;

public class TeacherAttendancePresenterImpl implements TeacherAttendanceContract.TeacherAttendancePresenter {
    private TeacherAttendanceContract.TeacherAttendanceView view;
    private ApiService model;

    public TeacherAttendancePresenterImpl(TeacherAttendanceContract.TeacherAttendanceView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadTeachers() {
        model.listAttTeachers(new ApiService.ResultCallback<List<AttTeachers.DataBean>>() {
            @Override
            public void onResult(List<AttTeachers.DataBean> dataBeans) {
                view.showTeachers(dataBeans);
            }
        });
    }

    @Override
    public void onSuccess(Object object) {
        // The object only identifies which of the model's requests to cancel.
        model.cancelRequests(object);
    }
}
