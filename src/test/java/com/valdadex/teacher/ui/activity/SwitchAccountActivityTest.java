/*
 * Drives a class switch end to end against a local BackendServer. A teacher logged in on one of
 * two classes opens the switch screen from the main screen's mine tab. The switch screen shows
 * both classes with the current one checked, and the teacher picks the other. The test then checks
 * that both screens finish, that UserSession now holds the other class's id and name, and that a
 * restarted main screen loads that class's dashboard. Each step that starts network or looper work
 * is followed by Backend.idle or StartScreens.awaitCalls before its results are read.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.widget.RoundProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SwitchAccountActivityTest {
    /**
     * A new server is started before each test and stopped after it, so no server state carries
     * from one test to the next.
     */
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
     * Reads RoundProgressBar's private max field by reflection, because the test compares the
     * dashboard ring's maximum between classes (5 before the switch, 12 after). It throws if the
     * field is renamed.
     */
    private static int max(View ring) throws ReflectiveOperationException {
        Field f = RoundProgressBar.class.getDeclaredField("max");
        f.setAccessible(true);
        return f.getInt(ring);
    }

    @Test
    public void switchingClassRestartsTheMainScreenOnTheOtherClass() throws Exception {
        // the teacher of 小二班 and 小一班 entered 小二班 (102)
        Backend.login("13800000003");
        // The login alone puts the session on class 102, before any screen is built. The later
        // check for 101 therefore shows that the switch itself changed the session.
        assertEquals(102, UserSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getClassId().intValue());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartScreens.awaitCalls();
        // The starting class's ring maximum is 5; the restarted screen must show 12, so a
        // dashboard that was not reloaded would fail the final check.
        assertEquals(5, max(main.getSupportFragmentManager().findFragmentByTag("tab_work").getView().findViewById(R.id.progress_queqing)));
        main.findViewById(R.id.main_tab_mine).performClick();
        Backend.idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab_mine").getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_switch).getVisibility());
        mine.findViewById(R.id.tv_switch).performClick();
        Backend.idle();
        Intent opened = StartScreens.next(main, SwitchAccountActivity.class);

        SwitchAccountActivity switcher = Robolectric.buildActivity(SwitchAccountActivity.class, opened).setup().get();
        assertEquals("选择要登录的班级", ((TextView) switcher.findViewById(R.id.textView)).getText().toString());
        RecyclerView list = switcher.findViewById(R.id.recycleView);
        // The list is not attached to a real window here, so it is measured and laid out by hand
        // at 480×800. Without this, getChildAt has no row views to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        View current = list.getChildAt(0), other = list.getChildAt(1);
        assertEquals("小二班", ((TextView) current.findViewById(R.id.tv)).getText().toString());
        assertEquals(View.VISIBLE, current.findViewById(R.id.image_check).getVisibility());
        assertEquals("小一班", ((TextView) other.findViewById(R.id.tv)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.image_check).getVisibility());

        // tapping the current class does nothing; the other restarts the main screen on it
        current.performClick();
        Backend.idle();
        // Tapping the already selected class must start no activity at all.
        assertEquals(null, org.robolectric.Shadows.shadowOf(switcher).getNextStartedActivity());
        other.performClick();
        Backend.idle();
        Intent restarted = StartScreens.next(switcher, MainActivity.class);
        // The switch finishes the old main screen as well as the switcher, so only the restarted
        // main screen is left.
        assertTrue(main.isFinishing());
        assertTrue(switcher.isFinishing());
        assertEquals(101, UserSession.getInstance(switcher).getClassId().intValue());
        assertEquals("小一班", UserSession.getInstance(switcher).getClassName());

        // Built from the exact intent the switcher started, so it runs with whatever that intent
        // carries.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restarted).setup().get();
        StartScreens.awaitCalls();
        View dash = again.getSupportFragmentManager().findFragmentByTag("tab_work").getView();
        // 小一班's 12 children
        assertEquals(12, max(dash.findViewById(R.id.progress_queqing)));
    }
}
