// Stand-in for OkGo (com.lzy.okgo.OkGo), under its shortened name; hands on to com.lzy.okgo.OkGo.
package com.k.a;

import com.k.a.j.a_2;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** OkGo.getInstance() */
    public static b_2 a() {
        return INSTANCE;
    }

    /** OkGo.post(url) */
    public static <T> com.k.a.k.f_2<T> b(String url) {
        return new com.k.a.k.f_2<T>(url);
    }

    /** OkGo.get(url) */
    public static <T> com.k.a.k.b_2<T> a(String url) {
        return new com.k.a.k.b_2<T>(url);
    }

    /** addCommonHeaders */
    public b_2 a(a_2 headers) {
        com.lzy.okgo.OkGo.getInstance().getCommonHeaders().putAll(headers.headers);
        return this;
    }
}
