// Stand-in for TakePhoto's CompressImageImpl (org.devio.takephoto.compress.CompressImageImpl): compresses
// each image in turn with CompressImageUtil and reports the list.
package org.devio.takephoto.compress;

import android.content.Context;

import org.devio.takephoto.model.TImage;

import java.util.ArrayList;

public class CompressImageImpl implements CompressImage {
    private final CompressImageUtil util;
    private final ArrayList<TImage> images;
    private final CompressImage.CompressListener listener;

    private CompressImageImpl(Context context, CompressConfig config, ArrayList<TImage> images, CompressImage.CompressListener listener) {
        this.util = new CompressImageUtil(context, config);
        this.images = images;
        this.listener = listener;
    }

    public static CompressImage of(Context context, CompressConfig config, ArrayList<TImage> images, CompressImage.CompressListener listener) {
        return new CompressImageImpl(context, config, images, listener);
    }

    @Override
    public void compress() {
        if (images == null || images.isEmpty()) {
            listener.onCompressFailed(images, "images is empty");
            return;
        }
        next(0);
    }

    private void next(final int index) {
        if (index >= images.size()) {
            listener.onCompressSuccess(images);
            return;
        }
        final TImage image = images.get(index);
        util.compress(image.getOriginalPath(), new CompressImageUtil.CompressListener() {
            @Override
            public void onCompressSuccess(String path) {
                image.setCompressPath(path);
                next(index + 1);
            }

            @Override
            public void onCompressFailed(String path, String msg) {
                // Stops at the first image that fails, leaving the later ones uncompressed;
                // TakePhoto's version marks the image as not compressed, goes on to the next one
                // and reports only after the last.
                listener.onCompressFailed(images, msg + " " + path);
            }
        });
    }
}
