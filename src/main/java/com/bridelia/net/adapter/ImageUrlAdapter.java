/*
 * Loads each URL string of the list into the row's ImageView with Glide.
 */
package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;

import java.util.ArrayList;

public class ImageUrlAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



    public ImageUrlAdapter(int layoutResId, ArrayList<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imgUrl = helper.getView(R.id.iv_img);

        // mContext is the context field of the library base adapter. Glide ties the load to it,
        // and Glide's own placeholder and caching defaults apply.
        Glide.with(mContext).load(item).into(imgUrl);

    }
}
