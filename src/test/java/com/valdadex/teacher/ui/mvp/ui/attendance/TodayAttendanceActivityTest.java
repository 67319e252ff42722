/*
 * Drives TodayAttendanceActivity against a backend server started fresh for each test, logged in
 * as a class teacher. Each test fetches class 101's today stats over HTTP and passes them to the
 * screen as an extra. It then marks children by clicking parts of their rows and submits. Finally
 * it fetches the same stats again, so the assertions compare the screen's labels with what the
 * server actually stored. `open` depends on `todayStats`, and both need the session token that
 * `login` sets up.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.activity.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TodayAttendanceActivityTest {
    private BackendServer server;
    /**
     * Reassigned by each `open`, so after `finish` and a second `open` it points to the new
     * screen.
     */
    private TodayAttendanceActivity activity;

    @Before
    public void login() {
        // The server must run before `login`, and `stopServer` stops this same instance after the
        // test.
        server = Backend.start();
        Backend.login("13800000002");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The class's today stats as the stand-in answers them, by child id. */
    private Map<Integer, JsonObject> todayStats() throws Exception {
        // Posts to the same endpoint the screen's caller reads, so the test sees exactly what is
        // stored for class 101.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app/service/attendance/stats/classstudents/today").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token is read from the session, so this only works after `login` has stored one.
        c.setRequestProperty(AppConstants.HEADER_TOKEN, UserSession.getInstance(RuntimeEnvironment.getApplication()).getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"classid\":101}".getBytes(StandardCharsets.UTF_8));
        }
        // `HttpURLConnection.getInputStream` throws on an error status, so a rejected call fails
        // the test here rather than giving empty rows.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Map<Integer, JsonObject> rows = new HashMap<>();
        for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data")) {
            // Rows are keyed by `userid`, so the tests can look up a fixed child such as 5010; a
            // repeated `userid` would keep only the last row.
            rows.put(e.getAsJsonObject().get("userid").getAsInt(), e.getAsJsonObject());
        }
        return rows;
    }

    /** Opened as KindergartenFragment opens it: the class's today body under EXTRA_ATTENDANCE. */
    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayAttendanceActivity.class)
                .putExtra(AppConstants.EXTRA_ATTENDANCE, todayStats().toString());
        // `setup()` runs the screen through create, start and resume before the wait below.
        activity = Robolectric.buildActivity(TodayAttendanceActivity.class, intent).setup().get();
        // The wait ends only once the absence label has been filled from the data, so rows and
        // labels are ready for the test.
        Backend.await(() -> activity.findViewById(R.id.tv_uncheck) != null
                && text(R.id.tv_uncheck).startsWith("缺勤"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // `findViewHolderForAdapterPosition` gives null for a row that is not laid out, so this
        // only works for rows on screen (all three fit here).
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_name)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // Idling after the click lets the work it posted run before the next assertion.
        Backend.idle();
    }

    @Test
    public void aClassTeacherMarksTheChildrenWithoutACardSwipeAndSubmits() throws Exception {
        open();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // The seeded class has three children, none with a card swipe today, so all three names
        // start out in the absence label.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("缺勤：张若曦, 朱欣怡, 马浩然", text(R.id.tv_uncheck));
        // The name is read from the row rather than written out, so the sick label can be checked
        // whatever order the rows come in.
        String sick = name(2);

        click(row(0).findViewById(R.id.rlayout_att));
        click(row(2).findViewById(R.id.rlayout_sick));
        Backend.await(() -> text(R.id.tv_sick).equals("病假：" + sick));
        // With row 1 still unmarked the submit button stays hidden; it appears only once every
        // child has a mark.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_commit_result).getVisibility());

        // The photo button on row 1 opens CameraActivity in "photo" mode, and the photo that comes
        // back is what marks this child.
        click(row(1).findViewById(R.id.image_photo));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("photo", camera.getStringExtra(AppConstants.CAMERA_MODE));
        // the camera app writes the full-size photo where CameraActivity points it
        CameraActivity cameraScreen = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        Intent capture = shadowOf(cameraScreen).getNextStartedActivity();
        byte[] bytes = "a photo of the child".getBytes(StandardCharsets.UTF_8);
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cameraScreen.getExternalCacheDir(), target.getLastPathSegment()).toPath(), bytes);
        shadowOf(cameraScreen).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(CameraActivity.RESULT_PHOTO, shadowOf(cameraScreen).getResultCode());
        // CameraActivity's `RESULT_PHOTO` and result intent are handed to the attendance screen,
        // just as a returning `startActivityForResult` call would be.
        shadowOf(activity).receiveResult(camera, CameraActivity.RESULT_PHOTO, shadowOf(cameraScreen).getResultIntent());
        Backend.await(() -> activity.findViewById(R.id.tv_commit_result).getVisibility() == View.VISIBLE);
        // All three children are now marked, so the absence label keeps its prefix but lists no
        // names.
        assertEquals("缺勤：", text(R.id.tv_uncheck));

        click(activity.findViewById(R.id.tv_commit_result));
        Backend.await(() -> "已点名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_already_att).getVisibility());
        // After the "已点名" toast the screen switches to its already-taken state and hides the list
        // of cards.
        assertEquals(View.GONE, activity.findViewById(R.id.card_list).getVisibility());

        Map<Integer, JsonObject> stats = todayStats();
        assertEquals(1, stats.get(5010).get("status").getAsInt());
        JsonObject withPhoto = stats.get(5011);
        assertEquals(1, withPhoto.get("status").getAsInt());
        String key = withPhoto.getAsJsonArray("punchlist").get(0).getAsJsonObject().get("checkpic").getAsString();
        // The photo is stored under the key in the first punch's `checkpic`, and its bytes must
        // match those written into the camera file.
        assertArrayEquals(bytes, server.file(key));
        // The sick-marked child is expected with status 4 and leavetype 2, unlike the two present
        // children, who have status 1.
        assertEquals(4, stats.get(5012).get("status").getAsInt());
        assertEquals(2, stats.get(5012).get("leavetype").getAsInt());

        activity.finish();
        // Reopening with fresh stats shows the taken state and the info block; the sick label
        // there ends with a space, unlike the label shown while marking.
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_already_att).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llayout_info).getVisibility());
        assertEquals("病假：" + sick + " ", text(R.id.tv_sick));
    }

    @Test
    public void withNobodyMarkedThereIsNoSubmitAndNothingIsStored() throws Exception {
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_commit_result).getVisibility());

        click(row(0).findViewById(R.id.rlayout_att));
        // Marking one child present removes only that name from the absence label.
        Backend.await(() -> text(R.id.tv_uncheck).equals("缺勤：朱欣怡, 马浩然"));
        // Two children are still unmarked, so the submit button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_commit_result).getVisibility());
        // Nothing reaches the server before submit: no row combines a status other than 1 with a
        // leavetype other than 1.
        assertFalse(todayStats().values().stream().anyMatch(r -> r.get("status").getAsInt() != 1
                && r.get("leavetype").getAsInt() != 1));
        // The local mark sends no punch either, so child 5010's punchlist stays empty.
        assertTrue(todayStats().get(5010).getAsJsonArray("punchlist").size() == 0);
    }

    @Test
    public void aChildMarkedAgainIsSentOnlyWithTheLastMark() throws Exception {
        open();
        String onLeave = name(1);
        // Row 0 is first marked sick and then present; the empty sick label and the stored status
        // 1 with leavetype 1 show that only the last mark counts.
        click(row(0).findViewById(R.id.rlayout_sick));
        Backend.await(() -> text(R.id.tv_uncheck).equals("缺勤：朱欣怡, 马浩然"));
        click(row(0).findViewById(R.id.rlayout_att));
        // A leave mark on row 1 fills the leave label, and the server stores it with leavetype 3.
        click(row(1).findViewById(R.id.rlayout_leave));
        click(row(2).findViewById(R.id.rlayout_att));
        Backend.await(() -> activity.findViewById(R.id.tv_commit_result).getVisibility() == View.VISIBLE);
        assertEquals("病假：", text(R.id.tv_sick));
        assertEquals("事假：" + onLeave, text(R.id.tv_leave));

        click(activity.findViewById(R.id.tv_commit_result));
        Backend.await(() -> "已点名".equals(ShadowToast.getTextOfLatestToast()));
        Map<Integer, JsonObject> stats = todayStats();
        assertEquals(1, stats.get(5010).get("status").getAsInt());
        assertEquals(1, stats.get(5010).get("leavetype").getAsInt());
        assertEquals(3, stats.get(5011).get("leavetype").getAsInt());
        assertEquals(1, stats.get(5012).get("status").getAsInt());
    }
}
