/*
 * Shows circle members as avatars, loading each member's picture URL into the header image view.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.CircleDetailModel;

import java.util.List;

public class MemberAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public MemberAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items of any other type are skipped, which leaves a recycled row's old image in place.
        if(item instanceof CircleDetailModel.DataBean.MemberIdBean){
            SimpleDraweeView draweeView = helper.getView(R.id.cv_header);
            draweeView.setImageURI(((CircleDetailModel.DataBean.MemberIdBean)item).getPersonUrl());
        }
    }
}
