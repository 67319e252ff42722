/*
 * Covers search under Robolectric, with a new BackendServer and login before each test. openSearch
 * builds SearchActivity and waits for its hot words. searchFor types a word, fires the IME search
 * action and returns the Intent it starts, or null if none starts. tab selects a result tab and
 * waits for its list to show rows. assertFound compares the adapter's data with the expected
 * titles in order, and searchedWords reads what the server recorded in search_statistics.
 */
package com.valdadex.teacher.search;

import static com.valdadex.teacher.Views.awaitRow;
import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.Views.list;
import static com.valdadex.teacher.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.Views;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.SearchActivity;
import com.valdadex.teacher.ui.activity.SearchResultActivity;
import com.valdadex.teacher.ui.fragment.KnowledgeThemeFragment;
import com.valdadex.teacher.ui.fragment.SearchLibraryFragment;
import com.valdadex.teacher.ui.fragment.SearchWisdomFragment;
import com.valdadex.teacher.ui.fragment.SearchZlunFragment;
import com.valdadex.teacher.ui.mvp.ui.zlundetail.ZlunDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Search by keyword, hot word or history; the results in four tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Assigned anew before every test, so search_statistics starts empty and searchedWords sees
     * only this test's searches.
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

    /** SearchActivity as the think-tank tab opens it, once its hot words are in. */
    private SearchActivity openSearch() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        // Hot words arrive asynchronously; waiting for the 幼儿 row makes every test start with the
        // list filled.
        awaitRow(search.findViewById(R.id.recycleView_hot), "幼儿");
        return search;
    }

    private static Intent searchFor(SearchActivity search, String word) {
        EditText edit = search.findViewById(R.id.edit);
        // The search is triggered through onEditorAction with IME_ACTION_SEARCH, as the keyboard's
        // search key would trigger it. The returned Intent is null when the word is refused.
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.idle();
        return shadowOf(search).getNextStartedActivity();
    }

    /** The list of a result tab, selected as a person taps it, once it has answered. */
    private static RecyclerView tab(SearchResultActivity results, int index, Class<? extends Fragment> type) {
        ((TabLayout) results.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Idle runs the selection, then the wait needs the list and at least one shown row. An
        // empty result still shows its 暂无数据 placeholder row, so the wait passes for it too.
        Backend.idle();
        Backend.await(() -> list(results, type) != null && !rows(list(results, type)).isEmpty());
        return list(results, type);
    }

    /** The rows found, checked against the titles expected in that order. */
    private static void assertFound(RecyclerView list, String... titles) {
        // The size comes from the adapter's data, not from the rows shown. A call with no titles
        // therefore demands no data even while the placeholder row is visible. Each shown row must
        // then contain its title, in order; for example, the zhidian tab must hold exactly two
        // items, 如何给幼儿讲故事 first.
        List<?> found = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals(titles.length, found.size());
        List<String> rows = rows(list);
        for (int i = 0; i < titles.length; i++) {
            assertTrue(rows.get(i) + " / " + titles[i], rows.get(i).contains(titles[i]));
        }
    }

    private List<String> searchedWords() {
        List<String> words = new ArrayList<>();
        // Collects each recorded row's content in table order.
        for (JsonElement e : server.table("search_statistics")) words.add(e.getAsJsonObject().get("content").getAsString());
        return words;
    }

    @Test
    public void aKeywordIsFoundInItsTabsAndJoinsTheHistory() {
        SearchActivity search = openSearch();
        Intent open = searchFor(search, "幼儿");

        // The history is checked right after the search, with no wait on the server.
        assertEquals(Arrays.asList("幼儿"), rows(search.findViewById(R.id.recycleView_history)));
        Backend.await(() -> searchedWords().equals(Arrays.asList("幼儿")));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        assertEquals("搜索结果", ((android.widget.TextView) results.findViewById(R.id.textView)).getText().toString());
        assertFound(tab(results, 0, KnowledgeThemeFragment.class), "幼儿语言启蒙");
        // No titles means the discussions tab has no data; the next line shows its only visible
        // row is the placeholder.
        assertFound(tab(results, 2, SearchZlunFragment.class));
        assertEquals(Arrays.asList("暂无数据"), rows(list(results, SearchZlunFragment.class)));
        assertFound(tab(results, 3, SearchLibraryFragment.class), "幼儿挑食的原因与对策");
        RecyclerView zhidian = tab(results, 1, SearchWisdomFragment.class);
        assertFound(zhidian, "如何给幼儿讲故事", "识别幼儿情绪信号");

        // A zhidian found opens in the web view as a zhidian.
        click(Views.row(zhidian, "识别幼儿情绪信号"));
        Intent web = shadowOf(results).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(1, web.getIntExtra(AppConstants.KEY_WEB_TYPE, 0));
        assertEquals(203, web.getIntExtra("zhidianid", 0));
    }

    @Test
    public void aHotWordSearchesToo() {
        SearchActivity search = openSearch();
        click(Views.row(search.findViewById(R.id.recycleView_hot), "哭闹"));
        Intent open = shadowOf(search).getNextStartedActivity();
        Backend.await(() -> searchedWords().equals(Arrays.asList("哭闹")));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        RecyclerView discussions = tab(results, 2, SearchZlunFragment.class);
        assertFound(discussions, "孩子哭闹时老师该怎么做？");
        // A discussion found opens once the stand-in knows it.
        click(Views.row(discussions, "孩子哭闹时老师该怎么做？"));
        // The detail starts only after a delay, so the test peeks until an Intent is recorded
        // before taking it.
        Backend.await(() -> shadowOf(results).peekNextStartedActivity() != null);
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(ZlunDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(302, detail.getIntExtra("discussid", 0));
    }

    @Test
    public void theHistoryIsKeptNewestFirstSearchesAgainAndClears() {
        SearchActivity first = openSearch();
        searchFor(first, "幼儿");
        searchFor(first, "情绪");

        // A second SearchActivity shows the history, so the history outlives the screen that wrote
        // it.
        SearchActivity again = openSearch();
        RecyclerView history = again.findViewById(R.id.recycleView_history);
        assertEquals(Arrays.asList("情绪", "幼儿"), rows(history));
        click(Views.row(history, "幼儿"));
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals("幼儿", open.getStringExtra(AppConstants.KEY_KEYWORD));

        // imageView clears the history; a third SearchActivity confirms that the clear persisted
        // and was not only applied to the shown list.
        click(again.findViewById(R.id.imageView));
        assertEquals(Arrays.asList(), rows(history));
        assertEquals(Arrays.asList(), rows(openSearch().findViewById(R.id.recycleView_history)));
    }

    @Test
    public void anEmptyKeywordIsRefusedOnTheScreen() {
        SearchActivity search = openSearch();
        assertNull(searchFor(search, ""));
        assertEquals("您还没有输入内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), rows(search.findViewById(R.id.recycleView_history)));
        // Idle first so that a statistics request, had one been sent, would already be stored
        // before the table is counted.
        Backend.idle();
        assertEquals(0, server.table("search_statistics").size());
    }
}
