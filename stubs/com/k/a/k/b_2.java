// Stand-in for OkGo's GetRequest (com.lzy.okgo.request.GetRequest), under its shortened name.
package com.k.a.k;

public class b_2<T> extends com.k.a.k.a.e_2<T, b_2<T>> {
    public b_2(String url) {
        super(url, "GET");
    }
}
