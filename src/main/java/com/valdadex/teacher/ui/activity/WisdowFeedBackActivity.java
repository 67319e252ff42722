/*
 * Collects feedback text about one knowledge point and posts it. initViews sets the title, reads
 * zhidianid from the launch params and keeps the submit button disabled until the text box first
 * holds text. A click checks the trimmed text and, if any is left, posts it with the id as JSON;
 * result 0 closes the screen.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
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
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈页面
 *
 */
public class WisdowFeedBackActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.btn_commit)
    Button mButton;

    /**
     * Id read from the launch parameter zhidianid in initViews and sent as the zhidianid field of
     * the request body.
     */
    private int zhidianId;

    /**
     * 提交反馈请求
     *
     */
    private void submitFeedback(String content) {
        JSONObject obj = new JSONObject();
        try {
            // If a put throws, the exception is printed and the request still goes out with
            // whatever fields were already set.
            obj.put("zhidianid", zhidianId);
            obj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> postRequest = OkGo.post("https://api.teacher-app.example/app/service/knowledge/zhidian/feedback/new");
        postRequest.tag(this);
        postRequest.headers(AppConstants.TOKEN_HEADER,getUserInfo().getToken());
        postRequest.upJson(obj);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonWrapper wrapper = JsonWrapper.parse(response.body());
                // Only result 0 closes the screen; otherwise the server's message shows and the
                // text stays.
                if (wrapper.getInt("result") == 0) {
                    showToast("提交成功");
                    finish();
                } else {
                    showToast(wrapper.getString("message"));
                }
            }
        });
    }

    /**
     * 初始化View
     */
    private void initViews() {
        mTextView.setText("反馈");
        initToolbar(mToolbar, "");
        // Starts disabled. afterTextChanged enables it once text appears and never disables it
        // again, so the button stays clickable after the text is deleted, and onClick's empty
        // check handles that case.
        mButton.setEnabled(false);
        zhidianId = getIntParam("zhidianid");
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    enableSubmit();
                }
            }
        });
    }

    private void enableSubmit() {
        mButton.setEnabled(true);
        mButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mButton.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        mEditText.setHint("您对知识点有什么异议或修改意见吗");
        initViews();
    }

    /**
     * 检测是否为空
     */

    public boolean isContentEmpty() {
        // Trimmed, so text made only of spaces or newlines counts as empty and gets the
        // null_content toast instead of a request.
        String content = mEditText.getText().toString().trim();
        return TextUtils.isEmpty(content);
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        if (isContentEmpty()) {
            showToast(getString(R.string.null_content));
        } else {
            // Sends the trimmed text, so leading and trailing whitespace never reaches the server.
            submitFeedback(mEditText.getText().toString().trim());
        }
    }
}
