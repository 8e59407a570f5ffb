// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.external.struct.effect;

public class TransitionShutter extends TransitionBase {
    private float lineWidth;
    private int orientation;

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
