// Stand-in for OkGo's PostRequest (com.lzy.okgo.request.PostRequest), under its shortened name.
package com.k.a.k;

public class f_2<T> extends com.k.a.k.a.e_2<T, f_2<T>> {
    public f_2(String url) {
        super(url, "POST");
    }
}
