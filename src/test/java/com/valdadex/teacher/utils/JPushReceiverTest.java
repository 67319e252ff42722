/*
 * Robolectric tests of how the app handles JPush broadcasts. push() sends a JPush intent to the
 * app's own package carrying a notice as JSON and lets the app's receiver run. The tests then
 * check the inbox screen and the activity that was started. A received notice shows up in the
 * inbox with its unread marker visible. Opening a type 4 notice starts
 * NotificationDetailsActivity, and opening a type 3 one starts MsgDetailActivity. After
 * MsgDetailActivity runs, the inbox shows that message with the marker hidden.
 */
package com.valdadex.teacher.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.ui.activity.MsgActivity;
import com.valdadex.teacher.ui.activity.MsgDetailActivity;
import com.valdadex.teacher.ui.mvp.ui.notification.NotificationDetailsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private BackendServer server;

    @Before
    public void start() {
        server = Backend.start();
        Backend.login("13800000002");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A JPush notification broadcast carrying the notice as the server pushes it. */
    private static void push(String action, int noticeId, int type, String title) throws Exception {
        // The notice is turned into a string and placed as the data field of a second JSON object.
        // So EXTRA_EXTRA is a JSON string whose data value is itself a JSON string.
        JSONObject notice = new JSONObject().put("noticeid", noticeId).put("noticetype", type).put("title", title)
                .put("content", "内容").put("username", "王丽华").put("addtime", "2026-12-16 09:30:00").put("adduser", 1001);
        Application app = RuntimeEnvironment.getApplication();
        // setPackage restricts the broadcast to receivers in the app itself.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("data", notice.toString()).toString()));
        // Lets the receiver's queued work finish before the test goes on.
        Backend.idle();
    }

    @Test
    public void aReceivedNoticeLandsUnreadInTheInboxAndATappedOneOpensItsDetails() throws Exception {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, 1, 4, "本周五下午全体教师会议");
        MsgActivity inbox = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.recycleView);
        // Rows fill in after the list is laid out, so the test waits until the first row has been
        // bound before reading it.
        Backend.await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_type) != null);
        assertEquals("本周五下午全体教师会议", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // A visible imageView on the row marks the notice as unread.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.imageView).getVisibility());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 1, 4, "本周五下午全体教师会议");
        // The receiver starts the activity from the application context, so the start is recorded
        // on the application's shadow rather than on an activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The notice id from the push payload is passed on as an int extra.
        assertEquals(1, opened.getIntExtra("noticeid", 0));
    }

    @Test
    public void aMessageReadFromItsNotificationIsReadInTheInbox() throws Exception {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, 900, 3, "系统维护");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 900, 3, "系统维护");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Running MsgDetailActivity through setup is what changes the message's state before the
        // inbox is built.
        Robolectric.buildActivity(MsgDetailActivity.class, opened).setup();

        MsgActivity inbox = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.recycleView);
        Backend.await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_type) != null);
        assertEquals("系统维护", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // A read message's marker is INVISIBLE rather than GONE, so it still takes up its space in
        // the row layout.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.imageView).getVisibility());
    }
}
