// Stand-in for TakePhoto's CompressImageImpl (org.devio.takephoto.compress.CompressImageImpl), under its shortened
// name: compresses each image in turn with d_2 and reports the list.
package com.i.a.b;

import android.content.Context;

import com.i.a.c.h_2;

import java.util.ArrayList;

public class c_2 implements b_2 {
    private final d_2 util;
    private final ArrayList<h_2> images;
    private final b_2.a_2 listener;

    private c_2(Context context, com.i.a.b.a_2 config, ArrayList<h_2> images, b_2.a_2 listener) {
        this.util = new d_2(context, config);
        this.images = images;
        this.listener = listener;
    }

    /** of */
    public static b_2 a(Context context, com.i.a.b.a_2 config, ArrayList<h_2> images, b_2.a_2 listener) {
        return new c_2(context, config, images, listener);
    }

    @Override
    public void a() {
        if (images == null || images.isEmpty()) {
            listener.a(images, "images is empty");
            return;
        }
        next(0);
    }

    private void next(final int index) {
        if (index >= images.size()) {
            listener.a(images);
            return;
        }
        final h_2 image = images.get(index);
        util.a(image.a(), new d_2.a_2() {
            @Override
            public void a(String path) {
                image.b(path);
                next(index + 1);
            }

            @Override
            public void a(String path, String msg) {
                listener.a(images, msg + " " + path);
            }
        });
    }
}
