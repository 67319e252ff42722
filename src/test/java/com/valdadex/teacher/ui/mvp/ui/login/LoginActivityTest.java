/*
 * Exercises the login screen under Robolectric against a server started before each test. logIn
 * fills phone and password and clicks login, and the outcome is then read in one of three ways.
 * awaitMain waits for MainActivity to be the next started activity, then checks that the login
 * screen finished and saved the login flag. awaitPick waits for the selection dialog shown when an
 * account has more than one class or kindergarten. Errors are read from a snackbar or from the
 * password field's error. After a pick, UserSession is checked for the chosen class or
 * kindergarten.
 */
package com.valdadex.teacher.ui.mvp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.activity.MainActivity;
import com.valdadex.teacher.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.StartApi;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;
    private LoginActivity activity;

    @Before
    public void open() {
        server = Backend.start();
        // opened with no extras by the splash screen
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Sets both fields directly and clicks login; Backend.idle then gives the work started by the
     * click a chance to run before the caller checks anything.
     */
    private void logIn(String phone, String password) {
        ((TextView) activity.findViewById(R.id.tv_account_nubs)).setText(phone);
        ((TextView) activity.findViewById(R.id.tv_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        Backend.idle();
    }

    private void awaitMain() {
        // Polls with peekNextStartedActivity, which leaves the intent queued, until the next
        // started activity targets MainActivity. It then checks that the login screen closed
        // itself and stored IS_LOGIN as true.
        Backend.await(() -> {
            android.content.Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        assertTrue(activity.isFinishing());
        assertTrue(SpHelper.getInstance(activity).getBoolean(AppConstants.IS_LOGIN, false));
    }

    private AlertDialog awaitPick() {
        // Any AlertDialog counts as the pick dialog, and the latest dialog is read again once the
        // wait ends.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Renders each adapter row with String.valueOf, so the dialog's entries can be compared as a
     * plain list in display order.
     */
    private static List<String> rows(ListView list) {
        String[] out = new String[list.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(list.getAdapter().getItem(i));
        }
        return Arrays.asList(out);
    }

    @Test
    public void aClassTeacherLogsInToTheMainScreenOnHerClass() {
        logIn("13800000002", "123456");
        awaitMain();
        // With a single class there is no pick; the session already holds that class and the
        // teacher's name.
        assertEquals(101, UserSession.getInstance(activity).getClassId().intValue());
        assertEquals("李静", UserSession.getInstance(activity).getName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        logIn("13800000002", "654321");
        // The server's message is shown in the design library's snackbar, so the test waits for
        // that view to exist before reading its text.
        Backend.await(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("账号或密码错误",
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        // No next started activity means the login screen opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTeacherOfTwoClassesPicksTheClassToEnter() {
        logIn("13800000003", "123456");
        AlertDialog pick = awaitPick();
        ListView list = pick.getListView();
        // Rows appear in the order shown, so index 1 is the second row, and picking it must store
        // that class's id and name.
        assertEquals(Arrays.asList("小二班", "小一班"), rows(list));
        shadowOf(list).performItemClick(1);
        awaitMain();
        assertEquals(101, UserSession.getInstance(activity).getClassId().intValue());
        assertEquals("小一班", UserSession.getInstance(activity).getClassName());
    }

    @Test
    public void aHeadOfTwoKindergartensPicksOne() {
        // Adds a second kindergarten to the head's account before logging in. The returned id is
        // what the session must hold after the second row is picked.
        int second = StartApi.addKindergarten(server, "13800000001", "晨光幼儿园");
        logIn("13800000001", "123456");
        AlertDialog pick = awaitPick();
        assertEquals(Arrays.asList("阳光花园幼儿园", "晨光幼儿园"), rows(pick.getListView()));
        shadowOf(pick.getListView()).performItemClick(1);
        awaitMain();
        assertEquals(second, UserSession.getInstance(activity).getGartenId().intValue());
        assertEquals("晨光幼儿园", UserSession.getInstance(activity).getGartenName());
    }

    @Test
    public void aShortPasswordIsRefusedWithoutAsking() {
        // Five characters fall short of the six-character minimum, so the error is set on the
        // field at once. After idling there must be no dialog and no started screen.
        logIn("13800000002", "12345");
        assertEquals("密码需6-16字符以内", ((TextView) activity.findViewById(R.id.tv_password)).getError().toString());
        Backend.idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
