package com.bridelia.net.adapter;

import android.net.Uri;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.utils.ImageLoader;
import com.bridelia.net.utils.ScreenUtils;

import java.util.ArrayList;

public class PhotoAdapter<T> extends c_2<T, e_2> {

    public PhotoAdapter(int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, T item) {
        // Each item is cast to String and parsed as a Uri, so T must be String. The decode target
        // is the screen width by 375dp.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.g(R.id.simple_image);
        ImageLoader.loadImage(Uri.parse((String) item), simpleDraweeView, ScreenUtils.getScreenWidth(p_3), ScreenUtils.dp2px(p_3, 375.0F));
    }
}
