/*
 * Supplies and reuses fixed-size ShareableBitmap objects for a buffer pool. allocate hands back a
 * returned bitmap after resetting it, or makes a new one at the configured width and height.
 * release frees the pixel data of a bitmap leaving the pool, and recycle does no work.
 */
package com.bridelia.net.video.crop.thumbnail;

import com.aliyun.common.buffer.Allocator;
import com.aliyun.common.buffer.Recycler;
import com.aliyun.common.media.ShareableBitmap;

public class BitmapAllocator implements Allocator {

    private final int width;
    private final int height;

    @Override
    public Object allocate(Recycler recycler, Object arg) {
        return obtain(recycler, (ShareableBitmap) arg);
    }

    @Override
    public void recycle(Object arg) {
        clearBitmap((ShareableBitmap) arg);
    }

    @Override
    public void release(Object obj) {
        recycleData((ShareableBitmap) obj);
    }

    public BitmapAllocator(int width, int height) {
        this.width = width;
        this.height = height;
    }


    /**
     * A non-null bitmap is reused at whatever size it already has; width and height only apply to
     * new ones.
     */
    public ShareableBitmap obtain(Recycler<ShareableBitmap> recycler, ShareableBitmap bitmap) {
        if (bitmap != null) {
            bitmap.reset();
            return bitmap;
        }
        return new ShareableBitmap(recycler, width, height);
    }


    public void clearBitmap(ShareableBitmap wrapper) {
        // nothing to clear; a reused bitmap is reset in obtain()
    }

    public void recycleData(ShareableBitmap wrapper) {
        // Afterwards the wrapped Bitmap can no longer be drawn, so this must run only once nothing
        // displays it.
        wrapper.getData().recycle();
    }
}
