/*
 * Tests how the app starts through its launcher intent. On a first run the splash opens the
 * welcome pages, then after one second goes to the login screen without a skip button. For a
 * logged-in, already-installed account it shows the ad with a skip button, and skipping goes
 * straight to the main screen. StartScreens grants permissions, advances time, and checks which
 * screen was started next.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.ui.mvp.ui.login.LoginActivity;
import com.valdadex.teacher.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = Backend.start();
        StartScreens.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** As the launcher starts the app: the manifest's launcher intent. */
    private SplashScreenActivity launch() {
        // The package manager builds the intent from the manifest's launcher entry, so the splash
        // starts exactly as a launcher would start it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
    }

    @Test
    public void aFirstRunShowsTheWelcomePagesThenTheLoginScreen() {
        SplashScreenActivity splash = launch();
        // With no login and no install flag, the welcome pages come first.
        Intent welcome = StartScreens.next(splash, WelcomActivity.class);

        WelcomActivity pages = Robolectric.buildActivity(WelcomActivity.class, welcome).setup().get();
        ViewPager pager = pages.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages without animation so its button is on screen.
        pager.setCurrentItem(2, false);
        pages.findViewById(R.id.iv_btn).performClick();
        Backend.idle();
        assertTrue(pages.isFinishing());
        // Robolectric does not return to the splash by itself. The welcome screen's result is
        // delivered by hand so the splash carries on.
        shadowOf(splash).receiveResult(welcome, Activity.RESULT_CANCELED, null);

        // the first splash has no skip button and waits one second
        assertEquals(View.GONE, splash.findViewById(R.id.rlayout_next).getVisibility());
        StartScreens.wait(1000);
        StartScreens.next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoggedInTeacherSeesTheAdAndSkipsToTheMainScreen() {
        Backend.login("13800000002");
        SpHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_install", true);
        SplashScreenActivity splash = launch();
        // Nothing may start straight away while the ad is due.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // after a login the splash shows the ad for three seconds, with a skip button
        StartScreens.awaitCalls();
        TextView skip = splash.findViewById(R.id.tv_next);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rlayout_next).getVisibility());
        // After one second of the ad, the skip label must show the countdown text below.
        StartScreens.wait(1000);
        assertEquals("1s 跳过", skip.getText().toString());
        skip.performClick();
        Backend.idle();
        // Skipping must lead to the main screen.
        StartScreens.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // nor does the permission request that was waiting open a second screen
        StartScreens.wait(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
