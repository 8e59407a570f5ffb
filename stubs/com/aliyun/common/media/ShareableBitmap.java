// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.common.media;

import android.graphics.Bitmap;

import com.aliyun.common.buffer.Recycler;

/** A bitmap of fixed size that goes back to its recycler when released. */
public class ShareableBitmap {
    private final Recycler<ShareableBitmap> recycler;
    private final Bitmap data;

    public ShareableBitmap(Recycler<ShareableBitmap> recycler, int width, int height) {
        this.recycler = recycler;
        this.data = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getData() {
        return data;
    }

    public void reset() {
        data.eraseColor(0);
    }

    public void release() {
        if (recycler != null) {
            recycler.recycle(this);
        }
    }
}
