// Stand-in for the Aliyun VOD upload SDK, under its shortened name (uploads go over HTTP with okhttp3).
package com.alibaba.sdk.android.b.a;

/** The upload's result callback. */
public interface b_2 {
    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
