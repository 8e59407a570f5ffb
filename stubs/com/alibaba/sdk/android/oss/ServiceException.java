// Stand-in for the Aliyun OSS Android SDK (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.oss;

/** The server answered the upload with an error status. */
public class ServiceException extends Exception {
    private final int statusCode;

    public ServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
