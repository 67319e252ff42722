/*
 * Pairs a presenter that loads the teachers for attendance with a view that shows their list; the
 * presenter also carries the Callback methods.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.entity.AttTeachers;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

import java.util.List;

public interface TeacherAttendanceContract {

    interface TeacherAttendancePresenter extends Callback {
        void loadTeachers();
    }

    interface TeacherAttendanceView extends View2<TeacherAttendancePresenter> {
        void showTeachers(List<AttTeachers.DataBean> datas);
    }

}
