/*
 * Tests the weekly recipe screen. After login the test builds the screen, waits for the list, and
 * checks five weekday rows against this week's dates and the seeded dishes. The row helper forces
 * a fixed layout so later positions have bound holders. mondayOfThisWeek derives the expected
 * first date from the device calendar at run time.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RecipeActivityTest {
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
     * Scroll, measure and layout at a fixed size bind the holder for position. An unbound position
     * gives a null holder, and reading itemView on it throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String mondayOfThisWeek() {
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, and adding 5 then taking mod 7 gives days
        // since Monday. Monday 2 gives 0 and Saturday 7 gives 5. Sunday 1 gives 6, so a Sunday
        // counts back to the Monday before it.
        int today = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7; // days since Monday
        cal.add(Calendar.DATE, -today);
        // The pattern must match the one the tv_date row shows, since the strings are compared
        // exactly.
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    @Test
    public void theRecipeShowsThisWeeksDishesDayByDay() {
        Backend.login("13800000002");
        // KindergartenFragment's recipe card opens the screen with no extras.
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        assertEquals("食谱", text(activity.findViewById(R.id.toolbar), R.id.textView));
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // The recipe loads asynchronously, so the test waits for the first item before counting.
        Backend.await(() -> list.getAdapter().getItemCount() > 0);

        // Monday to Friday of this week; the seeded week of March 2019 is not shown.
        assertEquals(5, list.getAdapter().getItemCount());
        View monday = row(list, 0);
        assertEquals("一", text(monday, R.id.tv_day));
        // The expected date is computed, not fixed, so the check holds in any week.
        assertEquals(mondayOfThisWeek(), text(monday, R.id.tv_date));
        assertEquals("早餐", text(monday, R.id.tv_first_name));
        assertEquals("小米粥 鸡蛋饼", text(monday, R.id.tv_first_recipe));
        assertEquals("番茄炒蛋 米饭 紫菜汤", text(monday, R.id.tv_second_recipe));
        assertEquals("青菜肉丝面", text(monday, R.id.tv_third_recipe));
        // Position 4 may lie past the first screen, which is why the row helper scrolls before
        // binding.
        View friday = row(list, 4);
        assertEquals("五", text(friday, R.id.tv_day));
        assertEquals("红烧肉 米饭 海带汤", text(friday, R.id.tv_second_recipe));
    }
}
