/*
 * Fills the local database with the kindergarten's per-class attendance by running
 * AttendancePresenter against a local BackendServer. It then opens BbyAttendanceActivity and
 * checks its title, its row count and the first two rows' class name, rate and absence text. The
 * presenter's view callbacks are left empty because the test relies only on the rows the presenter
 * stores in DbBByCheckDao. The activity is expected to show exactly those rows. Setup starts the
 * server and logs in before each test, and teardown stops the server.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseApplication;
import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.entity.TodayAttendanceTeachers;
import com.valdadex.teacher.gen.DbBByCheckDao;
import com.valdadex.teacher.ui.mvp.ApiProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BbyAttendanceActivityTest {
    private BackendServer server;

    @Before
    public void login() {
        server = Backend.start();
        // Logs in before any presenter or activity is built, so their requests go out under this
        // account's session.
        Backend.login("13800000001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What FragmentAttandence's children page asks of the presenter; the view's part is not looked at here. */
    private void loadKindergartenStats() {
        // Every callback is empty, so the presenter's results are observed only through what it
        // writes to the database.
        AttendanceContract.AttendanceView page = new AttendanceContract.AttendanceView() {
            @Override
            public void showTodayAttendance(int normalCount, int lateCount, int leaveEarlyCount, int forgetCardCount,
                                            int noCardCount, int absenteeismCount, int leaveCount, String responseBody,
                                            List<TodayAttendance.DataBean> dataBeanList) {
            }

            @Override
            public void showTeacherAttendance(int normalCount, int lateCount, int leaveEarlyCount, int forgetCardCount,
                                              int noCardCount, int absenteeismCount, int leaveCount, String responseBody,
                                              List<TodayAttendanceTeachers.DataBean> dataBeanList) {
            }

            @Override
            public void openWorkerAttendance() {
            }

            @Override
            public void openAttendanceSettings() {
            }

            @Override
            public void showBabyCount(int babyCount) {
            }

            @Override
            public void showMessage(String msg) {
            }
        };
        // loadAttendance returns before its rows are stored; they reach the DAO later, which is
        // why the next step waits.
        new AttendancePresenter(ApiProvider.provide(RuntimeEnvironment.getApplication()), page)
                .loadAttendance("/attendance/stats/gartenstudents/today", 1);
        DbBByCheckDao rows = BaseApplication.getInstance().getDaoSession().getDbBByCheckDao();
        // Blocks until the DAO holds 12 rows, so the activity built next finds the full set rather
        // than a partly written list.
        Backend.await(() -> rows.count() == 12);
    }

    @Test
    public void afterTheKindergartensStatsLoadEachClassHasItsRow() {
        loadKindergartenStats();

        BbyAttendanceActivity activity = Robolectric.buildActivity(BbyAttendanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BbyAttendanceActivity.class)).setup().get();
        // Lets the activity's startup work finish before the list is read.
        Backend.idle();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        assertEquals("宝贝考勤", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertEquals(12, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so only the
        // first two rows are read.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小一班", text(first, R.id.tv_class_name));
        assertEquals("出勤率 75.0%", text(first, R.id.tv_rate));
        assertEquals("缺勤 3", text(first, R.id.tv_absent));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小二班", text(second, R.id.tv_class_name));
        assertEquals("出勤率 80.0%", text(second, R.id.tv_rate));
    }

    /**
     * Reads the shown text of the TextView with the given id inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
