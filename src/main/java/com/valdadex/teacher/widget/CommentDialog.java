/*
 * Each call to show builds a fresh untitled dialog from the dialog_comment layout and sets the
 * input's hint from the type. It places the dialog full-width at the bottom with the soft keyboard
 * requested, then scrolls the given list toward the tapped row. Tapping send dismisses the dialog
 * and hands the trimmed text to the listener. showReplyDialog passes every argument straight
 * through to show.
 */
package com.valdadex.teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.ReplyList;

/**
 * Bottom input for a comment on a feed (type 1) or a reply to someone's comment (type 2). The
 * text goes to the listener when 发送 is tapped; an empty text is not sent.
 */
public class CommentDialog {

    public interface CommentSubmitListener {
        void onSubmit(String commentContent);
    }

    public static void show(int type, Context context, RecyclerView recyclerView, View anchor, ReplyList replyList, CommentSubmitListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comment);
        final EditText editText = dialog.findViewById(R.id.et_comment);
        Button send = dialog.findViewById(R.id.btn_send);
        // Only type 2 with a non-null entry gets the reply hint naming that entry's addusername;
        // any other type, or a null entry, falls back to the comment hint.
        if (type == 2 && replyList != null) {
            editText.setHint("回复" + replyList.getAddusername());
        } else {
            editText.setHint("评论");
        }
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty, so the dialog stays
                // open and the listener is not called.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                dialog.dismiss();
                listener.onSubmit(content);
            }
        });
        // These window settings come after setContentView and before show, so the dialog opens at
        // the bottom, full width, with the keyboard up.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
        // The list scrolls so the tapped row stays above the input.
        if (recyclerView != null && anchor != null) {
            // Scrolls by the distance from the list's middle to the anchor's bottom. With the list
            // 1000 px tall and the anchor's bottom at 800, it scrolls 300 px down; a negative
            // result scrolls up.
            recyclerView.smoothScrollBy(0, anchor.getBottom() - recyclerView.getHeight() / 2);
        }
    }

    public static void showReplyDialog(int type, Context context, RecyclerView recyclerView, View anchor, ReplyList replyList, CommentSubmitListener listener) {
        show(type, context, recyclerView, anchor, replyList, listener);
    }
}
