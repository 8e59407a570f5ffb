// Stand-in for OkGo's Response (com.lzy.okgo.model.Response) under the name com.http.client.model.HttpResponse.
package com.http.client.model;

public interface HttpResponse<T> {
    T body();
}
