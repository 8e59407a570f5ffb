/*
 * Shows one image per Integer item and sets the image's height to that value in pixels, so an item
 * of 300 makes a 300-pixel-tall image.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;

import java.util.List;

public class HeightAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public HeightAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        ImageView img = (ImageView) helper.getView(R.id.view);
        // The cast requires the image's parent to be a RelativeLayout. A null item would fail when
        // it is unboxed into the height.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
        lp.height = item;
        img.setLayoutParams(lp);

    }
}
