// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback.AbsCallback). One callback type serves every name
// of this client: it declares the hooks under each name the callers override (OkGo's real names, the
// shortened com.k.a names, and the HttpResponse forms of com.http.client, com.network.http and
// com.netkit.http). The request hands each event to every form once; each default does nothing.
package com.lzy.okgo.callback;

import com.k.a.j.f_2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class AbsCallback<T> {

    /** Turns the reply into T; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    // ---- start
    public void onStart(Request<T, ? extends Request> request) {
    }

    public void a(com.k.a.k.a.e_2<T, ? extends com.k.a.k.a.e_2> request) {
    }

    // ---- success
    public void onSuccess(Response<T> response) {
    }

    public void onSuccess(f_2<T> response) {
    }

    public void onSuccess(com.k.a.j.Response<T> response) {
    }

    public void onSuccess(com.http.client.model.HttpResponse<T> response) {
    }

    public void onSuccess(com.network.http.model.HttpResponse<T> response) {
    }

    public void onSuccess(com.netkit.http.model.HttpResponse<T> response) {
    }

    public void c(Response<T> response) {
    }

    public void c(com.k.a.j.Response<T> response) {
    }

    public void c(f_2<T> response) {
    }

    // ---- error
    public void onError(Response<T> response) {
    }

    public void onError(f_2<T> response) {
    }

    public void onFailure(com.k.a.j.Response<T> response) {
    }

    public void onError(com.http.client.model.HttpResponse<T> response) {
    }

    public void onError(com.network.http.model.HttpResponse<T> response) {
    }

    public void onError(com.netkit.http.model.HttpResponse<T> response) {
    }

    public void b(Response<T> response) {
    }

    public void b(com.k.a.j.Response<T> response) {
    }

    public void b(f_2<T> response) {
    }

    // ---- finish
    public void onFinish() {
    }

    // ---- progress
    /** Upload progress. */
    public void a(com.k.a.j.e_2 progress) {
    }

    /** Download progress. */
    public void b(com.k.a.j.e_2 progress) {
    }

    // ---- delivery (called by the request on the main thread)
    public void deliverStart(Request request) {
        onStart(request);
        if (request instanceof com.k.a.k.a.e_2) {
            a((com.k.a.k.a.e_2) request);
        }
    }

    public void deliverSuccess(f_2<T> response) {
        onSuccess((Response<T>) response);
        onSuccess(response);
        onSuccess((com.k.a.j.Response<T>) response);
        onSuccess((com.http.client.model.HttpResponse<T>) response);
        onSuccess((com.network.http.model.HttpResponse<T>) response);
        onSuccess((com.netkit.http.model.HttpResponse<T>) response);
        c((Response<T>) response);
        c((com.k.a.j.Response<T>) response);
        c(response);
    }

    public void deliverError(f_2<T> response) {
        onError((Response<T>) response);
        onError(response);
        onFailure((com.k.a.j.Response<T>) response);
        onError((com.http.client.model.HttpResponse<T>) response);
        onError((com.network.http.model.HttpResponse<T>) response);
        onError((com.netkit.http.model.HttpResponse<T>) response);
        b((Response<T>) response);
        b((com.k.a.j.Response<T>) response);
        b(response);
    }

    public void deliverFinish() {
        onFinish();
    }

    /** Hands a download progress to b(progress) on the main thread. */
    protected void postDownloadProgress(final com.k.a.j.e_2 progress) {
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                b(progress);
            }
        });
    }
}
