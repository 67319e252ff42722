/*
 * Robolectric test of the path from the roll-call screen to the leave-request list. It opens
 * TodayAttendanceActivity, fires its toolbar menu item, and takes the intent that was started. It
 * then builds AskForLeaveActivity from that same intent and checks the single row's fields. The
 * backend is started and logged in before each test and stopped after it.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.ui.mvp.ui.attendance.TodayAttendanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AskForLeaveActivityTest {
    private BackendServer server;

    @Before
    public void login() {
        server = Backend.start();
        Backend.login("13800000002");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theRollCallMenuListsTheLeaveRequestsParentsSentForTheClass() {
        TodayAttendanceActivity rollCall = Robolectric.buildActivity(TodayAttendanceActivity.class).setup().get();
        // Lets the roll call's startup work settle before its menu is used.
        Backend.idle();
        Toolbar toolbar = rollCall.findViewById(R.id.toolbar);
        // performIdentifierAction fires the item as a tap would, without showing any popup.
        toolbar.getMenu().performIdentifierAction(R.id.action_notifi, 0);
        Intent opened = shadowOf(rollCall).getNextStartedActivity();
        assertEquals(AskForLeaveActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the captured intent, so the list screen sees exactly the extras the roll call
        // put in.
        AskForLeaveActivity activity = Robolectric.buildActivity(AskForLeaveActivity.class, opened).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        BaseQuickAdapter<?> rows = (BaseQuickAdapter<?>) list.getAdapter();
        // Waits for data, then idles so the rows are bound. findViewHolderForAdapterPosition gives
        // null for a position that has not been laid out.
        Backend.await(() -> rows.getData().size() > 0);
        Backend.idle();
        assertEquals(1, rows.getData().size());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("胡欣怡", text(row, R.id.tv_name));
        assertEquals("病假", text(row, R.id.tv_type));
        assertEquals("2019-03-11 至 2019-03-12", text(row, R.id.tv_time));
        assertEquals("发烧，在家休息两天", text(row, R.id.tv_content));
    }

    /**
     * Reads a row's TextView by id. The cast fails if the id names another kind of view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
