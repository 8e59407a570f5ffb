// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.internal.common.project;

/** One source clip of a project; times are in microseconds. */
public class Clip {
    public String src;
    public long mStartTime;
    public long mEndTime;

    public Clip(String src, long startTime, long endTime) {
        this.src = src;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
    }

    public long getDuration() {
        return mEndTime - mStartTime;
    }

    @Override
    public String toString() {
        return src + "," + mStartTime + "," + mEndTime;
    }
}
