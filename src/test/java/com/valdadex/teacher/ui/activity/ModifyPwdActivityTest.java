/*
 * Tests the password change screen against a local backend server. Each test starts the server and
 * logs in one account before building the screen. It then fills the three password fields, taps
 * the change button, and checks three things: the toast, whether the screen finishes, and which
 * password the server now accepts through the app's own login call. The server started in open is
 * stopped after every test.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.ui.mvp.ApiProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {
    private static final String PHONE = "13800000002";
    private BackendServer server;
    private ModifyPwdActivity activity;

    @Before
    public void open() {
        server = Backend.start();
        Backend.login(PHONE);
        // opened from SettingPwdActivity's "修改密码" row with no extras
        activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * All three fields are set before the click because the button reads them on tap. Backend.idle
     * lets the work the click started run before the caller asserts.
     */
    private void fill(String oldPwd, String newPwd, String surePwd) {
        ((TextView) activity.findViewById(R.id.edit_old_pwd)).setText(oldPwd);
        ((TextView) activity.findViewById(R.id.edit_new_pwd)).setText(newPwd);
        ((TextView) activity.findViewById(R.id.edit_sure_pwd)).setText(surePwd);
        activity.findViewById(R.id.btn_change_pwd).performClick();
        Backend.idle();
    }

    /**
     * Logs in through the app's API, outside any screen. The callback stores its answer in an
     * AtomicReference, and Backend.await returns that Login once it is set. A refused password
     * therefore comes back as a result code, not as an exception.
     */
    private Login login(String password) {
        AtomicReference<Login> answer = new AtomicReference<>();
        ApiProvider.provide(RuntimeEnvironment.getApplication()).login(PHONE, password, answer::set);
        return Backend.await(answer);
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() {
        fill("123456", "abc12345", "abc12345");
        // Waiting for the screen to finish keeps the two logins below from racing the change
        // request.
        Backend.await(activity::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(login("abc12345").getData());
        // The old password must now be refused, so its answer carries result -1 instead of data.
        assertEquals(-1, login("123456").getResult());
    }

    @Test
    public void twoDifferentNewPasswordsAreRefusedBeforeAnyCall() {
        // The confirm field differs from the new one, so the screen must refuse locally.
        fill("123456", "abc12345", "abc54321");

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The old password still logs in, which shows that no change reached the server.
        assertNotNull(login("123456").getData());
    }
}
