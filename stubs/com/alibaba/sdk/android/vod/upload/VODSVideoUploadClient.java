// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient); uploads go over HTTP with okhttp3.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

/** The short-video uploader: init() prepares it, uploadWithVideoAndImg(request, callback) uploads, pause()/resume(), release(). */
public interface VODSVideoUploadClient {
    void init();

    void uploadWithVideoAndImg(VodSessionCreateInfo request, VODSVideoUploadCallback callback);

    void resume();

    void pause();

    void release();
}
