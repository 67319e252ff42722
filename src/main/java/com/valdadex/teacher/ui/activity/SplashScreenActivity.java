/*
 * Launch screen that moves the user through a welcome flow, an ad with a countdown and a
 * permission request, then on to the main or login screen. onCreate fills the permission list and
 * calls checkLaunch. When the "first_install" flag is unset, the welcome screen opens for result
 * 555, and its return resumes with loadAd and startSkipTimer, just as the other branch does.
 * startSkipTimer posts permissionRequest after the same delay the countdown runs, and the
 * permission callbacks pick MainActivity or LoginActivity from the stored login flag. The skip
 * label removes the pending request, and onDestroy stops both the timer and the request.
 */
package com.valdadex.teacher.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.base.BaseApplication;
import com.valdadex.teacher.entity.AdList;
import com.valdadex.teacher.service.UpdateService;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.mvp.ui.login.LoginActivity;
import com.valdadex.teacher.utils.ActivityManager;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.utils.SpHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends BaseActivity {


    @BindView(R.id.img_ad)
    ImageView imgAd;

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rlayout_next)
    RelativeLayout rlayoutNext;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;

    /**
     * Countdown that only rewrites the skip label; navigation is driven separately by the handler
     * post, so cancelling one does not cancel the other.
     */
    private SkipCountDownTimer skipTimer;

    /**
     * Handler bound to the thread that constructs the activity; it holds the delayed
     * permissionRequest, and onViewClicked and onDestroy remove that same runnable through it.
     */
    private Handler handler = new Handler();
    /**
     * The four permissions that permissionRequest asks for, filled in onCreate; onActivityResult
     * checks this list when the settings screen returns.
     */
    private List<String> permissions = new ArrayList<>();

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @OnClick({R.id.img_ad, R.id.tv_next})
    public void onViewClicked(View view) {
        // Only tv_next has a case, so clicks on img_ad reach this method but fall through the
        // switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_next:
                // Skipping routes straight to main or login by the saved login flag, without
                // asking for permissions.
                if (SpHelper.getInstance(this).getBoolean(AppConstants.KEY_IS_LOGIN, false)) {
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    openActivity(LoginActivity.class);
                    finish();
                }
                // Removing the posted runnable stops the permission request from firing after this
                // activity has already finished and opened the next screen.
                handler.removeCallbacks(permissionRequest);
                break;
        }
    }

    private void checkLaunch() {
        // A missing "first_install" key reads as false, so a fresh install opens WelcomActivity
        // first; code 555 makes onActivityResult continue with the ad and countdown whatever
        // result the welcome screen returns.
        boolean first_install = SpHelper.getInstance(this).getBoolean("first_install", false);
        if (!first_install) {
            openActivityForResult(WelcomActivity.class, 555);
        } else {
            loadAd();
            startSkipTimer();
        }

    }

    private void startSkipTimer() {
        // "firstSplash" defaults to true, giving a hidden 1 s countdown; within this class only
        // loadAd's success callback sets it false, after which a launch shows the 3 s label and
        // posts the request at 3000 ms.
        boolean firstSplash = SpHelper.getInstance(this).getBoolean("firstSplash", true);
        if (!firstSplash) {
            rlayoutNext.setVisibility(View.VISIBLE);
            tvNext.setText("3s 跳过");
            skipTimer = new SkipCountDownTimer(3000, 1000);
            skipTimer.start();
            // The permission request uses the same delay as the countdown, so it runs at about the
            // moment the label reaches 0s.
            handler.postDelayed(permissionRequest, 3000);
        } else {
            rlayoutNext.setVisibility(View.GONE);
            tvNext.setText("1s 跳过");
            skipTimer = new SkipCountDownTimer(1000, 1000);
            skipTimer.start();
            handler.postDelayed(permissionRequest, 1000);
        }
    }

    public void loadAd() {
        // Request body asks for page 1 with 10 items of type 1; the session token goes in a
        // header.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curpage", 1);
            jsonObject.put("pagesize", 10);
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean firstSplash = SpHelper.getInstance(this).getBoolean("firstSplash", true);
        // Returns before any network call while the flag is still true (its default), so no ad is
        // fetched on those launches.
        if (firstSplash) {
            return;
        }
        try {
            OkGo.<String>post("http://api.kindergarten.example/portal/service/ad/list")
                    .tag(this)
                    .headers(AppConstants.TOKEN_HEADER, UserSession.getInstance(this).getToken())
                    .upJson(jsonObject)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JsonWrapper result = JsonWrapper.parse(response.body());
                            int getcode = result.getInt("result");
                            int total = result.getInt("total");
                            // Both a "result" of 0 and a positive "total" are needed before the
                            // first list item is read.
                            if (getcode==0&&total>0){
                                // Setting firstSplash false makes the next launch use the visible
                                // 3 s countdown.
                                SpHelper.getInstance(SplashScreenActivity.this).putBoolean("firstSplash", false);
                                Gson gson = new Gson();
                                AdList data = gson.fromJson(response.body(), AdList.class);
                                // The first item's picture JSON holds the "pic" key that is
                                // appended to the image host to form the Glide URL.
                                JsonWrapper imgdata = JsonWrapper.parse(data.getData().get(0).getPicturesjson());
                                String pic = imgdata.getString("pic");
                                // Loading through the application context ties Glide's request to
                                // the app rather than to this activity's lifecycle.
                                Glide.with(BaseApplication.getAppInstance())
                                        .load("http://images.kindergarten.example/"+pic +"?imageView2/0/format/webp/interlace/1/q/70%7Cimageslim").into(imgAd);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Runnable permissionRequest = new Runnable() {
        @Override
        public void run() {
            // Request code 200 marks this request; permissionListener ignores results with any
            // other code.
            AndPermission.with(SplashScreenActivity.this)
                    .requestCode(200)
                    .permission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                    )
                    .callback(permissionListener)
                    .start();
        }
    };

    /**
     * On success it routes by the login flag; on failure, permissions denied for good bring up the
     * settings dialog with code 400, and otherwise ActivityManager finishes all activities.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

            if (requestCode == 200) {
                if (SpHelper.getInstance(SplashScreenActivity.this).getBoolean(AppConstants.KEY_IS_LOGIN, false)) {
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    openActivity(LoginActivity.class);
                    finish();
                }
            }

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            if (requestCode == 200) {
                if (AndPermission.hasAlwaysDeniedPermission(SplashScreenActivity.this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(SplashScreenActivity.this, 400).show();
                } else {
                    ActivityManager.getInstance().finishAllActivity();
                }
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 400:
                // Code 400 returns from the settings dialog; routing continues only if
                // AndPermission now reports the permissions list as granted, otherwise the splash
                // screen stays up.
                if (AndPermission.hasPermission(this, permissions)) {

                    if (SpHelper.getInstance(this).getBoolean(AppConstants.KEY_IS_LOGIN, false)) {
                        openActivity(MainActivity.class);
                        finish();
                    } else {
                        openActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 555:
                // Code 555 is the welcome screen's return, which starts the ad and countdown that
                // checkLaunch skipped.
                loadAd();
                startSkipTimer();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        // This list must match what permissionRequest asks for, since onActivityResult checks it.
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.READ_PHONE_STATE);


        // Push delivery is stopped each time this screen is created.
        JPushInterface.stopPush(this);

        checkLaunch();
        // UpdateService starts on every creation, alongside the launch flow.
        startService(new Intent(this, UpdateService.class));

    }


    @Override
    protected void onDestroy() {
        // skipTimer is only assigned in startSkipTimer, which has not run while the welcome screen
        // is still open, hence the null check.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        handler.removeCallbacks(permissionRequest);
        super.onDestroy();
    }

    // 倒计时计时器
    class SkipCountDownTimer extends CountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            tvNext.setText("0s 跳过");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time: 2950 ms shows "2s", and onFinish then
            // sets "0s".
            tvNext.setText(millisUntilFinished / 1000 + "s 跳过");
        }
    }
}
