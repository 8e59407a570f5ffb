// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback.StringCallback) under the name com.http.client.callback.StringCallback.
package com.http.client.callback;

public class StringCallback extends com.lzy.okgo.callback.StringCallback {
}
