package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;

import java.util.ArrayList;

public class ImageAdapter extends c_2<String, e_2> {


    public ImageAdapter(int layoutResId, ArrayList<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, String item) {
        // The item string is handed to Glide unchanged as the image source for R.id.iv_img.
        Glide.with(p_3).load(item).into((ImageView) helper.g(R.id.iv_img));
    }
}
