// Stand-in for android-async-http's AsyncHttpClient (com.loopj.android.http.AsyncHttpClient), under its shortened
// name: a GET through OkHttp on a background thread, answered on the main thread.
package com.j.a.a;

import android.os.Handler;
import android.os.Looper;

import c.a.a.a.f_2;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    interface Result {
        void deliver(int status, f_2[] headers, byte[] body, Throwable error);
    }

    void fetch(final String url, final Result result) {
        new Thread(() -> {
            int status = 0;
            f_2[] headers = new f_2[0];
            byte[] body = null;
            Throwable error = null;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                status = response.code();
                Headers h = response.headers();
                headers = new f_2[h.size()];
                for (int i = 0; i < h.size(); i++) {
                    headers[i] = new f_2(h.name(i), h.value(i));
                }
                body = response.body() != null ? response.body().bytes() : new byte[0];
                if (!response.isSuccessful()) {
                    error = new java.io.IOException("HTTP " + status);
                }
            } catch (Exception e) {
                error = e;
            }
            final int s = status;
            final f_2[] hs = headers;
            final byte[] b = body;
            final Throwable err = error;
            MAIN.post(() -> result.deliver(s, hs, b, err));
        }, "AsyncHttpClient").start();
    }

    /** get */
    public void b(String url, final c_2 handler) {
        fetch(url, (status, headers, body, error) -> {
            if (error == null) {
                handler.a(status, headers, body);
            } else {
                handler.a(status, headers, body, error);
            }
        });
    }
}
