// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback); uploads go over HTTP with okhttp3.
package com.alibaba.sdk.android.vod.upload;

/** The upload's result callback. */
public interface VODSVideoUploadCallback {
    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
