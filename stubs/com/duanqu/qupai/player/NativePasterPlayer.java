// Stand-in for the Aliyun short-video SDK's native layer (a plain stand-in: no native renderer here).
package com.duanqu.qupai.player;

import android.view.Surface;

/** The native paster (sticker animation) player: draws nothing. */
public class NativePasterPlayer {
    public long initialize() {
        return 0;
    }

    public void setWindow(long handle, Surface surface) {
    }

    public void setSource(long handle, String url) {
    }

    public void addTimeIndex(long handle, long pts, int index) {
    }

    public void draw(long handle, long index) {
    }

    public void release(long handle) {
    }
}
