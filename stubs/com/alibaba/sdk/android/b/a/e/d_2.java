// Stand-in for the Aliyun VOD upload SDK, under its shortened name (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.b.a.e;

/** The video's description; the title is all that is set. */
public class d_2 {
    private String title;

    public void a(String title) {
        this.title = title;
    }

    public String a() {
        return title;
    }
}
