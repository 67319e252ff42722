package com.valdadex.teacher.knowledge;

import static com.valdadex.teacher.Views.awaitRow;
import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.Views.row;
import static com.valdadex.teacher.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.ui.activity.AnswerMeActivity;
import com.valdadex.teacher.ui.activity.JoinTalkActivity;
import com.valdadex.teacher.ui.fragment.AnswerFragment;
import com.valdadex.teacher.ui.fragment.ZlunFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** "我参与的": the discussions I replied to and the questions I asked. */
@RunWith(RobolectricTestRunner.class)
public class AnswerMeTest {
    private BackendServer server;

    @Before
    public void start() {
        server = Backend.start();
        Backend.login("13800000003");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns null until the page's fragment has created its view, so callers wait on it.
     */
    private static RecyclerView list(AnswerMeActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recycleView);
        }
        return null;
    }

    @Test
    public void myDiscussionsTakeAReplyFromTheListAndMyQuestionsAreListed() {
        AnswerMeActivity screen = Robolectric.buildActivity(AnswerMeActivity.class).setup().get();
        Backend.await(() -> list(screen, ZlunFragment.class) != null);
        RecyclerView discussions = list(screen, ZlunFragment.class);
        View mine = awaitRow(discussions, "怎样激发孩子的表达欲望？");
        // A discussion this teacher has not joined must not be listed.
        assertNull(row(discussions, "孩子哭闹时老师该怎么做？"));
        assertEquals("2回答", text(mine, R.id.tv));

        click(mine.findViewById(R.id.tv_talk));
        Intent talk = shadowOf(screen).getNextStartedActivity();
        JoinTalkActivity join = Robolectric.buildActivity(JoinTalkActivity.class, talk).setup().get();
        ((EditText) join.findViewById(R.id.edit)).setText("可以用绘本引导孩子开口");
        click(join.findViewById(R.id.tv_commit));
        // The join screen finishes itself only after its submission has been handled, which is why
        // the test waits on that.
        Backend.await(join::isFinishing);
        // Separately built activities do not pass results to each other here, so the test hands
        // the join screen's result to the list screen, which then updates the count.
        shadowOf(screen).receiveResult(talk, Activity.RESULT_OK, shadowOf(join).getResultIntent());
        Backend.idle();
        // The row is looked up again because the refresh may rebind or replace the old row view.
        assertEquals("3回答", text(row(discussions, "怎样激发孩子的表达欲望？"), R.id.tv));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second page's fragment view may appear only after paging, so the test waits for it.
        Backend.await(() -> list(screen, AnswerFragment.class) != null);
        RecyclerView questions = list(screen, AnswerFragment.class);
        awaitRow(questions, "孩子挑食怎么办？");
        assertNull(row(questions, "午睡时间多长合适？"));
    }
}
