// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback.AbsCallback): the hooks the callers override. The
// request hands each event to its hook once; each default does nothing.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class AbsCallback<T> {

    /** Turns the reply into T; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    // ---- start
    public void onStart(Request<T, ? extends Request> request) {
    }

    // ---- success
    public void onSuccess(Response<T> response) {
    }

    // ---- error
    public void onError(Response<T> response) {
    }

    // ---- finish
    public void onFinish() {
    }

    // ---- progress
    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }

    // ---- start and finish as the request hands them on (main thread); ResponseCallback puts its loading dialog around them
    public void deliverStart(Request request) {
        onStart(request);
    }

    public void deliverFinish() {
        onFinish();
    }

    /** Hands a download progress to downloadProgress(progress) on the main thread. */
    protected void postDownloadProgress(final Progress progress) {
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
