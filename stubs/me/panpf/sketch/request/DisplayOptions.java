// Stand-in for Sketch's DisplayOptions (me.panpf.sketch.request.DisplayOptions): what a SketchImageView shows while it loads.
package me.panpf.sketch.request;

public class DisplayOptions {
    int loadingImage;
    Object displayer;
    boolean decodeGif;

    /** setLoadingImage: a drawable or colour resource shown while loading. */
    public DisplayOptions a(int loadingImageRes) {
        loadingImage = loadingImageRes;
        return this;
    }

    /** setErrorImage: a drawable resource shown when the image cannot be loaded. */
    public DisplayOptions b(int errorImageRes) {
        errorImage = errorImageRes;
        return this;
    }

    int errorImage;

    public int getErrorImage() {
        return errorImage;
    }

    /** setDisplayer */
    public DisplayOptions a(me.panpf.sketch.d.e displayer) {
        this.displayer = displayer;
        return this;
    }

    /** setDecodeGifImage */
    public DisplayOptions b(boolean decodeGif) {
        this.decodeGif = decodeGif;
        return this;
    }

    /** setResize: the size the image is decoded at. */
    public DisplayOptions c(int width, int height) {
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
