package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.valdadex.teacher.Backend;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;


/** What the start screens' tests share: the person's permissions, time passing, the next screen. */
final class StartScreens {
    private StartScreens() {
    }

    /** The four permissions the splash screen asks for, as a person who taps "allow". */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
    }

    /** Lets the given time pass on the main looper (timers, delayed tasks). */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until OkHttp holds no call, then once more for the answers. */
    static void awaitCalls() {
        Backend.idle();
        Backend.settle();
    }

    /** The screen the activity started next, checked to be declared in the manifest. */
    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        try {
            activity.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(expected.getSimpleName() + " is not declared in the manifest");
        }
        return intent;
    }
}
