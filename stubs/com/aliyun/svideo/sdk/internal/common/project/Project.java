// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.internal.common.project;

/** An editing project: its primary track of clips. */
public class Project {
    private final Track primaryTrack = new Track();

    public Track getPrimaryTrack() {
        return primaryTrack;
    }
}
