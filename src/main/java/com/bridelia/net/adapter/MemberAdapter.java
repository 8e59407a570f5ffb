package com.bridelia.net.adapter;

import android.support.annotation.ag;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.CircleDetailModel;

import java.util.List;

public class MemberAdapter<T> extends c_2<T, e_2> {
    public MemberAdapter(int layoutResId, @ag List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, T item) {
        // Only member beans are bound. For any other item type the header view is left untouched.
        if(item instanceof CircleDetailModel.DataBean.MemberIdBean){
            SimpleDraweeView draweeView = helper.g(R.id.cv_header);
            draweeView.setImageURI(((CircleDetailModel.DataBean.MemberIdBean)item).getPersonUrl());
        }
    }
}
