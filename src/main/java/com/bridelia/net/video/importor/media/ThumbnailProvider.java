/*
 * Shows a thumbnail in an ImageView by trying the cache first and otherwise decoding on one
 * background thread, then posting the bitmap to the main thread. The key is the thumbnail path, or
 * the file path if there is none. The key is also stored as the view's tag. A finished decode is
 * shown only if the tag still matches, so a recycled row never gets an older item's picture.
 * release stops the worker and empties the cache.
 */
package com.bridelia.net.video.importor.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads small thumbnails of picked media off the UI thread (a video's first frame, a photo scaled
 * down) and keeps the recent ones.
 */
public class ThumbnailProvider {
    /**
     * Target length in pixels for the longer side of a thumbnail.
     */
    private static final int SIZE = 200;
    protected final Context context;
    /**
     * A single thread decodes requests one at a time, in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * sizeOf is not overridden, so the limit counts entries: at most 64 bitmaps are kept.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(64);

    public ThumbnailProvider(Context context) {
        this.context = context;
    }

    public void load(final MediaInfo info, final ImageView view) {
        final String key = info.thumbnailPath != null ? info.thumbnailPath : info.filePath;
        view.setTag(key);
        Bitmap cached = key == null ? null : cache.get(key);
        // Setting null on a miss clears any picture left from the item this view showed before.
        view.setImageBitmap(cached);
        if (cached != null || key == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(info);
                if (bitmap == null) {
                    return;
                }
                // A failed decode returned above, so nothing is cached for it and a later load
                // tries again.
                cache.put(key, bitmap);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been rebound to another key while decoding; then this
                        // bitmap is cached but not shown.
                        if (key.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(MediaInfo info) {
        if (info.thumbnailPath != null || !info.isVideo()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size so the sample factor can be chosen before
            // any pixels are loaded.
            options.inJustDecodeBounds = true;
            String path = info.thumbnailPath != null ? info.thumbnailPath : info.filePath;
            BitmapFactory.decodeFile(path, options);
            // The factor is the longer side divided by SIZE, at least 1: a 4000 by 3000 photo
            // gives 20, and a 150-pixel image gives 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / SIZE);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(info.filePath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            int largest = Math.max(frame.getWidth(), frame.getHeight());
            if (largest <= SIZE) {
                return frame;
            }
            // A 1920 by 1080 frame gives a scale of 200/1920, so the result is 200 by 113, and
            // neither side drops below 1.
            float scale = (float) SIZE / largest;
            Bitmap scaled = Bitmap.createScaledBitmap(frame,
                    Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
            // createScaledBitmap can hand back the same object, which must not be recycled.
            if (scaled != frame) {
                frame.recycle();
            }
            return scaled;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void release() {
        executor.shutdownNow();
        cache.evictAll();
    }
}
