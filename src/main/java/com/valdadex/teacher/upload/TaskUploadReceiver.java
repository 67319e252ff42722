/*
 * The application context is taken once and handed to both steps, because it stays valid for the
 * app's whole life. Control runs in two stages. onReceive starts the batch picture upload.
 * createTask runs only from that upload's onComplete, so the keys exist before the create request
 * is built. Class and kindergarten ids are read from UserSession when the upload finishes, not
 * when the intent was sent.
 */
package com.valdadex.teacher.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finishes a task that BuildTaskActivity handed over with ACTION_UPLOAD_TASK after closing: uploads
 * its pictures (EXTRA_IMAGES) through QiniuUploader with the upload token under TOKEN, creates the
 * task at EXTRA_API_PATH with the picture keys as attachjson {"pic":"key1, key2"}, for the class
 * and kindergarten of the login, and then sends ACTION_UPLOAD_DONE, on which BbyTaskActivity
 * reloads its list. BaseApplication registers it for the whole run of the app.
 */
public class TaskUploadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, final Intent intent) {
        // The upload and request callbacks keep this context, so it must be the application
        // context and not the receiver's.
        final Context app = context.getApplicationContext();
        ArrayList<String> images = intent.getStringArrayListExtra(AppConstants.EXTRA_IMAGES);
        // A new configuration pinned to FixedZone.zone0 is built on every broadcast.
        Configuration config = new Configuration.Builder().zone(FixedZone.zone0).build();
        // The upload token comes from the intent's TOKEN extra. The session token is used only
        // later, as the header of the create request.
        QiniuUploader.getInstance(app).uploadFiles(images, config, intent.getStringExtra(AppConstants.TOKEN),
                new QiniuUploader.BatchUploadCallback() {
                    @Override
                    public void onComplete(String keys) {
                        // The keys string is passed on unchanged and becomes the "pic" value.
                        createTask(app, intent, keys);
                    }

                    // Progress is ignored, so nothing is shown while the pictures upload.
                    @Override
                    public void onProgress(int complete, int total) {
                    }
                });
    }

    /**
     * Builds a String-to-String map of the form fields and posts it as a JSON body. A missing
     * extra gives a null value, which the default Gson serializer leaves out of the body.
     */
    private void createTask(final Context app, Intent intent, String keys) {
        UserSession session = UserSession.getInstance(app);
        Map<String, String> params = new HashMap<>();
        params.put("tasktype", intent.getStringExtra("tasktype"));
        // The ids are turned into strings with "" + because the map only holds strings.
        params.put("gartenid", "" + session.getUserInfo().getData().getGartenid());
        params.put("classid", "" + session.getClassId());
        params.put("title", intent.getStringExtra("title"));
        params.put("content", intent.getStringExtra("content"));
        params.put("deadline", intent.getStringExtra("deadline"));
        JSONObject attach = new JSONObject();
        try {
            attach.put("pic", keys);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // attachjson is sent as a string that holds escaped JSON, for example
        // "attachjson":"{\"pic\":\"k1\"}", not as a nested object.
        params.put("attachjson", attach.toString());
        // warehouseid is only put when the extra exists, so tasks without it leave the field out
        // of the body.
        if (intent.hasExtra("warehouseid")) {
            params.put("warehouseid", intent.getStringExtra("warehouseid"));
        }
        // EXTRA_API_PATH is appended directly after "service", so the path has to bring its own
        // leading slash. tag(this) marks the request with this receiver so OkGo can cancel it by
        // tag.
        OkGo.<String>post("http://api.school.example/school/service" + intent.getStringExtra(AppConstants.EXTRA_API_PATH))
                .tag(this)
                .upJson(DateUtils2.mapToJson(params))
                .headers(AppConstants.TOKEN, session.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a result of 0 sends ACTION_UPLOAD_DONE. Any other result sends
                        // nothing, so the list is not reloaded.
                        if (JsonWrapper.parse(response.body()).getInt("result") == 0) {
                            app.sendBroadcast(new Intent(AppConstants.ACTION_UPLOAD_DONE));
                        }
                    }
                });
    }
}
