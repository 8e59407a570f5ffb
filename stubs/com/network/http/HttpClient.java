// Stand-in for OkGo (com.lzy.okgo.OkGo) under the name com.network.http.HttpClient; hands on to com.lzy.okgo.
package com.network.http;

import com.network.http.request.PostRequest;

public class HttpClient {
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }
}
