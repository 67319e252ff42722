/*
 * Checks the intro pager: it has three pages, first_install reads true once the activity is set
 * up, and the closing button shows only on the last page. Moving back to page 1 hides the button
 * again, and a tap on it finishes the activity once the main looper has run.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valdadex.teacher.R;
import com.valdadex.teacher.utils.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomActivityTest {

    @Test
    public void pagingToTheLastPageShowsTheButtonThatClosesTheIntro() {
        WelcomActivity activity = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        View button = activity.findViewById(R.id.iv_btn);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(SpHelper.getInstance(activity).getBoolean("first_install", false));

        // With smoothScroll false the pager jumps straight to the page, so the button's visibility
        // can be checked at once without running animation frames.
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, button.getVisibility());
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(2, false);

        assertFalse(activity.isFinishing());
        button.performClick();
        // Idling the main looper runs any work the tap posted, before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
