// Stand-in for OkGo (com.lzy.okgo.OkGo) under the name com.http.client.HttpClient; hands on to com.lzy.okgo.
package com.http.client;

import com.http.client.request.PostRequest;

public class HttpClient {
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }
}
