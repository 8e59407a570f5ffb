/*
 * Binds each string in a drag-capable list as a local file path, loading that file with Glide into
 * the row's iv_photo view.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;

import java.io.File;
import java.util.List;

public class ImagePathAdapter extends com.chad.library.adapter.base.BaseItemDraggableAdapter<String, BaseViewHolder> {

    public ImagePathAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = (ImageView) helper.getView(R.id.iv_photo);
        // Wrapping the path in a File makes Glide read from local storage, and thumbnail(0.5f)
        // shows a half-size version of the same file until the full image is ready.
        Glide.with(mContext)
                .load(new File(item))
                .thumbnail(0.5f)
                .into(img);
    }
}
