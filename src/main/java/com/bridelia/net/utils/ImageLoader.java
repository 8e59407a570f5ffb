package com.bridelia.net.utils;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/** Loads an image into a drawee view, decoded at the size it is shown. */
public class ImageLoader {

    public static void loadImage(Uri uri, SimpleDraweeView view, int width, int height) {
        if (uri == null) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(uri).override(Math.max(1, width), Math.max(1, height)).into(view);
    }
}
