// Stand-in for OkGo's com.lzy.okgo.request.base.Request: a self-typed request builder that
// runs asynchronously on OkGo's OkHttpClient and delivers the result on the main looper.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final String method;
    protected final HttpParams params = new HttpParams();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    /**
     * OkGo's request copies OkGo's common headers and params, its Accept-Language and User-Agent
     * headers, and its retry count and cache mode when it is built; this constructor sets none of
     * them.
     */
    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** Marks the request so that OkGo.cancelTag(tag) cancels it. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets a header; a null value is skipped. */
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** The request body, or null for a request whose params go into the query string. */
    protected RequestBody generateRequestBody() {
        return null;
    }

    private okhttp3.Request generateRequest() {
        RequestBody body = generateRequestBody();
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (body == null) {
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(urlBuilder.build())
                .tag(tag)
                .method(method, body);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * Sends the request; callback.onSuccess gets a 2xx response, callback.onError anything else.
     * Takes any Callback, as the app chains OkGo.post(url) without a type argument (T = Object)
     * into execute(new StringCallback()).
     */
    public void execute(Callback<?> callback) {
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (IllegalArgumentException e) {
            deliverError(callback, e);
            return;
        }
        enqueue(OkGo.getInstance().getOkHttpClient().newCall(request), callback, OkGo.getInstance().getRetryCount());
    }

    private <C> void enqueue(Call call, final Callback<C> callback, final int retriesLeft) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                // Any IOException is retried here, while OkGo retries only a
                // SocketTimeoutException.
                if (retriesLeft > 0) {
                    enqueue(call.clone(), callback, retriesLeft - 1);
                } else {
                    deliverError(callback, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    final C body = callback.convertResponse(response);
                    OkGo.getInstance().getDelivery().post(() -> callback.onSuccess(Response.success(body)));
                } catch (Exception e) {
                    if (!call.isCanceled()) {
                        deliverError(callback, e);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <C> void deliverError(final Callback<C> callback, final Throwable e) {
        OkGo.getInstance().getDelivery().post(() -> callback.onError(Response.error(e)));
    }
}
