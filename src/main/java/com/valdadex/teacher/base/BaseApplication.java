/*
 * Application class that sets up process-wide services in onCreate: the OkGo HTTP client, JPush, a
 * download folder, a database session and Bugly crash reporting. It then registers a receiver for
 * upload tasks. It stores itself and its context in static fields so other code can reach them and
 * the DaoSession without a Context parameter; those getters return null until onCreate has run.
 */
package com.valdadex.teacher.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.valdadex.teacher.R;
import com.valdadex.teacher.gen.DaoMaster;
import com.valdadex.teacher.gen.DaoSession;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.upload.TaskUploadReceiver;
import com.valdadex.teacher.widget.RequestInterceptor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private static Context appContext;
    private SQLiteDatabase database;
    private DaoMaster.DevOpenHelper openHelper;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. trim removes every leading and trailing
     * character up to U+0020, so it also strips the NUL characters that pad the name. Returns null
     * on any failure.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    public static Context getContext() {
        return appContext;
    }

    public static BaseApplication getAppInstance() {
        // The cast relies on this app's application context being the BaseApplication object
        // itself.
        return (BaseApplication) appContext;
    }

    private void initBugly() {
        Context context = getApplicationContext();
        //获取当前包名
        String packageName = context.getPackageName();
        //获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        //设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the process whose name equals the package name uploads reports. An unknown name
        // (null) counts as that process, while a process named like "pkg:remote" does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    private void initDatabase() {
        // Opens or creates the database synchronously on the calling thread; the single DaoSession
        // is kept for getDaoSession.
        openHelper = new DaoMaster.DevOpenHelper(this, "forchild_db", null);
        database = openHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    private void createDownloadDir() {
        // Path under the external storage root; any missing parent folders are created along with
        // it.
        String path = Environment.getExternalStorageDirectory() + "/ExampleApp/Download";
        File downloadDir = new File(path);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(appContext);
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(appContext, R.layout.jpush_notification, R.id.icon, R.id.title, R.id.content);
        builder.statusBarDrawable = R.mipmap.icon_small_logo;
        builder.layoutIconDrawable = R.mipmap.ic_launcher;
        // Registers the custom notification layout under builder id 1.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        // Application interceptors run in the order they are added, so logging sees each request
        // before RequestInterceptor handles it.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new RequestInterceptor(this));
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        // Cookies are persisted in SharedPreferences through SPCookieStore, so they survive app
        // restarts.
        builder.cookieJar(new CookieJarImpl(new com.lzy.okgo.cookie.store.SPCookieStore(this)));
        // Global OkGo setup: no response cache, cache time -1 and up to 3 retries per request.
        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext and instance are set first because initJPush and the static getters read
        // them.
        appContext = getApplicationContext();
        instance = this;
        initOkGo();
        initJPush();
        createDownloadDir();
        initDatabase();
        initBugly();
        // Baby tasks with pictures are uploaded and created after their screen has closed.
        IntentFilter uploadTask = new IntentFilter(AppConstants.ACTION_UPLOAD_TASK);
        // On API 33 and up the receiver is registered as not exported, so only broadcasts from
        // this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(new TaskUploadReceiver(), uploadTask, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new TaskUploadReceiver(), uploadTask);
        }
    }
}
