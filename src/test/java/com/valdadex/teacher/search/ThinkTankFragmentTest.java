/*
 * Robolectric tests that host ThinkTankFragment on its own in a bare FragmentActivity, with a
 * local backend started for each test. They check the list's header (banner, categories, hot
 * themes), the paging of the feed under it, and which activity each kind of row starts. start()
 * adds the fragment, keeps its RecyclerView in list and holds the test until the first feed row
 * exists. Every test then reads list and host. Started screens are read from the shadow host's
 * queue, so each click is followed by exactly one getNextStartedActivity, taken in click order.
 */
package com.valdadex.teacher.search;

import static com.valdadex.teacher.Views.awaitRow;
import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.Views.layout;
import static com.valdadex.teacher.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.Views;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.ChildCircleActivity;
import com.valdadex.teacher.ui.activity.KnowledgePlateActivity;
import com.valdadex.teacher.ui.activity.SearchActivity;
import com.valdadex.teacher.ui.mvp.ui.knowledgetheme.KnowledgeThemeActivity;
import com.valdadex.teacher.ui.mvp.ui.thinktank.ThinkTankFragment;
import com.valdadex.teacher.ui.mvp.ui.zlundetail.ZlunDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;

/** The think-tank tab, hosted as the main screen's tab host shows it. */
@RunWith(RobolectricTestRunner.class)
public class ThinkTankFragmentTest {
    /**
     * Returned by Backend.start and stopped in stop() after every test, so no test leaves the
     * server running.
     */
    private BackendServer server;
    private FragmentActivity host;
    private RecyclerView list;

    @Before
    public void start() {
        server = Backend.start();
        Backend.login("13800000002");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThinkTankFragment tab = new ThinkTankFragment();
        // Set before the add, so the fragment starts out marked as the visible tab, the state a
        // tab host gives the tab it shows.
        tab.setUserVisibleHint(true);
        // commitNow runs the transaction at once, so getView on the next line is already non-null;
        // a plain commit would leave it null there.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        list = tab.getView().findViewById(R.id.recycleView);
        // Every test starts only after this first-page row is present.
        awaitRow(list, "幼儿挑食的原因与对策");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Lays the list out again on every call because rows arrive after loads. Child 0 is the
     * header: the adapter puts it before the feed rows, as the 1 + n counts below show.
     */
    private View header() {
        layout(list);
        return list.getChildAt(0);
    }

    @Test
    public void showsTheAdsCategoriesHotThemesAndPagesTheNewestFeed() {
        // Counted before the looper runs again: the first page's footer has asked for the next.
        RecyclerView.Adapter feed = list.getAdapter();
        // Taking one off the count for the footer leaves the header plus 10 rows: 12 items in
        // total give 11.
        assertEquals(1 + 10, feed.getItemCount() - 1);

        // The header's categories and hot themes fill in after loading, so the test waits until
        // all five texts are present.
        Backend.await(() -> texts(header()).containsAll(Arrays.asList(
                "亲子运动会", "幼儿教育", "育儿技能", "知识主题#幼儿语言启蒙#", "知识主题#情绪管理#")));
        // The banner's first child is its ViewPager, and the adapter count is the number of ads
        // (2).
        ViewPager ads = (ViewPager) ((ViewGroup) header().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, ads.getAdapter().getCount());

        // The first feed row also carries the section label.
        assertTrue(texts(Views.row(list, "幼儿挑食的原因与对策")).contains("最新推荐"));

        // Scrolling to the last position shows the footer. The test then waits for a row that only
        // the second page has.
        list.scrollToPosition(feed.getItemCount() - 1);
        awaitRow(list, "与孩子有效沟通");
        // 13 after removing the footer means the header plus 12 rows, so the second page added 2.
        assertEquals(1 + 12, feed.getItemCount() - 1);
    }

    @Test
    public void opensSearchACategoryAndTheExperts() {
        click(header().findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecyclerView categories = header().findViewById(R.id.rv_type);
        // Category rows load asynchronously, so the click waits until the row exists.
        Backend.await(() -> Views.row(categories, "育儿技能") != null);
        click(Views.row(categories, "育儿技能"));
        Intent plate = shadowOf(host).getNextStartedActivity();
        assertEquals(KnowledgePlateActivity.class.getName(), plate.getComponent().getClassName());
        // The plate screen gets the whole category object as the Serializable extra "category",
        // including its 2 children.
        CategoryFirst.DataBean category = (CategoryFirst.DataBean) plate.getSerializableExtra("category");
        assertEquals("育儿技能", category.getCategoryname());
        assertEquals(2, category.getChildren().size());

        click(header().findViewById(R.id.tv_expert));
        assertEquals(ChildCircleActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachKindOfRowOpensItsOwnScreen() {
        RecyclerView hot = header().findViewById(R.id.rv_hot);
        Backend.await(() -> Views.row(hot, "知识主题#情绪管理#") != null);
        click(Views.row(hot, "知识主题#情绪管理#"));
        Intent theme = shadowOf(host).getNextStartedActivity();
        assertEquals(KnowledgeThemeActivity.class.getName(), theme.getComponent().getClassName());
        // A hot theme passes its id as the int extra "knowledgeid", read here as 103.
        assertEquals(103, theme.getIntExtra("knowledgeid", 0));

        click(Views.row(list, "幼儿语言启蒙"));
        // A feed row of the theme kind uses the same "knowledgeid" extra, with 101.
        assertEquals(101, shadowOf(host).getNextStartedActivity().getIntExtra("knowledgeid", 0));

        click(Views.row(list, "孩子哭闹时老师该怎么做？"));
        Intent discussion = shadowOf(host).getNextStartedActivity();
        assertEquals(ZlunDetailActivity.class.getName(), discussion.getComponent().getClassName());
        // A discussion row opens ZlunDetailActivity with its id under "discussid".
        assertEquals(302, discussion.getIntExtra("discussid", 0));

        click(Views.row(list, "幼儿挑食的原因与对策"));
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), article.getComponent().getClassName());
        // An article opens in the shared BaseWebViewActivity with web type 2 and its id under
        // "articleid".
        assertEquals(2, article.getIntExtra(AppConstants.KEY_WEB_TYPE, 0));
        assertEquals(601, article.getIntExtra("articleid", 0));
    }
}
