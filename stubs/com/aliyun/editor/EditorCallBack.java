// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.editor;

public interface EditorCallBack {
    void onEnd(int result);

    void onError(int errorCode);

    int onCustomRender(int textureId, int width, int height);

    int onTextureRender(int textureId, int width, int height);

    void onPlayProgress(long time, long duration);

    void onDataReady();
}
