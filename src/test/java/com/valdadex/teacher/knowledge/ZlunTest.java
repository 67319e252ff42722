/*
 * Covers a discussion's detail screen under Robolectric, with a new BackendServer and login before
 * each test. openDiscussion builds the detail for discussion 301 and waits for its title. Replies
 * are written in JoinTalkActivity, and the result is handed back to the detail by hand. Likes and
 * follows are checked both on screen and in the server's likes and favors tables.
 */
package com.valdadex.teacher.knowledge;

import static com.valdadex.teacher.Views.awaitRow;
import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.ui.activity.JoinTalkActivity;
import com.valdadex.teacher.ui.mvp.ui.zlundetail.ZlunDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A discussion, replying to it, liking a reply, following it. */
@RunWith(RobolectricTestRunner.class)
public class ZlunTest {
    /**
     * Assigned anew before every test; the replies count in aBlankReplyIsRefusedOnTheScreen relies
     * on starting fresh.
     */
    private BackendServer server;

    /**
     * Runs before each test: start a server, then sign in with the fixed phone number.
     */
    @Before
    public void start() {
        server = Backend.start();
        Backend.login("13800000002");
    }

    @After
    public void stop() {
        // Runs even after a failed test, so each test's server is stopped.
        server.stop();
    }

    private ZlunDetailActivity openDiscussion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZlunDetailActivity.class)
                .putExtra("discussid", 301);
        ZlunDetailActivity detail = Robolectric.buildActivity(ZlunDetailActivity.class, intent).setup().get();
        // startsWith rather than equals, so the wait succeeds whatever else the title view holds
        // after the question.
        Backend.await(() -> text(detail.getWindow().getDecorView(), R.id.tv_title).startsWith("怎样激发孩子的表达欲望？"));
        return detail;
    }

    /**
     * A reply written in JoinTalkActivity must appear in the detail list with the expected author.
     * A like must store a row naming the reply, and a second tap must remove the row again.
     */
    @Test
    public void aReplyFromJoinTalkIsListedAndAReplyTakesALike() {
        ZlunDetailActivity detail = openDiscussion();
        RecyclerView replies = detail.findViewById(R.id.recycleView);
        awaitRow(replies, "多问开放式的问题，让孩子说说自己的想法。");

        click(detail.findViewById(R.id.tv_join));
        Intent joinIntent = shadowOf(detail).getNextStartedActivity();
        JoinTalkActivity join = Robolectric.buildActivity(JoinTalkActivity.class, joinIntent).setup().get();
        // The label expected is exactly the question prefixed with 问： and followed by one space.
        assertEquals("问：怎样激发孩子的表达欲望？ ", text(join.getWindow().getDecorView(), R.id.tv_question));
        ((EditText) join.findViewById(R.id.edit)).setText("每天请一个孩子分享一件开心的事");
        click(join.findViewById(R.id.tv_commit));
        Backend.await(join::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());

        // Robolectric does not route the result back, so it is delivered to the detail by hand
        // with the same request Intent; the new reply must then be listed.
        shadowOf(detail).receiveResult(joinIntent, Activity.RESULT_OK, null);
        View mine = awaitRow(replies, "每天请一个孩子分享一件开心的事");
        assertEquals("李静", text(mine, R.id.item_name));

        View first = awaitRow(replies, "多问开放式的问题，让孩子说说自己的想法。");
        click(first.findViewById(R.id.item_like));
        // The count text changes at once, and the like row reaches the server only afterwards,
        // hence the await.
        assertEquals("1赞同", text(first, R.id.tv_zan));
        Backend.await(() -> server.table("likes").size() == 1);
        JsonObject like = server.table("likes").get(0).getAsJsonObject();
        // The stored like must name the liked reply, expected here as 501.
        assertEquals(501, like.get("replyid").getAsInt());

        // A second tap on the same reply toggles the like off. The row leaves the likes table, and
        // the count text becomes empty rather than showing 0.
        click(first.findViewById(R.id.item_like));
        Backend.await(() -> server.table("likes").size() == 0);
        assertEquals("", text(first, R.id.tv_zan));
    }

    @Test
    public void followingADiscussionHidesTheButtonAndIsStored() {
        ZlunDetailActivity detail = openDiscussion();
        View follow = detail.findViewById(R.id.tv_focus);
        click(follow);
        Backend.await(() -> follow.getVisibility() == View.GONE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        JsonObject favor = server.table("favors").get(0).getAsJsonObject();
        assertEquals("discuss", favor.get("objtype").getAsString());
        assertEquals(301, favor.get("objid").getAsInt());
        assertEquals(View.GONE, openDiscussion().findViewById(R.id.tv_focus).getVisibility());
    }

    @Test
    public void aBlankReplyIsRefusedOnTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinTalkActivity.class)
                .putExtra("discussid", 301).putExtra("title", "怎样激发孩子的表达欲望？").putExtra("type", 3);
        JoinTalkActivity join = Robolectric.buildActivity(JoinTalkActivity.class, intent).setup().get();
        assertFalse(join.findViewById(R.id.tv_commit).isEnabled());
        ((EditText) join.findViewById(R.id.edit)).setText("  ");
        click(join.findViewById(R.id.tv_commit));

        assertEquals("您还没有输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(join.isFinishing());
        assertEquals(3, server.table("replies").size());
    }
}
