// Stand-in for Umeng share's image (com.umeng.socialize.media.UMImage): an image from a URL, a file or a
// bitmap, turned into something Android's share intent can carry.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UMImage {
    private final Context context;
    private final String url;
    private final File file;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this(context, url, null, null);
    }

    public UMImage(Context context, File file) {
        this(context, null, file, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(context, null, null, bitmap);
    }

    private UMImage(Context context, String url, File file, Bitmap bitmap) {
        this.context = context;
        this.url = url;
        this.file = file;
        this.bitmap = bitmap;
    }

    /** The web address of the image, or null when it is local. */
    public String getUrl() {
        return url;
    }

    /** A content Uri of a local image (stored in the media store), or null when there is none. */
    public Uri toContentUri() {
        try {
            String stored;
            if (bitmap != null) {
                stored = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
            } else if (file != null && file.exists()) {
                stored = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            } else {
                return null;
            }
            return stored == null ? null : Uri.parse(stored);
        } catch (Exception e) {
            return null;
        }
    }
}
