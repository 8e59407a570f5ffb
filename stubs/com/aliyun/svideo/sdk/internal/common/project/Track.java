// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.internal.common.project;

import java.util.ArrayList;
import java.util.List;

public class Track {
    private final List<Clip> clipList = new ArrayList<>();

    public List<Clip> getClipList() {
        return clipList;
    }
}
