/*
 * Resets a forgotten password in two server round trips. A click on the get-code button validates
 * the typed phone number, stores it in phoneNumber and calls requestVerifyCode. That method posts
 * the number to the code endpoint and, on result 0, hides the phone panel, shows the code and
 * password panels and starts a 60-second CodeCountDownTimer on tvTime. Clicking tvTime asks for a
 * code again with the stored number, and the change-password button runs resetPassword, which
 * sends number, code and new password to the verify endpoint. onDestroy cancels the timer so it
 * stops updating tvTime after the screen closes.
 */
package com.valdadex.teacher.ui.mvp.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 忘记密码
 */


public class ForgetPwdActivity extends BaseActivity {


    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.edit_input_codee)
    EditText editInputCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.llaout_get_code)
    LinearLayout llaoutGetCode;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.llaout_input_phone)
    LinearLayout llaoutInputPhone;
    @BindView(R.id.tv_account_pwd)
    AutoCompleteTextView tvAccountPwd;
    @BindView(R.id.tv_sure_pwd)
    AutoCompleteTextView tvSurePwd;
    @BindView(R.id.btn_change_pwd)
    Button btnChangePwd;
    @BindView(R.id.llaout_input_pwd)
    LinearLayout llaoutInputPwd;
    /**
     * Phone number taken from the input by validatePhoneNumber; both requests send this stored
     * value, not the live text of editInputPhone, so a number edited later is not used until
     * get-code is clicked again.
     */
    private String phoneNumber = "";
    /**
     * Timer currently driving tvTime, or null before the first successful code request; kept so it
     * can be cancelled on a new request or in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        // The title goes on textView because initToolbar receives an empty title.
        textView.setText("忘记密码");

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_time, R.id.btn_change_pwd, R.id.btn_get_code})
    public void onViewClicked(View view) {
        // tvTime requests a code without checking the number again and relies on the one stored
        // earlier; only btn_get_code validates and refreshes phoneNumber first.
        switch (view.getId()) {
            case R.id.tv_time:
                requestVerifyCode();
                break;
            case R.id.btn_change_pwd:
                resetPassword();
                break;
            case R.id.btn_get_code:
                if (validatePhoneNumber()) {
                    requestVerifyCode();
                }
                break;
        }
    }

    /**
     * 修改
     */
    private void resetPassword() {
        // Checks run in order: code present, both passwords present, passwords equal; the first
        // failure shows a toast and returns before any request is built.
        String checkCode = editInputCode.getText().toString().trim();

        if (TextUtils.isEmpty(checkCode)) {
            showToast("验证码不能为空");
            return;
        }
        String pwd1 = tvAccountPwd.getText().toString().trim();
        String pwd2 = tvSurePwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
            showToast("密码不能为空");
            return;
        } else if (!pwd1.equals(pwd2)) {
            showToast("两次输入的密码不一致");
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("mobileno", phoneNumber);
            params.put("checkcode", checkCode);
            // pwd2 is sent, which equals pwd1 after the check above.
            params.put("newpassword", pwd2);
            params.put("usertype", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback maps the server's result code to a message: 0 success, -1 number not
        // registered, -2 wrong code, -3 code expired, anything else a generic error.
        OkGo.<String>post("https://api.teacher.example/api/service/user/checkcode/verify")
                .upJson(params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int result = JsonWrapper.parse(response.body()).getInt("result");
                        // On success the panels are switched and the activity finishes at once, so
                        // the user leaves this screen as soon as the reset is accepted.
                        if (result == 0) {
                            llaoutInputPhone.setVisibility(View.GONE);
                            llaoutGetCode.setVisibility(View.GONE);
                            llaoutInputPwd.setVisibility(View.VISIBLE);
                            showToast("修改成功");
                            finish();
                        } else if (result == -1) {
                            showToast("手机号未注册");
                        } else if (result == -2) {
                            showToast("验证码错误");
                        } else if (result == -3) {
                            showToast("验证码过期");
                        } else {
                            showToast("操作错误");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures only show a server error toast; the typed input
                        // stays so the user can retry.
                        super.onError(response);
                        showToast("服务器异常");
                    }
                });

    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        // If put throws a JSONException, no request is sent, since the post sits inside the same
        // try.
        JSONObject params = new JSONObject();
        try {
            params.put("mobileno", phoneNumber);
            OkGo.<String>post("https://api.teacher.example/api/service/user/checkcode/obtain")
                    .upJson(params)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            int result = JsonWrapper.parse(response.body()).getInt("result");
                            // Any non-zero result leaves the panels unchanged: -1 reports an
                            // unregistered number, others a generic error.
                            if (result != 0) {
                                showToast(result == -1 ? "手机号未注册" : "操作错误");
                                return;
                            }
                            llaoutInputPhone.setVisibility(View.GONE);
                            llaoutGetCode.setVisibility(View.VISIBLE);
                            llaoutInputPwd.setVisibility(View.VISIBLE);
                            tvPhoneNumber.setText("验证码发送至手机号：" + phoneNumber);
                            // Cancelling the earlier timer first keeps two timers from writing to
                            // tvTime at once when a code is requested again before the 60 seconds
                            // end.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            countDownTimer = new CodeCountDownTimer(tvTime, 60000, 1000);
                            countDownTimer.start();//启动倒计时器
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Countdown shown in the given TextView: it blocks clicks while running and restores them with
     * a "get again" label at the end, so tvTime cannot request a new code until the period is
     * over.
     */
    class CodeCountDownTimer extends CountDownTimer {
        private TextView textView;

        /**
         * @param tv                计时器展期的控件
         * @param millisInFuture    设定的时长
         * @param countDownInterval 单位时长
         */
        public CodeCountDownTimer(TextView tv, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textView = tv;
        }

        @Override
        public void onFinish() {
            textView.setText("重新获取");
            textView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            textView.setClickable(false);
            // Whole seconds left, rounded down by integer division: 45500 ms shows "45秒".
            textView.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Reads and trims the phone field into phoneNumber before checking it, so phoneNumber is
     * overwritten even when the check fails; an empty and a malformed number each get their own
     * toast. Returns a boxed Boolean that is never null.
     */
    private Boolean validatePhoneNumber() {
        phoneNumber = editInputPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号");
            return false;
        }
        if (!StringUtils.isPhoneNumber(phoneNumber)) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }


}
