// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.external.struct.effect;

public class TransitionTranslate extends TransitionBase {
    private int direction;

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
