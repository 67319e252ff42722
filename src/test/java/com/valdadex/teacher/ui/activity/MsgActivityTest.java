/*
 * Tests the inbox of pushed notices. Each test files a MsgLitepal row for the logged-in user,
 * builds the inbox, and taps its first row. A system notice leads to MsgDetailActivity and is
 * marked read in the local database. A teachers' notice leads to NotificationDetailsActivity,
 * whose read count comes from the server. The test object is registered on the default EventBus
 * after login and unregistered before the server stops, so Tip events posted during a test are
 * collected in tips.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.MsgLitepal;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.gen.MsgLitepalDao;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.mvp.ui.notification.NotificationDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The inbox of pushed notices. JPushReceiver (still out of the build, see the report) files a
 * received notification as MsgLitepal(classId + noticeid + userid, ..., owner classId + userid);
 * these tests file rows the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {
    private BackendServer server;
    /**
     * Holds the value of each Tip delivered to onTip, in delivery order. JUnit builds a new
     * instance per test, so the list starts empty each time.
     */
    private final List<Integer> tips = new ArrayList<>();

    @Before
    public void start() {
        server = Backend.start();
        Backend.login("13800000002");
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * EventBus calls this public annotated method for each Tip only while start's registration is
     * in force.
     */
    @Subscribe
    public void onTip(Tip tip) {
        tips.add(tip.getTip());
    }

    /**
     * Goes through the session singleton, so rows written here sit in the same database the inbox
     * reads.
     */
    private static MsgLitepalDao dao() {
        return UserSession.getInstance(RuntimeEnvironment.getApplication()).getDaoSession().getMsgLitepalDao();
    }

    /** A received push, filed as JPushReceiver files it. */
    private static long receive(int noticeId, int type, String title, String content) {
        // The key is built as owner plus noticeId, where owner is classId plus userId. For
        // example, class 10 and user 5 give owner 15, and notice 900 then gets key 915.
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        int owner = session.getClassId() + session.getUserId();
        long id = owner + noticeId;
        // The row is filed unread, with a fixed time and sender. Its last field ties it to the
        // logged-in owner so the inbox lists it.
        dao().insert(new MsgLitepal(id, noticeId, type, content, "2026-12-16 09:30:00", false, title, "王丽华", owner));
        return id;
    }

    /**
     * Builds the inbox from an explicit intent with no extras.
     */
    private static RecyclerView openInbox() {
        MsgActivity inbox = Robolectric.buildActivity(MsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class)).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.recycleView);
        // Rows are bound asynchronously. Waiting until the first child actually holds a tv_type
        // view makes sure it is bound, not only attached.
        Backend.await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_type) != null);
        return rows;
    }

    @Test
    public void aPushedNoticeIsUnreadInTheInboxAndOpeningItMarksItRead() {
        // Type 3 is the case the inbox labels 系统通知.
        long id = receive(900, 3, "系统维护", "今晚十点系统维护");
        RecyclerView rows = openInbox();
        MsgActivity inbox = (MsgActivity) rows.getContext();
        View row = rows.getChildAt(0);
        assertEquals("系统维护", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("系统通知", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        // Before the tap the row's marker is visible. After the tap it must turn invisible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageView).getVisibility());

        row.performClick();
        // Lets the tap's work run, including the database update and the activity start.
        Backend.idle();
        assertEquals(View.INVISIBLE, row.findViewById(R.id.imageView).getVisibility());
        // The read state must be written to the database, not only shown.
        assertTrue(dao().load(id).getIsread());

        // getNextStartedActivity returns the intent the tap started. Building the detail screen
        // from that intent checks that the title, content and sender travel in it.
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), opened.getComponent().getClassName());
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, opened).setup().get();
        assertEquals("系统维护", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("今晚十点系统维护", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("王丽华", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // A Tip carrying 1 must have been posted on the bus during the flow.
        assertTrue(tips.contains(1));
    }

    @Test
    public void aTeachersNoticeOpensItsDetailsAndCountsAsReadByTheServer() {
        // The seeded teachers' meeting notice (stand-in notice 1), which two teachers have read.
        receive(1, 4, "本周五下午全体教师会议", "请各位老师周五15:30到多功能厅参加会议。");
        // Type 4 is filed here, so the tap should go to the server-backed details screen.
        RecyclerView rows = openInbox();
        MsgActivity inbox = (MsgActivity) rows.getContext();
        assertEquals("教师通知", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        rows.getChildAt(0).performClick();
        Backend.idle();

        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, opened).setup().get();
        TextView readInfo = details.findViewById(R.id.tv_read_info);
        // The read information loads from the server after setup, so the test waits until the
        // field is non-empty before reading it.
        Backend.await(() -> readInfo.getText().length() > 0);
        assertEquals("请各位老师周五15:30到多功能厅参加会议。", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The count must include this teacher's opening on top of the seeded readers.
        assertTrue(readInfo.getText().toString().contains("3人已读"));
    }
}
