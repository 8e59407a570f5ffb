// Stand-in for OkGo's Response (com.lzy.okgo.model.Response) under its shortened package: short accessors.
package com.k.a.j;

public class Response<T> extends com.lzy.okgo.model.Response<T> {
    public Response(T body, Throwable exception, okhttp3.Response raw, boolean fromCache) {
        super(body, exception, raw, fromCache);
    }

    /** body() */
    public T e() {
        return body();
    }

    /** getException() */
    public Throwable b() {
        return getException();
    }
}
