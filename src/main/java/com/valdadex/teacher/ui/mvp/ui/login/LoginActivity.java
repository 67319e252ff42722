/*
 * Signs a teacher in and hands control to MainActivity. onCreate binds views, schedules the intro
 * animation to stop, hooks keyboard changes to scroll the form, creates a LoginPresenterImpl,
 * prefills saved credentials, then shows why a previous session ended based on the "code" intent
 * parameter. A login click validates input, shows loading and calls presenter.login. The presenter
 * reports back through the LoginContract.LoginView methods, which store the chosen class or garten
 * in SpHelper, ask the user to pick one in a dialog, or show errors.
 */
package com.valdadex.teacher.ui.mvp.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.MainActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.SpHelper;
import com.valdadex.teacher.utils.StringUtils;
import com.valdadex.teacher.widget.KeyboardLayout;

import java.util.List;

/**
 * @描述:登录
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView {


    @BindView(R.id.tv_account_nubs)
    AutoCompleteTextView tvAccountNubs;
    @BindView(R.id.tv_password)
    AutoCompleteTextView tvPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.login_ll)
    ScrollView loginLl;
    @BindView(R.id.main_LL)
    KeyboardLayout mainLL;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * Created in initData during onCreate; every login click goes through it.
     */
    private LoginContract.LoginPresenter presenter;
    /**
     * Holds the last account read from the fields or from SpHelper; showReloginReason writes it
     * back into the account field.
     */
    private String account = "";//账号
    private String password = "";//密码

    /**
     * Created along with the activity, so its posted tasks run on the main thread, where the
     * animation view may be touched.
     */
    private Handler handler = new Handler();


    /**
     * Stops the Lottie animation 3 seconds after onCreate instead of letting it keep running.
     */
    private void stopAnimationDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationView.cancelAnimation();
            }
        }, 3000);
    }



    /**
     * Posted on the ScrollView to run 100 ms later rather than inside the keyboard callback;
     * scrolls to the view's bottom plus an offset from DateUtils2.
     */
    final void scrollToBottomDelayed() {
        loginLl.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginLl.smoothScrollTo(0, loginLl.getBottom() + DateUtils2.getOffsetHeight(LoginActivity.this));
            }
        }, 100);
    }

    private void initData() {
        presenter = new LoginPresenterImpl(this, ApiProvider.provide(getApplicationContext()));
        account = SpHelper.getInstance(this).getString(AppConstants.ACCOUNT, "");
        password = SpHelper.getInstance(this).getString(AppConstants.PASSWORD, "");
        // Fields are prefilled only when both saved values are non-empty; a saved account without
        // a password leaves both fields blank.
        if (!account.equals("") && !password.equals("")) {
            tvAccountNubs.setText(account);
            tvPassword.setText(password);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // initData must run before showReloginReason, because that method writes the account
        // loaded from SpHelper back into the field.
        stopAnimationDelayed();
        setupKeyboardListener();
        initData();
        showReloginReason();
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {



        switch (view.getId()) {
            case R.id.btn_login:
                account = tvAccountNubs.getText().toString().trim();
                password = tvPassword.getText().toString().trim();

                // Loading is shown and the request started only after validation passes; the
                // keyboard is hidden after login is called.
                if (validateInput()) {

                    showLoading();
                    presenter.login(account, password);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            case R.id.tv_forget_pwd:
                openActivity(ForgetPwdActivity.class);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, setting an error on the field at fault:
     * empty account, account not a phone number, empty password, then a password length outside 6
     * to 16 characters inclusive, so 5 characters fail and 16 pass.
     */
    private Boolean validateInput() {

        account = tvAccountNubs.getText().toString().trim();
        password = tvPassword.getText().toString().trim();

        if (StringUtils.isEmpty(account)) {
            tvAccountNubs.setError("请输入手机号");
            return false;
        } else if (!StringUtils.isPhoneNumber(account)) {
            tvAccountNubs.setError("请输入正确的手机号");
            return false;
        } else if (StringUtils.isEmpty(password)) {
            tvPassword.setError("请输入密码");
            return false;
        } else if (password.length() < 6 || password.length() > 16) {
            tvPassword.setError("密码需6-16字符以内");
            return false;
        }
        return true;
    }

    public void setupKeyboardListener() {
        // Only a keyboard appearing triggers a scroll; hiding it does nothing.
        mainLL.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isShowing, int keyboardHeight) {
                if (isShowing) {
                    scrollToBottomDelayed();
                }
            }
        });
    }

    @Override
    public void onTargetSelected(int type, int id, String name) {

        hideLoading();

        if (type == 0) {
            SpHelper.getInstance(this).putString(AppConstants.CLASS_ID, id + "");
            SpHelper.getInstance(this).putString(AppConstants.CLASS_NAME, name);
        } else {
            SpHelper.getInstance(this).putString(AppConstants.GARTEN_ID, id + "");
            SpHelper.getInstance(this).putString(AppConstants.GARTEN_NAME, name);
        }
    }

    @Override
    public void showGartenInfo(int gartenId, String name) {
        SpHelper.getInstance(this).putString(AppConstants.GARTEN_ID, gartenId + "");
        SpHelper.getInstance(this).putString(AppConstants.GARTEN_NAME, name);
    }

    @Override
    public void showSelectionDialog(String[] target, final int position, String title, final List<Login.DataBean.ClasslistBean> classList, final List<Login.DataBean.GartenListBean> gartenList) {
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle(title)
                .setCancelable(false)
                .setSingleChoiceItems(target, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (position == 0) {
                            Login.DataBean.ClasslistBean bean = classList.get(which);
                            onTargetSelected(0, bean.getClassid(), bean.getClassname());
                            dialog.dismiss();
                            goToMain();

                        } else {

                            Login.DataBean.GartenListBean bean = gartenList.get(which);
                            onTargetSelected(1, bean.getGartenid(), bean.getGartenname());
                            Log.e("cx", bean.getGartenid() + bean.getGartenname());
                            dialog.dismiss();
                            goToMain();
                        }
                    }
                })
                .create().show();
    }

    @Override
    public void showMessage(String msg) {
        // Anchored to the account field; also ends loading, so a failed request leaves the form
        // usable.
        Snackbar.make(tvAccountNubs, msg, Snackbar.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void goToMain() {
        // The IS_LOGIN flag is set before MainActivity opens; finish removes the login screen so
        // back does not return to it.
        hideLoading();
        SpHelper.getInstance(this).putBoolean(AppConstants.IS_LOGIN, true);
        openActivity(MainActivity.class);
        finish();

    }

    @Override
    public void showLoginError() {
        // Clears the login flag and the stored LOGIN_INFO and sets "firstSplash" to true, leaving
        // the typed account and password in their fields.
        SpHelper.getInstance(this).putBoolean(AppConstants.IS_LOGIN, false);
        SpHelper.getInstance(this).remove(AppConstants.LOGIN_INFO);

        SpHelper.getInstance(this).putBoolean("firstSplash", true);
        hideLoading();
    }

    /**
     * Maps the "code" intent parameter to a message: -901, -905 and -906 mean the session expired,
     * and -907 that the user does not exist; these keep the account and clear the password. -902
     * means the teacher has left and clears both fields. Other codes change nothing.
     */
    public void showReloginReason() {
        if (getIntent() != null) {
            int errorCode = getIntParam("code");
            if (errorCode == -901 || errorCode == -905 || errorCode == -906) {
                tvAccountNubs.setText(account);
                tvPassword.setText("");
                showToast("登陆已失效，请重新登陆");
            } else if (errorCode == -902) {
                tvAccountNubs.setText("");
                tvPassword.setText("");
                showToast("老师已离职，换账号登陆");
            } else if (errorCode == -907) {
                tvAccountNubs.setText(account);
                tvPassword.setText("");
                showToast("用户不存在，请重新登陆");
            }
        }
    }
}
