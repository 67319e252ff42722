// Stand-in for OkGo's com.lzy.okgo.request.base.BodyRequest: a request that sends its params
// as a form body, or a JSON body set with upJson.
package com.lzy.okgo.request.base;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json;charset=utf-8");

    private String json;

    protected BodyRequest(String url, String method) {
        super(url, method);
    }

    /** Sends this text as an application/json body instead of the params. */
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    public R upJson(JSONArray jsonArray) {
        return upJson(jsonArray.toString());
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }
}
