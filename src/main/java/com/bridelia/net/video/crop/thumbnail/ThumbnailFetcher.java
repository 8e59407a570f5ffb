/*
 * Each requestThumbnail call opens the file with a new MediaMetadataRetriever on AsyncTask's
 * serial executor and decodes the frame at the given time. It draws that frame scaled into a
 * bitmap obtained from the allocator. The fetcher registers itself as the recycler of those
 * bitmaps, so recycle returns them to the same allocator.
 */
package com.bridelia.net.video.crop.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.aliyun.common.buffer.Recycler;
import com.aliyun.common.media.ShareableBitmap;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Frames of one video for the crop screen's strip, read off the UI thread into bitmaps of a fixed
 * size drawn from the allocator.
 */
public class ThumbnailFetcher implements Recycler<ShareableBitmap> {

    public interface LoadCallback {
        void onBitmapLoaded(ShareableBitmap bitmap, long timeStamp);
    }

    private final String path;
    private final BitmapAllocator allocator;

    public ThumbnailFetcher(String path, int width, int height) {
        this.path = path;
        this.allocator = new BitmapAllocator(width, height);
    }

    @Override
    public void recycle(ShareableBitmap bitmap) {
        // Reached for bitmaps obtained below, with this fetcher as their recycler; the bitmap is
        // handed back through clearBitmap.
        allocator.clearBitmap(bitmap);
    }

    /** timeNanos: the frame's time; the callback runs on the UI thread (with null on failure). */
    public AsyncTask<?, ?, ?> requestThumbnail(final LoadCallback callback, final long timeNanos) {
        return new AsyncTask<Void, Void, ShareableBitmap>() {
            @Override
            protected ShareableBitmap doInBackground(Void... params) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    // Nanoseconds become microseconds, the unit getFrameAtTime takes; example:
                    // 2,000,000,000 ns becomes 2,000,000 µs, which is 2 seconds.
                    Bitmap frame = retriever.getFrameAtTime(TimeUnit.NANOSECONDS.toMicros(timeNanos));
                    // Checking cancellation before obtaining means a cancelled task takes nothing
                    // from the allocator.
                    if (frame == null || isCancelled()) {
                        return null;
                    }
                    ShareableBitmap bitmap = allocator.obtain(ThumbnailFetcher.this, null);
                    Bitmap data = bitmap.getData();
                    // The frame is stretched to fill the whole allocator bitmap, and its aspect
                    // ratio is not kept.
                    new Canvas(data).drawBitmap(frame, null, new Rect(0, 0, data.getWidth(), data.getHeight()), null);
                    return bitmap;
                } catch (RuntimeException e) {
                    return null;
                } finally {
                    try {
                        retriever.release();
                    } catch (IOException | RuntimeException ignored) {
                    }
                }
            }

            @Override
            protected void onPostExecute(ShareableBitmap bitmap) {
                callback.onBitmapLoaded(bitmap, timeNanos);
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }
}
