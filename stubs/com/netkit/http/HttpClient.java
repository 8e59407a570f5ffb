// Stand-in for OkGo (com.lzy.okgo.OkGo) under the name com.netkit.http.HttpClient; hands on to com.lzy.okgo.
package com.netkit.http;

import com.netkit.http.request.PostRequest;

public class HttpClient {
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }
}
