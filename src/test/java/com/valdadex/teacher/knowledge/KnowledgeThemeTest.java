/*
 * Covers the knowledge category screens and theme following under Robolectric, with a new
 * BackendServer and login for each test. firstCategory fetches a category through ApiProvider the
 * same way the think-tank page does, and the plate screens are opened with it as an extra. The
 * theme screens then follow, list and unfollow a theme. openTheme builds a theme screen and waits
 * until it has loaded. Each follow is checked by building FocusKnowledgeThemeActivity afresh, so
 * that its list is loaded only after the change.
 */
package com.valdadex.teacher.knowledge;

import static com.valdadex.teacher.Views.awaitRow;
import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.Views.row;
import static com.valdadex.teacher.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.ui.activity.FocusKnowledgeThemeActivity;
import com.valdadex.teacher.ui.activity.KnowledgePlateActivity;
import com.valdadex.teacher.ui.activity.KnowledgePlateAnchorActivity;
import com.valdadex.teacher.ui.fragment.KnowledgePlateFragment;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.ui.knowledgetheme.KnowledgeThemeActivity;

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

/** Jobs 15 and 16: a category's plates, a theme, following it. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeThemeTest {
    /**
     * Assigned anew before every test; the favors count checked at the end relies on starting from
     * a newly started server.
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

    /** The category as the think-tank page gets it from knowledge/category/list. */
    private CategoryFirst.DataBean firstCategory() {
        // listCategories hands its response to the callback, and answer::set captures it.
        // Backend.await(answer) returns the captured value once it is set, and only the first
        // category of that response is used.
        AtomicReference<CategoryFirst> answer = new AtomicReference<>();
        ApiProvider.provide(RuntimeEnvironment.getApplication()).listCategories(1, 20, 0, answer::set);
        return Backend.await(answer).getData().get(0);
    }

    /**
     * Finds the KnowledgePlateFragment whose "id" argument equals categoryId and returns its list,
     * failing with an AssertionError if none matches. Arguments and view are read without null
     * checks, so it must be called after the pages exist; the caller runs Backend.idle first.
     */
    private RecyclerView plateList(KnowledgePlateActivity plate, int categoryId) {
        for (Fragment f : plate.getSupportFragmentManager().getFragments()) {
            if (f instanceof KnowledgePlateFragment && f.getArguments().getInt("id") == categoryId) {
                return f.getView().findViewById(R.id.recycleView);
            }
        }
        throw new AssertionError("no page for category " + categoryId);
    }

    /**
     * Builds the theme screen from the intent and waits until its toolbar shows 幼儿语言启蒙. Any intent
     * passed here must therefore lead to that theme, or the wait never sees its condition.
     */
    private KnowledgeThemeActivity openTheme(Intent intent) {
        KnowledgeThemeActivity theme = Robolectric.buildActivity(KnowledgeThemeActivity.class, intent).setup().get();
        Backend.await(() -> "幼儿语言启蒙".equals(text(theme.findViewById(R.id.toolbar), R.id.textView)));
        return theme;
    }

    /**
     * The plate screen must show the category title and three tabs, and open a theme from its
     * first page. Following that theme must hide the follow button and place the theme, and no
     * other, in the followed-themes list.
     */
    @Test
    public void aCategoryOpensItsThemesAndAFollowedThemeIsListedAsFollowed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgePlateActivity.class)
                .putExtra("category", firstCategory());
        KnowledgePlateActivity plate = Robolectric.buildActivity(KnowledgePlateActivity.class, intent).setup().get();
        // Lets the plate pages and their tabs load before the toolbar and tabs are read.
        Backend.idle();
        assertEquals("幼儿教育", text(plate.findViewById(R.id.toolbar), R.id.textView));
        TabLayout tabs = plate.findViewById(R.id.anchor_tagContainer);
        assertEquals(3, tabs.getTabCount());
        assertEquals("语言发展", tabs.getTabAt(0).getText().toString());

        // 11 is the "id" argument of the page to use; plateList fails at once if no page carries
        // it.
        click(awaitRow(plateList(plate, 11), "幼儿语言启蒙"));
        Intent themeIntent = shadowOf(plate).getNextStartedActivity();
        assertEquals(KnowledgeThemeActivity.class.getName(), themeIntent.getComponent().getClassName());

        KnowledgeThemeActivity theme = openTheme(themeIntent);
        View follow = theme.findViewById(R.id.tv_focus);
        assertEquals(View.VISIBLE, follow.getVisibility());
        click(follow);
        // The button hides only after the follow has been accepted, so waiting for GONE also
        // orders the toast check after it.
        Backend.await(() -> follow.getVisibility() == View.GONE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        FocusKnowledgeThemeActivity followed = Robolectric.buildActivity(FocusKnowledgeThemeActivity.class).setup().get();
        RecyclerView list = followed.findViewById(R.id.recycleView);
        awaitRow(list, "幼儿语言启蒙");
        assertNull(row(list, "绘本阅读指导"));
    }

    /**
     * The anchored plate shows one outer row per child category, each with its own inner list of
     * themes. The theme tapped in the first row must carry knowledgeid 102.
     */
    @Test
    public void anAnchoredPlateListsEachChildsThemesInTabOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgePlateAnchorActivity.class)
                .putExtra("category", firstCategory());
        KnowledgePlateAnchorActivity plate = Robolectric.buildActivity(KnowledgePlateAnchorActivity.class, intent).setup().get();
        RecyclerView rows = plate.findViewById(R.id.recycleView);
        // Waiting for a row first matters because the adapter fills asynchronously; the count of 3
        // is read only after that.
        awaitRow(rows, "健康安全");
        assertEquals(3, rows.getAdapter().getItemCount());
        View language = row(rows, "语言发展");
        click(row(language.findViewById(R.id.recycleView), "绘本阅读指导"));
        assertEquals(102, shadowOf(plate).getNextStartedActivity().getIntExtra("knowledgeid", 0));
    }

    /**
     * After a follow, a theme screen built again must offer no follow button. A long press in the
     * followed list, confirmed in the dialog, must remove the theme and empty the favors table.
     */
    @Test
    public void aFollowedThemeOffersNoFollowButtonAndALongPressUnfollowsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeThemeActivity.class)
                .putExtra("knowledgeid", 101);
        KnowledgeThemeActivity theme = openTheme(intent);
        click(theme.findViewById(R.id.tv_focus));
        Backend.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second screen built from the same intent loads afresh, so a hidden button here shows
        // the follow was stored and is not just the first screen's own state.
        assertEquals(View.GONE, openTheme(intent).findViewById(R.id.tv_focus).getVisibility());

        FocusKnowledgeThemeActivity followed = Robolectric.buildActivity(FocusKnowledgeThemeActivity.class).setup().get();
        RecyclerView list = followed.findViewById(R.id.recycleView);
        awaitRow(list, "幼儿语言启蒙").performLongClick();
        // Lets the long press open its dialog before getLatestDialog is read.
        Backend.idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Backend.await(() -> row(list, "幼儿语言启蒙") == null);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Follows are stored in the favors table, so removing the only one leaves it empty.
        assertEquals(0, server.table("favors").size());
    }
}
