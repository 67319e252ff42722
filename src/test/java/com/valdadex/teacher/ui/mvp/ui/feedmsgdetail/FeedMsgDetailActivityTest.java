/*
 * A Robolectric test of the single post screen that opens a post by its id from a feed message.
 * setUp starts a fresh backend and logs in, and tearDown stops it. The test checks what is shown,
 * then likes the post and replies to a comment. Finally it reopens the post repeatedly until the
 * server's stored state shows the same like and reply.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.widget.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** One post opened by id from a feed message; like it and answer a comment there. */
@RunWith(RobolectricTestRunner.class)
public class FeedMsgDetailActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.login("13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As FeedMsgActivity opens it: the post id under "id". */
    private static FeedMsgDetailActivity open(int showId) {
        // The post id is passed as an int extra under "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedMsgDetailActivity.class).putExtra("id", showId);
        FeedMsgDetailActivity detail = Robolectric.buildActivity(FeedMsgDetailActivity.class, intent).setup().get();
        // The post loads asynchronously; a non-empty author name means it has been bound.
        Backend.await(() -> text(detail, R.id.item_feed_name).length() > 0);
        return detail;
    }

    private static String text(FeedMsgDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static String comment(FeedMsgDetailActivity detail, int row) {
        NestFullListView list = detail.findViewById(R.id.fist_listView);
        // Reads the row's name line, which holds the author, any reply target and the text.
        return ((TextView) list.getChildAt(row).findViewById(R.id.first_tv_name)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        Backend.idle();
    }

    @Test
    public void showsThePostByIdAndTakesALikeAndAReply() {
        FeedMsgDetailActivity detail = open(1);
        assertEquals("张敏", text(detail, R.id.item_feed_name));
        assertEquals("今天小一班的孩子们在操场上做游戏，大家玩得很开心。", detail.etv.contentText.getText().toString());
        assertEquals(" 王丽华", text(detail, R.id.item_feed_like_content));
        assertEquals("王丽华: 真棒！", comment(detail, 0));
        // The delete control stays hidden on this post for the logged-in account.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());

        click(detail.findViewById(R.id.item_feed_like));
        // Liking puts the current user's name at the front of the comma-separated like list.
        assertEquals(" 李静,王丽华", text(detail, R.id.item_feed_like_content));
        click(((NestFullListView) detail.findViewById(R.id.fist_listView)).getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping a comment opens the input with a hint that names the author of that comment as
        // the reply target.
        assertEquals("回复王丽华", ((EditText) dialog.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("谢谢园长");
        click(dialog.findViewById(R.id.btn_send));
        // The reply shows at once as a second row naming the replier, then the target, then the
        // text.
        assertEquals("李静回复王丽华: 谢谢园长", comment(detail, 1));

        // What the stand-in stored shows when the post is opened again.
        Backend.await(() -> {
            // Each poll builds a new screen, so the check passes only once the server has stored
            // both the like and the reply.
            FeedMsgDetailActivity again = open(1);
            return text(again, R.id.item_feed_like_content).equals(" 李静,王丽华")
                    && ((NestFullListView) again.findViewById(R.id.fist_listView)).getChildCount() == 2
                    && comment(again, 1).equals("李静回复王丽华: 谢谢园长");
        });
    }
}
