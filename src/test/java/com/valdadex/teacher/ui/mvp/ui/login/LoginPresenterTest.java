/*
 * Tests LoginPresenterImpl with a recording view in place of the activity and the API from
 * ApiProvider. Each view callback either appends a string to the shared shown list or sets a
 * field, and login waits until the view reached main, received choices, or recorded any message.
 * The assertions then read that record together with the UserSession the presenter stored.
 */
package com.valdadex.teacher.ui.mvp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.mvp.ApiProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The login call as LoginActivity makes it: LoginPresenterImpl over ServerApi, against the
 * backend stand-in. The view records what the screen would be told.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private BackendServer server;
    /**
     * Filled by every ScreenRecord in a test. JUnit builds a new test object for each test method,
     * so the list starts empty in each test.
     */
    private final List<String> shown = new ArrayList<>();

    /**
     * Each callback leaves a trace: messages and login errors go into shown, a selected target is
     * written as type:id:name, choice items are kept, and goToMain sets main. showGartenInfo
     * records nothing.
     */
    private class ScreenRecord implements LoginContract.LoginView {
        boolean main;
        String[] choices;

        @Override
        public void showMessage(String msg) {
            shown.add(msg);
        }

        @Override
        public void showLoginError() {
            shown.add("error");
        }

        @Override
        public void onTargetSelected(int type, int id, String name) {
            // For example type 0, id 101 and name 小一班 become "0:101:小一班", the first entry the
            // class-teacher test expects.
            shown.add(type + ":" + id + ":" + name);
        }

        @Override
        public void showGartenInfo(int gartenId, String name) {
        }

        @Override
        public void showSelectionDialog(String[] items, int type, String title,
                                        List<Login.DataBean.ClasslistBean> classList,
                                        List<Login.DataBean.GartenListBean> gartenList) {
            choices = items;
        }

        @Override
        public void goToMain() {
            main = true;
        }
    }

    @Before
    public void startServer() {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ScreenRecord login(String phone, String password) {
        ScreenRecord view = new ScreenRecord();
        new LoginPresenterImpl(view, ApiProvider.provide(RuntimeEnvironment.getApplication()))
                .login(phone, password);
        // Stops waiting at whichever sign appears first: main reached, choices received, or any
        // message recorded.
        Backend.await(() -> view.main || view.choices != null || !shown.isEmpty());
        return view;
    }

    @Test
    public void classTeacherLoginStoresTheSessionAndOpensMain() {
        ScreenRecord view = login("13800000002", "123456");

        assertTrue(view.main);
        // The selected target is the first thing recorded in shown.
        assertEquals("0:101:小一班", shown.get(0));
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        // The stored session carries a token, the teacher role, and login data listing exactly one
        // class.
        assertNotNull(session.getToken());
        assertEquals(AppConstants.ROLE_TEACHER, session.getRole().intValue());
        assertEquals(1, session.getLogin().getData().getClasslist().size());
    }

    @Test
    public void teacherOfTwoClassesIsAskedToChooseOne() {
        ScreenRecord view = login("13800000003", "123456");

        assertFalse(view.main);
        // Two choices and no main mean the presenter stopped at the selection for this account.
        assertEquals(2, view.choices.length);
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStoresNoToken() {
        ScreenRecord view = login("13800000002", "654321");

        assertFalse(view.main);
        // The server's message reaches the view as it is, and no token is stored in the session.
        assertEquals("账号或密码错误", shown.get(0));
        assertNull(UserSession.getInstance(RuntimeEnvironment.getApplication()).getToken());
    }
}
