/*
 * Returns the ServerApi from ServerApi.getInstance(context), which the answer-detail presenter
 * receives as its ApiService.
 */
package com.valdadex.teacher.ui.mvp;

import android.content.Context;

import com.valdadex.teacher.ui.mvp.remote.ServerApi;

public class ApiProvider {

    public static ServerApi provide(Context context) {
        return ServerApi.getInstance(context);
    }
}
