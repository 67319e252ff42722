/*
 * Robolectric tests of the ranking screen and the history ranking screen. Both are built with no
 * intent extras and without starting a backend. Each test checks the toolbar title and the row
 * count of the ListView, then reads one row through its adapter and compares its four text
 * columns.
 */
package com.valdadex.teacher.ui.mvp.ui.relationranking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valdadex.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** KindergartenFragment opens both screens with no extras; no server path serves rankings. */
@RunWith(RobolectricTestRunner.class)
public class RelationRankingActivityTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        // getView with a null convertView inflates and binds a new row, so no layout pass is
        // needed, unlike a RecyclerView.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void theRankingListsEachClassWithItsRank() {
        Activity activity = Robolectric.buildActivity(RelationRankingActivity.class).setup().get();
        assertEquals("相关人员排行榜", text(activity.findViewById(R.id.toolbar), R.id.textView));
        // Four rows are expected, one per class.
        assertEquals(4, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        View first = row(activity, 0);
        assertEquals("1", text(first, R.id.tv_ranking));
        assertEquals("小班", text(first, R.id.tv_class_name));
        assertEquals("121", text(first, R.id.tv_relation));
        assertEquals("61", text(first, R.id.tv_compare));
    }

    @Test
    public void theHistoryListsTheRankingMonthByMonth() {
        Activity activity = Robolectric.buildActivity(HistoryRelationRankingActivity.class).setup().get();
        assertEquals("历史排行榜", text(activity.findViewById(R.id.toolbar), R.id.textView));
        assertEquals(4, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        // Index 3 is the last of the four rows. On the history screen the tv_ranking column holds
        // a month label instead of a rank.
        View last = row(activity, 3);
        assertEquals("4月", text(last, R.id.tv_ranking));
        assertEquals("小班", text(last, R.id.tv_class_name));
        assertEquals("124", text(last, R.id.tv_relation));
        assertEquals("64", text(last, R.id.tv_compare));
    }
}
