package com.bridelia.net.adapter;

import android.widget.TextView;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.ShareToMakeMoneyModel;

import java.util.ArrayList;

public class InviterAdapter extends c_2<ShareToMakeMoneyModel.DataBeanX.DataBean, e_2> {

    public InviterAdapter(int layoutResId, ArrayList<ShareToMakeMoneyModel.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, ShareToMakeMoneyModel.DataBeanX.DataBean item) {

        ((SimpleDraweeView) helper.g(R.id.cv_header)).setImageURI(item.getImgUrl());
        // The inviter name is shown after a fixed prefix.
        helper.a(R.id.tv_name, item.getNickName()).d(R.id.ll_item).a(R.id.tv_inviter_name, "邀请人：" + item.getFromMemberName());
        // Only level 1 gets the first-generation text and background; every other level, not just
        // 2, shows second generation.
        if(item.getLevel() == 1){
            helper.a(R.id.tv_invit_way, "一代");
            ((TextView) helper.g(R.id.tv_invit_way)).setBackground(p_3.getResources().getDrawable(R.drawable.shape_meiyou_jianjie_text));
        }else{
            helper.a(R.id.tv_invit_way, "二代");
            ((TextView) helper.g(R.id.tv_invit_way)).setBackground(p_3.getResources().getDrawable(R.drawable.shape_tomakemoney_erdu_text));
        }
    }
}
