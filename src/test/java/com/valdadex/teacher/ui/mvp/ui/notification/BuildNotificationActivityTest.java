/*
 * Tests the compose-notice screen, opened in the two ways other screens open it: from a notice
 * list with a scope string, and from a task carrying a list of teachers. Static helpers build the
 * list's intent, type and click, pick a photo through the album result, and read sent notices back
 * through the API. NoticeFlowTest imports these helpers, so their signatures are shared. Each test
 * logs a user in, opens the screen, usually calls Backend.settle before any input, and checks the
 * toast, the send button's state, the server's notices table, or the listed notices of a given
 * type.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.entity.TaskInfo;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BuildNotificationActivityTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** As KinderGartenNotificationActivity's "new" menu sends it. */
    static Intent fromNoticeList(String scope) {
        // KEY_TYPE tells the screen which screen opened it, and KEY_DATA carries the scope, such
        // as kindergarten or teachers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildNotificationActivity.class);
        intent.putExtra(AppConstants.KEY_TYPE, "KinderGartenNotification");
        intent.putExtra(AppConstants.KEY_DATA, scope);
        return intent;
    }

    /**
     * setText notifies the field's text watchers just as typing would, which is what lets the send
     * button's enabled state follow the fields.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Each click is followed by Backend.idle, so the caller reads state only after the click's
     * work has had a chance to run.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Backend.idle();
    }

    /** Picks one photo through the album the "add photo" cell opens. */
    static void pickPhoto(Activity activity) throws Exception {
        // A three-byte file in the app's cache directory serves as the photo. NoticeFlowTest later
        // compares the uploaded bytes against these three.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notice.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        click(activity, R.id.imageView);
        // The click must have started the album activity. Its intent is taken and answered with
        // RESULT_OK and the file's URI, the way an album returns a chosen picture.
        Intent album = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.idle();
    }

    static List<GartenNotifi.DataBean> sent(int noticeType) {
        AtomicReference<GartenNotifi> list = new AtomicReference<>();
        // Lists notices of the given type through the API and waits for the answer. Tests read
        // index 0 as the notice just sent.
        ApiProvider.provide(RuntimeEnvironment.getApplication()).listGartenNotifi(1, 20, noticeType, 1, list::set);
        return Backend.await(list).getData();
    }

    @Test
    public void withoutATitleTheSendButtonStaysOff() {
        Backend.login("13800000001");
        BuildNotificationActivity activity = Robolectric.buildActivity(BuildNotificationActivity.class,
                fromNoticeList("kindergarten")).setup().get();

        // Content alone leaves the button disabled. Once the title is filled as well, the button
        // turns on.
        type(activity, R.id.edit_content, "只有内容");
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
        type(activity, R.id.edit_title, "标题");
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());
    }

    /**
     * Searches depth first for the first view of the given class, checking root itself first. It
     * returns null when none exists, and pickSendDay uses the result without checking.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a day in the send-time picker and confirms it. */
    private static void pickSendDay(Activity activity, Calendar day) {
        // Opens the date dialog from the send-time row, assuming the latest AlertDialog is that
        // dialog. The DatePicker inside is set to the calendar's year, month and day, and the
        // positive button confirms the choice.
        click(activity, R.id.rlayout_send_time);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class)
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
    }

    @Test
    public void aPhotoDeletedInTheViewerIsNotSent() throws Exception {
        Backend.login("13800000001");
        BuildNotificationActivity activity = Robolectric.buildActivity(BuildNotificationActivity.class,
                fromNoticeList("teachers")).setup().get();
        // Lets the requests the screen starts on opening settle before the test touches it.
        Backend.settle();
        pickPhoto(activity);
        android.support.v7.widget.RecyclerView grid = activity.findViewById(R.id.recycleView);
        // The grid must be laid out before its first child exists. Clicking that child opens the
        // viewer, where the photo is deleted.
        com.valdadex.teacher.Views.layout(grid);
        grid.getChildAt(0).performClick();
        com.valdadex.teacher.Views.deleteInViewer(activity);

        // With a title but neither content nor a photo the send is refused by a toast. Adding
        // content then lets the same send go through.
        type(activity, R.id.edit_title, "不带照片");
        click(activity, R.id.btn_send);
        assertEquals("缺少通知内容或图片信息", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_content, "照片不发了");
        click(activity, R.id.btn_send);
        Backend.await(activity::isFinishing);
        // The last row of the server's notices table is this notice, and its attachment field is
        // empty, so the deleted photo was not sent.
        com.google.gson.JsonArray notices = server.table("notices");
        com.google.gson.JsonObject last = notices.get(notices.size() - 1).getAsJsonObject();
        assertEquals("不带照片", last.get("title").getAsString());
        assertEquals("", last.get("attachjson").getAsString());
    }

    @Test
    public void aSendTimeInThePastIsRefusedAndAFutureOneSchedulesTheNotice() {
        Backend.login("13800000001");
        BuildNotificationActivity activity = Robolectric.buildActivity(BuildNotificationActivity.class,
                fromNoticeList("teachers")).setup().get();
        Backend.settle();
        TextView sendTime = activity.findViewById(R.id.tv_send_time);

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday is refused with a toast, and the label keeps its send-now text.
        pickSendDay(activity, yesterday);
        assertEquals("不可以选择过去时间哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("立即发送", sendTime.getText().toString());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is accepted, and the label then starts with tomorrow's date in yyyy-MM-dd form.
        // The full label is kept so the server's record can be matched against it exactly.
        pickSendDay(activity, tomorrow);
        String scheduled = sendTime.getText().toString();
        assertTrue(scheduled.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime())));

        type(activity, R.id.edit_title, "下周教研");
        type(activity, R.id.edit_content, "周二下午");
        click(activity, R.id.btn_send);
        Backend.await(activity::isFinishing);
        // The newest notice of type 4 must carry delaysend 1 and exactly the label's text as its
        // send time.
        GartenNotifi.DataBean notice = sent(4).get(0);
        assertEquals(1, notice.getDelaysend());
        assertEquals(scheduled, notice.getDelaysendtime());
    }

    @Test
    public void aTaskNoticeFromDiscussDetailsGoesToTheTasksTeachers() {
        Backend.login("13800000001");
        TaskInfo.DataBean task = new TaskInfo.DataBean();
        List<TaskInfo.DataBean.TeacherlistBean> teachers = new ArrayList<>();
        // The task carries two teachers, ids 1002 and 1003, which the screen summarizes as a count
        // of two.
        for (int id : new int[]{1002, 1003}) {
            TaskInfo.DataBean.TeacherlistBean t = new TaskInfo.DataBean.TeacherlistBean();
            t.setUserid(id);
            teachers.add(t);
        }
        task.setTeacherlist(teachers);
        // As DiscussDetailsActivity's "notify members" sends it.
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstants.KEY_DATA, task);
        // The bundle carries the task under KEY_DATA, 0 under KEY_ID, and the opener's name under
        // KEY_TYPE.
        bundle.putInt(AppConstants.KEY_ID, 0);
        bundle.putString(AppConstants.KEY_TYPE, "DiscussDetails");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildNotificationActivity.class).putExtras(bundle);
        BuildNotificationActivity activity = Robolectric.buildActivity(BuildNotificationActivity.class, intent).setup().get();
        Backend.settle();
        assertEquals("2位老师", ((TextView) activity.findViewById(R.id.tv_kindergarten_info)).getText().toString());

        type(activity, R.id.edit_title, "教研提醒");
        type(activity, R.id.edit_content, "请周三前提交记录");
        click(activity, R.id.btn_send);
        Backend.await(activity::isFinishing);

        // The newest notice of type 5 has the sent title and a total of 2, one for each teacher on
        // the task.
        List<GartenNotifi.DataBean> notices = sent(5);
        assertEquals("教研提醒", notices.get(0).getTitle());
        assertEquals(2, notices.get(0).getTotal());
    }
}
