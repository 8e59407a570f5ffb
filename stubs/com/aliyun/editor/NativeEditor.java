// Stand-in for the Aliyun short-video SDK's native editor (a plain stand-in: no native renderer here).
package com.aliyun.editor;

import android.view.Surface;

/** The native player/renderer: it keeps the display it is given and renders nothing. */
public class NativeEditor {
    private final EditorCallBack callBack;
    private int displayWidth;
    private int displayHeight;
    private Surface display;

    public NativeEditor(EditorCallBack callBack) {
        this.callBack = callBack;
    }

    public int setDisplaySize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return -1;
        }
        displayWidth = width;
        displayHeight = height;
        return 0;
    }

    public int setDisplay(Surface surface) {
        display = surface;
        return 0;
    }

    public EditorCallBack getCallBack() {
        return callBack;
    }

    public void release() {
        display = null;
    }
}
