/*
 * Binds favor list entries from HisHomeModel, one avatar per row.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.HisHomeModel;

import java.util.List;

public class FavorListAdapter extends BaseQuickAdapter<HisHomeModel.DataBean.FavorListBean, BaseViewHolder> {


    public FavorListAdapter(int layoutResId, List<HisHomeModel.DataBean.FavorListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HisHomeModel.DataBean.FavorListBean item) {


        SimpleDraweeView cv_header = helper.getView(R.id.cv_header);
        // The image URL comes straight from the item and is handed to Fresco's SimpleDraweeView,
        // which does the loading and caching.
        cv_header.setImageURI(item.getImgUrl());


    }
}
