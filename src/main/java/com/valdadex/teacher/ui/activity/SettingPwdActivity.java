/*
 * Shows a settings screen whose four tappable views lead to logout, an about screen, password
 * change and cache clearing, all routed through one click handler. Logout first asks for
 * confirmation, then posts the user id with the token header. On result 0 it clears the stored
 * login state and JPush alias and tags, opens the login screen and finishes the activities tracked
 * by ActivityManager; on any other result it shows the server message. The cache size label comes
 * from a CacheManager created in onCreate and is refreshed after each clear, so the manager must
 * exist before updateCacheSize runs.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.mvp.ui.login.LoginActivity;
import com.valdadex.teacher.utils.ActivityManager;
import com.valdadex.teacher.utils.CacheManager;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.utils.SpHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingPwdActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlayout_edit_pwd)
    RelativeLayout rlayoutEditPwd;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rlayout_clean_cache)
    RelativeLayout rlayoutCleanCache;
    @BindView(R.id.btn_loginout)
    Button btnLoginout;
    @BindView(R.id.rlayout_about)
    RelativeLayout rlayoutAbout;
    /**
     * Created in onCreate and shared by updateCacheSize and the clear-cache dialog; it is null
     * before onCreate.
     */
    CacheManager cacheManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_eidit_pwd);
        // Binding must follow setContentView so the ids resolve, and must come before the toolbar
        // and textView are used below.
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText("设置");
        // Must be assigned before updateCacheSize, which reads from it.
        cacheManager = new CacheManager(this);
        updateCacheSize();
    }

    /**
     * Declared with no ids; the binding class attaches this overload to the root view, so clicks
     * on the root run this empty body.
     */
    @OnClick()
    public void onViewClicked() {
    }

    /**
     * One handler for all four ids, chosen by the clicked view's id; any other id falls to default
     * and does nothing.
     */
    @OnClick({R.id.btn_loginout,R.id.rlayout_about, R.id.rlayout_edit_pwd, R.id.rlayout_clean_cache})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_loginout:
                // Logout runs only from the positive button; the negative button just closes the
                // dialog and nothing is cleared.
                new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                        .setTitle("退出当前账号")
                        .setMessage("退出后将清除与本账号相关的信息")
                        .setPositiveButton("确定", (dialog, which) -> {
                            logout();
                            dialog.dismiss();
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create().show();
                break;
            case R.id.rlayout_about:
                openActivity(SettingActivity.class);
                break;
            case R.id.rlayout_edit_pwd:
                openActivity(ModifyPwdActivity.class);
                break;
            case R.id.rlayout_clean_cache:
                showClearCacheDialog();
                break;
            default:
                break;
        }
    }
    /**
     * Sends the logout request and clears local session data only when the server replies with
     * result 0.
     */
    final void logout() {
        Map<String, String> inputs = new HashMap<>();
        // The user id is turned into a string by concatenation, so the JSON body is {"userid":
        // "<id>"}.
        inputs.put("userid", "" + UserSession.getInstance(this).getLoginUser().getData().getUserid());
        // tag(this) marks the request with this activity; the token header comes from the stored
        // login info.
        OkGo.<String>post("http://api.school.example/school/service/user/teacher/logout").tag(this)
                .headers(AppConstants.HEADER_TOKEN, getLoginInfo().getToken())
                .upJson(new JSONObject(inputs)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonWrapper wrapper = JsonWrapper.parse(response.body());
                // Only 0 counts as success; any other value leaves every stored flag untouched and
                // shows the server's message.
                if (wrapper.getInt("result") == 0) {
                    // Marks the user as logged out, drops the stored user and login info, and sets
                    // firstSplash back to true.
                    SpHelper.getInstance(SettingPwdActivity.this).putBoolean(AppConstants.KEY_IS_LOGIN, false);
                    SpHelper.getInstance(SettingPwdActivity.this).remove(AppConstants.KEY_USER_INFO);
                    SpHelper.getInstance(SettingPwdActivity.this).remove(AppConstants.KEY_LOGIN_INFO);
                    SpHelper.getInstance(SettingPwdActivity.this).putBoolean("firstSplash", true);

                    // The numbers 1 and 2 are the sequence values passed to JPush for the two
                    // operations.
                    JPushInterface.deleteAlias(SettingPwdActivity.this, 1);
                    JPushInterface.cleanTags(SettingPwdActivity.this, 2);
                    // The login screen is started before the tracked activities are finished.
                    openActivity(LoginActivity.class);
                    ActivityManager.getInstance().finishAll();
                } else {
                    Snackbar.make(toolbar, wrapper.getString("message"), Snackbar.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    /**
     * Clearing happens only inside the confirm callback, and the label is refreshed right after
     * it.
     */
    private void showClearCacheDialog() {
        DialogUtil.showConfirmDialog(this, "是否清除缓存?", () -> {
            cacheManager.clearCache();
            updateCacheSize();
        });
    }

    /**
     * Shows the size string exactly as CacheManager returns it.
     */
    final void updateCacheSize() {
        String cacheSize = cacheManager.getCacheSize();
        tvCacheSize.setText(cacheSize);
    }

}
