/*
 * Lists circle members, each as a nickname and an avatar loaded from a URL into a Fresco
 * SimpleDraweeView. The class is generic, but every item is cast to
 * CircleDetailModel.DataBean.MemberIdBean.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.CircleDetailModel;

import java.util.ArrayList;

public class CircleMemberAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    public CircleMemberAdapter(int layoutResId, ArrayList data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {


        // The cast throws ClassCastException for any item that is not a MemberIdBean, so the list
        // passed in must hold only that type.
        CircleDetailModel.DataBean.MemberIdBean memberIdBean= (CircleDetailModel.DataBean.MemberIdBean) item;

        helper.setText(R.id.tv_nike_name,memberIdBean.getNickName());

        SimpleDraweeView header = helper.getView(R.id.clv_header);
        header.setImageURI(memberIdBean.getPersonUrl());

    }
}
