/*
 * Checks the favourites screen under Robolectric, with a new BackendServer and login for the test.
 * First a zhidian and an article are favoured through favourInWebView, and a discussion is
 * followed from its detail. CollectionActivity must then list each favourite under its own tab,
 * and tab selects a tab and waits for its list and one expected row. A long press confirmed in the
 * dialog must remove only the zhidian favour.
 */
package com.valdadex.teacher.search;

import static com.valdadex.teacher.Views.awaitRow;
import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.Views.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.Views;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.CollectionActivity;
import com.valdadex.teacher.ui.fragment.LibraryFragment;
import com.valdadex.teacher.ui.fragment.WisdomFragment;
import com.valdadex.teacher.ui.fragment.ZlunFragment;
import com.valdadex.teacher.ui.mvp.ui.zlundetail.ZlunDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** My favourites (收藏), and taking one out with a long press. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    /**
     * Assigned anew before the test, so the favors counts of 3 and 2 start from an empty table.
     */
    private BackendServer server;

    /**
     * Runs before the test: start a server, then sign in with the fixed phone number.
     */
    @Before
    public void start() {
        server = Backend.start();
        Backend.login("13800000002");
    }

    @After
    public void stop() {
        // Runs even after a failure, so the server is always stopped.
        server.stop();
    }

    /** Favours in the web view, opened as a search result or the feed opens it. */
    private void favourInWebView(int type, String idExtra, int id, int button) {
        // Opens the web view directly with the type extra and an id under the given key. It waits
        // until the favour button becomes visible, taps it, and waits until it hides. The button
        // differs by type: callers pass iv_favor for type 1 and iv_feedback for type 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra(AppConstants.KEY_WEB_TYPE, type).putExtra(idExtra, id);
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        View favor = web.findViewById(button);
        Backend.await(() -> favor.getVisibility() == View.VISIBLE);
        click(favor);
        Backend.await(() -> favor.getVisibility() == View.GONE);
    }

    /**
     * Selects the tab, lets the selection run, and polls until the page's list exists and shows a
     * row containing title. The list is then returned. The raw (Class) casts let a Class<?> be
     * passed to Views.list.
     */
    private static RecyclerView tab(CollectionActivity favourites, int index, Class<?> type, String title) {
        ((TabLayout) favourites.findViewById(R.id.tabLayout)).getTabAt(index).select();
        Backend.idle();
        Backend.await(() -> list(favourites, (Class) type) != null);
        awaitRow(list(favourites, (Class) type), title);
        return list(favourites, (Class) type);
    }

    @Test
    public void favouritesAreListedByKindAndALongPressTakesOneOut() {
        favourInWebView(1, "zhidianid", 201, R.id.iv_favor);
        favourInWebView(2, "articleid", 602, R.id.iv_feedback);
        ZlunDetailActivity discussion = Robolectric.buildActivity(ZlunDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZlunDetailActivity.class).putExtra("discussid", 301)).setup().get();
        Backend.await(() -> discussion.findViewById(R.id.tv_focus).getVisibility() == View.VISIBLE);
        click(discussion.findViewById(R.id.tv_focus));
        // Waiting for three rows makes sure the discussion follow has been stored before the
        // favourites screen is built; the helper already waited for the first two.
        Backend.await(() -> server.table("favors").size() == 3);

        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class)).setup().get();
        assertEquals("我的收藏", ((android.widget.TextView) favourites.findViewById(R.id.textView)).getText().toString());
        // Tab 1 holds discussions, tab 2 articles and tab 0 zhidians. Tab 0 is visited last, and
        // its list is kept for the long press.
        tab(favourites, 1, ZlunFragment.class, "怎样激发孩子的表达欲望？");
        tab(favourites, 2, LibraryFragment.class, "培养孩子的阅读兴趣");
        RecyclerView zhidian = tab(favourites, 0, WisdomFragment.class, "如何给幼儿讲故事");

        // Long press, then idle so the confirmation dialog exists, then confirm it with btn_sure.
        Views.row(zhidian, "如何给幼儿讲故事").performLongClick();
        Backend.idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Backend.await(() -> Views.row(zhidian, "如何给幼儿讲故事") == null);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Only the zhidian favour is gone; the article and discussion favours remain in the table.
        assertEquals(2, server.table("favors").size());
        assertNull(Views.row(zhidian, "如何给幼儿讲故事"));
    }
}
