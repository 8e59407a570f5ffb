// Stand-in for OkGo's Response (com.lzy.okgo.model.Response), under its shortened name. The request makes
// this type, so one object answers every reply name of the client.
package com.k.a.j;

public class f_2<T> extends Response<T> implements com.http.client.model.HttpResponse<T>,
        com.network.http.model.HttpResponse<T>, com.netkit.http.model.HttpResponse<T> {
    public f_2(T body, Throwable exception, okhttp3.Response raw, boolean fromCache) {
        super(body, exception, raw, fromCache);
    }
}
