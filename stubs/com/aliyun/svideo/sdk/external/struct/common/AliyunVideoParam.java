// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.external.struct.common;

import java.io.Serializable;

/** Output settings handed from screen to screen. */
public class AliyunVideoParam implements Serializable {
    private int outputWidth;
    private int outputHeight;
    private VideoDisplayMode scaleMode = VideoDisplayMode.SCALE;

    public AliyunVideoParam(int outputWidth, int outputHeight, VideoDisplayMode scaleMode) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.scaleMode = scaleMode;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }
}
