// Stand-in for OkGo's PostRequest (com.lzy.okgo.request.PostRequest) under the name com.http.client.request.PostRequest.
package com.http.client.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url, "POST");
    }
}
