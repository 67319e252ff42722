/*
 * Tests the about screen's update check. One test raises the server's newest version above the
 * app's own code. It then taps the version row, checks the offered dialog, and checks that
 * accepting it queues exactly one DownloadManager request for the returned APK link. The other
 * test leaves the version unchanged and expects no new dialog.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.utils.DateUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import backend.BackendServer;
import backend.SettingsApi;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BackendServer server;
    private SettingActivity activity;

    @Before
    public void open() {
        server = Backend.start();
        Backend.login("13800000002");
        // opened from SettingPwdActivity's "关于" row with no extras
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Compares the latest dialog before and after the tap by identity. The result is null when the
     * tap showed nothing new. idle and then settle give the server call and the dialog time to
     * run.
     */
    private Dialog checkForUpdate() {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.rlayout_version).performClick();
        Backend.idle();
        Backend.settle();
        return ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndUpdateNowDownloadsItsApk() {
        // The installed code plus one is always newer. The call returns the APK link the server
        // will offer.
        String apk = SettingsApi.setNewestVersion(server, DateUtils2.getVersionCode() + 1, "2.0");
        // The version row shows the app's own version name.
        assertEquals("V 1.0",
                ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        AlertDialog dialog = (AlertDialog) checkForUpdate();
        assertTrue(dialog.isShowing());
        assertEquals("新版本 2.0", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request must be queued, so a repeated enqueue would fail here.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(apk, shadowOf(downloads.getRequest(0)).getUri().toString());
        // Accepting must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSameVersionOffersNothing() {
        // No newer version is set here, so the check must show no new dialog.
        assertNull(checkForUpdate());
    }
}
