// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig); uploads go over HTTP with okhttp3.
package com.alibaba.sdk.android.vod.upload.session;

/** Upload settings: retries and the connect and socket timeouts (ms), made by its Builder. */
public class VodHttpClientConfig {
    final int retries;
    final int connectTimeout;
    final int socketTimeout;

    VodHttpClientConfig(int retries, int connectTimeout, int socketTimeout) {
        this.retries = retries;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
    }

    public int getMaxRetryCount() {
        return retries;
    }

    public int getConnectionTimeout() {
        return connectTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public static class Builder {
        private int retries;
        private int connectTimeout = 15000;
        private int socketTimeout = 15000;

        public Builder setMaxRetryCount(int retries) {
            this.retries = retries;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        public Builder setConnectionTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public VodHttpClientConfig build() {
            return new VodHttpClientConfig(retries, connectTimeout, socketTimeout);
        }
    }
}
