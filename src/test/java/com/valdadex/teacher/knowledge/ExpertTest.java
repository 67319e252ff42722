/*
 * Drives the parenting-expert screens under Robolectric against a BackendServer that is started
 * before each test and stopped after it, with the app logged in under one fixed phone number.
 * Robolectric records activity starts instead of performing them. Each step therefore takes the
 * next started Intent and builds the target activity from it by hand. openExpert reaches an
 * expert's detail screen through the circle list. list finds the RecyclerView inside one ViewPager
 * page of that screen. The results are checked both on screen and in the server's tables.
 */
package com.valdadex.teacher.knowledge;

import static com.valdadex.teacher.Views.awaitRow;
import static com.valdadex.teacher.Views.click;
import static com.valdadex.teacher.Views.row;
import static com.valdadex.teacher.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.ui.activity.AskActivity;
import com.valdadex.teacher.ui.activity.ChildCircleActivity;
import com.valdadex.teacher.ui.activity.ChildCircleDetailActivity;
import com.valdadex.teacher.ui.activity.SkillPlateAnchorActivity;
import com.valdadex.teacher.ui.mvp.ui.knowledgetheme.KnowledgeThemeActivity;
import com.valdadex.teacher.ui.fragment.AnswerFragment;
import com.valdadex.teacher.ui.fragment.LibraryFragment;
import com.valdadex.teacher.ui.mvp.ui.answerdetail.AnswerDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Parenting experts, their articles and their Q&A. */
@RunWith(RobolectricTestRunner.class)
public class ExpertTest {
    /**
     * Assigned anew before every test, so row counts asserted below start from what a newly
     * started server holds.
     */
    private BackendServer server;

    /**
     * Runs before each test: start a server, then sign in, so every test begins logged in.
     */
    @Before
    public void start() {
        server = Backend.start();
        Backend.login("13800000002");
    }

    @After
    public void stop() {
        // JUnit runs this even when the test failed, so no server outlives its test.
        server.stop();
    }

    /**
     * Reaches the detail screen the way the circle list does it. It waits for the row whose text
     * matches name, taps it, and builds ChildCircleDetailActivity from the Intent that the tap
     * recorded. The assertNull requires one other expert's name to be absent from the circle list.
     * The final idle lets the detail screen's pending work run before the screen is returned.
     */
    private ChildCircleDetailActivity openExpert(String name) {
        ChildCircleActivity circle = Robolectric.buildActivity(ChildCircleActivity.class).setup().get();
        RecyclerView experts = circle.findViewById(R.id.recycleView);
        click(awaitRow(experts, name));
        assertNull(row(experts, "赵刚"));
        // getNextStartedActivity removes the Intent it returns, so a second call would yield the
        // next recorded start or null.
        Intent intent = shadowOf(circle).getNextStartedActivity();
        ChildCircleDetailActivity detail = Robolectric.buildActivity(ChildCircleDetailActivity.class, intent).setup().get();
        Backend.idle();
        return detail;
    }

    /**
     * Returns the list of the first fragment of the given class that already has a view. It
     * returns null while the pager has not created that page, which is why callers poll it with
     * Backend.await.
     */
    private static RecyclerView list(ChildCircleDetailActivity detail, Class<? extends Fragment> page) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recycleView);
        }
        return null;
    }

    /**
     * The article page must list one article and leave out another, and the answers page does the
     * same for questions. A question submitted through AskActivity must then appear next to the
     * earlier one.
     */
    @Test
    public void anExpertShowsArticlesAndAnswersAndMyQuestionJoinsThem() {
        ChildCircleDetailActivity detail = openExpert("周明");
        View screen = detail.getWindow().getDecorView();
        assertEquals("周明", text(screen, R.id.tv_title));
        ViewGroup skills = detail.findViewById(R.id.flexbox_layout);
        Backend.await(() -> skills.getChildCount() == 2);
        assertEquals("习惯养成", text(skills.getChildAt(0), R.id.tv_flebox));

        Backend.await(() -> list(detail, LibraryFragment.class) != null);
        awaitRow(list(detail, LibraryFragment.class), "幼儿挑食的原因与对策");
        assertNull(row(list(detail, LibraryFragment.class), "帮助孩子认识情绪"));

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        Backend.await(() -> list(detail, AnswerFragment.class) != null);
        RecyclerView answers = list(detail, AnswerFragment.class);
        awaitRow(answers, "孩子挑食怎么办？");
        assertNull(row(answers, "午睡时间多长合适？"));

        // The ask button is found through the list's parent, the fragment layout that holds both
        // the list and tv_commit.
        View ask = ((View) answers.getParent()).findViewById(R.id.tv_commit);
        click(ask);
        Intent askIntent = shadowOf(detail).getNextStartedActivity();
        // The ask Intent must carry the expert id, expected here as 401. AskActivity is built from
        // this same Intent, so it receives that extra.
        assertEquals(401, askIntent.getIntExtra("authorid", 0));
        AskActivity asking = Robolectric.buildActivity(AskActivity.class, askIntent).setup().get();
        ((EditText) asking.findViewById(R.id.edit_title)).setText("孩子不肯午睡怎么办？");
        ((EditText) asking.findViewById(R.id.edit)).setText("中班孩子中午总是不睡");
        click(asking.findViewById(R.id.btn_commit));
        // Waits for AskActivity to close itself after the submit, then checks that it reported
        // RESULT_OK.
        Backend.await(asking::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(asking).getResultCode());

        // Robolectric does not deliver the result back on its own, so it is passed to the detail
        // by hand with the same request Intent. After that, the answers list must hold both the
        // new and the old question.
        shadowOf(detail).receiveResult(askIntent, Activity.RESULT_OK, null);
        awaitRow(answers, "孩子不肯午睡怎么办？");
        awaitRow(answers, "孩子挑食怎么办？");
    }

    /**
     * Favouring an article from the web view must store a favour of type article. Liking a reply
     * in an answer's detail must show the new count and store one like.
     */
    @Test
    public void anAnswerTakesALikeAndAnArticleOpensToBeFavoured() {
        ChildCircleDetailActivity detail = openExpert("周明");
        Backend.await(() -> list(detail, LibraryFragment.class) != null);
        click(awaitRow(list(detail, LibraryFragment.class), "幼儿挑食的原因与对策"));
        Intent article = shadowOf(detail).getNextStartedActivity();
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, article).setup().get();
        // The web view fills its toolbar title asynchronously, so the test waits for it before
        // touching the page.
        Backend.await(() -> "幼儿挑食的原因与对策".equals(text(web.findViewById(R.id.toolbar), R.id.textView)));
        // For an article the favour action sits on iv_feedback, and the button hides itself once
        // the favour has been accepted.
        View favor = web.findViewById(R.id.iv_feedback);
        click(favor);
        Backend.await(() -> favor.getVisibility() == View.GONE);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("article", server.table("favors").get(0).getAsJsonObject().get("objtype").getAsString());

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        Backend.await(() -> list(detail, AnswerFragment.class) != null);
        click(awaitRow(list(detail, AnswerFragment.class), "孩子挑食怎么办？"));
        Intent open = shadowOf(detail).getNextStartedActivity();
        AnswerDetailActivity answer = Robolectric.buildActivity(AnswerDetailActivity.class, open).setup().get();
        RecyclerView replies = answer.findViewById(R.id.recycleView);
        View reply = awaitRow(replies, "少量多次，把蔬菜做成孩子喜欢的形状。");
        click(reply.findViewById(R.id.iv_zan));
        // The count text changes at once, before the server has stored anything, which is why this
        // check comes before the await on the likes table.
        assertEquals("1赞同", text(reply, R.id.tv_zan_sum));
        Backend.await(() -> server.table("likes").size() == 1);
    }

    /**
     * Tapping the second skill tag must open the anchored skill plate. Tapping a theme inside one
     * of its rows must then open KnowledgeThemeActivity with the expected knowledgeid.
     */
    @Test
    public void aSkillOfTheExpertOpensItsThemesAnchoredByTab() {
        ChildCircleDetailActivity detail = openExpert("周明");
        ViewGroup skills = detail.findViewById(R.id.flexbox_layout);
        Backend.await(() -> skills.getChildCount() == 2);
        click(skills.getChildAt(1));
        // The start is not immediate after the tap, so the test peeks until an Intent is recorded;
        // peeking leaves it in place for getNextStartedActivity.
        Backend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(22, intent.getIntExtra("secondid", 0));

        SkillPlateAnchorActivity plate = Robolectric.buildActivity(SkillPlateAnchorActivity.class, intent).setup().get();
        assertEquals("育儿技能", text(plate.findViewById(R.id.toolbar), R.id.textView));
        TabLayout tabs = plate.findViewById(R.id.anchor_tagContainer);
        assertEquals("亲子沟通", tabs.getTabAt(1).getText().toString());
        RecyclerView rows = plate.findViewById(R.id.recycleView);
        awaitRow(rows, "习惯养成");
        View row = awaitRow(rows, "亲子沟通");
        // Each plate row holds its own RecyclerView of themes, so row is applied to that inner
        // list and not to the outer one.
        click(row(row.findViewById(R.id.recycleView), "与孩子有效沟通"));
        Intent theme = shadowOf(plate).getNextStartedActivity();
        assertEquals(KnowledgeThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals(107, theme.getIntExtra("knowledgeid", 0));
    }

    /**
     * AskActivity is built directly, with no detail screen in front of it. Submitting it with no
     * title must show a toast and keep the screen open. The discussions table must stay at the 4
     * rows it holds without any submission.
     */
    @Test
    public void aQuestionWithoutTitleIsRefusedOnTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskActivity.class).putExtra("authorid", 401);
        AskActivity asking = Robolectric.buildActivity(AskActivity.class, intent).setup().get();
        click(asking.findViewById(R.id.btn_commit));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(asking.isFinishing());
        assertEquals(4, server.table("discussions").size());
    }
}
