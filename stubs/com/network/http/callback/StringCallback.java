// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback.StringCallback) under the name com.network.http.callback.StringCallback.
package com.network.http.callback;

public class StringCallback extends com.lzy.okgo.callback.StringCallback {
}
