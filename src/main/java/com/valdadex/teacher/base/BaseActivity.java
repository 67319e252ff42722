package com.valdadex.teacher.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.valdadex.teacher.R;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.utils.ActivityManager;
import com.valdadex.teacher.widget.CustomDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Base for the app's activities. On creation it applies window flags and status bar tint through
 * overridable hooks and registers the activity with ActivityManager, removing it on destroy; pause
 * and resume are reported to MobclickAgent. It also provides toolbar setup, activity launching,
 * intent extra reading with fallbacks, one waiting dialog at a time and a shared toast. Most
 * public helpers are aliases that end in getDataManager, openActivity, openActivityForResult,
 * showWaitingDialog or dismissWaitingDialog.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Taken from the runtime class, so each subclass gets its own name.
     */
    protected final String simpleName = getClass().getSimpleName();
    private CustomDialog waitingDialog;
    /**
     * Static and shared by all activities, so a new message replaces the text of the toast on
     * screen instead of queuing another toast.
     */
    private static Toast toast;

    /**
     * The hooks are read from onCreate right after super.onCreate, so overrides must not depend on
     * state that a subclass sets later in its own onCreate.
     */
    private void setupViews() {
        // When isSwipeEnabled returns false, none of the window or tint changes below are made,
        // including full screen.
        if (isSwipeEnabled()) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            // Full screen takes precedence: when it applies, the status bar tint is never set up.
            if (isFullScreen()) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (isStatusBarEnabled()) {
                SystemBarTintManager mTintManage = new SystemBarTintManager(this);
                mTintManage.setStatusBarTintEnabled(true);
                mTintManage.setTintResource(R.color.colorPrimaryDark); // 设置状态栏颜色
            }
        }
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Whether the status bar is painted with the primary dark color.
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Built with the application context from BaseApplication, so BaseApplication.onCreate must
     * have run; the toast is created once and reused.
     */
    public static void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getAppInstance(), msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    public void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // Must come before getSupportActionBar so that the two calls below act on this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton());
        getSupportActionBar().setHomeButtonEnabled(showBackButton());
    }

    public void initToolbar(Toolbar toolbar, String title) {
        setupToolbar(toolbar, title);
    }

    /**
     * 是否显示返回按钮
     */
    protected boolean showBackButton() {
        return true;
    }

    public void openActivity(Class<?> targetActivity) {
        openActivity(targetActivity, null);
    }

    public void openActivityForResult(Class<?> targetActivity, int requestCode) {
        openActivityForResult(targetActivity, requestCode, null);
    }

    public void openActivityForResult(Class<?> targetActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void openActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Passes the application context rather than this activity.
     */
    public UserSession getDataManager() {
        return UserSession.getInstance(getApplicationContext());
    }

    public UserSession getUserSession() {
        return getDataManager();
    }

    public UserSession getSession() {
        return getDataManager();
    }

    public UserSession getUserInfo() {
        return getDataManager();
    }

    public UserSession getUserPrefs() {
        return getDataManager();
    }

    public UserSession getApp() {
        return getDataManager();
    }

    public UserSession getLoginInfo() {
        return getDataManager();
    }

    public UserSession getUserStore() {
        return getDataManager();
    }

    public void startForResult(Class<?> targetActivity, int requestCode) {
        openActivityForResult(targetActivity, requestCode);
    }

    public void startForResult(Class<?> targetActivity, int requestCode, Bundle bundle) {
        openActivityForResult(targetActivity, requestCode, bundle);
    }

    /**
     * Overload that takes a Class; unlike the framework's Intent-based startActivityForResult, it
     * builds the intent itself.
     */
    public void startActivityForResult(Class<?> targetActivity, int requestCode, Bundle bundle) {
        openActivityForResult(targetActivity, requestCode, bundle);
    }

    public void launchActivity(Class<?> targetActivity, Bundle bundle) {
        openActivity(targetActivity, bundle);
    }

    public String getStringParam(String key) {
        return getStringExtra(key);
    }

    public String getBundleString(String key) {
        return getStringExtra(key);
    }

    public int getIntParam(String key) {
        return getIntExtra(key);
    }

    public int getBundleInt(String key) {
        return getIntExtra(key);
    }

    public void displayMessage(String msg) {
        showToast(msg);
    }

    public void showLoading() {
        showWaitingDialog();
    }

    public void showProgress() {
        showWaitingDialog();
    }

    public void hideLoading() {
        dismissWaitingDialog();
    }

    public void dismissLoading() {
        dismissWaitingDialog();
    }

    public void dismissProgress() {
        dismissWaitingDialog();
    }

    public void finishLoading() {
        dismissWaitingDialog();
    }

    /**
     * Returns "" only when the intent has no extras at all; when extras exist but lack the key,
     * Bundle.getString gives null.
     */
    public String getStringExtra(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString(key);
        }
        return "";
    }

    /**
     * Returns -1 when there are no extras, but 0 when extras exist without the key, because 0 is
     * Bundle.getInt's default.
     */
    public int getIntExtra(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getInt(key);
        }
        return -1;
    }

    /**
     * Dismisses any earlier dialog first, so the field holds at most one. A dialog cancelled by an
     * outside touch stays referenced until dismissWaitingDialog is called.
     */
    public Dialog showWaitingDialog() {
        dismissWaitingDialog();
        View view = View.inflate(this, R.layout.dialog_waiting, null);
        waitingDialog = new CustomDialog(this, view, R.style.CusDialog);
        waitingDialog.show();
        waitingDialog.setCanceledOnTouchOutside(true);
        return waitingDialog;
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            // Clearing the field makes a second dismiss call do nothing.
            waitingDialog = null;
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // Paired with removeActivity in onDestroy; a subclass that overrides either method must
        // call super to keep the pair.
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button arrives as android.R.id.home and acts as back. The method
        // returns true for every item and does not call super.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume reporting below; overrides must call super so each pause and resume
        // reaches the analytics agent.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
