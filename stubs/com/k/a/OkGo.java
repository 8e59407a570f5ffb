// Stand-in for OkGo (com.lzy.okgo.OkGo) under a shortened package (short method names).
package com.k.a;

public class OkGo {
    /** post(url) */
    public static <T> com.k.a.k.PostRequest<T> b(String url) {
        return new com.k.a.k.PostRequest<T>(url);
    }
}
