// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback.StringCallback): the reply body as a String.
package com.lzy.okgo.callback;

public class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
