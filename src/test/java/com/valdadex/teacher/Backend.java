package com.valdadex.teacher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.mvp.remote.ServerApi;
import com.valdadex.teacher.upload.QiniuUploader;
import com.valdadex.teacher.utils.SpHelper;
import com.valdadex.teacher.widget.RequestInterceptor;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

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

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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

    /** Idles the main looper, as a person's next touch would find it. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
