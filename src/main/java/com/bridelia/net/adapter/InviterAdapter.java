/*
 * Renders invited-member rows with an avatar from the image URL, the nickname, and a caption of a
 * fixed prefix plus the inviter's name. The whole row is registered as a child click. Level 1 gets
 * the first tier label and background shape, and any other level gets the second.
 */
package com.bridelia.net.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.ShareToMakeMoneyModel;

import java.util.ArrayList;

public class InviterAdapter extends BaseQuickAdapter<ShareToMakeMoneyModel.DataBeanX.DataBean, BaseViewHolder> {

    public InviterAdapter(int layoutResId, ArrayList<ShareToMakeMoneyModel.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareToMakeMoneyModel.DataBeanX.DataBean item) {

        ((SimpleDraweeView) helper.getView(R.id.cv_header)).setImageURI(item.getImgUrl());
        helper.setText(R.id.tv_name, item.getNickName()).addOnClickListener(R.id.ll_item).setText(R.id.tv_inviter_name, "邀请人：" + item.getFromMemberName());
        // Only exactly 1 selects the first style, so 0, 2 or any other value falls to the else
        // branch.
        if(item.getLevel() == 1){
            helper.setText(R.id.tv_invit_way, "一代");
            ((TextView) helper.getView(R.id.tv_invit_way)).setBackground(mContext.getResources().getDrawable(R.drawable.shape_meiyou_jianjie_text));
        }else{
            helper.setText(R.id.tv_invit_way, "二代");
            ((TextView) helper.getView(R.id.tv_invit_way)).setBackground(mContext.getResources().getDrawable(R.drawable.shape_tomakemoney_erdu_text));
        }
    }
}
