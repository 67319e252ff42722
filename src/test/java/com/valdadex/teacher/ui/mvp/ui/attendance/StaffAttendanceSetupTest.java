/*
 * Walks the head of a kindergarten through staff attendance setup against a local BackendServer.
 * It creates and edits groups with members and hours through ManageAttActivity,
 * AddAttGroupActivity and SelectAttPersonActivity, and adds punch WiFi. It also covers the
 * two-step setup wizard, refusals of incomplete input, a lapsed session, WiFi switched off, and
 * the punch screen sending the head to the settings when no group exists. Screens are built one at
 * a time from the intents their predecessors started. Each asynchronous step is followed by
 * Backend.await on a shown text or a finished state. Some tests then read back what the server
 * stored, through ApiProvider calls whose callbacks fill an AtomicReference.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.click;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.row;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.Views;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.WifiList;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.utils.WifiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The head of the kindergarten sets up staff attendance (groups, hours, WiFi). */
@RunWith(RobolectricTestRunner.class)
public class StaffAttendanceSetupTest {
    /**
     * One test replaces this server partway through, so tearDown stops whichever instance is
     * current at the end.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.login("13800000001");
        // The phone is connected to no WiFi and sees one scanned network, office-2. Tests pick
        // office-2 in the WiFi dialog and in the wizard, then look for its BSSID among the stored
        // networks.
        StaffAttViews.wifi(null, "office-2", "0a:00:00:00:00:02");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The RecyclerView with id recycleView, the list every screen here uses for its rows.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recycleView);
    }

    /**
     * Fills the two TimePickers of the latest dialog, found as android.R.id.text1 and text2, with
     * a start at fromHour:00 and an end at toHour:30, then presses the positive button. For
     * example, pickHours(8, 11) makes the morning field read 08:00~11:30.
     */
    private static void pickHours(int fromHour, int toHour) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(android.R.id.text1)).setCurrentHour(fromHour);
        ((TimePicker) dialog.findViewById(android.R.id.text1)).setCurrentMinute(0);
        ((TimePicker) dialog.findViewById(android.R.id.text2)).setCurrentHour(toHour);
        ((TimePicker) dialog.findViewById(android.R.id.text2)).setCurrentMinute(30);
        // click(View) resolves to Views.click; the two-argument click(Activity, int) resolves to
        // StaffAttViews.click.
        click(dialog.findViewById(android.R.id.button1));
    }

    @Test
    public void aGroupWithTwoTeachersHoursAndAWifiShowsInManageAtt() {
        ManageAttActivity manage = Robolectric.buildActivity(ManageAttActivity.class).setup().get();
        // Waits for the group list's first load, marked by the existing 教学组 group.
        Backend.await(() -> shows(manage, "教学组"));

        // the group page's "add" row opens AddAttGroupActivity
        click(row(list(manage), "＋ 添加考勤组").findViewById(R.id.llayout_add_group));
        Intent addIntent = shadowOf(manage).getNextStartedActivity();
        assertEquals(AddAttGroupActivity.class.getName(), addIntent.getComponent().getClassName());
        AddAttGroupActivity add = Robolectric.buildActivity(AddAttGroupActivity.class, addIntent).setup().get();
        ((TextView) add.findViewById(R.id.tv_att_group_name)).setText("保育组");

        click(add, R.id.rlayout_att_nums);
        Intent selectIntent = shadowOf(add).getNextStartedActivity();
        SelectAttPersonActivity select = Robolectric.buildActivity(SelectAttPersonActivity.class, selectIntent).setup().get();
        // The member list loads asynchronously, so a row for 胡建国 means it is filled. 李静 already
        // belongs to 教学组, and her row says so.
        Backend.await(() -> row(list(select), "胡建国") != null);
        assertTrue(Views.texts(row(list(select), "李静")).contains("主班老师\n(已加入教学组)"));
        ((CheckBox) row(list(select), "朱红梅").findViewById(R.id.checkBox)).setChecked(true);
        ((CheckBox) row(list(select), "胡建国").findViewById(R.id.checkBox)).setChecked(true);
        // Confirming from the toolbar menu finishes the picker, and the add screen then shows the
        // two chosen people as 2人.
        StaffAttViews.menu(select, R.id.action_ok);
        assertTrue(select.isFinishing());
        assertEquals("2人", ((TextView) add.findViewById(R.id.tv_att_nums)).getText().toString());

        click(add, R.id.rlayout_am_time);
        pickHours(8, 11);
        click(add, R.id.rlayout_pm_time);
        pickHours(14, 17);
        assertEquals("08:00~11:30", ((TextView) add.findViewById(R.id.tv_am_time)).getText().toString());
        click(add, R.id.btn_save);
        // Saving goes to the server; the screen finishes only once the save has gone through.
        Backend.await(add::isFinishing);

        // the new group is listed with its members and hours
        Backend.await(() -> shows(manage, "保育组"));
        View group = row(list(manage), "保育组");
        assertTrue(Views.texts(group).contains("成员：2人"));
        // The listed hours join the morning start from pickHours(8, 11) with the afternoon end
        // from pickHours(14, 17): 08:00 and 17:30.
        assertTrue(Views.texts(group).contains("上下班时间：08:00~17:30"));

        // the WiFi page: add the scanned network
        click(manage, R.id.radio_att_wifi);
        Backend.await(() -> shows(manage, "garden-office"));
        // Takes the WiFi page as the second fragment in the manager; the cast fails if the
        // fragment order changes.
        AttWifiFragment wifiPage = (AttWifiFragment) manage.getSupportFragmentManager().getFragments().get(1);
        RecyclerView wifis = wifiPage.getView().findViewById(R.id.recycleView);
        click(row(wifis, "添加考勤WIFI").findViewById(R.id.llayout_add_group));
        // The dialog lists the scanned networks that setUp gave the shadow WifiManager.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView scanned = dialog.findViewById(R.id.recycleView);
        ((CheckBox) row(scanned, "office-2").findViewById(R.id.checkBox)).setChecked(true);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The row with office-2's BSSID appears only after the server accepts the addition.
        Backend.await(() -> row(wifis, "0a:00:00:00:00:02") != null);

        // what the stand-in stored: the group with both teachers and its hours, and the WiFi
        SettingAtt.DataBean saved = null;
        // If several groups share the name, saved keeps the last one.
        for (SettingAtt.DataBean g : load(settings())) {
            if ("保育组".equals(g.getConfigName())) saved = g;
        }
        assertNotNull(saved);
        assertEquals(2, saved.getAttendanceUsers().size());
        // The server returns times with seconds, so the picked 08:00 comes back as 08:00:00.
        assertEquals("08:00:00", saved.getForenoonStart());
        assertEquals("17:30:00", saved.getAfternoonEnd());
        boolean stored = false;
        for (WifiList.DataBean w : wifiList().getData()) {
            // The BSSID sits inside each entry's id object. With |=, a match anywhere in the list
            // sets stored.
            stored |= "0a:00:00:00:00:02".equals(w.getId().getBssid());
        }
        assertTrue(stored);
    }

    /**
     * Starts loading the attendance groups and returns at once; the reference stays empty until a
     * listener runs. An empty answer becomes a new SettingAtt, so a waiter still receives a value;
     * its getData may then be null, which callers allow for.
     */
    private static AtomicReference<SettingAtt> settings() {
        AtomicReference<SettingAtt> out = new AtomicReference<>();
        ApiProvider.provide(RuntimeEnvironment.getApplication()).loadAttendanceConfigs(new ApiService.SettingListener() {
            @Override
            public void onSettingLoaded(SettingAtt setting) {
                out.set(setting);
            }

            @Override
            public void onEmpty() {
                out.set(new SettingAtt());
            }
        });
        return out;
    }

    /**
     * Waits through Backend.await until the reference holds a reply, then returns its group list.
     */
    private static java.util.List<SettingAtt.DataBean> load(AtomicReference<SettingAtt> ref) {
        return Backend.await(ref).getData();
    }

    /**
     * Requests the stored WiFi list and waits for the callback to fill the reference.
     */
    private static WifiList wifiList() {
        AtomicReference<WifiList> out = new AtomicReference<>();
        ApiProvider.provide(RuntimeEnvironment.getApplication()).getWifiList(out::set);
        return Backend.await(out);
    }

    @Test
    public void aReopenedWifiPageAsksForLocationOnTheNewScreen() {
        // Denies location and resets WifiUtils's static locationPermitted flag, so no grant
        // remembered from an earlier test can skip the request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ReflectionHelpers.setStaticField(WifiUtils.class, "locationPermitted", false);
        ActivityController<ManageAttActivity> first = Robolectric.buildActivity(ManageAttActivity.class).setup();
        click(first.get(), R.id.radio_att_wifi);
        // The first screen is fully destroyed before the second is built, so the request checked
        // below must come from the second screen.
        first.pause().stop().destroy();

        ManageAttActivity second = Robolectric.buildActivity(ManageAttActivity.class).setup().get();
        click(second, R.id.radio_att_wifi);
        assertNotNull(shadowOf(second).getLastRequestedPermission());
    }

    @Test
    public void aGroupWithoutANameIsRefused() {
        // Built without an intent and saved with no name entered.
        AddAttGroupActivity add = Robolectric.buildActivity(AddAttGroupActivity.class).setup().get();
        click(add, R.id.btn_save);
        // The refusal shows as a toast, and the screen stays open.
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void afterTheOnlyGroupIsDeletedTheWizardAsksForAGroupThenSavesTheWifi() {
        ManageAttActivity manage = Robolectric.buildActivity(ManageAttActivity.class).setup().get();
        Backend.await(() -> shows(manage, "教学组"));
        // Deletes the only group and confirms in the dialog.
        click(row(list(manage), "教学组").findViewById(R.id.image_delte_));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Backend.await(() -> !shows(manage, "教学组"));
        // Each settings() call is a separate request, so the list is fetched twice when the first
        // result is not null.
        assertTrue(load(settings()) == null || load(settings()).isEmpty());

        SettingAttActivity first = Robolectric.buildActivity(SettingAttActivity.class).setup().get();
        click(first, R.id.btn_next);
        // The wizard's first step refuses to go on while no group exists, and it stays open.
        assertEquals("请先添加考勤分组", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());

        SettiongAttSecondActivity second = Robolectric.buildActivity(SettiongAttSecondActivity.class).setup().get();
        // Next with no WiFi selected is refused before the scan list is used.
        click(second, R.id.btn_next);
        assertEquals("请选择考勤WiFi", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> row(list(second), "office-2") != null);
        ((CheckBox) row(list(second), "office-2").findViewById(R.id.checkBox)).setChecked(true);
        click(second, R.id.btn_next);
        Backend.await(second::isFinishing);
        // After saving, the wizard closes and opens WorkerAttendanceActivity.
        assertEquals(WorkerAttendanceActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        boolean stored = false;
        for (WifiList.DataBean w : wifiList().getData()) {
            stored |= "0a:00:00:00:00:02".equals(w.getId().getBssid());
        }
        assertTrue(stored);
    }

    @Test
    public void wifiChangesTheServerRefusesAreNotShownAsDone() {
        // office-2 is selected in the wizard, and the manage screen's WiFi page is loaded, both
        // under the old session.
        SettiongAttSecondActivity second = Robolectric.buildActivity(SettiongAttSecondActivity.class).setup().get();
        Backend.await(() -> row(list(second), "office-2") != null);
        ((CheckBox) row(list(second), "office-2").findViewById(R.id.checkBox)).setChecked(true);
        ManageAttActivity manage = Robolectric.buildActivity(ManageAttActivity.class).setup().get();
        click(manage, R.id.radio_att_wifi);
        Backend.await(() -> shows(manage, "garden-office"));
        // a lapsed session: a new stand-in does not know the token and refuses with -901
        server.stop();
        server = Backend.start();

        // Both the wizard save and the delete below fail with the session-expired toast. Neither
        // may look done: the wizard stays open and the garden-office row stays listed.
        click(second, R.id.btn_next);
        Backend.await(() -> "登陆已失效，请重新登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());

        // Clearing the toasts makes the next wait see the toast from the delete, not the earlier
        // one from the wizard.
        ShadowToast.reset();
        // The WiFi page is again taken as the manager's second fragment.
        RecyclerView wifis = manage.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycleView);
        click(row(wifis, "garden-office").findViewById(R.id.image_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Backend.await(() -> "登陆已失效，请重新登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(row(wifis, "garden-office"));
    }

    @Test
    public void withWifiOffTheWifiStepCanBeLeftWithBack() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        // since Android 10 an app can no longer switch WiFi on itself
        shadowOf(wifi).setWifiModifiable(false);
        SettiongAttSecondActivity second = Robolectric.buildActivity(SettiongAttSecondActivity.class).setup().get();
        // Back is sent as a down and up key pair, the way the system delivers it. The screen must
        // finish even though WiFi stays off.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(second.isFinishing());
    }

    @Test
    public void theHeadIsSentToTheSettingsWhenNoGroupIsSetUp() {
        AtomicReference<String> deleted = new AtomicReference<>();
        // Deletes the config with id 1 directly through the API, before any screen is built, so
        // the punch screen finds no group.
        ApiProvider.provide(RuntimeEnvironment.getApplication()).deleteAttendanceConfig(1, deleted::set);
        Backend.await(deleted);
        // Connected to OFFICE_BSSID, with no scanned networks.
        StaffAttViews.wifi(StaffAttViews.OFFICE_BSSID);
        com.valdadex.teacher.ui.mvp.ui.punchtime.PunchTimeActivity punch =
                Robolectric.buildActivity(com.valdadex.teacher.ui.mvp.ui.punchtime.PunchTimeActivity.class).setup().get();
        // The dialog appears only after loading finishes, so the test waits until it is showing.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(punch.getString(R.string.setting_msg_gar), ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        click(dialog.findViewById(R.id.btn_sure));
        // Confirming opens SettingAttActivity and closes the punch screen.
        assertEquals(SettingAttActivity.class.getName(), shadowOf(punch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(punch.isFinishing());
    }

    @Test
    public void editingAGroupStartsFromItsMembersAndHours() {
        ManageAttActivity manage = Robolectric.buildActivity(ManageAttActivity.class).setup().get();
        Backend.await(() -> shows(manage, "教学组"));
        click(row(list(manage), "教学组").findViewById(R.id.btn_edit));
        // Built from the intent the edit button started, so the screen opens in edit mode with the
        // group's current hours, 08:00~12:00.
        AddAttGroupActivity edit = Robolectric.buildActivity(AddAttGroupActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        assertTrue(shows(edit, "修改考勤组"));
        assertEquals("08:00~12:00", ((TextView) edit.findViewById(R.id.tv_am_time)).getText().toString());

        click(edit, R.id.rlayout_att_nums);
        SelectAttPersonActivity select = Robolectric.buildActivity(SelectAttPersonActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        Backend.await(() -> row(list(select), "张敏") != null);
        // Members already in the group start out checked.
        assertTrue(((CheckBox) row(list(select), "李静").findViewById(R.id.checkBox)).isChecked());
        ((CheckBox) row(list(select), "张敏").findViewById(R.id.checkBox)).setChecked(false);
        // the rows are bound again (as on scrolling): her box stays unchecked
        list(select).getAdapter().notifyDataSetChanged();
        // Laying out again makes the check below read the freshly bound row rather than the box
        // just unchecked.
        Views.layout(list(select));
        assertFalse(((CheckBox) row(list(select), "张敏").findViewById(R.id.checkBox)).isChecked());
        StaffAttViews.menu(select, R.id.action_ok);
        // Unchecking 张敏 lowers the count the edit screen shows to 1人.
        assertEquals("1人", ((TextView) edit.findViewById(R.id.tv_att_nums)).getText().toString());
        click(edit, R.id.btn_save);
        Backend.await(edit::isFinishing);
        // After the save, the manage list refreshes with the new member count.
        Backend.await(() -> shows(manage, "成员：1人"));
    }
}
