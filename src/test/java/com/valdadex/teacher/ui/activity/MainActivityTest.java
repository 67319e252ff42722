/*
 * Robolectric tests of the main screen, with a backend started for each test. open() logs in by
 * phone, builds MainActivity and waits for its startup calls. tab() finds fragments by tag,
 * field() reads private ints by reflection, and click() insists a view is shown before tapping it
 * and idling. The tests cover a class teacher's tabs, dashboard and badges; a notice filed only
 * once across two starts; the screen each row starts; the head of kindergarten's extra rows; and
 * an avatar picked, cropped and uploaded. main is shared by the helpers, so open() must run before
 * tab() or click().
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.Views;
import com.valdadex.teacher.entity.FeedMsg;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.fragment.HomeFragment;
import com.valdadex.teacher.ui.fragment.KindergartenFragment;
import com.valdadex.teacher.ui.mvp.ui.attendance.TodayAttendanceActivity;
import com.valdadex.teacher.ui.mvp.ui.bbytask.BbyTaskActivity;
import com.valdadex.teacher.ui.mvp.ui.bbytask.BuildTaskActivity;
import com.valdadex.teacher.ui.mvp.ui.feed.BuildFeedActivity;
import com.valdadex.teacher.ui.mvp.ui.feed.ClassFeedActivity;
import com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss.DiscussActivity;
import com.valdadex.teacher.ui.mvp.ui.notification.ClassNotificationActivity;
import com.valdadex.teacher.ui.mvp.ui.notification.KinderGartenNotificationActivity;
import com.valdadex.teacher.ui.mvp.ui.phonebook.PhoneBookActivity;
import com.valdadex.teacher.ui.mvp.ui.punchtime.PunchTimeActivity;
import com.valdadex.teacher.ui.mvp.ui.attendance.AttendanceRecordActivity;
import com.valdadex.teacher.ui.mvp.ui.relationranking.HistoryRelationRankingActivity;
import com.valdadex.teacher.ui.mvp.ui.relationranking.RelationRankingActivity;
import com.valdadex.teacher.ui.mvp.ui.thinktank.ThinkTankFragment;
import com.valdadex.teacher.widget.RoundProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;
    /**
     * Set by open() and replaced when a test starts the activity again; tab() and click() read it.
     */
    private MainActivity main;

    @Before
    public void startServer() {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opened with no extras, as the login and the splash screen open it. */
    private MainActivity open(String phone) {
        Backend.login(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartScreens.awaitCalls();
        return main;
    }

    private Fragment tab(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses. Any reflective
     * failure is rethrown as AssertionError, so the test fails instead of hiding it.
     */
    private static int field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.getInt(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void click(View root, int id) {
        View v = root.findViewById(id);
        // isShown needs the view and every ancestor to be visible, so a row in a hidden section
        // fails here with its resource name instead of being clicked silently.
        assertTrue("hidden: " + main.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
        // Idles so the click's follow-up work, such as starting a screen, has run before the next
        // check.
        Backend.idle();
    }

    @Test
    public void aClassTeacherReachesTheThreeTabsWithHerClassAttendance() {
        open("13800000002");
        assertTrue(Views.texts(main.findViewById(R.id.main_tab_work)).contains("工作台"));
        assertTrue(Views.texts(main.findViewById(R.id.main_tab_think)).contains("智库"));
        assertTrue(Views.texts(main.findViewById(R.id.main_tab_mine)).contains("我的"));
        // The push service is still running after login.
        assertFalse(JPushInterface.isPushStopped(main));

        // the work dashboard: today's rings of class 101 (12 children, 3 not come) and her rows
        Fragment work = tab("tab_work");
        assertTrue(work instanceof KindergartenFragment && work.isVisible());
        View dash = work.getView();
        RoundProgressBar absent = dash.findViewById(R.id.progress_queqing);
        assertEquals(12, field(absent, "max"));
        assertEquals(3, field(absent, "progress"));
        assertEquals(0, field(dash.findViewById(R.id.progress_binjia), "progress"));
        List<String> texts = Views.texts(dash);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("阳光花园幼儿园", "今日点名", "班级动态", "专题共育", "班级通知", "食谱")));
        // A class teacher's dashboard has no kindergarten-wide notice row.
        assertFalse(texts.contains("园所通知"));

        // a class feed post pushed while she looks: the dashboard tab counts it
        UserSession.getInstance(main).getDaoSession().getFeedMsgDao().insert(new FeedMsg(1L, 101, 1001, "{}", false));
        Tip feed = new Tip();
        feed.setTip(6);
        EventBus.getDefault().post(feed);
        Backend.idle();
        // The Tip carries 6, and the work badge is expected to count the one unread FeedMsg
        // inserted just above.
        assertEquals("1", ((TextView) main.findViewById(R.id.main_badge_work)).getText().toString());

        click(main.getWindow().getDecorView(), R.id.main_tab_mine);
        Fragment mine = tab("tab_mine");
        assertTrue(mine instanceof HomeFragment && mine.isVisible() && !work.isVisible());
        // The mine tab loads on its first show, so the test waits for its calls again.
        StartScreens.awaitCalls();
        assertEquals("李静", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("阳光花园幼儿园\n班主任", ((TextView) mine.getView().findViewById(R.id.tv_kindergarten_info)).getText().toString());

        click(main.getWindow().getDecorView(), R.id.main_tab_think);
        assertTrue(tab("tab_think") instanceof ThinkTankFragment && tab("tab_think").isVisible());
    }

    @Test
    public void theKindergartensNoticesToTeachersReachTheInboxOnce() {
        open("13800000002");
        // Waits 500 before awaiting calls, so calls started later during startup are covered too.
        StartScreens.wait(500);
        StartScreens.awaitCalls();
        // The notice shows up as 1 on the mine tab's badge before the tab is opened.
        assertEquals("1", ((TextView) main.findViewById(R.id.main_badge_mine)).getText().toString());
        click(main.getWindow().getDecorView(), R.id.main_tab_mine);
        StartScreens.awaitCalls();
        View mine = tab("tab_mine").getView();
        assertEquals("1", ((TextView) mine.findViewById(R.id.msg_num)).getText().toString());

        click(mine, R.id.rlayout_message);
        // The inbox is built from the intent the row started, and it lists the notice.
        MsgActivity inbox = Robolectric.buildActivity(MsgActivity.class, StartScreens.next(main, MsgActivity.class)).setup().get();
        assertTrue(Views.texts(inbox.getWindow().getDecorView()).contains("本周五下午全体教师会议"));

        // a second start finds the notice already filed
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartScreens.wait(500);
        StartScreens.awaitCalls();
        assertEquals(1, UserSession.getInstance(main).getDaoSession().getMsgLitepalDao().count());
    }

    @Test
    public void everyRowOfTheTabsOpensItsScreen() {
        open("13800000002");
        View dash = tab("tab_work").getView();
        click(dash, R.id.card_today_check);
        Intent roll = StartScreens.next(main, TodayAttendanceActivity.class);
        // The dashboard's roll-call card passes the attendance extra, and the students row opens
        // the same screen.
        assertTrue(roll.hasExtra(com.valdadex.teacher.session.AppConstants.EXTRA_ATTENDANCE));
        click(dash, R.id.llayout_students);
        StartScreens.next(main, TodayAttendanceActivity.class);
        click(dash, R.id.card_new_feed);
        StartScreens.next(main, BuildFeedActivity.class);
        click(dash, R.id.card_new_bby_task);
        StartScreens.next(main, BuildTaskActivity.class);
        click(dash, R.id.rlayout_class_feed);
        StartScreens.next(main, ClassFeedActivity.class);
        click(dash, R.id.rlayout_bby_task);
        StartScreens.next(main, BbyTaskActivity.class);
        click(dash, R.id.rlayout_class_notification);
        // For a class teacher, the class notice row opens the notice list with type "teacher".
        assertEquals("teacher", StartScreens.next(main, KinderGartenNotificationActivity.class)
                .getStringExtra(com.valdadex.teacher.session.AppConstants.EXTRA_NOTICE_TYPE));
        click(dash, R.id.rlayout_class_recipe);
        Intent recipe = StartScreens.next(main, RecipeActivity.class);
        click(dash, R.id.rlayout_relation);
        StartScreens.next(main, HistoryRelationRankingActivity.class);

        click(main.getWindow().getDecorView(), R.id.main_tab_mine);
        StartScreens.awaitCalls();
        View mine = tab("tab_mine").getView();
        click(mine, R.id.tv_theme);
        StartScreens.next(main, FocusKnowledgeThemeActivity.class);
        click(mine, R.id.tv_my_questions);
        StartScreens.next(main, AnswerMeActivity.class);
        click(mine, R.id.tv_my_collection);
        StartScreens.next(main, CollectionActivity.class);
        click(mine, R.id.rlayout_message);
        StartScreens.next(main, MsgActivity.class);
        // she is in an attendance group and in the merit pay: punch clock and performance rows
        click(mine, R.id.rlayout_attendance);
        StartScreens.next(main, PunchTimeActivity.class);
        click(mine, R.id.rlayout_jixiao);
        StartScreens.next(main, PerformanceActivity.class);
        click(mine, R.id.rlayout_kindergarten_survey);
        StartScreens.next(main, DiscussActivity.class);
        click(mine, R.id.rlayout_record);
        StartScreens.next(main, AttendanceRecordActivity.class);
        click(mine, R.id.rlayout_phone_book);
        StartScreens.next(main, PhoneBookActivity.class);
        click(mine, R.id.rlayout_my_download);
        StartScreens.next(main, DownloadActivity.class);
        click(mine, R.id.rlayout_setting);
        Intent settings = StartScreens.next(main, SettingPwdActivity.class);
        click(mine, R.id.rlayout_about);
        StartScreens.next(main, SettingActivity.class);
        // one class: nothing to switch to
        assertEquals(View.GONE, mine.findViewById(R.id.tv_switch).getVisibility());

        // two of them really open
        RecipeActivity recipes = Robolectric.buildActivity(RecipeActivity.class, recipe).setup().get();
        // Built from the intent the row sent; not finishing means the screen accepted those
        // extras.
        assertFalse(recipes.isFinishing());
        SettingPwdActivity setting = Robolectric.buildActivity(SettingPwdActivity.class, settings).setup().get();
        assertEquals("设置", ((TextView) setting.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void theHeadOfKindergartenHasTheKindergartenRows() {
        open("13800000001");
        View dash = tab("tab_work").getView();
        assertEquals(View.VISIBLE, dash.findViewById(R.id.llayout_kindergarten_info).getVisibility());
        // A head of kindergarten has no roll-call card.
        assertFalse(dash.findViewById(R.id.card_today_check).isShown());
        click(dash, R.id.rlayout_kindergarten_notification);
        assertEquals("kindergarten", StartScreens.next(main, KinderGartenNotificationActivity.class)
                .getStringExtra(com.valdadex.teacher.session.AppConstants.EXTRA_NOTICE_TYPE));
        click(dash, R.id.rlayout_teacher_notification);
        // The head's two notice rows open the same notice screen, one with "kindergarten" and one
        // with "teachers".
        assertEquals("teachers", StartScreens.next(main, KinderGartenNotificationActivity.class)
                .getStringExtra(com.valdadex.teacher.session.AppConstants.EXTRA_NOTICE_TYPE));
        click(dash, R.id.rlayout_class_notification);
        StartScreens.next(main, ClassNotificationActivity.class);
        click(dash, R.id.rlayout_kindergarten_survey);
        StartScreens.next(main, DiscussActivity.class);
        click(dash, R.id.llayout_kindergarten);
        StartScreens.next(main, RelationRankingActivity.class);
        ListView ranking = dash.findViewById(R.id.listview_kindergarten);
        // Builds the first ranking row straight from the adapter and clicks it; it opens the same
        // ranking screen as the section header.
        ranking.getAdapter().getView(0, null, ranking).performClick();
        StartScreens.next(main, RelationRankingActivity.class);
    }
    @Test
    public void aNewAvatarIsCroppedUploadedAndSaved() throws Exception {
        open("13800000002");
        click(main.getWindow().getDecorView(), R.id.main_tab_mine);
        StartScreens.awaitCalls();
        View mine = tab("tab_mine").getView();
        click(mine, R.id.image);
        // the album (the system picker) hands back one picture
        Intent album = shadowOf(main).getNextStartedActivity();
        // The avatar tap starts the system picker with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picked = new File(main.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // receiveResult delivers the picked file's uri to the activity as the picker's result.
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Backend.idle();

        // Durban crops it to a square
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.yanzhenjie.durban.DurbanActivity", crop.getComponent().getClassName());
        File cropped = new File(main.getCacheDir(), "cropped.png");
        Files.write(cropped.toPath(), "a square face".getBytes(StandardCharsets.UTF_8));
        // The crop result returns the output path in a string list extra, and the upload starts
        // from that path.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", new ArrayList<>(Arrays.asList(cropped.getPath()))));

        // Waits for the success toast, which comes only once the upload and save have finished.
        Backend.await(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String key = UserSession.getInstance(main).getHeadPic();
        assertTrue(key, key.endsWith("cropped.png"));
        // The saved head picture key points to the uploaded file, and the server holds exactly the
        // cropped file's bytes under it.
        assertEquals("a square face", new String(server.file(key), StandardCharsets.UTF_8));
    }
}
