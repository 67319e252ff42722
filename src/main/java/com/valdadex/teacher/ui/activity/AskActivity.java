/*
 * Sends a question as JSON to the discussion endpoint with the session token. The author id is
 * read once in onCreate from the "authorid" int extra. The commit button posts the trimmed title
 * and content. A result of 0 in the answer closes the screen with RESULT_OK; any other result
 * shows the server's message and keeps the screen open.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.JsonWrapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts a question to the expert named by the extra "authorid" (AnswerFragment, request 400): a
 * question is a discussion with isquestion 1. Returns RESULT_OK once the server took it.
 */
public class AskActivity extends BaseActivity {
    private Toolbar mToolbar;
    private EditText mTitle;
    private EditText mContent;
    private int authorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);
        mToolbar = findViewById(R.id.toolbar);
        mTitle = findViewById(R.id.edit_title);
        mContent = findViewById(R.id.edit);
        setupToolbar(mToolbar, "");
        ((TextView) findViewById(R.id.textView)).setText("提问");
        // The expert id is read once here and sent unchanged with every commit from this screen.
        authorId = getIntParam("authorid");
        Button commit = findViewById(R.id.btn_commit);
        commit.setOnClickListener(this::onCommit);
    }

    private void onCommit(View view) {
        String title = mTitle.getText().toString().trim();
        String content = mContent.getText().toString().trim();
        // Only the title is required; an empty or whitespace-only content is still sent, as "".
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.null_content));
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("content", content);
            json.put("authorid", authorId);
            // isquestion 1 marks this discussion as a question.
            json.put("isquestion", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.example/app/service/knowledge/discuss/new")
                .tag(this)
                .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        // JsonWrapper reads "result" from the body, and 0 means the server
                        // accepted the question.
                        if (wrapper.getInt("result") == 0) {
                            showToast("提交成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // A rejected question keeps the screen and its text so the user can
                            // try again.
                            showToast(wrapper.getString("message"));
                        }
                    }
                });
    }
}
