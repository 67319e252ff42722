/*
 * Handles each upload completion for QiniuUploader.uploadFilesAsJson: a success reads key from the
 * response and appends an object with key and filename to the uploader's resultArray; for several
 * files it also counts, reports progress and, once the count equals the list size, passes the
 * array text to onComplete. All state lives in the owner's fields, so uploadFilesAsJson must reset
 * the counters and create resultArray first.
 */
package com.valdadex.teacher.upload;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonUploadCallback implements UpCompletionHandler {

    private final QiniuUploader.BatchUploadCallback listener;
    private final List files;
    private final QiniuUploader owner;

    private JsonUploadCallback(QiniuUploader owner,List files,QiniuUploader.BatchUploadCallback listener) {
        this.files = files;
        this.owner = owner;
        this.listener = listener;
    }

    public static UpCompletionHandler create (QiniuUploader owner,List files,QiniuUploader.BatchUploadCallback listener) {
        return new JsonUploadCallback(owner,files, listener);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            Log.i("qiniu", "Upload Success");
            try {
                // getString throws JSONException when key is absent; the catch below only prints
                // it, so that file reaches neither callback.
                owner.uploadedKey = response.getString("key");
                Log.e("cx", "mList长度=" + files.size());
                // A new object each time, so array elements never share one entry.
                owner.entry = new JSONObject();
                owner.entry.put("key", owner.uploadedKey);
                owner.entry.put("filename", owner.uploadedKey);
                owner.resultArray.put(owner.entry);

                if (files.size()>1){
                    owner.uploadedKeys.add(owner.uploadedKey);
                    owner.uploadedCount++;
                    Log.e("cx", "positon=" + owner.uploadedCount);
                    // With 3 files, the third success makes uploadedCount 3, calls onProgress(3,
                    // 3), then onComplete.
                    listener.onProgress(owner.uploadedCount, files.size());


                    if (files.size()==owner.uploadedCount){
                        String keys = owner.uploadedKeys.toString();
                        keys.substring(1, keys.length() - 1);
                        listener.onComplete(owner.resultArray.toString());
                    }
                }else {
                    Log.i("qiniu", owner.uploadedKey);
                    // A single-file batch completes at once with a one-element array and no
                    // onProgress call.
                    listener.onComplete(owner.resultArray.toString());

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            Log.i("qiniu", "Upload Fail");
            // As in KeyUploadCallback, a failure reports the entries uploaded so far ("[]" if none).
            listener.onComplete(owner.resultArray.toString());
        }
        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

    }
}
