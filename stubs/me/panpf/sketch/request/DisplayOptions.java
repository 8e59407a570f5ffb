// Stand-in for Sketch's DisplayOptions (me.panpf.sketch.request.DisplayOptions): what a SketchImageView shows while it loads.
package me.panpf.sketch.request;

import me.panpf.sketch.display.TransitionImageDisplayer;

public class DisplayOptions {
    int loadingImage;
    Object displayer;
    boolean decodeGif;

    /** A drawable or colour resource shown while loading. */
    public DisplayOptions setLoadingImage(int loadingImageRes) {
        loadingImage = loadingImageRes;
        return this;
    }

    /** A drawable resource shown when the image cannot be loaded. */
    public DisplayOptions setErrorImage(int errorImageRes) {
        errorImage = errorImageRes;
        return this;
    }

    int errorImage;

    public int getErrorImage() {
        return errorImage;
    }

    public DisplayOptions setDisplayer(TransitionImageDisplayer displayer) {
        this.displayer = displayer;
        return this;
    }

    public DisplayOptions setDecodeGifImage(boolean decodeGif) {
        this.decodeGif = decodeGif;
        return this;
    }

    /** The size the image is decoded at. */
    public DisplayOptions setResize(int width, int height) {
        resizeWidth = width;
        resizeHeight = height;
        return this;
    }

    int resizeWidth;
    int resizeHeight;

    public int getResizeWidth() {
        return resizeWidth;
    }

    public int getResizeHeight() {
        return resizeHeight;
    }

    public int getLoadingImage() {
        return loadingImage;
    }

    public boolean isDecodeGif() {
        return decodeGif;
    }
}
