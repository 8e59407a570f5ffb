/*
 * Thin Java front for one native screen renderer, identified by the handle that NativeScreen.init
 * returns and passed to every call. init creates the native side and marks it created at once. The
 * view methods add, show, hide, move and remove overlays keyed by an int index, passing start and
 * duration times through. release frees the native object and zeroes the handle. draw,
 * setViewPosition and release share the instance lock, so a draw either finishes before release or
 * sees the zeroed handle and only logs.
 */
package com.aliyun.qupai.editor.impl;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.duanqu.qupai.render.NativeScreen;

class ScreenRender {

    public static final String TAG = "ScreenRender";
    /**
     * Native handle; 0 before init and after release, which draw checks for.
     */
    private long        handleId;
    private boolean     isCreated;

    void init(int width, int height) {
        handleId = NativeScreen.init(width, height, Build.VERSION.SDK_INT);
        // onCreate runs straight after init, so isCreated is true as soon as init returns.
        onCreate();
    }

    boolean isCreated(){
        return isCreated;
    }

    private void onCreate() {
        NativeScreen.onCreate(handleId);
        isCreated = true;
    }

    void setDisplayMode(int value) {
        NativeScreen.setDefDispMode(handleId, value);
    }

    long getOputHandle() {
        return NativeScreen.getPlayTerminal(handleId);
    }

    long getInputHandle() {
        return NativeScreen.getRecordSource(handleId);
    }

    void onChange(int width, int height) {
        NativeScreen.onChange(handleId, width, height);
    }

    /**
     * Result codes from the native side are returned to the caller unchanged, here and in the
     * other add and switch methods.
     */
    int switchEff(String directory, int index, long start, long duration) {
        return NativeScreen.switchEff(handleId, directory, index, start, duration);
    }

    int addAnimationEff(String uri, int index, long start, long duration) {
        return NativeScreen.addAnimationEff(handleId, uri, index, start, duration);
    }

    int switchMV(String path) {
        return NativeScreen.switchMV(handleId, path);
    }

    int addImgView(int index,
                   String path,
                   float x, float y,
                   float width, float height,
                   float rotation,
                   long start, long last
    ) {
        return NativeScreen.addImgView(handleId, index, path, x, y, width, height, rotation, start, last);
    }

    /**
     * Same as the path overload but takes the image as a Bitmap, plus an adjustTextureSize flag
     * passed on to the native call.
     */
    int addImgView(int index, Bitmap bitmapProvider,
                   float x, float y,
                   float width, float height,
                   float rotation,
                   long start, long last,
                   boolean adjustTextureSize) {
        return NativeScreen.addImgView(handleId, index, bitmapProvider, x, y, width, height, rotation, start, last, adjustTextureSize);
    }

    int addGifView(int index, String path, float x, float y, float width, float height, float rotation, boolean loop, long start, long last) {
        return NativeScreen.addGifView(handleId, index, path, x, y, width, height, rotation, loop, start, last);
    }

    void hideView(int index) {
        NativeScreen.hideView(handleId, index);
    }

    void showView(int index) {
        NativeScreen.showView(handleId, index);
    }

    void deleteView(int index) {
        NativeScreen.deleteView(handleId, index);
    }

    synchronized void draw() {
        if(handleId != 0) {
            NativeScreen.draw(handleId);
        }else{
            Log.e("AliYunLog", "invalid call screen draw, handleId is 0");
        }
    }

    synchronized void setViewPosition(int index, float x, float y){
        NativeScreen.setViewPosition(handleId, index, x, y);
    }

    void setViewFlip(int index) {
        NativeScreen.setViewFlip(handleId, index);
    }

    void setViewRotation(int index, float theta) {
        NativeScreen.setViewRotation(handleId, index, theta);
    }

    void setViewSize(int index, float width, float height) {
        NativeScreen.setViewSize(handleId, index, width, height);
    }

    void setTailBmp(String path,
                    float x, float y,
                    float width, float height,
                    long duration){
        NativeScreen.setTailBmp(handleId ,path ,x,y , width, height, duration);
    }

    void setFillBackgroundColor(int rgb) {
        NativeScreen.setFillBackgroundColor(handleId, rgb);
    }

    /**
     * Clearing isCreated and handleId under the lock makes any later draw log an error instead of
     * reaching native code with a freed handle.
     */
    synchronized void release() {
        NativeScreen.release(handleId);
        isCreated = false;
        handleId = 0;
    }
}
