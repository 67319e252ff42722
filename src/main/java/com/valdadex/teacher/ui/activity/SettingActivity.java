/*
 * Settings/about screen that shows the installed version name and sends taps on its rows to other
 * screens or to an update check. checkForUpdate fetches the newest version record. When the
 * server's version code is higher than the installed one, it asks through a dialog whether to
 * download the new package with the system DownloadManager. Nothing runs unless onViewClicked is
 * invoked through the bindings after onCreate has set the layout.
 */
package com.valdadex.teacher.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.VersionInfo;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.DateUtils2;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

/**
 * 功能:设置中心
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rlayout_version)
    RelativeLayout rlayoutVersion;
    @BindView(R.id.rlayout_introduce)
    RelativeLayout rlayoutIntroduce;
    @BindView(R.id.rlayout_about)
    RelativeLayout rlayoutAbout;
    @BindView(R.id.rlayout_your_idea)
    RelativeLayout rlayoutYourIdea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        textView.setText("关于");
        initToolbar(toolbar, "");
        // Prefixes the installed version name with "V ", e.g. "V 2.1".
        tvVersion.setText("V " + DateUtils2.getVersionName());
    }


    /**
     * The introduce row is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.rlayout_version, R.id.rlayout_introduce, R.id.rlayout_about, R.id.rlayout_your_idea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_version:
                checkForUpdate();
                break;
            case R.id.rlayout_about:
                openActivity(AboutForChildActivity.class);
                break;
            case R.id.rlayout_your_idea:
                openActivity(FeedBackActivity.class);
                break;
        }
    }

    /**
     * Only the success callback is overridden, so a failed request produces no message. A response
     * without data or without an update URL is ignored.
     */
    private void checkForUpdate() {
        OkGo.<String>get("http://api.service-host.example/api/service/version/getNewest/1")
                .headers(AppConstants.HEADER_TOKEN, getSession().getToken())
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                final VersionInfo versionInfo = new Gson().fromJson(response.body(), VersionInfo.class);
                if (versionInfo.getData() != null && !TextUtils.isEmpty(versionInfo.getData().getUpdateurl())) {
                    // Compares integer version codes: server 12 against installed 11 shows the
                    // dialog, while equal or lower shows nothing.
                    if (versionInfo.getData().getVersioncode() > DateUtils2.getVersionCode()) {
                        // Not cancelable, so back and outside taps cannot close it; only the two
                        // buttons dismiss it.
                        new AlertDialog.Builder(SettingActivity.this, R.style.AlertDialogStyle)
                                .setTitle("发现新版本")
                                .setCancelable(false)
                                .setMessage(versionInfo.getData().getDescription())
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                        // The update URL was checked non-empty above before the
                                        // dialog could be built.
                                        Uri uri = Uri.parse(versionInfo.getData().getUpdateurl());
                                        DownloadManager.Request request = new DownloadManager.Request(uri);
                                        // Allows the download over both Wi-Fi and mobile data,
                                        // with a notification shown during and after it.
                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                        request.setVisibleInDownloadsUi(false);
                                        // Saves into the public Downloads folder under the
                                        // server's version name, e.g. "TeacherAppP2.1.apk" for
                                        // version name "2.1".
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "TeacherAppP" + versionInfo.getData().getVersionname() + ".apk");

                                        //将下载请求放入队列
                                        downloadManager.enqueue(request);
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                }
            }
        });
    }

}
