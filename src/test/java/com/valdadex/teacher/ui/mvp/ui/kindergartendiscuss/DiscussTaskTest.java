/*
 * Robolectric tests of the task screens: the task list, task details, the form that adds a
 * progress record or finishes a task, attachment downloads, the task content and task notices.
 * Each test gets a fresh backend, which tearDown stops. Each test logs in with the account its
 * scenario needs. Static helpers click views and let queued work settle, read text, click
 * RecyclerView rows, and open the details screen with the extras the list would send. Where one
 * screen starts another, the test builds the next one from the captured intent and passes results
 * back by hand with receiveResult.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.AttachjsonAdapter;
import com.valdadex.teacher.adapter.DiscussAdapter;
import com.valdadex.teacher.adapter.DiscussDetailsAdapter;
import com.valdadex.teacher.entity.Discuss;
import com.valdadex.teacher.entity.RecordList;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.adapter.NotificationAdapter;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.ui.activity.DownloadActivity;
import com.valdadex.teacher.ui.mvp.ui.notification.BuildNotificationActivity;
import com.valdadex.teacher.ui.mvp.ui.bbytask.AddRecordActivity;
import com.valdadex.teacher.utils.JsonWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * 园本教研: a member adds a progress record, the creator finishes the task.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussTaskTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Package-private so other tests in this package can reuse it; Backend.idle lets the work
     * queued by the click settle.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Backend.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lays out the list only when the wanted row has no view holder yet, which is the case before
     * the first layout pass under Robolectric.
     */
    static void clickRow(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
        }
        // Throws NullPointerException if the position is still not laid out after the measure
        // pass.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Backend.idle();
    }

    /** The details screen of a task as DiscussFragment opens it. */
    static DiscussDetailsActivity openDetails(int taskId, int creator, int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailsActivity.class);
        intent.putExtra(AppConstants.KEY_ID, taskId);
        intent.putExtra(AppConstants.KEY_TYPE, creator);
        intent.putExtra(AppConstants.KEY_STATUS, status);
        DiscussDetailsActivity details = Robolectric.buildActivity(DiscussDetailsActivity.class, intent).setup().get();
        Backend.await(() -> text(details, R.id.tv_state).length() > 0);
        return details;
    }

    private static DiscussDetailsAdapter records(Activity details) {
        // The records list on the details screen uses DiscussDetailsAdapter, and the cast fails on
        // any other adapter.
        return (DiscussDetailsAdapter) ((RecyclerView) details.findViewById(R.id.recycleView)).getAdapter();
    }

    @Test
    public void aMemberOpensHerTaskAndAddsARecordWithTextAndAnImage() throws Exception {
        Backend.login("13800000002");
        DiscussActivity discuss = Robolectric.buildActivity(DiscussActivity.class).setup().get();
        android.support.design.widget.TabLayout tabs = discuss.findViewById(R.id.tabLayout);
        // Only the label of the second tab is checked here.
        assertEquals("我参与的", tabs.getTabAt(1).getText().toString());
        DiscussFragment joined = null;
        for (Fragment f : discuss.getSupportFragmentManager().getFragments()) {
            // Picks the fragment whose KEY_TYPE argument is 1; if none matches, joined stays null
            // and the next line throws.
            if (f.getArguments().getInt(AppConstants.KEY_TYPE) == 1) joined = (DiscussFragment) f;
        }
        RecyclerView list = joined.getView().findViewById(R.id.recycleView);
        DiscussAdapter tasks = (DiscussAdapter) list.getAdapter();
        // The task list loads asynchronously, and this account takes part in two seeded tasks.
        Backend.await(() -> tasks.getData().size() == 2);
        Discuss.DataBean task = tasks.getData().get(0);
        assertEquals("绘本阅读区域活动研讨", task.getTitle());
        assertEquals("王丽华", task.getAddusername());

        clickRow(list, 0);
        Intent open = shadowOf(discuss).getNextStartedActivity();
        DiscussDetailsActivity details = Robolectric.buildActivity(DiscussDetailsActivity.class, open).setup().get();
        // Waits for both the seeded record and the state label, because they load separately.
        Backend.await(() -> records(details).getData().size() == 1 && text(details, R.id.tv_state).length() > 0);
        assertEquals("绘本阅读区域活动研讨", text(details, R.id.tv_title));
        assertEquals("项目成员: 李静、张敏", text(details, R.id.tv_join_teacher));
        assertEquals("当前状态: 进行中", text(details, R.id.tv_state));
        // The add record button is visible on a task that is in progress.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_add_record).getVisibility());

        click(details, R.id.btn_add_record);
        Intent addIntent = shadowOf(details).getNextStartedActivity();
        AddRecordActivity add = Robolectric.buildActivity(AddRecordActivity.class, addIntent).setup().get();
        assertEquals("添加过程记录", text(add, R.id.textView));
        ((TextView) add.findViewById(R.id.edit_conten)).setText("第二次观察：绘本换成了动物主题。");
        click(add, R.id.image_add_photo);
        // The photo button starts a plain ACTION_GET_CONTENT intent and not an album screen of the
        // app.
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reading.jpg");
        byte[] bytes = "a photo of the reading corner".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        // The picked file is returned as the intent's data URI.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(add, R.id.btn_commit);
        Backend.await(add::isFinishing);
        // RESULT_OK tells the details screen to reload its records.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The result has no data intent, so the details screen reloads only because of RESULT_OK.
        shadowOf(details).receiveResult(addIntent, Activity.RESULT_OK, null);
        Backend.await(() -> records(details).getData().size() == 2);
        // The new record comes first in the reloaded list.
        RecordList.DataBean record = records(details).getData().get(0);
        assertEquals("第二次观察：绘本换成了动物主题。", record.getContent());
        assertEquals("李静", record.getAddusername());
        // attachjson is a JSON array; the first element's "key" names the uploaded file, whose
        // stored bytes must equal the photo's bytes.
        String key = JsonWrapper.parse(record.getAttachjson()).getAt(0).getString("key");
        assertArrayEquals(bytes, server.file(key));
    }

    @Test
    public void theCreatorFinishesTheTaskWithASummaryAndItShowsFinished() {
        Backend.login("13800000001");
        // Opens task 1 as its creator, with status 1.
        DiscussDetailsActivity details = openDetails(1, 1001, 1);
        assertEquals("当前状态: 进行中", text(details, R.id.tv_state));

        // action_more opens a dialog whose tv_take_photo entry starts the finish form.
        click(details, R.id.action_more);
        android.app.Dialog functions = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        functions.findViewById(R.id.tv_take_photo).performClick();
        Backend.idle();
        Intent finishIntent = shadowOf(details).getNextStartedActivity();
        AddRecordActivity finish = Robolectric.buildActivity(AddRecordActivity.class, finishIntent).setup().get();
        assertEquals("结束任务", text(finish, R.id.textView));
        // The summary section, llayout_case, appears only in the finish form.
        assertEquals(View.VISIBLE, finish.findViewById(R.id.llayout_case).getVisibility());
        ((TextView) finish.findViewById(R.id.edit_conten)).setText("幼儿在阅读区的停留时间明显变长。");
        ((TextView) finish.findViewById(R.id.edit_case)).setText("");
        // The commit goes through even though the summary field was cleared.
        click(finish, R.id.btn_commit);
        Backend.await(finish::isFinishing);

        shadowOf(details).receiveResult(finishIntent, Activity.RESULT_OK, null);
        // The state label changes only after the result is delivered and the details reload.
        Backend.await(() -> text(details, R.id.tv_state).equals("当前状态: 已结束"));
        // Once a task has ended, its add record button is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.btn_add_record).getVisibility());

        // The reloaded records show the summary at once.
        Backend.await(() -> details.findViewById(R.id.llayout_result).getVisibility() == View.VISIBLE);
        // The summary text is shown under a fixed heading followed by a newline and the content.
        assertEquals("总结：\n         任务总结:\n幼儿在阅读区的停留时间明显变长。", text(details, R.id.tv_result_content));
    }

    /** 李静 opens the process-record form of a task, as DiscussDetailsActivity's add button does. */
    private static AddRecordActivity openRecordForm(int taskId, String title) {
        Backend.login("13800000002");
        // The add button's extras: task id, task title and a content string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRecordActivity.class)
                .putExtra("taskid", taskId).putExtra("title", title).putExtra("content", "content");
        return Robolectric.buildActivity(AddRecordActivity.class, intent).setup().get();
    }

    @Test
    public void anEmptyRecordLeavesTheCommitButtonOff() {
        AddRecordActivity add = openRecordForm(1, "绘本阅读区域活动研讨");
        // The commit button is disabled until the content is non-empty, and it turns off again
        // when the content is cleared.
        assertFalse(add.findViewById(R.id.btn_commit).isEnabled());
        TextView content = add.findViewById(R.id.edit_conten);
        content.setText("观察");
        assertTrue(add.findViewById(R.id.btn_commit).isEnabled());
        content.setText("");
        assertFalse(add.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void aRecordForAnEndedTaskIsRefusedAndCommitStaysOn() {
        // Task 3 has ended, so the server refuses a new record for it.
        AddRecordActivity add = openRecordForm(3, "户外游戏安全教研");
        ((TextView) add.findViewById(R.id.edit_conten)).setText("补充观察");
        click(add, R.id.btn_commit);
        // The refusal arrives asynchronously as a toast, so the test polls for its text.
        Backend.await(() -> "提交失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the failure the button is enabled again and the form stays open, so the record can
        // be sent once more.
        assertTrue(add.findViewById(R.id.btn_commit).isEnabled());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aRecordWhosePictureFailsToUploadIsStillSent() throws Exception {
        AddRecordActivity add = openRecordForm(1, "绘本阅读区域活动研讨");
        ((TextView) add.findViewById(R.id.edit_conten)).setText("补充观察");
        click(add, R.id.image_add_photo);
        Intent pick = shadowOf(add).getNextStartedActivity();
        // an empty picture file (a download that broke off): the upload refuses it
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.jpg");
        // A zero-byte file makes the picture upload fail.
        Files.write(empty.toPath(), new byte[0]);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        click(add, R.id.btn_commit);
        // The form still finishes with RESULT_OK, so a failed picture upload does not block the
        // record.
        Backend.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void anOpenerWithoutExtrasGetsTheRecordFormNotTheFinishForm() {
        Backend.login("13800000002");
        // Without extras, the form opens as the progress record form.
        AddRecordActivity add = Robolectric.buildActivity(AddRecordActivity.class).setup().get();
        assertEquals("添加过程记录", text(add, R.id.textView));
        assertEquals(View.GONE, add.findViewById(R.id.llayout_case).getVisibility());
    }

    @Test
    public void aSummaryAttachmentDownloadsAndMyDownloadsListsOpensAndDeletesIt() {
        Backend.login("13800000004");
        // Task 3 has ended, which makes its summary and summary attachment visible.
        DiscussDetailsActivity details = openDetails(3, 1001, 2);
        RecyclerView attachments = details.findViewById(R.id.recycleView_resource);
        Backend.await(() -> attachments.getAdapter().getItemCount() == 1);
        assertEquals("总结：\n         任务总结:\n户外游戏安全预案已完善。", text(details, R.id.tv_result_content));

        clickRow(attachments, 0);
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the download into the logged-in account's own folder under
        // the download directory.
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        File saved = new File(DownloadActivity.downloadDir(details), "教研总结.docx");
        // The download writes asynchronously, so the test waits for the file to exist.
        Backend.await(saved::isFile);
        assertTrue(saved.getPath().contains("/SchoolLink/Download/13800000004/"));

        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        RecyclerView list = downloads.findViewById(R.id.recycleView);
        // The downloads screen lists the files saved in that folder.
        AttachjsonAdapter files = (AttachjsonAdapter) list.getAdapter();
        assertEquals(1, files.getData().size());
        assertEquals("教研总结.docx", files.getData().get(0).getFilename());
        clickRow(list, 0);
        // Tapping a downloaded file opens it with ACTION_VIEW, with a MIME type taken from the
        // file and the file's own path as the data.
        Intent view = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/msword", view.getType());
        assertEquals(saved.getPath(), view.getData().getPath());

        // A long press asks before deleting, and confirming removes both the file and its row.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Backend.idle();
        android.support.v7.app.AlertDialog delete = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        delete.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
        assertFalse(saved.exists());
        assertEquals(0, files.getData().size());
    }

    @Test
    public void theTaskContentListsItsFilesAndZhidianAndAZhidianOpensTheWebPage() {
        Backend.login("13800000002");
        DiscussDetailsActivity details = openDetails(1, 1001, 1);
        // The task details row opens ContentDetailsActivity, which the test builds from the
        // captured intent.
        click(details, R.id.llayout_task_details);
        ContentDetailsActivity content = Robolectric.buildActivity(ContentDetailsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("任务详情", text(content, R.id.textView));
        RecyclerView list = content.findViewById(R.id.recycleView_resource);
        AttachjsonAdapter items = (AttachjsonAdapter) list.getAdapter();
        // The content lists a file and a zhidian entry in one adapter, in that order.
        Backend.await(() -> items.getData().size() == 2);
        assertEquals("教研计划.pdf", items.getData().get(0).getFilename());
        assertEquals("绘本阅读的指导策略", items.getData().get(1).getFilename());

        // Tapping the zhidian entry opens BaseWebViewActivity with its id under "zhidianid"
        // instead of starting a download.
        clickRow(list, 1);
        Intent web = shadowOf(content).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(11, web.getIntExtra("zhidianid", 0));
    }

    @Test
    public void theCreatorNotifiesTheMembersAndFindsTheNoticeUnderTaskNotices() {
        Backend.login("13800000001");
        DiscussDetailsActivity details = openDetails(1, 1001, 1);
        click(details, R.id.action_more);
        // The more dialog's tv_take_video entry opens BuildNotificationActivity for this task.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_video).performClick();
        Backend.idle();
        BuildNotificationActivity build = Robolectric.buildActivity(BuildNotificationActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((TextView) build.findViewById(R.id.edit_title)).setText("教研提醒");
        ((TextView) build.findViewById(R.id.edit_content)).setText("请周三前提交观察记录");
        click(build, R.id.btn_send);
        // Sending finishes the build screen once the server accepts the notice.
        Backend.await(build::isFinishing);

        DiscussActivity discuss = Robolectric.buildActivity(DiscussActivity.class).setup().get();
        // action_notifi on the task screen opens the list of task notices.
        click(discuss, R.id.action_notifi);
        DiscussNotifiActivity notices = Robolectric.buildActivity(DiscussNotifiActivity.class,
                shadowOf(discuss).getNextStartedActivity()).setup().get();
        assertEquals("教研通知", text(notices, R.id.textView));
        RecyclerView list = notices.findViewById(R.id.recycleView);
        NotificationAdapter rows = (NotificationAdapter) list.getAdapter();
        Backend.await(() -> rows.getData().size() == 1);
        GartenNotifi.DataBean sent = rows.getData().get(0);
        assertEquals("教研提醒", sent.getTitle());
        // The sent notice has a total of 2.
        assertEquals(2, sent.getTotal());
    }
}
