/*
 * Checks once for a newer app build and, if there is one, queues its apk download, then stops
 * itself. onStartCommand sends a GET carrying the session token. The answer is parsed into
 * VersionInfo and compared with the installed version code from DateUtils2. A newer build with a
 * download url goes to the system DownloadManager. The service stops on success, whether or not
 * anything was queued, and on error.
 */
package com.valdadex.teacher.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.valdadex.teacher.entity.VersionInfo;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.utils.DateUtils2;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Started by SplashScreenActivity with no extras: asks for the newest version, as SettingActivity's
 * check does, hands a newer one's apk to DownloadManager as SettingActivity's "立即更新" does, and stops.
 */
public class UpdateService extends Service {

    /**
     * Nothing binds to this service; it only runs when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The request is tagged with the service, so it can be cancelled by that tag.
        OkGo.<String>get("http://api.service-host.example/api/service/version/getNewest/1")
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(this).getToken())
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                VersionInfo versionInfo = new Gson().fromJson(response.body(), VersionInfo.class);
                // A download needs all of these: a parsed answer, data, a non-empty url and a
                // strictly greater version code. For example, server 12 against installed 11
                // downloads, while 11 against 11 does nothing.
                if (versionInfo != null && versionInfo.getData() != null
                        && !TextUtils.isEmpty(versionInfo.getData().getUpdateurl())
                        && versionInfo.getData().getVersioncode() > DateUtils2.getVersionCode()) {
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.getData().getUpdateurl()));
                    // The download may run on Wi-Fi or on mobile data.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    // The notification shows while the download runs and stays after it completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setVisibleInDownloadsUi(false);
                    // The file goes to the public Downloads folder; a versionname of "2.1" gives
                    // TeacherAppP2.1.apk.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "TeacherAppP" + versionInfo.getData().getVersionname() + ".apk");
                    downloadManager.enqueue(request);
                }
                // Stopping here ends the service even when no newer build was found.
                stopSelf();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                stopSelf();
            }
        });
        // If the system kills the service before the answer arrives, it is not restarted, so the
        // check simply does not happen that time.
        return START_NOT_STICKY;
    }
}
