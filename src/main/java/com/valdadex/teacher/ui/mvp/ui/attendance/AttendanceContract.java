package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.entity.TodayAttendanceTeachers;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

import java.util.List;

/**
 * Pairs the attendance view with its presenter; the presenter is also a Callback.
 */
public interface AttendanceContract {
    interface AttendancePresenter extends Callback {
        void loadBabyCount();

        /**
         * path is the stats path after the service prefix; type 1 reads children, 2 teachers.
         */
        void loadAttendance(String path, int type);

        void loadSettings();
    }

    /**
     * The view receives counts that are already tallied, plus the response body and the rows to
     * list.
     */
    interface AttendanceView extends View2<AttendancePresenter> {
        /**
         * 显示今日考勤
         */
        void showTodayAttendance(int normalCount, int lateCount, int leaveEarlyCount,
                                 int forgetCardCount, int noCardCount, int absenteeismCount,
                                 int leaveCount, String responseBody,
                                 List<TodayAttendance.DataBean> dataBeanList);

        /**
         * Takes the same counts as showTodayAttendance, but lists TodayAttendanceTeachers rows.
         */
        void showTeacherAttendance(int normalCount, int lateCount, int leaveEarlyCount,
                                   int forgetCardCount, int noCardCount, int absenteeismCount,
                                   int leaveCount, String responseBody,
                                   List<TodayAttendanceTeachers.DataBean> dataBeanList);

        void openWorkerAttendance();

        void openAttendanceSettings();

        void showBabyCount(int babyCount);
    }
}
