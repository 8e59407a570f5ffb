// Stand-in for the Aliyun VOD upload SDK, under its shortened name (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.b.a.f;

/** Upload settings: retries and the connect and socket timeouts (ms), made by a_3. */
public class a_2 {
    final int retries;
    final int connectTimeout;
    final int socketTimeout;

    a_2(int retries, int connectTimeout, int socketTimeout) {
        this.retries = retries;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
    }

    public int getRetries() {
        return retries;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public static class a_3 {
        private int retries;
        private int connectTimeout = 15000;
        private int socketTimeout = 15000;

        public a_3 a(int retries) {
            this.retries = retries;
            return this;
        }

        public a_3 b(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        public a_3 c(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public a_2 a() {
            return new a_2(retries, connectTimeout, socketTimeout);
        }
    }
}
