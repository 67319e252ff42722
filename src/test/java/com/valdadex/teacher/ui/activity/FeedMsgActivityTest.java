/*
 * Robolectric tests of the messages about the teacher's posts, kept in the local greenDAO FeedMsg
 * table. The first test inserts one unread message under the class id. It then follows the class
 * feed's header to FeedMsgActivity (started for a result), from a row to the detail screen, and
 * checks that leaving returns RESULT_OK with nothing left unread. The second stores messages for
 * two classes and checks that clearing removes only the current class's. Rows are read only after
 * layOut, because a RecyclerView creates no child views until it is laid out.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.FeedMsg;
import com.valdadex.teacher.gen.FeedMsgDao;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.mvp.ui.feed.ClassFeedActivity;
import com.valdadex.teacher.ui.mvp.ui.feedmsgdetail.FeedMsgDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The messages about my posts (stored from pushes), opening one, leaving marks them read. */
@RunWith(RobolectricTestRunner.class)
public class FeedMsgActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.login("13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Measures exactly 1080 wide and at most 4000 tall, then lays out in that box. Without this,
     * findViewByPosition(0) returns null.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aCommentMessageOpensItsPostAndIsReadAfterwards() {
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        // Filed as JPushReceiver files a 1006 push for a class teacher: under the class id.
        session.getDaoSession().getFeedMsgDao().insert(new FeedMsg(7L, session.getClassId(), 1006,
                "{\"id\":1,\"userid\":1001,\"username\":\"王丽华\",\"content\":\"真棒！\",\"addtime\":\"2026-12-14 10:00:00\"}", false));

        // The class feed announces it in a header above the posts; a tap opens the messages.
        ClassFeedActivity feed = Robolectric.buildActivity(ClassFeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassFeedActivity.class)).setup().get();
        RecyclerView posts = feed.findViewById(R.id.recycleView);
        layOut(posts);
        // Position 0 of the class feed is the message header, not a post.
        TextView header = posts.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_msg);
        assertEquals("1条新消息", header.getText().toString());
        ((View) header.getParent()).performClick();
        Backend.idle();
        // The messages screen is started for a result, and the request code must be 555.
        ShadowActivity.IntentForResult opened = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(FeedMsgActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(555, opened.requestCode);

        // The controller is kept so the test can drive the later pause, stop and destroy.
        ActivityController<FeedMsgActivity> controller = Robolectric.buildActivity(FeedMsgActivity.class, opened.intent).setup();
        FeedMsgActivity messages = controller.get();
        RecyclerView list = messages.findViewById(R.id.recycleView);
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("王丽华", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        assertEquals("真棒！", ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        // The message has no attachment: no picture box, no video icon.
        assertEquals(View.GONE, row.findViewById(R.id.iv_pic).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_video).getVisibility());

        row.performClick();
        Backend.idle();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(FeedMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // "id" carries the id inside the stored JSON (1), not the table key (7).
        assertEquals(1, detail.getIntExtra("id", 0));

        // Running the leaving lifecycle is what sets the result and marks messages read. The query
        // afterwards counts every row still unread, in any class.
        controller.pause().stop().destroy();
        assertEquals(Activity.RESULT_OK, shadowOf(messages).getResultCode());
        assertEquals(0, session.getDaoSession().getFeedMsgDao().queryBuilder().where(
                com.valdadex.teacher.gen.FeedMsgDao.Properties.isRead.eq(false)).build().list().size());
    }

    @Test
    public void clearingTheMessagesKeepsThoseOfAnotherClass() {
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        FeedMsgDao dao = session.getDaoSession().getFeedMsgDao();
        // One more than the current class id, so the two messages sit under different keys.
        int otherClass = session.getClassId() + 1;
        // The second constructor argument is the column queried below as userId, which holds the
        // class id here.
        dao.insert(new FeedMsg(7L, session.getClassId(), 1006,
                "{\"id\":1,\"userid\":1001,\"username\":\"王丽华\",\"content\":\"真棒！\",\"addtime\":\"2026-12-14 10:00:00\"}", false));
        dao.insert(new FeedMsg(8L, otherClass, 1006,
                "{\"id\":2,\"userid\":1001,\"username\":\"王丽华\",\"content\":\"好看\",\"addtime\":\"2026-12-14 11:00:00\"}", false));

        // Opened with no extras, so the screen has to work out the class from the session.
        FeedMsgActivity messages = Robolectric.buildActivity(FeedMsgActivity.class).setup().get();
        messages.findViewById(R.id.tv_clear).performClick();
        Backend.idle();
        // Clearing asks for confirmation first, and btn_sure confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Backend.idle();

        assertTrue(messages.isFinishing());
        assertEquals(0, dao.queryBuilder().where(FeedMsgDao.Properties.userId.eq(session.getClassId())).build().list().size());
        // The other class's message survives, so the delete is limited to the current class id.
        assertEquals(1, dao.queryBuilder().where(FeedMsgDao.Properties.userId.eq(otherClass)).build().list().size());
    }
}
