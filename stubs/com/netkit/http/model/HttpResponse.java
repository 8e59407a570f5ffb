// Stand-in for OkGo's Response (com.lzy.okgo.model.Response) under the name com.netkit.http.model.HttpResponse.
package com.netkit.http.model;

public interface HttpResponse<T> {
    T body();
}
