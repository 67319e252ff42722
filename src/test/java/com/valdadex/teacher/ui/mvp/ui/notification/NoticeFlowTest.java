/*
 * Follows notices across screens: a list opened with a notice type, its toolbar action that opens
 * the compose screen, the send, the refreshed list, and then the details and unread screens.
 * Robolectric does not launch started activities by itself, so each hop reads the intent the
 * previous activity started and builds the next activity from it. Sending reuses the compose
 * helpers of BuildNotificationActivityTest, and waits poll the views until the expected row or
 * text appears. Tests switch the logged-in account between sending and viewing to check who sees
 * what, and the SMS test checks the kindergarten's balance afterwards.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import static com.valdadex.teacher.ui.mvp.ui.notification.BuildNotificationActivityTest.click;
import static com.valdadex.teacher.ui.mvp.ui.notification.BuildNotificationActivityTest.fromNoticeList;
import static com.valdadex.teacher.ui.mvp.ui.notification.BuildNotificationActivityTest.pickPhoto;
import static com.valdadex.teacher.ui.mvp.ui.notification.BuildNotificationActivityTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.GartenInfo;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeFlowTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** As KindergartenFragment opens a notice list. */
    private static <T extends Activity> T openList(Class<T> screen, String noticeType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The list reads its kind from EXTRA_NOTICE_TYPE. The tests pass kindergarten, teacher,
        // teachers and garten, and each value brings its own title.
        intent.putExtra(AppConstants.EXTRA_NOTICE_TYPE, noticeType);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list once its newest row is the given notice. */
    private static RecyclerView rows(Activity list, String title) {
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // Waits until the first row exists, has a title view, and shows the given title. Callers
        // then know the list has refreshed to include the new notice.
        Backend.await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_title) != null
                && title.equals(text(rows.getChildAt(0), R.id.tv_title)));
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void send(Activity list, String title, String content, boolean photo) throws Exception {
        // The "new" item of the toolbar's menu.
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        Backend.idle();
        // The menu item is triggered by id instead of a click, and the compose screen is built
        // from the intent that action started.
        toolbar.getMenu().performIdentifierAction(R.id.action_new_build, 0);
        Backend.idle();
        Intent opened = shadowOf(list).getNextStartedActivity();
        Activity build = Robolectric.buildActivity(BuildNotificationActivity.class, opened).setup().get();
        // The send button reads the SMS settings the screen asks for on opening.
        Backend.settle();
        type(build, R.id.edit_title, title);
        type(build, R.id.edit_content, content);
        if (photo) {
            pickPhoto(build);
        }
        click(build, R.id.btn_send);
        // A finishing compose screen marks the send as done.
        Backend.await(build::isFinishing);
    }

    /**
     * Clicks the newest row once it shows the title, then builds the details screen from the
     * intent that started. It waits until the read-info text is non-empty, which marks the details
     * as loaded.
     */
    private static NotificationDetailsActivity openFirst(Activity list, String title) {
        RecyclerView rows = rows(list, title);
        rows.getChildAt(0).performClick();
        Backend.idle();
        Intent opened = shadowOf(list).getNextStartedActivity();
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, opened).setup().get();
        Backend.await(() -> text(details.getWindow().getDecorView(), R.id.tv_read_info).length() > 0);
        return details;
    }

    @Test
    public void aPrincipalSendsAKindergartenNoticeSeesItListedAndOpensItsDetails() throws Exception {
        Backend.login("13800000001");
        KinderGartenNotificationActivity list = openList(KinderGartenNotificationActivity.class, "kindergarten");
        assertEquals("园所通知", text(list.getWindow().getDecorView(), R.id.textView));

        send(list, "秋游通知", "周五去植物园秋游", true);

        RecyclerView rows = rows(list, "秋游通知");
        // The adapter holds exactly one notice, the one just sent.
        assertEquals(1, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        assertEquals("秋游通知", text(rows.getChildAt(0), R.id.tv_title));
        // Sent to every family of the kindergarten; nobody has read it yet.
        assertTrue(text(rows.getChildAt(0), R.id.tv_notification_nums).matches("共(\\d+)条  \\1条未读"));

        NotificationDetailsActivity details = openFirst(list, "秋游通知");
        View screen = details.getWindow().getDecorView();
        assertEquals("秋游通知", text(screen, R.id.tv_title));
        assertEquals("周五去植物园秋游", text(screen, R.id.tv_content));
        assertEquals("王丽华", text(screen, R.id.tv_name));
        LinearLayout images = details.findViewById(R.id.llayout_images);
        assertEquals(1, images.getChildCount());
        // Each image view's content description is the server's file key, and the stored bytes
        // must be the three written by pickPhoto.
        String key = images.getChildAt(0).getContentDescription().toString();
        assertArrayEquals(new byte[]{1, 2, 3}, server.file(key));
        // The read summary counts zero readers, and each class row gives the class name, two
        // spaces and its unread count.
        assertTrue(text(screen, R.id.tv_read_info).contains("0人已读"));
        assertTrue(((TextView) ((LinearLayout) details.findViewById(R.id.llayout_unread)).getChildAt(0)).getText().toString()
                .matches("小一班  \\d+人未读"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_unread).getVisibility());
    }

    @Test
    public void aClassTeachersClassNoticeIsInHerListAndInTheKindergartensClassNotices() throws Exception {
        Backend.login("13800000002");
        KinderGartenNotificationActivity mine = openList(KinderGartenNotificationActivity.class, "teacher");
        assertEquals("班级通知", text(mine.getWindow().getDecorView(), R.id.textView));
        send(mine, "明天带水杯", "请家长给孩子带水杯", false);
        rows(mine, "明天带水杯");

        // Switches to the head's account to look for the class notice in the kindergarten-wide
        // list of class notices.
        Backend.login("13800000001");
        ClassNotificationActivity all = openList(ClassNotificationActivity.class, "garten");
        RecyclerView rows = rows(all, "明天带水杯");
        // The first space-separated word of the info line is the sender's name.
        assertEquals("李静", text(rows.getChildAt(0), R.id.tv_notification_info).split(" ")[0]);

        NotificationDetailsActivity details = openFirst(all, "明天带水杯");
        // Sent to the families of 小一班 only.
        assertEquals(1, ((LinearLayout) details.findViewById(R.id.llayout_unread)).getChildCount());
        // Only the sender reminds the unread.
        assertEquals(View.GONE, details.findViewById(R.id.btn_unread).getVisibility());
    }

    @Test
    public void theSenderRemindsTheUnreadBySms() throws Exception {
        Backend.login("13800000001");
        KinderGartenNotificationActivity list = openList(KinderGartenNotificationActivity.class, "teachers");
        assertEquals("老师通知", text(list.getWindow().getDecorView(), R.id.textView));
        send(list, "周会", "周一下午开会", false);
        NotificationDetailsActivity details = openFirst(list, "周会");

        click(details, R.id.btn_unread);
        // The unread screen is built from the intent the details screen started. The test waits
        // for its SMS button to be enabled before using it.
        NotificationUnreadActivity unread = Robolectric.buildActivity(NotificationUnreadActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        Backend.await(() -> unread.findViewById(R.id.btn_sms).isEnabled());
        assertTrue(((TextView) ((LinearLayout) unread.findViewById(R.id.llayout_unread)).getChildAt(0)).getText().toString()
                .contains("李静"));
        click(unread, R.id.btn_sms);
        // The latest dialog is the confirmation, and its sure button sends the reminders.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        // 15 teachers are employed; the principal read it by opening it.
        Backend.await(() -> "已发送短信提醒14人".equals(ShadowToast.getTextOfLatestToast()));

        // The kindergarten's SMS balance is read after the reminders; the expected value is 200
        // less the 14 messages the toast reported.
        AtomicReference<GartenInfo> garten = new AtomicReference<>();
        ApiProvider.provide(RuntimeEnvironment.getApplication()).getGartenInfo(garten::set);
        assertEquals(200 - 14, Backend.await(garten).getData().getSmsbalance());
    }
}
