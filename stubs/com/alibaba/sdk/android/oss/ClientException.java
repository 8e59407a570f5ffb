// Stand-in for the Aliyun OSS Android SDK (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.oss;

/** The upload could not reach the server or read the file. */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
