// Stand-in for OkGo (com.lzy.okgo.OkGo), the OkHttp-based HTTP client; holds the client, the common
// headers, the reply cache and the main-thread handler that every request of the client's names uses.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;

    private OkHttpClient okHttpClient = new OkHttpClient();
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();
    private final Map<String, Object> cache = new ConcurrentHashMap<>();
    private Handler mainHandler;

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        getCommonHeaders().putAll(headers.headers);
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Replaces the OkHttp client the requests go through (e.g. one with the app's interceptors). */
    public OkGo setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }

    /** Headers sent with every request; a request's own headers win. */
    public synchronized Map<String, String> getCommonHeaders() {
        return commonHeaders;
    }

    /** Replies kept by cache key, for the cache modes. */
    public Map<String, Object> getCache() {
        return cache;
    }

    /** Cancels the requests sent with this tag; their callbacks hear no more of them. */
    public void cancelTag(Object tag) {
        for (okhttp3.Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (okhttp3.Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Runs on Android's main Looper. */
    public void runOnMain(Runnable runnable) {
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}
