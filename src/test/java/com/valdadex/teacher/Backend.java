package com.valdadex.teacher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.ui.login.LoginContract;
import com.valdadex.teacher.ui.mvp.ui.login.LoginPresenterImpl;
import com.valdadex.teacher.ui.mvp.remote.ServerApi;
import com.valdadex.teacher.upload.QiniuUploader;
import com.valdadex.teacher.utils.SpHelper;
import com.valdadex.teacher.widget.RequestInterceptor;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Dispatcher;

/**
 * Starts the backend stand-in for one test, points the app at it through the setting, and waits
 * for the app's answers on the main looper.
 */
public final class Backend {
    private Backend() {
    }

    public static BackendServer start() {
        forgetSingletons();
        BackendServer server = BackendServer.start(0);
        System.setProperty(RequestInterceptor.SERVER_PROPERTY, server.url());
        return server;
    }

    /**
     * Each test gets a new Application, but the app's singletons outlive it in the test JVM:
     * they are dropped so that they are made again from the new Application.
     */
    private static void forgetSingletons() {
        for (Class<?> type : new Class<?>[]{SpHelper.class, UserSession.class, ServerApi.class, QiniuUploader.class}) {
            try {
                Field instance = type.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in with password 123456 through the app's own login call (LoginPresenterImpl, as
     * LoginActivity makes it), storing the chosen class or kindergarten as LoginActivity does;
     * where the login answers several, the first is taken, as a tap on the dialog's first row.
     */
    public static void login(String phone) {
        SpHelper prefs = SpHelper.getInstance(RuntimeEnvironment.getApplication());
        AtomicReference<String> outcome = new AtomicReference<>();
        LoginContract.LoginView view = new LoginContract.LoginView() {
            @Override
            public void showMessage(String msg) {
                outcome.compareAndSet(null, msg);
            }

            @Override
            public void showLoginError() {
                outcome.compareAndSet(null, "error");
            }

            @Override
            public void onTargetSelected(int type, int id, String name) {
                prefs.putString(type == 0 ? AppConstants.CLASS_ID : AppConstants.GARTEN_ID, id + "");
                prefs.putString(type == 0 ? AppConstants.CLASS_NAME : AppConstants.GARTEN_NAME, name);
            }

            @Override
            public void showGartenInfo(int gartenId, String name) {
                onTargetSelected(1, gartenId, name);
            }

            @Override
            public void showSelectionDialog(String[] items, int type, String title,
                                            List<Login.DataBean.ClasslistBean> classList,
                                            List<Login.DataBean.GartenListBean> gartenList) {
                if (type == 0) {
                    onTargetSelected(0, classList.get(0).getClassid(), classList.get(0).getClassname());
                } else {
                    onTargetSelected(1, gartenList.get(0).getGartenid(), gartenList.get(0).getGartenname());
                }
                goToMain();
            }

            @Override
            public void goToMain() {
                prefs.putBoolean(AppConstants.IS_LOGIN, true);
                outcome.compareAndSet(null, "main");
            }
        };
        new LoginPresenterImpl(view, ApiProvider.provide(RuntimeEnvironment.getApplication())).login(phone, "123456");
        if (!"main".equals(await(outcome))) {
            fail("login refused for " + phone + ": " + outcome.get());
        }
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for the app");
    }

    /** Waits for the first value that a callback hands over. */
    public static <T> T await(AtomicReference<T> value) {
        await(() -> value.get() != null);
        return value.get();
    }

    /** Waits until OkHttp holds no call and the answers have run on the main looper. */
    public static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    /** Idles the main looper, as a person's next touch would find it. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
