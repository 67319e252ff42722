// Stand-in for OkGo's com.lzy.okgo.request.GetRequest: an HTTP GET request, params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url, "GET");
    }
}
