package com.bridelia.net.adapter;

import android.support.annotation.ag;
import android.widget.TextView;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.BangDanModel;

import java.util.List;

/**
 * Each row shows a name and avatar. Only helper.f() values 0, 1 and 2 also get a badge, bangdan1
 * to bangdan3.
 */
public class RankingAdapter extends c_2<BangDanModel.DataBean.LogListBean, e_2> {

    public RankingAdapter(int layoutResId, @ag List<BangDanModel.DataBean.LogListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, BangDanModel.DataBean.LogListBean item) {
        TextView tv_name = (TextView) helper.g(R.id.tv_name);
        SimpleDraweeView sv_header = (SimpleDraweeView) helper.g(R.id.sv_header);
        tv_name.setText(item.memberName);
        sv_header.setImageURI(item.memberImage);
        // Cleared first so a reused view drops an earlier badge; any value other than 0 to 2
        // leaves it empty.
        helper.g(R.id.iv_header_position).setBackground(null);
        switch (helper.f()){
            case 0:
                helper.g(R.id.iv_header_position).setBackground(p_3.getResources().getDrawable(R.mipmap.bangdan1));
                break;

            case 1:
                helper.g(R.id.iv_header_position).setBackground(p_3.getResources().getDrawable(R.mipmap.bangdan2));
                break;

            case 2:
                helper.g(R.id.iv_header_position).setBackground(p_3.getResources().getDrawable(R.mipmap.bangdan3));
                break;

        }

        helper.d(R.id.sv_header);
    }
}
