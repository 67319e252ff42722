/*
 * Handles each upload completion for QiniuUploader.uploadFiles, collecting returned keys in the
 * uploader's uploadedKeys and uploadedCount and reporting them to the BatchUploadCallback as a
 * comma-separated string. It shares those fields with the owner, which resets them before each
 * batch.
 */
package com.valdadex.teacher.upload;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class KeyUploadCallback implements UpCompletionHandler {

    private final QiniuUploader.BatchUploadCallback listener;
    private final List files;
    private final QiniuUploader owner;

    private KeyUploadCallback(QiniuUploader owner,List files,QiniuUploader.BatchUploadCallback listener) {
        this.files = files;
        this.owner = owner;
        this.listener = listener;
    }

    public static UpCompletionHandler create (QiniuUploader owner,List files,QiniuUploader.BatchUploadCallback listener) {
        return new KeyUploadCallback(owner,files, listener);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {//普通上传返回key
        if (info.isOK()) {
            Log.i("qiniu", "Upload Success");
            try {
                // getString throws JSONException if the response lacks key; the catch only prints
                // it, so no callback fires for that file.
                owner.uploadedKey = response.getString("key");
                Log.e("cx", "mList长度=" + files.size());

                if (files.size()>1){
                    owner.uploadedKeys.add(owner.uploadedKey);
                    owner.uploadedCount++;
                    Log.e("cx", "positon=" + owner.uploadedCount);
                    listener.onProgress(owner.uploadedCount, files.size());
                    if (files.size()==owner.uploadedCount){
                        String keys = owner.uploadedKeys.toString();
                        // List.toString gives [a, b]; stripping the first and last characters
                        // leaves a, b.
                        listener.onComplete(keys.substring(1, keys.length() - 1));
                    }
                }else {
                    Log.i("qiniu", owner.uploadedKey);
                    listener.onComplete(owner.uploadedKey);
                    // In the single-file case onComplete comes before onProgress(1, 1).
                    listener.onProgress(1,files.size());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            Log.i("qiniu", "Upload Fail");
            // Each failed file triggers its own onComplete with the keys gathered so far; with
            // none, [] trims to an empty string.
            String keys=owner.uploadedKeys.toString();
            listener.onComplete(keys.substring(1,keys.length()-1));
        }
        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

    }
}
