package com.bridelia.net.adapter;

import android.support.annotation.ag;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;

import java.util.List;

public class HeightAdapter extends c_2<Integer, e_2> {

    public HeightAdapter(int layoutResId, @ag List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, Integer item) {

        // The view's layout params are cast to RelativeLayout.LayoutParams, so its parent must be
        // a RelativeLayout.
        ImageView img = (ImageView) helper.g(R.id.view);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
        // The item is the pixel height. A null item fails on unboxing.
        lp.height = item;
        img.setLayoutParams(lp);

    }
}
