/*
 * Tests staff leave requests against the local server. A teacher files a 事假 for next Monday,
 * morning to afternoon, through the new-leave form and sees it pending in their own list. Then
 * either the head's account approves it or the teacher withdraws it. Two more tests check the
 * form's local refusals. setUp computes next Monday once for all helpers. The helpers search views
 * by type and text, drive the date picker dialog, and run the whole request flow.
 */
package com.valdadex.teacher.ui.activity;

import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.click;
import static com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews.row;
import static com.valdadex.teacher.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.ui.mvp.ui.attendance.StaffAttViews;
import com.valdadex.teacher.ui.mvp.ui.attendance.TeachersLeaveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.BackendServer;

/** A teacher asks for a day's leave, it waits for approval, the head approves it. */
@RunWith(RobolectricTestRunner.class)
public class StaffLeaveTest {
    private BackendServer server;
    /**
     * Always a future Monday. The do-while adds at least one day, so a run on a Monday targets the
     * Monday seven days later.
     */
    private Calendar monday;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.login("13800000002");
        monday = Calendar.getInstance();
        do {
            monday.add(Calendar.DAY_OF_MONTH, 1);
        } while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Searches depth-first, the root before its children in child order, and returns the first
     * match. A null text matches any view of the type. A non-null text matches only a TextView
     * whose text is exactly equal.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || (root instanceof TextView && ((TextView) root).getText().toString().equals(text)))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks Monday's morning or afternoon in the date picker the row opens. */
    private void pickDay(BuildAskForLeaveActivity screen, int rowId, String period) {
        // Tapping the row opens a dialog fragment tagged TimePickerBuilder.
        click(screen, rowId);
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("TimePickerBuilder");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        View content = dialog.getWindow().getDecorView();
        // The date is set on the DatePicker directly rather than through its spinners.
        find(content, DatePicker.class, null).updateDate(monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DAY_OF_MONTH));
        // Chooses the half-day by the radio button's label.
        click(find(content, RadioButton.class, period));
        // Confirming writes the choice back to the row.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** From my leave list's menu: 事假 for next Monday, morning to afternoon; back in the list it waits. */
    private String askForLeave(TeaAckForLeaveActivity mine) {
        // The menu item opens the form for a result. The intent is kept so the result can be
        // handed back later.
        StaffAttViews.menu(mine, R.id.action_new_punch);
        Intent intent = shadowOf(mine).getNextStartedActivityForResult().intent;
        BuildAskForLeaveActivity ask = Robolectric.buildActivity(BuildAskForLeaveActivity.class, intent).setup().get();

        click(ask, R.id.ll_category);
        android.app.AlertDialog types = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = types.getListView();
        // Selects list position 1, which the next check requires to be 事假.
        choices.performItemClick(null, 1, 1);
        click(types.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("事假", ((TextView) ask.findViewById(R.id.tv_category)).getText().toString());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime());
        pickDay(ask, R.id.rlayout_send_time, "上午");
        // Morning to afternoon of the same day should give a length of one day.
        pickDay(ask, R.id.rlayout_end_time, "下午");
        assertEquals(day + " 上午", ((TextView) ask.findViewById(R.id.tv_send_time)).getText().toString());
        TextView length = ask.findViewById(R.id.edit_1);
        // The length field fills asynchronously, so the test waits for the exact text 1.0.
        Backend.await(() -> "1.0".equals(length.getText().toString()));
        ((TextView) ask.findViewById(R.id.edit_content)).setText("家里有事");
        click(ask, R.id.btn_send);
        // No second tap while it is sent.
        assertFalse(ask.findViewById(R.id.btn_send).isEnabled());
        Backend.await(ask::isFinishing);

        // The form's result is delivered to the list by hand, with code RESULT_CANCELED.
        shadowOf(mine).receiveResult(intent, Activity.RESULT_CANCELED, null);
        RecyclerView myList = mine.findViewById(R.id.recycleView);
        // StaffAttViews.row gives null until a row containing the text is bound, so it serves as
        // the wait condition.
        Backend.await(() -> row(myList, "待审批") != null);
        // The list shows two spaces between the date and the half-day.
        assertTrue(texts(row(myList, "待审批")).contains("开始时间：" + day + "  上午"));
        return day;
    }

    @Test
    public void aDaysLeaveWaitsThenTheHeadApprovesIt() {
        askForLeave(Robolectric.buildActivity(TeaAckForLeaveActivity.class).setup().get());

        // the head approves it in the staff leave list
        Backend.login("13800000001");
        TeachersLeaveActivity approvals = Robolectric.buildActivity(TeachersLeaveActivity.class).setup().get();
        RecyclerView list = approvals.findViewById(R.id.recycleView);
        Backend.await(() -> row(list, "李静") != null);
        // The head's list labels the same pending request 待审核, not 待审批.
        assertTrue(texts(row(list, "李静")).contains("待审核"));
        click(row(list, "李静"));
        Dialog decide = ShadowDialog.getLatestDialog();
        assertEquals("家里有事", ((TextView) decide.findViewById(R.id.tv_msg)).getText().toString());
        // Approving happens through the dialog's OK button, and the list then shows the new state.
        click(decide.findViewById(R.id.btn_ok));
        Backend.await(() -> row(list, "李静") != null && texts(row(list, "李静")).contains("已同意"));
    }

    @Test
    public void aLeaveWithoutATypeIsNotSent() {
        // Built with no extras and with no type chosen.
        BuildAskForLeaveActivity ask = Robolectric.buildActivity(BuildAskForLeaveActivity.class).setup().get();
        pickDay(ask, R.id.rlayout_send_time, "上午");
        click(ask, R.id.btn_send);
        // The form must refuse before sending and stay open.
        assertEquals("您还未设置请假类型", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
    }

    @Test
    public void aStartAfterTheEndIsRefused() {
        BuildAskForLeaveActivity ask = Robolectric.buildActivity(BuildAskForLeaveActivity.class).setup().get();
        // The end is set first. A later start on the same day must then be refused and leave the
        // start field empty.
        pickDay(ask, R.id.rlayout_end_time, "上午");
        pickDay(ask, R.id.rlayout_send_time, "下午");
        assertEquals("不能晚于结束时间哦", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) ask.findViewById(R.id.tv_send_time)).getText().toString());
    }

    @Test
    public void iCanTakeBackARequestThatStillWaits() {
        TeaAckForLeaveActivity mine = Robolectric.buildActivity(TeaAckForLeaveActivity.class).setup().get();
        askForLeave(mine);
        RecyclerView myList = mine.findViewById(R.id.recycleView);
        // Tapping the state of a pending row offers withdrawal.
        click(row(myList, "待审批").findViewById(R.id.tv_state));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("撤销请假", ((TextView) dialog.findViewById(R.id.btn_sure)).getText().toString());
        click(dialog.findViewById(R.id.btn_sure));
        Backend.await(() -> row(myList, "已撤销") != null);

        // A freshly built list must also show the withdrawal, so it was saved on the server and
        // not only on screen.
        TeaAckForLeaveActivity again = Robolectric.buildActivity(TeaAckForLeaveActivity.class).setup().get();
        Backend.await(() -> row(again.findViewById(R.id.recycleView), "已撤销") != null);
    }
}
