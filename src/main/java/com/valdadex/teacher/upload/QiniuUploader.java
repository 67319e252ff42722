/*
 * Sends files to Qiniu storage through its UploadManager from one shared instance. uploadFiles and
 * uploadFilesAsJson reset the batch fields, compress large files on an io thread via RxJava, then
 * start one put per file from the main thread with a KeyUploadCallback or JsonUploadCallback that
 * writes back into those fields and reports to a BatchUploadCallback. uploadVideo sends a single
 * file and forwards percent progress. All batches share these fields, so a new call resets
 * counters that callbacks of an earlier batch still read.
 */
package com.valdadex.teacher.upload;

import android.content.Context;
import android.util.Log;

import com.valdadex.teacher.utils.BitmapUtils;
import com.valdadex.teacher.utils.SelectPersonPresenterImpl;
import com.valdadex.teacher.widget.RequestInterceptor;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

public class QiniuUploader {


    /**
     * Package-private so the callback classes write them directly; each batch method clears them
     * first.
     */
    List<String> uploadedKeys = new ArrayList<String>();
    String uploadedKey;
    int uploadedCount = 0;
    /**
     * Built once; the Context kept is the one passed on the first getInstance call, and later
     * arguments are ignored.
     */
    private static QiniuUploader instance;
    private Context context;
    /**
     * Used only by the JSON flow; resultArray is null until uploadFilesAsJson first runs.
     */
    JSONObject entry;
    JSONArray resultArray;


    private QiniuUploader(Context context) {
        this.context = context;
    }

    public static QiniuUploader getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from building two instances.
        if (instance == null) {
            synchronized (QiniuUploader.class) {
                if (instance == null) {
                    instance = new QiniuUploader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Uploads go to the server that the RequestInterceptor setting names, when it is set.
     */
    private UploadManager uploadManager(Configuration config) {
        HttpUrl server = RequestInterceptor.server();
        if (server != null) {
            // Upload statistics would otherwise go to Qiniu's own log server.
            com.qiniu.android.collect.Config.isRecord = false;
            // Replaces the passed config entirely with plain HTTP and a single zone host:port, so
            // host h with port 8080 gives h:8080; a URL with no explicit port yields the scheme
            // default.
            config = new Configuration.Builder().useHttps(false)
                    .zone(new FixedZone(new String[]{server.host() + ":" + server.port()})).build();
        }
        // When no server is set, the caller's config is used unchanged; a new UploadManager is
        // built on every call.
        return new UploadManager(config);
    }

    // Files larger than 200 KB are compressed before upload
    private String compressIfLarge(String path) {
        File f = new File(path);
        // The limit is 204800 bytes and only larger files are compressed; File.length is 0 for a
        // missing path, so such a path passes through unchanged.
        if (f.length() > 200 * 1024) {
            String newPath = BitmapUtils.compressImageFile(context, path, System.currentTimeMillis());
            return newPath != null ? newPath : path;
        } else {
            return path;
        }
    }

    /**
     * The key is fileKey(file) + ".mp4". onSuccess fires only when info.isOK() is true, so in any
     * other case the callback hears nothing.
     */
    public void uploadVideo(String path, final Configuration config, final String token, final ProgressCallback progressCallback) {//上传视频
        // The File is built on an io thread; observeOn moves the put call to the main thread.
        Flowable.just(path).map(new Function<String,File>() {
            @Override
            public File apply(String o) {
                return new File(o);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File s) throws IOException {
                uploadManager(config).put(
                        s,
                        SelectPersonPresenterImpl.fileKey(s) + ".mp4",
                        token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info,JSONObject response) {
                                if (info.isOK()) {
                                    progressCallback.onSuccess(key);
                                }
                            }
                        },
                        new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    @Override
                                    public void progress(String key, double percent) {
                                        progressCallback.onProgress(percent);
                                    }
                                },
                                null));
            }
        });
    }

    public void uploadFiles(final List<String> imgListPath, final Configuration config, final String token,
                            final BatchUploadCallback listener) {//上传图片等

        // Reset before any upload starts, because the callbacks compare uploadedCount with the
        // list size to decide when the batch is done.
        uploadedKeys.clear();
        uploadedCount = 0;

        Flowable.fromIterable(imgListPath).flatMap(new Function<String, org.reactivestreams.Publisher<String>>() {
            @Override
            public org.reactivestreams.Publisher<String> apply(String s) {
                return Flowable.fromArray(new String[]{compressIfLarge(s)});

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        Log.e("cx",s);
                        UploadManager uploadManager = uploadManager(config);
                        File file = new File(s);
                        String name = file.getName();
                        // Time in milliseconds plus the file name: at time 123 a.jpg gets key
                        // 123a.jpg, so same-named files in one millisecond share a key.
                        String key = System.currentTimeMillis() + name;
                        // The callback receives the original path list, so the batch total is its
                        // size; no UploadOptions are given.
                        uploadManager.put(file, key, token, KeyUploadCallback.create(QiniuUploader.this,imgListPath,listener), null);
                    }
                });
    }



    public void uploadFilesAsJson(final List<String> imgListPath, final Configuration config, final String token,
                                  final BatchUploadCallback listener, String audioPath) {//上传图片等

        uploadedKeys.clear();
        uploadedCount = 0;

        // A fresh array per batch so JsonUploadCallback appends only this batch's entries.
        resultArray = new JSONArray();



        Flowable.fromIterable(imgListPath).flatMap(new Function<String, org.reactivestreams.Publisher<String>>() {
            @Override
            public org.reactivestreams.Publisher<String> apply(String s) {
                return Flowable.fromArray(new String[]{compressIfLarge(s)});

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws IOException {
                        Log.e("cx",s);
                        UploadManager uploadManager = uploadManager(config);
                        File file = new File(s);
                         // Unlike uploadFiles, the key comes from fileKey alone, with no time
                         // prefix.
                         String  key = SelectPersonPresenterImpl.fileKey(file);
                        uploadManager.put(file, key, token, JsonUploadCallback.create(QiniuUploader.this,imgListPath,listener), null);

                    }
                });

    }




    /**
     * onComplete gets comma-separated keys from uploadFiles but JSON array text from
     * uploadFilesAsJson; onProgress gets counts such as 2 of 3.
     */
    public interface BatchUploadCallback {
        void onComplete(String jsonUrl);

        void onProgress(int complete, int total);
    }

    /**
     * Used only by uploadVideo: onSuccess receives the uploaded key, onProgress a percent from the
     * SDK.
     */
    public interface ProgressCallback {
        void onSuccess(String key);

        void onProgress(double percent);
    }
}
