// Stand-in for OkGo's Response (com.lzy.okgo.model.Response) under the name com.network.http.model.HttpResponse.
package com.network.http.model;

public interface HttpResponse<T> {
    T body();
}
