/*
 * Drives the forgotten-password screen under Robolectric against a backend server started before
 * and stopped after every test. The phone step asks for an SMS code. The code step then takes the
 * code and the new password twice, and a finishing activity means the change went through. Helpers
 * type into views and click them, and askForCode brings the screen to the code step, which three
 * of the four tests need first. Outcomes are checked through toasts, view visibility, the code the
 * server issued, and real login calls through ApiProvider that show which password the account
 * accepts.
 */
package com.valdadex.teacher.ui.mvp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
public class ForgetPwdActivityTest {
    /**
     * The account used by every test except the unregistered-phone one. The logins below show it
     * accepts 123456 whenever no change has gone through.
     */
    private static final String PHONE = "13800000002";
    private BackendServer server;
    private ForgetPwdActivity activity;

    @Before
    public void open() {
        server = Backend.start();
        activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Each click is followed by Backend.idle, so the test reads the screen only after the work
     * started by the click has had a chance to run.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        Backend.idle();
    }

    /**
     * Enters the fixed phone number, requests a code, then waits until the code-entry layout is
     * visible. That visibility is the screen's sign that the number was accepted.
     */
    private void askForCode() {
        type(R.id.edit_input_phone, PHONE);
        click(R.id.btn_get_code);
        Backend.await(() -> activity.findViewById(R.id.llaout_get_code).getVisibility() == View.VISIBLE);
    }

    /**
     * Logs in through the API, not the screen. The callback stores the answer in the reference,
     * and Backend.await(answer) returns it once it is set, so the caller gets a Login without
     * touching the activity.
     */
    private Login login(String password) {
        AtomicReference<Login> answer = new AtomicReference<>();
        ApiProvider.provide(RuntimeEnvironment.getApplication()).login(PHONE, password, answer::set);
        return Backend.await(answer);
    }

    @Test
    public void theCodeFromTheSmsSetsANewPasswordThatTheNextLoginTakes() {
        askForCode();
        assertEquals("验证码发送至手机号：" + PHONE,
                ((TextView) activity.findViewById(R.id.tv_phone_number)).getText().toString());

        // The code is read back from the server for this phone.
        type(R.id.edit_input_codee, server.checkCode(PHONE));
        type(R.id.tv_account_pwd, "abc12345");
        type(R.id.tv_sure_pwd, "abc12345");
        click(R.id.btn_change_pwd);
        // Success is signalled by the activity finishing; the toast and both logins are checked
        // only after that.
        Backend.await(activity::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new password yields login data and the old one now gives result -1.
        assertNotNull(login("abc12345").getData());
        assertEquals(-1, login("123456").getResult());
    }

    @Test
    public void aWrongCodeIsRefusedAndThePasswordStays() {
        askForCode();
        // Chooses a code that cannot match: if the issued code happens to be 000000, 111111 is
        // typed; otherwise 000000 is typed.
        type(R.id.edit_input_codee, "000000".equals(server.checkCode(PHONE)) ? "111111" : "000000");
        type(R.id.tv_account_pwd, "abc12345");
        type(R.id.tv_sure_pwd, "abc12345");
        click(R.id.btn_change_pwd);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The screen stays open and the original password still logs in, so the refused change
        // left the account unchanged.
        assertFalse(activity.isFinishing());
        assertNotNull(login("123456").getData());
    }

    @Test
    public void anUnregisteredPhoneIsToldSoAndStaysOnThePhoneStep() {
        // A number the server does not know. The phone layout must stay visible and the code
        // layout gone.
        type(R.id.edit_input_phone, "13712345678");
        click(R.id.btn_get_code);
        Backend.await(() -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llaout_input_phone).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llaout_get_code).getVisibility());
    }

    @Test
    public void passwordsThatDifferAreCaughtBeforeAnyCall() {
        askForCode();
        type(R.id.edit_input_codee, server.checkCode(PHONE));
        type(R.id.tv_account_pwd, "abc12345");
        type(R.id.tv_sure_pwd, "abc54321");
        // The toast is read right after the click with no await, so the mismatch has to be caught
        // on the screen itself without waiting for any server answer.
        click(R.id.btn_change_pwd);

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The server still holds a code for this phone after the refused attempt.
        assertTrue(server.checkCode(PHONE) != null);
    }
}
