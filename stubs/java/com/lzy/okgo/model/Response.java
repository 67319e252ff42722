// Stand-in for OkGo's com.lzy.okgo.model.Response: the converted body of a request, or its error.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    /** The converted body: the response text for StringCallback, the saved file for FileCallback. */
    public T body() {
        return body;
    }

    /** Why the request failed (IO failure or HTTP status other than 2xx); null on success. */
    public Throwable getException() {
        return exception;
    }
}
