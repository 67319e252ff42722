/*
 * Collects free-text feedback and posts it together with device and session details. initView
 * disables the submit button and enables it once the field has text. onClick, bound to btn_commit,
 * rejects blank input and otherwise calls submitFeedback. submitFeedback sends the content, the
 * app version code and a device summary as JSON, and closes the screen when the server reports
 * result 0.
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
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.btn_commit)
    Button mButton;

    /**
     * Rebuilt on every submit and read only there.
     */
    private String deviceInfo;

    private void submitFeedback(String content) {
        String apkversion = String.valueOf(DateUtils2.getVersionCode());
        // Joins the login's mobile number, the school name directly followed by the class name,
        // the phone model and the system version, each behind its own label and separated by two
        // spaces.
        deviceInfo = "手机:" + getUserSession().getLogin().getData().getMobileno() + "  学校:" + getUserSession().getLogin().getData().getGartenname()
                + getUserSession().getClassName() + "  手机型号:" +
                DateUtils2.getPhoneModel()  + "  手机系统:" + DateUtils2.getSystemVersion();
        Map<String, String> params = new HashMap<>();
        params.put("info", deviceInfo);
        params.put("apkversion", apkversion);
        params.put("content",content);
        // Tagged with the activity and sent with the session token in the token header; the body
        // is params serialized to JSON.
        OkGo.post("https://api.schoollink.example/schoollink/service/customerfeedback/new")
                .tag(this)
                .upJson(DateUtils2.mapToJson(params))
                .headers(AppConstants.TOKEN_HEADER, UserSession.getInstance(this).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper jo = JsonWrapper.parse(response.body());
                        // Result 0 means accepted: a toast is shown and the screen closes.
                        // Otherwise the server's message is shown and the text stays for another
                        // try. Only onSuccess is overridden here.
                        if (jo.getInt("result") == 0) {
                            showToast("反馈成功");
                            finish();
                        } else {
                            showToast(jo.getString("message"));
                        }
                    }

                });
    }


    private void initView() {
        mTextView.setText("意见反馈");
        initToolbar(mToolbar, "");
        // Starts disabled. afterTextChanged turns it on at the first character and nothing turns
        // it off again, so erasing the text leaves it enabled and onClick must recheck.
        mButton.setEnabled(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    enableCommitButton();
                }
            }
        });
    }

    private void enableCommitButton() {
        mButton.setEnabled(true);
        mButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mButton.setTextColor(getResources().getColor(R.color.white));
    }

    public boolean isContentEmpty() {
        // Trimming makes whitespace-only input count as empty, so '   ' shows the null_content
        // toast.
        String name = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        if (isContentEmpty()){
            showToast(getString(R.string.null_content));
        }else{
            // The trimmed text is sent, so leading and trailing spaces never reach the server.
            submitFeedback(mEditText.getText().toString().trim());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }
}
