/*
 * Robolectric tests that drive the class feed screens from end to end against a local backend.
 * Each test gets its own server from Backend.start, which tearDown stops. Each test builds
 * activities with Robolectric and clicks real views. Where one activity starts another, the test
 * builds the next activity from the captured intent and passes results back by hand with
 * receiveResult. Network work is asynchronous, so every assertion that depends on it first waits
 * with Backend.idle or Backend.await. Private helpers read what the server holds straight through
 * ApiProvider, so assertions can check both the screen and the stored data.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.entity.ReplyList;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.ui.activity.CameraActivity;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.valdadex.teacher.ui.activity.SystemVideoActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.widget.ExpandableTextView;
import com.valdadex.teacher.widget.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** A class teacher reads the class feed, posts, likes, comments and deletes. */
@RunWith(RobolectricTestRunner.class)
public class ClassFeedActivityTest {
    /**
     * The running backend for the current test; one test replaces it, so tearDown stops whichever
     * instance this field holds at the end.
     */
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

    /** As KindergartenFragment opens it: no extras. */
    private ClassFeedActivity openFeed() {
        ClassFeedActivity feed = Robolectric.buildActivity(ClassFeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassFeedActivity.class)).setup().get();
        // Waits only for the first load to put at least one post in the adapter; later reloads,
        // such as a refresh, need their own waits.
        Backend.await(() -> feed.feedAdapter.getData().size() > 0);
        return feed;
    }

    private static void click(View view) {
        // performClick runs the listener at once, and Backend.idle then lets the work it queued
        // settle before the caller asserts.
        view.performClick();
        Backend.idle();
    }

    private static View row(ClassFeedActivity feed, int position) {
        // Under Robolectric a RecyclerView creates no row views until it is measured and laid out,
        // so findViewByPosition would return null without this pass.
        RecyclerView list = feed.findViewById(R.id.recycleView);
        // A width of exactly 1080 and a height of at most 20000 leave room for every row the tests
        // use to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        // Converts a data index to an adapter position by skipping header views; with one header,
        // post 0 sits at adapter position 1.
        return list.getLayoutManager().findViewByPosition(position + feed.feedAdapter.getHeaderLayoutCount());
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file's body is "picture " plus its name, so a later byte comparison can prove that
        // the upload carried this exact file.
        Files.write(file.toPath(), ("picture " + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void submitComment(String text) {
        // Expects the comment input dialog to be the most recently shown dialog, so a comment or
        // reply control must be clicked just before this.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        click(dialog.findViewById(R.id.btn_send));
    }

    /** Posts of class 101 as the stand-in lists them now. */
    private static int storedPosts() {
        // Uses the server's total count rather than the size of the returned page.
        return classPosts().getTotal();
    }

    private static ClassFeed.DataBean latestPost() {
        // Takes the first entry of the server's list as the newest post, so it relies on the
        // listing order.
        return classPosts().getData().get(0);
    }

    private static ClassFeed classPosts() {
        // The API answers through a callback; answer::set stores the result and Backend.await
        // blocks until it is present, then returns it.
        AtomicReference<ClassFeed> answer = new AtomicReference<>();
        // Asks for class "101" in a single page of up to 20 entries.
        ApiProvider.provide(RuntimeEnvironment.getApplication()).listClassFeeds(1, 20, 1, "101", answer::set);
        return Backend.await(answer);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aPostWithTwoImagesIsLikedCommentedAndDeleted() throws Exception {
        // openFeed logs in as the account chosen in setUp, so only that account's class feed
        // loads.
        ClassFeedActivity feed = openFeed();
        // The seeded class 101 post is there; class 102's is not.
        assertEquals(1, feed.feedAdapter.getData().size());

        // Robolectric records the started intent instead of launching it, so the build screen is
        // created by hand from that intent.
        click(feed.findViewById(R.id.iv_new_task));
        Intent buildIntent = shadowOf(feed).getNextStartedActivity();
        assertEquals(BuildFeedActivity.class.getName(), buildIntent.getComponent().getClassName());
        BuildFeedActivity build = Robolectric.buildActivity(BuildFeedActivity.class, buildIntent).setup().get();

        ((EditText) build.findViewById(R.id.edit_conten)).setText("秋游照片");
        click(build.findViewById(R.id.image_add_photo));
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the picker dialog opens the album for a result; the video test below chooses
        // item 0 instead.
        shadowOf(pick).clickOnItem(1);
        Backend.idle();
        Intent album = shadowOf(build).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // Two image URIs in one ClipData, the way a multi-select album returns them; the first
        // item is created with an empty label.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("a.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("b.jpg"))));
        picked.setClipData(clip);
        // Delivers the album result to BuildFeedActivity's onActivityResult as if the album had
        // returned it.
        shadowOf(build).receiveResult(album, Activity.RESULT_OK, picked);
        click(build.findViewById(R.id.btn_commit));
        // The upload and the post run asynchronously, and the screen finishes only once they
        // succeed, so isFinishing marks completion.
        Backend.await(build::isFinishing);

        // The new post reloads the list: it is on top, with both images' keys.
        Backend.await(() -> feed.feedAdapter.getData().size() == 2);
        ClassFeed.DataBean post = feed.feedAdapter.getData().get(0);
        assertEquals("秋游照片", post.getContent());
        // The post's attachjson is a JSON object whose "pic" field holds the picture keys
        // separated by commas, and each key is trimmed before use.
        String[] keys = new org.json.JSONObject(post.getAttachjson()).getString("pic").split(",");
        assertEquals(2, keys.length);
        // The two uploads run side by side: their keys come in the order they finish.
        assertTrue(keys[0].trim().endsWith("a.jpg") ? keys[1].trim().endsWith("b.jpg")
                : keys[0].trim().endsWith("b.jpg") && keys[1].trim().endsWith("a.jpg"));
        // server.file returns the stored bytes for a key, so a non-null value shows that the
        // upload reached the server.
        assertNotNull(server.file(keys[0].trim()));
        View top = row(feed, 0);
        // contentText is the inner TextView of ExpandableTextView that holds the post's text.
        assertEquals("秋游照片", ((ExpandableTextView) top.findViewById(R.id.etv)).contentText.getText().toString());
        GridView grid = top.findViewById(R.id.item_feed_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // A tap on the second picture opens the viewer on it, over both pictures.
        click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_feed_grid_img));
        // The viewer intent carries the tapped index as "position" and all pictures of the post as
        // "data".
        Intent viewer = shadowOf(feed).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", 0));
        List<Images> shown = (List<Images>) viewer.getSerializableExtra("data");
        // The viewer's URL for each picture is a fixed CDN prefix followed by that picture's key.
        assertEquals("http://cdn.example/" + keys[1].trim(), shown.get(1).getUrl());

        // Like: the liker's name shows, and a reload still has it.
        click(top.findViewById(R.id.item_feed_like));
        // The like line starts with a space before the first name.
        assertEquals(" 李静", ((TextView) top.findViewById(R.id.item_feed_like_content)).getText().toString());
        // Comment.
        click(top.findViewById(R.id.item_feed_comment));
        submitComment("玩得真开心");
        NestFullListView comments = top.findViewById(R.id.fist_listView);
        // Each comment row shows the author's name, a colon and a space, then the text.
        assertEquals("李静: 玩得真开心", ((TextView) comments.getChildAt(0).findViewById(R.id.first_tv_name)).getText().toString());

        // Once the stand-in has both, a pull to refresh shows them from the server.
        Backend.await(() -> {
            // Likes and comments are sent asynchronously, so the test polls the server until both
            // are stored; a refresh made earlier could load a post without them.
            ClassFeed.DataBean stored = latestPost();
            return stored.getLikelist().size() == 1 && stored.getReplylist().size() == 1;
        });
        feed.onRefresh();
        // A refresh replaces the DataBean objects, so a first entry that is no longer the same
        // instance as post shows that the reload has finished.
        Backend.await(() -> feed.feedAdapter.getData().get(0) != post);
        ClassFeed.DataBean reloaded = feed.feedAdapter.getData().get(0);
        assertEquals(1, reloaded.getLikelist().size());
        assertEquals("李静", reloaded.getLikelist().get(0).getUsername());
        assertEquals("玩得真开心", reloaded.getReplylist().get(0).getContent());

        // Delete after confirming: gone from the list and from the server.
        click(row(feed, 0).findViewById(R.id.tv_delete));
        // Deleting asks for confirmation, and btn_sure confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The row leaves the adapter at once, while the server side is checked by polling on the
        // next line.
        assertEquals(1, feed.feedAdapter.getData().size());
        Backend.await(() -> storedPosts() == 1);
    }

    /** The contents of the seeded class 101 post's comments as the stand-in holds them now. */
    private static List<String> storedComments() {
        // Collects the text of each reply on the server's first class 101 post, in order.
        List<String> out = new java.util.ArrayList<>();
        for (ReplyList reply : classPosts().getData().get(0).getReplylist()) out.add(reply.getContent());
        return out;
    }

    /** Long-presses the post's last comment, confirms, and waits for it to leave the list. */
    private static void deleteLast(NestFullListView comments, List<ReplyList> shown) {
        // shown is the live reply list that the adapter holds, so its size changes as the screen
        // adds and removes comments.
        int before = shown.size();
        // A new comment keeps reply id 0 until the server's answer is written back; deletion sends
        // this id, so the long press must wait for it.
        Backend.await(() -> shown.get(before - 1).getReplyid() != 0);
        // A long press on a comment row opens the delete confirmation.
        comments.getChildAt(before - 1).performLongClick();
        Backend.idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The delete finishes asynchronously, and the same list object shrinks by one once it
        // does.
        Backend.await(() -> shown.size() == before - 1);
    }

    @Test
    public void aCommentAndAReplyJustSentAreDeletedByTheirOwnIds() {
        ClassFeedActivity feed = openFeed();
        View post = row(feed, 0);
        NestFullListView comments = post.findViewById(R.id.fist_listView);
        // The test holds the adapter's own reply list, so deleteLast can watch it change.
        List<ReplyList> shown = feed.feedAdapter.getData().get(0).getReplylist();

        click(post.findViewById(R.id.item_feed_comment));
        submitComment("我也觉得");
        deleteLast(comments, shown);
        // After the new comment is deleted, only the seeded comment is left on the server.
        assertEquals(java.util.Arrays.asList("真棒！"), storedComments());

        // A reply to 王丽华's seeded comment.
        click(comments.getChildAt(0));
        submitComment("谢谢");
        deleteLast(comments, shown);
        // The reply was deleted by its own id, so the seeded comment it answered is still on the
        // server.
        assertEquals(java.util.Arrays.asList("真棒！"), storedComments());
    }

    @Test
    public void aVideoTakenWithTheCameraIsPosted() throws Exception {
        // BuildFeedActivity is built without an intent here, as the feed screen is not needed.
        BuildFeedActivity build = Robolectric.buildActivity(BuildFeedActivity.class).setup().get();
        ((EditText) build.findViewById(R.id.edit_conten)).setText("跳绳比赛");
        click(build.findViewById(R.id.image_add_photo));
        // Item 0 of the picker dialog starts SystemVideoActivity for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Backend.idle();
        Intent videoPick = shadowOf(build).getNextStartedActivityForResult().intent;
        assertEquals(SystemVideoActivity.class.getName(), videoPick.getComponent().getClassName());

        // The video grid's first cell is the camera.
        SystemVideoActivity videos = Robolectric.buildActivity(SystemVideoActivity.class, videoPick).setup().get();
        RecyclerView grid = videos.findViewById(R.id.recycleView);
        // The video grid fills asynchronously, so the test waits for it before laying it out.
        Backend.await(() -> grid.getAdapter().getItemCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 2000);
        // Position 0 is the camera cell, which starts CameraActivity for a result.
        click(grid.getLayoutManager().findViewByPosition(0));
        Intent camera = shadowOf(videos).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera intent carries the VIDEO_FLAG extra.
        assertTrue(camera.hasExtra(AppConstants.VIDEO_FLAG));
        File clip = picture("clip.mp4");
        // The camera returns the recorded file under the "path" extra.
        shadowOf(videos).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", clip.getPath()));
        // SystemVideoActivity finishes as soon as it gets the camera result, and its own result is
        // then passed to the build screen by hand.
        assertTrue(videos.isFinishing());
        shadowOf(build).receiveResult(videoPick, shadowOf(videos).getResultCode(), shadowOf(videos).getResultIntent());

        click(build.findViewById(R.id.btn_commit));
        Backend.await(build::isFinishing);
        ClassFeed.DataBean post = latestPost();
        assertEquals("跳绳比赛", post.getContent());
        // For a video the attachjson object holds a single key under "video".
        String key = new org.json.JSONObject(post.getAttachjson()).getString("video");
        assertTrue(key.endsWith(".mp4"));
        // The bytes stored under that key match what picture wrote, which proves the clip file
        // itself was uploaded.
        assertEquals("picture clip.mp4", new String(server.file(key), StandardCharsets.UTF_8));
    }

    @Test
    public void theHeadOfKindergartenSeesAllClassesAndPicksOne() throws Exception {
        // Drops the server from setUp and starts a new one before logging in as a different
        // account.
        server.stop();
        server = Backend.start();
        Backend.login("13800000001");
        ClassFeedActivity feed = openFeed();
        // This account gets the title for all classes instead of a single class feed.
        assertEquals("全园班级动态", ((TextView) feed.findViewById(R.id.title)).getText().toString());
        // The new post button is hidden for this account.
        assertEquals(View.GONE, feed.findViewById(R.id.iv_new_task).getVisibility());
        // Posts from both seeded classes are listed together.
        Backend.await(() -> feed.feedAdapter.getData().size() == 2);

        click(feed.findViewById(R.id.title));
        // popupView is a private field of the activity, so it is read through reflection after the
        // title click creates the class picker.
        java.lang.reflect.Field popup = ClassFeedActivity.class.getDeclaredField("popupView");
        popup.setAccessible(true);
        RecyclerView classes = ((View) popup.get(feed)).findViewById(R.id.recycleView);
        // The class list loads asynchronously; more than two entries means the classes are loaded
        // in addition to the first entry.
        Backend.await(() -> classes.getAdapter().getItemCount() > 2);
        classes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        classes.layout(0, 0, 1080, 4000);
        View first = classes.getLayoutManager().findViewByPosition(0);
        // Position 0 is the entry for all classes.
        assertEquals("全园", ((TextView) first.findViewById(R.id.tv_class_name)).getText().toString());
        View second = classes.getLayoutManager().findViewByPosition(2);
        assertEquals("小二班", ((TextView) second.findViewById(R.id.tv_class_name)).getText().toString());
        // Picking a class sets it as the title and reloads the feed for that class only.
        click(second);

        assertEquals("小二班", ((TextView) feed.findViewById(R.id.title)).getText().toString());
        Backend.await(() -> feed.feedAdapter.getData().size() == 1);
        assertEquals("小二班手工课：折纸小船。", feed.feedAdapter.getData().get(0).getContent());
    }

    @Test
    public void anEmptyPostIsRefused() {
        BuildFeedActivity build = Robolectric.buildActivity(BuildFeedActivity.class).setup().get();
        View commit = build.findViewById(R.id.btn_commit);
        // The commit button starts disabled while the content is empty.
        assertFalse(commit.isEnabled());
        ((EditText) build.findViewById(R.id.edit_conten)).setText("   ");
        // Blank content makes the click show a toast instead of posting, and the screen stays
        // open.
        click(commit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(build.isFinishing());
    }
}
