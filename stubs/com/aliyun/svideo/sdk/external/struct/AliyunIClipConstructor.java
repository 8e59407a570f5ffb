// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.external.struct;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;

import java.util.List;

public interface AliyunIClipConstructor {
    List<AliyunClip> getAllClips();

    AliyunClip getMediaPart(int index);

    int getMediaPartCount();

    void updateMediaClip(int index, AliyunClip clip);
}
