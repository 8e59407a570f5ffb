// Stand-in for OkGo's base Request (com.lzy.okgo.request.base.Request): url, params, files, headers, tag and
// cache mode, sent over OkHttp; the reply is converted off the main thread and handed to the callback on
// Android's main Looper. PostRequest and GetRequest extend it.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final String method;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    protected final Map<String, List<File>> files = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        this.cacheMode = mode;
        return (R) this;
    }

    public R cacheKey(String key) {
        this.cacheKey = key;
        return (R) this;
    }

    /** Adds a form field; isReplace (default true) replaces earlier values of the key. */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = params.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Adds a file part; the request is then sent as multipart. */
    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> list = files.get(key);
            if (list == null) {
                list = new ArrayList<>();
                files.put(key, list);
            }
            list.add(file);
        }
        return (R) this;
    }

    /** The OkHttp request: GET puts the params in the query, POST sends a form (multipart with files). */
    public okhttp3.Request buildRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        Map<String, String> all = new LinkedHashMap<>(OkGo.getInstance().getCommonHeaders());
        all.putAll(headers);
        for (Map.Entry<String, String> h : all.entrySet()) {
            if (h.getKey() != null && h.getValue() != null) {
                builder.header(h.getKey(), h.getValue());
            }
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, List<String>> p : params.entrySet()) {
                for (String v : p.getValue()) {
                    u.addQueryParameter(p.getKey(), v);
                }
            }
            return builder.url(u.build()).get().build();
        }
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> p : params.entrySet()) {
                for (String v : p.getValue()) {
                    form.add(p.getKey(), v);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> p : params.entrySet()) {
                for (String v : p.getValue()) {
                    multipart.addFormDataPart(p.getKey(), v);
                }
            }
            for (Map.Entry<String, List<File>> f : files.entrySet()) {
                for (File file : f.getValue()) {
                    multipart.addFormDataPart(f.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            body = multipart.build();
        }
        return builder.url(url).method(method, body).build();
    }

    /** Sends the request on the calling thread and returns OkHttp's reply. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).execute();
    }

    /** Sends the request in the background; the callback hears of it on the main thread. */
    public void execute(AbsCallback<?> anyCallback) {
        final AbsCallback<T> callback = (AbsCallback<T>) anyCallback;
        final OkGo okGo = OkGo.getInstance();
        okGo.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.deliverStart(Request.this);
            }
        });
        okhttp3.Request request;
        try {
            request = buildRequest();
            // Only multipart bodies are wrapped to report upload progress in this stub, while OkGo
            // wraps every request body it sends, so plain form posts report upload progress there
            // too.
            if (request.body() instanceof MultipartBody) {
                request = request.newBuilder()
                        .method(method, new ProgressBody(request.body(), callback)).build();
            }
        } catch (RuntimeException e) {
            fail(callback, e, null);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                fail(callback, e, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any status outside 2xx fails here, while OkGo fails only 404 and codes of
                    // 500 and above and hands other replies to convertResponse.
                    if (!response.isSuccessful()) {
                        fail(callback, new IOException("HTTP " + response.code() + " " + response.message()), response);
                        return;
                    }
                    T body = callback.convertResponse(response);
                    // Replies are kept only in the in-memory map here and are lost with the
                    // process, while OkGo stores them in its database; with no cacheKey this stub
                    // keeps nothing, while OkGo builds a key from the URL and its params.
                    if (cacheKey != null && cacheMode != CacheMode.NO_CACHE && body != null) {
                        okGo.getCache().put(cacheKey, body);
                    }
                    succeed(callback, body, response, false);
                } catch (Throwable t) {
                    fail(callback, t, response);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void succeed(final AbsCallback<T> callback, final T body, final okhttp3.Response raw, final boolean fromCache) {
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new Response<T>(body, null, raw, fromCache));
                callback.deliverFinish();
            }
        });
    }

    private void fail(final AbsCallback<T> callback, final Throwable error, final okhttp3.Response raw) {
        if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && cacheKey != null) {
            Object cached = OkGo.getInstance().getCache().get(cacheKey);
            if (cached != null) {
                // A cached reply is handed to onSuccess with fromCache set in this stub, while
                // OkGo hands it to the callback's onCacheSuccess instead.
                succeed(callback, (T) cached, null, true);
                return;
            }
        }
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<T>(null, error, raw, false));
                callback.deliverFinish();
            }
        });
    }

    /** A request body that reports upload progress to callback.uploadProgress(progress) on the main thread. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final AbsCallback<?> callback;

        ProgressBody(RequestBody body, AbsCallback<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(okio.BufferedSink sink) throws IOException {
            final long total = contentLength();
            okio.BufferedSink counting = okio.Okio.buffer(new okio.ForwardingSink(sink) {
                private long written;
                private long lastReport;

                @Override
                public void write(okio.Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100 || written == total) {
                        lastReport = now;
                        final Progress progress = new Progress(written, total);
                        OkGo.getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.uploadProgress(progress);
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
