// Stand-in for the Aliyun VOD upload SDK, under its shortened name (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.b.a.f;

import com.alibaba.sdk.android.b.a.e.d_2;

/** One short-video upload: the files, the STS credentials and settings, made by a_2. */
public class b_2 {
    public String videoPath;
    public String imagePath;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String requestId;
    public String expireTime;
    public boolean isTranscode;
    public d_2 vodInfo;
    public long partSize;
    public com.alibaba.sdk.android.b.a.f.a_2 config;

    public static class a_2 {
        private final b_2 request = new b_2();

        public a_2 a(String videoPath) {
            request.videoPath = videoPath;
            return this;
        }

        public a_2 b(String imagePath) {
            request.imagePath = imagePath;
            return this;
        }

        public a_2 c(String accessKeyId) {
            request.accessKeyId = accessKeyId;
            return this;
        }

        public a_2 d(String accessKeySecret) {
            request.accessKeySecret = accessKeySecret;
            return this;
        }

        public a_2 e(String securityToken) {
            request.securityToken = securityToken;
            return this;
        }

        public a_2 f(String requestId) {
            request.requestId = requestId;
            return this;
        }

        public a_2 g(String expireTime) {
            request.expireTime = expireTime;
            return this;
        }

        public a_2 a(Boolean isTranscode) {
            request.isTranscode = isTranscode != null && isTranscode;
            return this;
        }

        public a_2 a(d_2 vodInfo) {
            request.vodInfo = vodInfo;
            return this;
        }

        public a_2 a(long partSize) {
            request.partSize = partSize;
            return this;
        }

        public a_2 a(com.alibaba.sdk.android.b.a.f.a_2 config) {
            request.config = config;
            return this;
        }

        public b_2 a() {
            return request;
        }
    }
}
