package com.bridelia.net.video.importor.media;

import android.content.Context;

/** The thumbnails of the media grid: ThumbnailProvider's work under the name the pickers use. */
public class MediaStore2 extends ThumbnailProvider {
    public MediaStore2(Context context) {
        super(context);
    }
}
