/*
 * Covers reading, favouring and giving feedback on a zhidian under Robolectric, with a new
 * BackendServer and login before each test. openFromTheme opens theme 101, waits for its
 * WisdomFragment list through wisdomList, taps a title and builds the web view from the recorded
 * Intent. The favour is then checked through a WisdomFragment hosted by hand, and the feedback
 * through the zhidian_feedback table. The last test also replaces the server partway through, so
 * the field is reassigned there.
 */
package com.valdadex.teacher.knowledge;

import static com.valdadex.teacher.Views.awaitRow;
import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.Views;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.activity.TouGaoActivity;
import com.valdadex.teacher.ui.activity.WisdowFeedBackActivity;
import com.valdadex.teacher.ui.fragment.WisdomFragment;
import com.valdadex.teacher.ui.mvp.ui.knowledgetheme.KnowledgeThemeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Reading a zhidian, favouring it, objecting to it. */
@RunWith(RobolectricTestRunner.class)
public class ZhidianTest {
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
        // Stops whichever server the field holds at the end, including one started inside a test.
        server.stop();
    }

    /** The zhidian tapped in its theme's list, opened as the list opens it. */
    private BaseWebViewActivity openFromTheme(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeThemeActivity.class)
                .putExtra("knowledgeid", 101);
        KnowledgeThemeActivity theme = Robolectric.buildActivity(KnowledgeThemeActivity.class, intent).setup().get();
        // The wisdom page gets its view only after the fragment manager has created it, so
        // wisdomList is polled until it stops returning null.
        Backend.await(() -> wisdomList(theme) != null);
        click(awaitRow(wisdomList(theme), title));
        Intent open = shadowOf(theme).getNextStartedActivity();
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, open).setup().get();
        Backend.await(() -> title.equals(text(web.findViewById(R.id.toolbar), R.id.textView)));
        return web;
    }

    /**
     * Returns the list of the first WisdomFragment that has a view, or null before one does.
     */
    private static RecyclerView wisdomList(KnowledgeThemeActivity theme) {
        for (Fragment f : theme.getSupportFragmentManager().getFragments()) {
            if (f instanceof WisdomFragment && f.getView() != null) return f.getView().findViewById(R.id.recycleView);
        }
        return null;
    }

    /**
     * Favouring a zhidian must hide the favour button and show a toast. Afterwards a favourites
     * WisdomFragment for the current user must list exactly that zhidian.
     */
    @Test
    public void aFavouredZhidianIsListedInMyFavourites() {
        BaseWebViewActivity web = openFromTheme("如何给幼儿讲故事");
        View favor = web.findViewById(R.id.iv_favor);
        assertEquals(View.VISIBLE, favor.getVisibility());
        click(favor);
        Backend.await(() -> favor.getVisibility() == View.GONE);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // My favourites show WisdomFragment at type 3 for me.
        Bundle args = new Bundle();
        args.putInt("type", 3);
        // The favourites page filters by this user id, read from the session that the login
        // filled.
        args.putInt("favoruser", UserSession.getInstance(RuntimeEnvironment.getApplication()).getUserId());
        WisdomFragment favourites = new WisdomFragment();
        favourites.setArguments(args);
        // TouGaoActivity serves here only as a host; Views.show attaches the fragment, so getView
        // is non-null on the next line.
        Views.show(Robolectric.buildActivity(TouGaoActivity.class).setup().get(), favourites);
        RecyclerView list = favourites.getView().findViewById(R.id.recycleView);
        awaitRow(list, "如何给幼儿讲故事");
        // A count of 1 shows that only the favoured zhidian is listed and not the other zhidian in
        // the same theme.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Feedback typed in WisdowFeedBackActivity, opened from the web view, must be stored with the
     * zhidian's id and the text, and then close the screen.
     */
    @Test
    public void feedbackOnAZhidianIsStored() {
        BaseWebViewActivity web = openFromTheme("儿歌与语言节奏");
        click(web.findViewById(R.id.iv_feedback));
        Intent intent = shadowOf(web).getNextStartedActivity();
        WisdowFeedBackActivity feedback = Robolectric.buildActivity(WisdowFeedBackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.edit)).setText("儿歌可以配上动作");
        click(feedback.findViewById(R.id.btn_commit));
        // The toast and the stored row are checked only after the screen has closed itself.
        Backend.await(feedback::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray stored = server.table("zhidian_feedback");
        assertEquals(1, stored.size());
        JsonObject f = stored.get(0).getAsJsonObject();
        // The stored row must name the zhidian opened from the list, expected here as 202.
        assertEquals(202, f.get("zhidianid").getAsInt());
        assertEquals("儿歌可以配上动作", f.get("content").getAsString());
    }

    @Test
    public void blankOrRefusedFeedbackKeepsTheScreenOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WisdowFeedBackActivity.class)
                .putExtra("zhidianid", 201);
        WisdowFeedBackActivity feedback = Robolectric.buildActivity(WisdowFeedBackActivity.class, intent).setup().get();
        assertFalse(feedback.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) feedback.findViewById(R.id.edit)).setText("   ");
        // Three spaces are refused as empty, so the content is judged after trimming and not by
        // length.
        click(feedback.findViewById(R.id.btn_commit));

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(0, server.table("zhidian_feedback").size());

        // a lapsed session: a new stand-in does not know the token and refuses with -901
        server.stop();
        // The field is reassigned so that @After stops this new server and not the one already
        // stopped.
        server = Backend.start();
        ((EditText) feedback.findViewById(R.id.edit)).setText("儿歌可以配上动作");
        click(feedback.findViewById(R.id.btn_commit));
        Backend.await(() -> "登陆已失效，请重新登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        // The refusal leaves the typed text in the field.
        assertEquals("儿歌可以配上动作", ((EditText) feedback.findViewById(R.id.edit)).getText().toString());
    }
}
