package com.valdadex.teacher.widget;

import android.content.Context;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server that the system property {@value #SERVER_PROPERTY} names
 * (for example http://127.0.0.1:8080), keeping the path and query. Unset, requests go where the
 * code says.
 */
public class RequestInterceptor implements Interceptor {
    public static final String SERVER_PROPERTY = "teacher.server";

    public RequestInterceptor(Context context) {
    }

    /** The server that the setting names, or null when it is unset. */
    public static HttpUrl server() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? null : HttpUrl.parse(server);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = server();
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
