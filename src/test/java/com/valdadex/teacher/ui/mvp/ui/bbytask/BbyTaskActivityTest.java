/*
 * Walks a class teacher through the home-school task screens: the task list, building a task with
 * pictures and a deadline, a task's details and the parents' replies, and the task library. One
 * test does the same as a kindergarten head, who picks a class from a popup. Each next screen is
 * opened by `follow`, from the intent the previous screen started. `row` forces a layout so any
 * list position can be reached. What was actually sent is checked by reading class 101's stored
 * tasks through the app's API, and reading uploaded pictures by their key from the server.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.BbyTaskAdapter;
import com.valdadex.teacher.entity.TaskList;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.widget.ExpandableTextView;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** A class teacher gives the class home-school tasks and follows the parents' replies. */
@RunWith(RobolectricTestRunner.class)
public class BbyTaskActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Each test starts as a class teacher; the head test stops this server and logs in again
        // on a new one.
        Backend.login("13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As KindergartenFragment opens it: no extras. Class 101 has two seeded tasks. */
    private static BbyTaskActivity openTasks() {
        BbyTaskActivity tasks = Robolectric.buildActivity(BbyTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BbyTaskActivity.class)).setup().get();
        // The count includes the library header row, so more than 2 means the two seeded tasks
        // have arrived.
        Backend.await(() -> list(tasks).getAdapter().getItemCount() > 2);
        return tasks;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycleView);
    }

    private static View row(RecyclerView list, int position) {
        // Measures at an exact 1080 width and up to 20000 high, then lays out within those bounds,
        // so the layout manager creates views for every row that fits; `findViewByPosition` gives
        // null for any row it did not lay out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the window's decor view, so views outside the content frame are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void click(View view) {
        view.performClick();
        Backend.idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next started activity off the shadow's queue, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Picks a day a year from now in the deadline picker; returns the label it should give. */
    private static String pickDeadline(BuildTaskActivity build) {
        click(build.findViewById(R.id.rlayout_send_time));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker date = find(picker.getWindow().getDecorView(), DatePicker.class);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        date.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        String label = text(build, R.id.tv_send_time);
        assertTrue(label, label.startsWith(String.format("%tF ", next)));
        return label;
    }

    /**
     * Depth-first search in child order: it returns the root itself if it matches, else the first
     * match below it, else null.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Class 101's tasks as the stand-in lists them now, newest first. */
    private static TaskList storedTasks() {
        AtomicReference<TaskList> answer = new AtomicReference<>();
        // Asks for page 1 with 20 per page for class 101, enough for the seeded tasks plus one new
        // one; `await` returns whatever the callback set.
        ApiProvider.provide(RuntimeEnvironment.getApplication()).listTasks(1, 20, "101", "classid", answer::set);
        return Backend.await(answer);
    }

    @Test
    public void aTaskWithAPictureIsUploadedListedAndShowsItsDeadline() throws Exception {
        BbyTaskActivity tasks = openTasks();
        // Header (the library) and the two seeded tasks of 小一班.
        assertEquals("专题共育", text(tasks, R.id.title));
        // Row 0 is the library header, so row 1 holds the first seeded task and row 2 the second.
        assertEquals("睡前讲一个故事", text(row(list(tasks), 2), R.id.tv_title));

        click(tasks.findViewById(R.id.tv_new_task));
        BuildTaskActivity build = follow(tasks, BuildTaskActivity.class);
        ((EditText) build.findViewById(R.id.edit_title)).setText("认识秋天的树叶");
        ((EditText) build.findViewById(R.id.edit_content)).setText("和宝宝一起捡三片不同的树叶。");
        click(build.findViewById(R.id.imageView));
        Intent album = shadowOf(build).getNextStartedActivityForResult().intent;
        File leaf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.jpg");
        Files.write(leaf.toPath(), "a leaf".getBytes(StandardCharsets.UTF_8));
        // The album is answered with a file URI for a picture the test wrote itself; once a
        // picture is chosen the add button is hidden.
        shadowOf(build).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(leaf)));
        assertEquals(View.GONE, build.findViewById(R.id.imageView).getVisibility());
        String deadline = pickDeadline(build);
        click(build.findViewById(R.id.btn_send));
        // Sending closes the build screen before the picture upload has finished.
        Backend.await(build::isFinishing);

        // The picture goes up after the screen has closed; the list reloads when it is done.
        Backend.await(() -> ((BbyTaskAdapter) list(tasks).getAdapter()).getData().size() == 3);
        assertEquals("上传好了", ShadowToast.getTextOfLatestToast());
        View top = row(list(tasks), 1);
        assertEquals("认识秋天的树叶", text(top, R.id.tv_title));
        assertEquals("进行中", text(top, R.id.tv_state));
        assertEquals("完成度0%", text(top, R.id.tv_progress));
        TaskList.DataBean stored = storedTasks().getData().get(0);
        // The task built with a picture is stored with tasktype 2, and its `attachjson` holds the
        // picture's key under "pic".
        assertEquals(2, stored.getTasktype());
        String key = new org.json.JSONObject(stored.getAttachjson()).getString("pic");
        assertEquals("a leaf", new String(server.file(key), StandardCharsets.UTF_8));

        click(top);
        BbyTaskDetailsActivity details = follow(tasks, BbyTaskDetailsActivity.class);
        assertEquals("认识秋天的树叶", text(details, R.id.tv_title));
        // The details screen shows the same deadline label the picker produced, after its prefix.
        assertEquals("计划完成时间：" + deadline, text(details, R.id.tv_complet_time));
        assertEquals("当前状态：进行中", text(details, R.id.tv_state));
        // A new task has no replies, so 12 children are counted as unfinished, against 10 for the
        // seeded task in the replies test.
        Backend.await(() -> text(details, R.id.tv_complet_state).equals("完成情况：12人未完成"));
        Backend.await(() -> ((GridView) details.findViewById(R.id.gridview)).getAdapter() != null);
    }

    @Test
    public void aPictureDeletedInTheViewerIsNotSent() throws Exception {
        BbyTaskActivity tasks = openTasks();
        click(tasks.findViewById(R.id.tv_new_task));
        BuildTaskActivity build = follow(tasks, BuildTaskActivity.class);
        ((EditText) build.findViewById(R.id.edit_title)).setText("认识颜色");
        click(build.findViewById(R.id.imageView));
        Intent album = shadowOf(build).getNextStartedActivityForResult().intent;
        android.content.ClipData picked = null;
        // Builds one ClipData from the first file and adds the second to it, so the album seems to
        // return two pictures picked at once.
        for (String name : new String[]{"red", "blue"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            android.content.ClipData.Item item = new android.content.ClipData.Item(Uri.fromFile(file));
            if (picked == null) picked = new android.content.ClipData("", new String[]{"image/*"}, item);
            else picked.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(build).receiveResult(album, Activity.RESULT_OK, result);

        // The first picture is opened in the viewer and deleted there.
        click(row(list(build), 0));
        com.valdadex.teacher.Views.deleteInViewer(build);
        // The list count after deleting one of the two pictures.
        assertEquals(2, list(build).getAdapter().getItemCount());
        pickDeadline(build);
        click(build.findViewById(R.id.btn_send));
        Backend.await(build::isFinishing);

        Backend.await(() -> ((BbyTaskAdapter) list(tasks).getAdapter()).getData().size() == 3);
        String keys = new org.json.JSONObject(storedTasks().getData().get(0).getAttachjson()).getString("pic");
        // Only the picture still in the list after the delete is uploaded.
        assertEquals("blue", new String(server.file(keys), StandardCharsets.UTF_8));
    }

    @Test
    public void aTaskWithoutPicturesShowsOnceThoughItsResultAndItsBroadcastBothReload() throws Exception {
        BbyTaskActivity tasks = openTasks();
        click(tasks.findViewById(R.id.tv_new_task));
        BuildTaskActivity build = follow(tasks, BuildTaskActivity.class);
        ((EditText) build.findViewById(R.id.edit_title)).setText("饭前洗手");
        ((EditText) build.findViewById(R.id.edit_content)).setText("和宝宝一起唱洗手歌。");
        pickDeadline(build);
        click(build.findViewById(R.id.btn_send));
        Backend.await(build::isFinishing);

        // The list opened the build screen for a result, so this answer reloads the list a second
        // time, on top of the reload from its broadcast.
        shadowOf(tasks).receiveResult(shadowOf(tasks).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Backend.await(() -> ((BbyTaskAdapter) list(tasks).getAdapter()).getData().size() >= 3);
        // About half a second of sleeping and idling lets any late reload land, so a task added
        // twice would show as a count above 3.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            Backend.idle();
        }
        assertEquals(3, ((BbyTaskAdapter) list(tasks).getAdapter()).getData().size());
    }

    @Test
    public void theParentsRepliesAndWhoHasNotFinishedAreListed() {
        BbyTaskActivity tasks = openTasks();
        // Row 1 is the first seeded task, which has two replies and 10 unfinished children.
        click(row(list(tasks), 1));
        BbyTaskDetailsActivity details = follow(tasks, BbyTaskDetailsActivity.class);
        assertEquals("和爸爸妈妈一起种一盆花", text(details, R.id.tv_title));
        Backend.await(() -> text(details, R.id.tv_complet_state).equals("完成情况：10人未完成"));

        click(details.findViewById(R.id.tv_add_record));
        assertEquals(AddRecordActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        click(details.findViewById(R.id.tv_look_it));
        TaskConditionActivity condition = follow(details, TaskConditionActivity.class);
        RecyclerView replies = condition.findViewById(R.id.recycleView_ok);
        // The header (the unfinished children, then "已完成") and the two replies, newest first.
        Backend.await(() -> replies.getAdapter().getItemCount() >= 3);
        View newest = row(replies, 1);
        assertEquals("妈妈", text(newest, R.id.item_feed_name));
        assertEquals("欣怡和妈妈一起种了小番茄。",
                ((ExpandableTextView) newest.findViewById(R.id.etv)).contentText.getText().toString());
        // The newest reply has no pictures, so its grid is hidden, while the older reply's grid
        // shows.
        assertEquals(View.GONE, newest.findViewById(R.id.item_feed_grid).getVisibility());
        View older = row(replies, 2);
        assertEquals("徐先生", text(older, R.id.item_feed_name));
        assertEquals(View.VISIBLE, older.findViewById(R.id.item_feed_grid).getVisibility());
        RecyclerView unfinished = row(replies, 0).findViewById(R.id.recycleView_not);
        // The unfinished children are listed in a list nested inside the header row, and their
        // count matches the 10 in the details label.
        assertEquals(10, unfinished.getAdapter().getItemCount());
    }

    @Test
    public void aTaskFromTheLibraryIsUsedAsItStands() {
        BbyTaskActivity tasks = openTasks();
        // The picture in the header row opens the task library.
        click(row(list(tasks), 0).findViewById(R.id.image_bbytask));
        BbyTaskPackgeActivity library = follow(tasks, BbyTaskPackgeActivity.class);
        ViewPager pager = library.findViewById(R.id.viewpager);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("自然探索", pager.getAdapter().getPageTitle(2).toString());

        // The first tab, 生活习惯, shows its two tasks in a grid.
        Backend.await(() -> !library.getSupportFragmentManager().getFragments().isEmpty());
        // The first fragment the manager holds is taken to be the first tab's, and its
        // `recycleView` field is read directly.
        BbataskCategoryFragment first = (BbataskCategoryFragment) library.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> first.recycleView != null && first.recycleView.getAdapter().getItemCount() == 2);
        click(row(first.recycleView, 0));
        SubjectDetailsActivity subject = follow(library, SubjectDetailsActivity.class);
        assertEquals("自己穿衣服", text(subject, R.id.tv_title));
        Backend.await(() -> ((GridView) subject.findViewById(R.id.gridview)).getAdapter() != null);

        click(subject.findViewById(R.id.btn_build_task));
        BuildTaskActivity build = follow(subject, BuildTaskActivity.class);
        // The library task's title is copied into the build screen, and with the picture already
        // set the add button is hidden and sending is allowed.
        assertEquals("自己穿衣服", ((EditText) build.findViewById(R.id.edit_title)).getText().toString());
        assertEquals(View.GONE, build.findViewById(R.id.imageView).getVisibility());
        assertTrue(build.findViewById(R.id.btn_send).isEnabled());
        pickDeadline(build);
        click(build.findViewById(R.id.btn_send));
        Backend.await(build::isFinishing);
        assertEquals("任务已创建", ShadowToast.getTextOfLatestToast());
        // The list behind reloads with the new task on top, without the upload's toast.
        BbyTaskAdapter adapter = (BbyTaskAdapter) list(tasks).getAdapter();
        Backend.await(() -> adapter.getData().size() == 3);
        assertEquals("自己穿衣服", adapter.getData().get(0).getTitle());
        // After the reload the latest toast is still the creation toast, so sending a task with no
        // new picture does not start an upload.
        assertEquals("任务已创建", ShadowToast.getTextOfLatestToast());

        TaskList.DataBean stored = storedTasks().getData().get(0);
        assertEquals("自己穿衣服", stored.getTitle());
        // The task keeps its library id and its stored `attachjson` is the library's picture path
        // unchanged.
        assertEquals(1, stored.getWarehouseid());
        assertEquals("{\"pic\":\"babytask/warehouse_1.png\"}", stored.getAttachjson());
    }

    @Test
    public void aPictureAddedToALibraryTaskWithoutOneIsSent() throws Exception {
        BbyTaskActivity tasks = openTasks();
        click(row(list(tasks), 0).findViewById(R.id.image_bbytask));
        BbyTaskPackgeActivity library = follow(tasks, BbyTaskPackgeActivity.class);
        Backend.await(() -> !library.getSupportFragmentManager().getFragments().isEmpty());
        BbataskCategoryFragment first = (BbataskCategoryFragment) library.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> first.recycleView != null && first.recycleView.getAdapter().getItemCount() == 2);
        // The second library task comes without a picture, so the add button stays usable on the
        // build screen.
        click(row(first.recycleView, 1));
        SubjectDetailsActivity subject = follow(library, SubjectDetailsActivity.class);
        assertEquals("自己整理玩具", text(subject, R.id.tv_title));
        click(subject.findViewById(R.id.btn_build_task));
        BuildTaskActivity build = follow(subject, BuildTaskActivity.class);

        click(build.findViewById(R.id.imageView));
        Intent album = shadowOf(build).getNextStartedActivityForResult().intent;
        File toy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "toy.jpg");
        Files.write(toy.toPath(), "a toy".getBytes(StandardCharsets.UTF_8));
        shadowOf(build).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(toy)));
        pickDeadline(build);
        click(build.findViewById(R.id.btn_send));
        Backend.await(build::isFinishing);

        // The picture goes up after the screen has closed; the list reloads when it is done.
        Backend.await(() -> ((BbyTaskAdapter) list(tasks).getAdapter()).getData().size() == 3);
        TaskList.DataBean stored = storedTasks().getData().get(0);
        assertEquals("自己整理玩具", stored.getTitle());
        // A picture added here must replace the task's empty attachment; it is uploaded after the
        // screen closes, like on a new task.
        assertFalse("sent without the picture", stored.getAttachjson().isEmpty());
        String key = new org.json.JSONObject(stored.getAttachjson()).getString("pic");
        assertEquals("a toy", new String(server.file(key), StandardCharsets.UTF_8));
    }

    @Test
    public void theHeadOfKindergartenSeesEveryClassAndPicksOne() throws Exception {
        // A new server and the head's account, so the list holds the tasks of every class (three
        // here) and the new-task button is hidden.
        server.stop();
        server = Backend.start();
        Backend.login("13800000001");
        BbyTaskActivity tasks = Robolectric.buildActivity(BbyTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BbyTaskActivity.class)).setup().get();
        BbyTaskAdapter adapter = (BbyTaskAdapter) list(tasks).getAdapter();
        Backend.await(() -> adapter.getData().size() == 3);
        assertEquals("全园专题共育", text(tasks, R.id.title));
        assertEquals(View.GONE, tasks.findViewById(R.id.tv_new_task).getVisibility());

        click(tasks.findViewById(R.id.title));
        // `popupContentView` is private, so it is read by reflection to reach the class list in
        // the popup the title opens.
        java.lang.reflect.Field popup = BbyTaskActivity.class.getDeclaredField("popupContentView");
        popup.setAccessible(true);
        RecyclerView classes = ((View) popup.get(tasks)).findViewById(R.id.recycleView);
        Backend.await(() -> classes.getAdapter().getItemCount() > 2);
        // Row 0 of the popup is the whole-kindergarten entry and row 2 the second class.
        assertEquals("全园", text(row(classes, 0), R.id.tv_class_name));
        View second = row(classes, 2);
        assertEquals("小二班", text(second, R.id.tv_class_name));
        click(second);
        // Picking a class renames the title and reloads the list with only that class's task.
        assertEquals("小二班", text(tasks, R.id.title));
        Backend.await(() -> adapter.getData().size() == 1);
        assertEquals("自己整理玩具", adapter.getData().get(0).getTitle());
    }

    @Test
    public void aTaskWithoutATitleCannotBeSent() {
        // Opened with no extras, the way a fresh task starts.
        BuildTaskActivity build = Robolectric.buildActivity(BuildTaskActivity.class).setup().get();
        View send = build.findViewById(R.id.btn_send);
        ((EditText) build.findViewById(R.id.edit_content)).setText("没有标题的任务");
        pickDeadline(build);
        // Sending stays disabled while the title is empty, even with content and a deadline; it
        // follows the title's text as it changes.
        assertFalse(send.isEnabled());
        ((EditText) build.findViewById(R.id.edit_title)).setText("有了标题");
        assertTrue(send.isEnabled());
        ((EditText) build.findViewById(R.id.edit_title)).setText("");
        assertFalse(send.isEnabled());
    }

    @Test
    public void aTaskNeedsADeadlineInTheFuture() {
        BuildTaskActivity build = Robolectric.buildActivity(BuildTaskActivity.class).setup().get();
        ((EditText) build.findViewById(R.id.edit_title)).setText("洗手");
        ((EditText) build.findViewById(R.id.edit_content)).setText("饭前洗手");
        // Sending without a deadline only shows a toast.
        click(build.findViewById(R.id.btn_send));
        assertEquals("未选择时间", ShadowToast.getTextOfLatestToast());

        click(build.findViewById(R.id.rlayout_send_time));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker date = find(picker.getWindow().getDecorView(), DatePicker.class);
        // A date in the past is refused with a toast and leaves the deadline label empty.
        date.updateDate(2019, 0, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("不可以选择过去时间哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(build, R.id.tv_send_time));
        assertFalse(build.isFinishing());
        assertNull(shadowOf(build).getNextStartedActivity());
        // The screen stays open, starts nothing, and the server still holds only the two seeded
        // tasks.
        assertEquals(2, storedTasks().getTotal());
    }
}
