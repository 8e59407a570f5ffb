// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.model.SvideoInfo); uploads go over HTTP with okhttp3.
package com.alibaba.sdk.android.vod.upload.model;

/** The video's description; the title is all that is set. */
public class SvideoInfo {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
