/*
 * Robolectric tests of the feedback form. send() types into the field, taps commit and idles. One
 * test checks the success path: a toast, the screen finishing, and one backend row whose content
 * is trimmed and whose info line is built from the teacher's phone, school and class. The other
 * checks that a spaces-only entry is refused on the device, so no row reaches the table.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private BackendServer server;
    private FeedBackActivity activity;

    @Before
    public void open() {
        server = Backend.start();
        Backend.login("13800000002");
        // opened from SettingActivity's "意见反馈" row with no extras
        activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Text is set before the click, so the view's text listeners have run by the time commit is
     * tapped.
     */
    private void send(String text) {
        ((TextView) activity.findViewById(R.id.edit)).setText(text);
        activity.findViewById(R.id.btn_commit).performClick();
        Backend.idle();
    }

    @Test
    public void typedFeedbackIsStoredWithTheTeachersDetails() {
        // With the field still empty, commit starts out disabled.
        assertFalse(activity.findViewById(R.id.btn_commit).isEnabled());
        send("  希望增加请假统计  ");
        // Finishing is the sign that the call came back; the asserts read the stored row after
        // that.
        Backend.await(activity::isFinishing);

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JsonArray stored = server.table("customerfeedback");
        assertEquals(1, stored.size());
        JsonObject f = stored.get(0).getAsJsonObject();
        // Spaces around the text are dropped: "  X  " is stored as "X".
        assertEquals("希望增加请假统计", f.get("content").getAsString());
        // The message argument prints the actual info line if the prefix check fails.
        assertTrue(f.get("info").getAsString(), f.get("info").getAsString().startsWith("手机:13800000002  学校:"));
        assertTrue(f.get("info").getAsString().contains("小一班"));
    }

    @Test
    public void onlySpacesAreRefusedBeforeAnyCall() {
        send("   ");

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An empty table shows the refusal happened before any request.
        assertEquals(0, server.table("customerfeedback").size());
    }
}
