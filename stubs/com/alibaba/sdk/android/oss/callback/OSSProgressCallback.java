// Stand-in for the Aliyun OSS Android SDK (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
