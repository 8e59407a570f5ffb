// Stand-in for MediaMetadataRetrieverCompat (com.dyhdyh.compat.mmrc); hands on to Android's MediaMetadataRetriever.
package com.dyhdyh.compat.mmrc;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaMetadataRetrieverCompat {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setMediaDataSource(String path) throws FileNotFoundException {
        if (path == null || !new File(path).exists()) {
            throw new FileNotFoundException(path);
        }
        retriever.setDataSource(path);
    }

    public String extractMetadata(int key) {
        return retriever.extractMetadata(key);
    }

    public Bitmap getFrameAtTime(long timeUs, int option) {
        return retriever.getFrameAtTime(timeUs, option);
    }

    public void release() {
        try {
            retriever.release();
        } catch (java.io.IOException ignored) {
        }
    }

}
