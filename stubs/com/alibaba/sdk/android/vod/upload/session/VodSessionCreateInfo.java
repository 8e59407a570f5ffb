// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo); uploads go over HTTP with okhttp3.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

/** One short-video upload: the files, the STS credentials and settings, made by its Builder. */
public class VodSessionCreateInfo {
    public String videoPath;
    public String imagePath;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String requestId;
    public String expireTime;
    public boolean isTranscode;
    public SvideoInfo vodInfo;
    public long partSize;
    public VodHttpClientConfig config;

    public static class Builder {
        private final VodSessionCreateInfo request = new VodSessionCreateInfo();

        public Builder setVideoPath(String videoPath) {
            request.videoPath = videoPath;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            request.imagePath = imagePath;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            request.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            request.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            request.securityToken = securityToken;
            return this;
        }

        public Builder setRequestID(String requestId) {
            request.requestId = requestId;
            return this;
        }

        public Builder setExpriedTime(String expireTime) {
            request.expireTime = expireTime;
            return this;
        }

        public Builder setIsTranscode(Boolean isTranscode) {
            request.isTranscode = isTranscode != null && isTranscode;
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo vodInfo) {
            request.vodInfo = vodInfo;
            return this;
        }

        public Builder setPartSize(long partSize) {
            request.partSize = partSize;
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig config) {
            request.config = config;
            return this;
        }

        public VodSessionCreateInfo build() {
            return request;
        }
    }
}
