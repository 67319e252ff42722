/*
 * Follows a logout from the main screen through the mine tab and settings to the confirmation
 * dialog. Once confirmed, it checks that both screens finish and the local login flag is cleared.
 * It also checks that the server refuses the old token, and that a fresh splash start leads to the
 * login screen with the phone prefilled. StartScreens supplies the helpers: permission grants,
 * waiting for start-up calls, advancing time, and popping the next started intent after checking
 * its class.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.mvp.ui.login.LoginActivity;
import com.valdadex.teacher.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingPwdActivityTest {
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

    /**
     * Sends a POST with an empty JSON body and the given token header through a plain OkHttp
     * client. This keeps the app's client out of it and sends the saved token exactly as it was.
     * try-with-resources closes the response. An IOException becomes an AssertionError, so the
     * test fails without declaring it.
     */
    private static String post(String url, String token) {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url)
                .header(AppConstants.HEADER_TOKEN, token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{}")).build()).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void logoutReturnsToTheLoginScreenAndTheNextStartGoesThere() {
        Backend.login("13800000002");
        // Marks the app as already installed. Without this flag a start goes to the welcome pages,
        // as SplashScreenActivityTest's first run shows.
        SpHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_install", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's start-up calls finish before the tabs are tapped.
        StartScreens.awaitCalls();
        // "我的" > 设置
        main.findViewById(R.id.main_tab_mine).performClick();
        Backend.idle();
        // The mine fragment and its view exist only after the tab click has been idled.
        main.getSupportFragmentManager().findFragmentByTag("tab_mine").getView().findViewById(R.id.rlayout_setting).performClick();
        Backend.idle();
        Intent opened = StartScreens.next(main, SettingPwdActivity.class);
        SettingPwdActivity setting = Robolectric.buildActivity(SettingPwdActivity.class, opened).setup().get();
        // The token is read before logout so it can be replayed against the server afterwards.
        String token = UserSession.getInstance(setting).getToken();

        setting.findViewById(R.id.btn_loginout).performClick();
        Backend.idle();
        // The confirmation dialog is the latest one shown by the logout tap.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出后将清除与本账号相关的信息", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the logout's calls before checking where control went.
        StartScreens.awaitCalls();

        // Fails unless the next started screen is the login screen.
        StartScreens.next(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        // The fallback is true, so false proves the flag was written false, not just removed.
        assertFalse(SpHelper.getInstance(setting).getBoolean(AppConstants.KEY_IS_LOGIN, true));
        // the stand-in forgot the token: a call with it is refused as expired
        assertTrue(post(server.url() + "/app/service/user/teacher/update", token).contains("\"result\":-901"));

        // the next start: splash, one second, then the login screen with the phone filled in
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the clock by the splash's one-second delay.
        StartScreens.wait(1000);
        Intent login = StartScreens.next(splash, LoginActivity.class);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The account number survives logout and is shown on the login screen.
        assertEquals("13800000002", ((TextView) screen.findViewById(R.id.tv_account_nubs)).getText().toString());
    }
}
