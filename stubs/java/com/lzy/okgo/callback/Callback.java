// Stand-in for OkGo's com.lzy.okgo.callback.Callback: receives a request's result on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Callback<T> {

    /** Called on the main thread for an HTTP 2xx response. */
    public abstract void onSuccess(Response<T> response);

    /** Called on the main thread for an IO failure or a status other than 2xx. */
    public void onError(Response<T> response) {
        Logger.getLogger("OkGo").log(Level.WARNING, "request failed", response.getException());
    }

    /** Called on the main thread while a download proceeds. */
    public void downloadProgress(Progress progress) {
    }

    /** Turns a 2xx response into the body handed to onSuccess; runs on a worker thread. */
    public abstract T convertResponse(okhttp3.Response response) throws IOException;
}
