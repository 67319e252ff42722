/*
 * Lets the user write a reply in a discussion and post it. initView reads the discussion id,
 * title, list position, user name, reply id and type from the launch parameters. Type 4 shows a
 * reply to a named user, and any other type shows the question title. The commit button starts
 * disabled and is enabled once text is typed, and onClick rejects blank input. submitReply posts
 * the reply, and on a zero result it sets RESULT_OK and finishes, adding the list position to the
 * result only for type 1.
 */
package com.valdadex.teacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.JsonWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinTalkActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Launch parameters read once in initView; type chooses both the header text and, in
     * submitReply, which parentid is sent.
     */
    private int discussId;
    private String title;
    private int position;
    private String username;
    private int replyId;
    private int type;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_talk);
        ButterKnife.bind(this);
        initView();
        onInitDone();
    }

    private void initView() {
        mTextView.setText("参与讨论");
        setupToolbar(mToolbar, "");
        discussId = getIntParam("discussid");
        title = getStringParam("title");
        position = getIntParam("position");
        username = getStringParam("username");
        replyId = getIntParam("replyid");
        type = getIntParam("type");
        if (type == 4) {
            tvQuestion.setText("回复：" + username);
        } else {
            tvQuestion.setText("问：" + title);
        }
        // The button is enabled only in afterTextChanged and nothing disables it again, so
        // clearing the field leaves it active; onClick's emptiness check handles that case.
        tvCommit.setEnabled(false);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    enableCommit();
                }
            }
        });
    }

    private void onInitDone() {

    }

    @OnClick(R.id.tv_commit)
    public void onClick() {
        // Trimming means input made only of spaces counts as empty and shows a toast instead of
        // posting.
        String content = edit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("您还没有输入内容");
        } else {
            submitReply(content);
        }
    }

    private void submitReply(String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("discussid", discussId);
            json.put("content", content);
            // Type 3 posts a top-level reply with parentid 0 and type 4 nests under replyId; any
            // other type sends no parentid key.
            if (type == 3) {
                json.put("parentid", 0);
            } else if (type == 4) {
                json.put("parentid", replyId);
            }
            // The request sits inside the try, so a JSONException from any put skips the network
            // call entirely.
            OkGo.<String>post("https://api.campus.example/campus/service/knowledge/discuss/reply/new")
                    .tag(this)
                    .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())
                    .upJson(json)
                    .execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JsonWrapper json = JsonWrapper.parse(response.body());
                    // A non-zero result leaves the screen open with no message; only result 0
                    // shows the toast, sets a result and finishes.
                    if (json.getInt("result") == 0) {
                        showToast("提交成功");
                        if (type == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("position", position);
                            // -1 is the value of RESULT_OK, so both branches report success; only
                            // type 1 also carries the position extra back to the caller.
                            JoinTalkActivity.this.setResult(-1, intent);
                        } else {
                            JoinTalkActivity.this.setResult(RESULT_OK);
                        }
                        JoinTalkActivity.this.finish();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides enabling the button, this recolours it to the primary colour with white text.
     */
    private void enableCommit() {
        tvCommit.setEnabled(true);
        tvCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setTextColor(getResources().getColor(R.color.white));
    }
}
