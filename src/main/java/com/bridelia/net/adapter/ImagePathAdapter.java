package com.bridelia.net.adapter;

import android.support.annotation.ag;
import android.widget.ImageView;

import com.bumptech.glide.l;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;

import java.io.File;
import java.util.List;

public class ImagePathAdapter extends com.d.a.a.a.a_2<String, e_2> {

    public ImagePathAdapter(int layoutResId, @ag List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, String item) {
        ImageView img = (ImageView) helper.g(R.id.iv_photo);
        // Each item is a local file path. A null item makes new File throw NullPointerException.
        l.c(p_3)
                .a(new File(item))
                .a(0.5f)
                .a(img);
    }
}
