// Stand-in for OkGo's PostRequest (com.lzy.okgo.request.PostRequest), under a shortened package (short method names).
package com.k.a.k;

public class PostRequest<T> extends com.k.a.k.a.e_2<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url, "POST");
    }
}
