/*
 * Shows each item as a photo. The item is cast to String, parsed as a Uri and loaded through
 * ImageLoader, with a target size of the full screen width by 375 dp converted to pixels. Items
 * must therefore be strings whatever T is.
 */
package com.bridelia.net.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.utils.ImageLoader;
import com.bridelia.net.utils.ScreenUtils;

import java.util.ArrayList;

public class PhotoAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.simple_image);
        ImageLoader.loadImage(Uri.parse((String) item), simpleDraweeView, ScreenUtils.getScreenWidth(mContext), ScreenUtils.dp2px(mContext, 375.0F));
    }
}
