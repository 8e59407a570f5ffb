// Stand-in for the Aliyun VOD upload SDK, under its shortened name (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.b.a;

import com.alibaba.sdk.android.b.a.f.b_2;

/** The short-video uploader: a() prepares it, a(request, callback) uploads, d()/c() pause and resume, e() releases. */
public interface c_2 {
    void a();

    void a(b_2 request, com.alibaba.sdk.android.b.a.b_2 callback);

    void c();

    void d();

    void e();
}
