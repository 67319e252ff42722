/*
 * Tests the monthly performance list and its score detail against the local server. Helpers log in
 * a given account and build the list screen. They also force a fixed layout so a RecyclerView row
 * exists at any position, and open the detail screen from the intent that a tap on a row starts.
 * The cases are a scored month, a month the leader has not scored, an account whose results are
 * refused, and a restarted server that no longer knows the session.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PerformanceActivityTest {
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
     * Robolectric does not lay views out by itself. Scrolling and then an exact 480 by 800 measure
     * and layout make sure the holder for position is bound. An unbound position yields a null
     * holder, and reading itemView on it throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Assumes the id names a TextView under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The list screen and the detail screen both use R.id.recycleView, so one helper serves both.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycleView);
    }

    /** HomeFragment's 绩效 row (shown to those taking part) opens the screen with no extras. */
    private PerformanceActivity openResults(String phone) {
        // Login comes first so the session exists when setup runs the screen's start-up.
        Backend.login(phone);
        return Robolectric.buildActivity(PerformanceActivity.class).setup().get();
    }

    /** Taps a month's result and opens the detail screen from the intent it sends. */
    private PerformanceDetailActivity openScores(PerformanceActivity activity, int position) {
        row(list(activity), position).performClick();
        Backend.idle();
        // Fails unless the tap started the detail screen specifically.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerformanceDetailActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(PerformanceDetailActivity.class, opened).setup().get();
    }

    @Test
    public void aTeachersResultsAreListedAndAResultOpensItsScores() {
        PerformanceActivity activity = openResults("13800000002");
        assertEquals("我的绩效", text(activity.findViewById(R.id.toolbar), R.id.textView));
        // Items arrive asynchronously, so the test waits for any item, then checks the exact count
        // of two.
        Backend.await(() -> list(activity).getAdapter().getItemCount() > 0);
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("2019年04月绩效", text(row(list(activity), 0), R.id.tv_month));
        assertEquals("92", text(row(list(activity), 0), R.id.tv_num));
        assertEquals("2019年05月绩效", text(row(list(activity), 1), R.id.tv_month));

        PerformanceDetailActivity detail = openScores(activity, 0);
        assertEquals("92", ((TextView) detail.findViewById(R.id.total_point)).getText().toString());
        RecyclerView scores = list(detail);
        // The scored month has three score categories.
        assertEquals(3, scores.getAdapter().getItemCount());
        View first = row(scores, 0);
        // Each category label carries its weight as a percentage.
        assertEquals("师德师风: 30%", text(first, R.id.tv_type));
        assertEquals("28", text(first, R.id.tv_self_point));
        assertEquals("27", text(first, R.id.tv_up_point));
    }

    @Test
    public void aMonthNotYetScoredByTheLeaderShowsUnscored() {
        PerformanceActivity activity = openResults("13800000002");
        // Waits for more than one item because the row at index 1 is opened below.
        Backend.await(() -> list(activity).getAdapter().getItemCount() > 1);

        PerformanceDetailActivity detail = openScores(activity, 1);
        // An unscored month fills total_no_point instead of total_point.
        assertEquals("未评分", ((TextView) detail.findViewById(R.id.total_no_point)).getText().toString());
        View first = row(list(detail), 0);
        assertEquals("师德师风: 30%", text(first, R.id.tv_type));
        assertEquals("未评分", text(first, R.id.tv_point));
    }

    @Test
    public void refusedResultsLeaveTheListEmpty() {
        PerformanceActivity activity = openResults("13800000003");
        // The refusal shows only as a toast, so the test waits for that exact text.
        Backend.await(() -> "绩效设置为不公开结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(activity).getAdapter().getItemCount());

        // a lapsed session: a new stand-in does not know the token and answers -901 without data
        server.stop();
        // The old server instance must be stopped before the new one starts.
        server = Backend.start();
        PerformanceActivity lapsed = Robolectric.buildActivity(PerformanceActivity.class).setup().get();
        // Nothing appears on refusal, so there is no condition to await. settle lets the call
        // finish before the list is checked for emptiness.
        Backend.settle();
        assertEquals(0, list(lapsed).getAdapter().getItemCount());
    }
}
