package com.bridelia.net.adapter;

import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.BangDanModel;
import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;

import java.util.List;

/**
 * The video ranking list: the member's name and video name; the follow button reads "已关注" once
 * followed. The header, the video name and the follow button are child clicks.
 */
public class BangDanAdapter extends c_2<BangDanModel.DataBean.LogListBean, e_2> {

    public BangDanAdapter(int layoutResId, List<BangDanModel.DataBean.LogListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, BangDanModel.DataBean.LogListBean item) {
        TextView name = helper.g(R.id.tv_log_name_bang_dan);
        name.setText(item.memberName);
        TextView like = helper.g(R.id.tv_bang_dan_like);
        like.setText(item.isAttention ? "已关注" : "关注");
        helper.d(R.id.sv_header_bang_dan);
        helper.d(R.id.tv_log_name_bang_dan);
        helper.d(R.id.tv_bang_dan_like);
    }
}
