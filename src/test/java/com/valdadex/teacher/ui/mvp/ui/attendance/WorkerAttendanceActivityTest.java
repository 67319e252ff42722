/*
 * Checks the staff attendance table that a kindergarten head opens. `setUp` first records one
 * punch for a staff member through the app's own punch call, under one account. It then switches
 * to the head's account, so the table shows data the head did not enter. The first test switches
 * the table between its two views with the toolbar menu and follows the leave button. The second
 * test restarts the server before opening, so the stored token is unknown, and checks that the
 * table stays open and empty.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.click;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The head's staff table, today and this month, and its way to the leave list. */
@RunWith(RobolectricTestRunner.class)
public class WorkerAttendanceActivityTest {
    /**
     * Replaced in the lapsed-session test, so `tearDown` always stops the server that is running
     * at the end.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // 李静 punches on the kindergarten WiFi (the app's own punch call)
        Backend.login("13800000002");
        // The same setter is passed as both callbacks, so `await` returns on either outcome of the
        // punch; this setup does not check which one it was.
        AtomicReference<String> punched = new AtomicReference<>();
        // The date and the time both come from one `Date`, so the punch falls on today's row of
        // the month table.
        Date now = new Date();
        ApiProvider.provide(RuntimeEnvironment.getApplication()).savePunchRecord(StaffAttViews.OFFICE_BSSID,
                DateUtils2.formatDate(now), 1, 1002, 0, 0, "test-phone", DateUtils2.formatTime(now), "李静", punched::set, punched::set);
        Backend.await(punched);
        // Switches to the head's account only after the punch has been answered, so the punch is
        // stored under the first account.
        Backend.login("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMonthTableCountsThePunchedDay() {
        WorkerAttendanceActivity table = Robolectric.buildActivity(WorkerAttendanceActivity.class).setup().get();
        RecyclerView rows = table.findViewById(R.id.recycleView);
        // Waits for a row from the default view before switching, so the menu click does not race
        // the first load.
        Backend.await(() -> row(rows, "张敏") != null);

        // After `action_day` the date label reads "本月" and the item's title becomes "按天", so this
        // item toggles between the two views.
        StaffAttViews.menu(table, R.id.action_day);
        assertEquals("本月", ((TextView) table.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("按天", ((Toolbar) table.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_day).getTitle().toString());
        Backend.await(() -> row(rows, "李静") != null);
        // In the month view the staff member with today's punch counts 1 and a member without one
        // counts 0.
        assertEquals("1", ((TextView) row(rows, "李静").findViewById(R.id.tv_late)).getText().toString());
        assertEquals("0", ((TextView) row(rows, "张敏").findViewById(R.id.tv_late)).getText().toString());

        click(table, R.id.btn_leave);
        assertEquals(TeachersLeaveActivity.class.getName(), shadowOf(table).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLapsedSessionLeavesTheTableEmptyInsteadOfCrashing() {
        // a new stand-in does not know the stored token: both lists answer -901 with "data": null
        server.stop();
        server = Backend.start();
        WorkerAttendanceActivity table = Robolectric.buildActivity(WorkerAttendanceActivity.class).setup().get();
        // `settle` lets both list calls be answered before the checks.
        Backend.settle();

        // An error answer with null data must neither finish the screen nor fill the list, in
        // either view.
        assertFalse(table.isFinishing());
        assertEquals(0, ((RecyclerView) table.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        StaffAttViews.menu(table, R.id.action_day);
        assertEquals(0, ((RecyclerView) table.findViewById(R.id.recycleView)).getAdapter().getItemCount());
    }
}
