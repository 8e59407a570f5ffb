// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.internal.common.project;

public class AudioMix {
    public String mPath;
    public long mStartTime;
    public long mDuration;
}
