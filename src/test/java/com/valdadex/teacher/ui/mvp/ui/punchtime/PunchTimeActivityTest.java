/*
 * Robolectric tests of attendance punching. StaffAttViews sets the WiFi the device reports, and
 * PunchTimeActivity enables or disables its punch button from it. Every test starts logged in as
 * the same teacher against a fresh backend. After a punch on the office network, the test checks
 * three things: the teacher's records for the day through the API, her month record screen, and,
 * after logging in again as the head, the staff attendance table. Off that network, the button is
 * not clickable and no record is written.
 */
package com.valdadex.teacher.ui.mvp.ui.punchtime;

import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.click;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.row;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.AttendanceRecordList;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.ui.attendance.AttendanceRecordActivity;
import com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews;
import com.valdadex.teacher.ui.mvp.ui.attendance.WorkerAttendanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** A teacher in a group punches on the kindergarten's WiFi; the punch shows in the records. */
@RunWith(RobolectricTestRunner.class)
public class PunchTimeActivityTest {
    /**
     * Today's date as yyyy-MM-dd, computed once when the class loads. It is the form used both to
     * query records and to match them, e.g. a workStart value that begins with this string counts
     * as today.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Runs before each test, so every activity built in a test starts out under this teacher's
        // login.
        Backend.login("13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Teacher 1002's records of today, as the stand-in answers PunchTimeActivity's day query. */
    private static AttendanceRecordList todays() {
        AtomicReference<AttendanceRecordList> out = new AtomicReference<>();
        // Queries teacher 1002 with TODAY as both start and end. The error callback ignores
        // failures, so only a successful answer sets out.
        ApiProvider.provide(RuntimeEnvironment.getApplication()).listAttendanceRecords(1002, TODAY, TODAY, out::set, e -> { });
        return Backend.await(out);
    }

    @Test
    public void aPunchOnTheKindergartenWifiShowsInTheStaffTableAndMyRecord() {
        // Must be set before the activity is built, because the screen reads the WiFi state while
        // it starts up.
        StaffAttViews.wifi(StaffAttViews.OFFICE_BSSID);
        PunchTimeActivity punch = Robolectric.buildActivity(PunchTimeActivity.class).setup().get();
        TextView message = punch.findViewById(R.id.tv_message);
        // The connected message names the office SSID. Waiting for it makes sure the button has
        // been switched on before it is clicked.
        Backend.await(() -> message.getText().toString().equals("已连接考勤WiFi：garden-office"));

        // The punch finishes by showing a dialog, so the test waits until one is showing before it
        // checks the result.
        click(punch, R.id.iv_checkout);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(done.findViewById(R.id.btn_sure));
        // Exactly one record for today means one punch was stored. Each todays() call makes its
        // own request.
        assertEquals(1, todays().getData().size());
        assertTrue(todays().getData().get(0).getWorkStart().startsWith(TODAY));

        // my month record (HomeFragment "考勤记录") lists today
        AttendanceRecordActivity record = Robolectric.buildActivity(AttendanceRecordActivity.class).setup().get();
        // Rows are keyed by date, and today's row appears once the month's records load.
        Backend.await(() -> row(record.findViewById(R.id.recycleView), TODAY) != null);

        // the head's staff table (KindergartenFragment card): 李静 punched, 张敏 not yet
        Backend.login("13800000001");
        WorkerAttendanceActivity table = Robolectric.buildActivity(WorkerAttendanceActivity.class).setup().get();
        RecyclerView rows = table.findViewById(R.id.recycleView);
        Backend.await(() -> row(rows, "李静") != null && row(rows, "张敏") != null);
        // tv_no_come counts staff with no punch today. Here that is 1: the staff member whose row
        // below still shows image_2.
        assertEquals("1", ((TextView) table.findViewById(R.id.tv_no_come)).getText().toString());
        // image_2 is hidden for a staff member who has punched and shown for one who has not.
        assertEquals(View.GONE, row(rows, "李静").findViewById(R.id.image_2).getVisibility());
        assertEquals(View.VISIBLE, row(rows, "张敏").findViewById(R.id.image_2).getVisibility());
    }

    @Test
    public void offTheKindergartenWifiThePunchButtonIsOff() {
        // A BSSID that is not the office one leaves the screen in its not-connected state.
        StaffAttViews.wifi("0a:00:00:00:00:99");
        PunchTimeActivity punch = Robolectric.buildActivity(PunchTimeActivity.class).setup().get();
        TextView message = punch.findViewById(R.id.tv_message);
        Backend.await(() -> message.getText().toString().equals("请连接园所Wi-Fi"));

        // The button stays in place but is not clickable, and the screen offers a link to view the
        // attendance WiFi.
        assertFalse(punch.findViewById(R.id.iv_checkout).isClickable());
        assertTrue(shows(punch, "查看考勤WiFi"));
        // Zero records for today shows that nothing was punched off the office network.
        assertEquals(0, todays().getData().size());
    }
}
