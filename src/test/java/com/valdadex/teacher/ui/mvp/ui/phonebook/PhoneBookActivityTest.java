/*
 * Robolectric tests of the phone book screen, each run against a backend started before the test
 * and stopped after it. Each test logs in with a different phone number, builds PhoneBookActivity,
 * waits for its RecyclerView to fill, and then reads rows or taps their icons. The tabs shown
 * depend on who logs in: a staff member gets one staff tab, the head gets a class tab and a staff
 * tab, and a class teacher gets a parents tab first. Rows are made visible by forcing a scroll,
 * measure and layout. Dial and SMS taps are checked through the intents that the shadow activity
 * records instead of launching them.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneBookActivityTest {
    /**
     * Set in startServer before each test and stopped in stopServer after it.
     */
    private BackendServer server;

    @Before
    public void startServer() {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** HomeFragment's phone book row opens the screen with no extras. */
    private PhoneBookActivity openPhoneBook(String phone) {
        // Logs in before building, because setup() takes the activity through create, start and
        // resume in one call, and the screen starts loading during that sequence.
        Backend.login(phone);
        return Robolectric.buildActivity(PhoneBookActivity.class).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycleView);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Goes through row() for each adapter position rather than reading the list's children, so
        // rows beyond the 800-pixel viewport are scrolled in and read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tv_name));
        }
        return names;
    }

    /** Scrolls the row into view, as a person would, and gives its view. */
    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay views out by itself, so after the scroll the list is measured
        // and laid out at an exact 480x800. Only then does a view holder exist for the position;
        // without this step findViewHolderForAdapterPosition gives null and .itemView throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether the row has a letter header band above it. */
    private static boolean startsALetter(RecyclerView list, int position) {
        // The list's item decoration gives top space only to a row that starts a new initial. For
        // example, positions 1 and 2 both fall under H, so position 1 has a band and position 2
        // has a height of 0.
        return list.getLayoutManager().getTopDecorationHeight(row(list, position)) > 0;
    }

    private static void tap(View view) {
        view.performClick();
        Backend.idle();
    }

    @Test
    public void staffAreListedUnderTheirInitialsAndTappingOneDialsTheStoredNumber() {
        PhoneBookActivity activity = openPhoneBook("13800000014");
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // A plain staff login sees only the staff tab, with no class or parents tab.
        assertEquals(1, tabs.getTabCount());
        assertEquals("教工", tabs.getTabAt(0).getText().toString());
        RecyclerView list = list(activity);
        // Rows arrive asynchronously, so the test waits for an adapter with at least one item
        // before reading any names.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // All employed staff but the user (朱红梅) and the one who left (郭莉), A-Z by pinyin.
        assertEquals(Arrays.asList("陈晓燕", "胡建国", "黄丽", "李静", "刘芳", "马琳", "孙悦", "王丽华",
                "吴佳", "徐慧", "杨雪", "张敏", "赵婷", "周倩"), names(list));
        assertTrue(startsALetter(list, 0));   // C
        assertTrue(startsALetter(list, 1));   // H
        assertTrue(!startsALetter(list, 2));  // H again
        assertTrue(startsALetter(list, 3));   // L

        // Tapping the call icon only opens a confirmation dialog. The null check on the next line
        // shows that no intent starts until the dialog's confirm button is tapped.
        tap(row(list, 3).findViewById(R.id.iv_dianhua));
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // ACTION_DIAL opens the dialer with the number filled in and does not place a call. The
        // number is the one stored for the row at position 3.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void theHeadPicksAClassAndSeesItsParents() {
        PhoneBookActivity activity = openPhoneBook("13800000001");
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // For the head, the class tab comes first and the staff tab second.
        assertEquals("班级", tabs.getTabAt(0).getText().toString());
        assertEquals("教工", tabs.getTabAt(1).getText().toString());
        RecyclerView classes = list(activity);
        Backend.await(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0);
        assertEquals("小一班", text(row(classes, 0), R.id.tv_class_name));

        // Tapping a class row starts ClassContractActivity. Its recorded intent is passed into the
        // new activity so that the activity gets the same extras the app sent.
        tap(row(classes, 0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassContractActivity.class.getName(), opened.getComponent().getClassName());
        ClassContractActivity contacts = Robolectric.buildActivity(ClassContractActivity.class, opened).setup().get();
        // The toolbar title is the class name carried by the intent.
        assertEquals("小一班", text(contacts.findViewById(R.id.toolbar), R.id.textView));
        RecyclerView parents = list(contacts);
        Backend.await(() -> parents.getAdapter().getItemCount() > 0);

        List<String> names = names(parents);
        // Using names.toString() as the failure message prints the whole list when the expected
        // parent is missing.
        assertTrue(names.toString(), names.contains("徐雨桐爸爸"));
        // A child can have several family rows, one for each family member.
        assertTrue(names.contains("胡欣怡爸爸") && names.contains("胡欣怡妈妈"));
        int xu = names.indexOf("徐雨桐爸爸");
        // The row is found by name rather than by a fixed index, because the test does not assert
        // the order of the parent list.
        tap(row(parents, xu).findViewById(R.id.iv_duanxin));
        Intent sms = shadowOf(contacts).getNextStartedActivity();
        // ACTION_SENDTO with an smsto: URI opens a message to that number instead of sending one.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000001", sms.getDataString());
    }

    @Test
    public void aClassTeacherSeesHerOwnClassAndAChildWithoutFamilyUnderTheLoginMobile() {
        PhoneBookActivity activity = openPhoneBook("13800000002");
        // For a class teacher, the first tab is the parents of her class.
        assertEquals("家长", ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        RecyclerView list = list(activity);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // Class 101: one row per family member, one for each of the two children with none.
        List<String> names = names(list);
        // 17 rows in total: the family-member rows plus one row for each of the two children
        // without family.
        assertEquals(17, names.size());
        assertTrue(names.toString(), names.contains("徐雨桐爸爸") && names.contains("马欣怡"));
        // A child without family is listed under the child's own name. The SMS from that row goes
        // to the number stored as the child's login mobile.
        tap(row(list, names.indexOf("马欣怡")).findViewById(R.id.iv_duanxin));
        assertEquals("smsto:13700000005", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
