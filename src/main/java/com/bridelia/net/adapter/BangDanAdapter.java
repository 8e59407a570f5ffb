package com.bridelia.net.adapter;

import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.BangDanModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The video ranking list: the member's name and video name; the follow button reads "已关注" once
 * followed. The header, the video name and the follow button are child clicks.
 */
public class BangDanAdapter extends BaseQuickAdapter<BangDanModel.DataBean.LogListBean, BaseViewHolder> {

    public BangDanAdapter(int layoutResId, List<BangDanModel.DataBean.LogListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BangDanModel.DataBean.LogListBean item) {
        TextView name = helper.getView(R.id.tv_log_name_bang_dan);
        name.setText(item.memberName);
        TextView like = helper.getView(R.id.tv_bang_dan_like);
        like.setText(item.isAttention ? "已关注" : "关注");
        helper.addOnClickListener(R.id.sv_header_bang_dan);
        helper.addOnClickListener(R.id.tv_log_name_bang_dan);
        helper.addOnClickListener(R.id.tv_bang_dan_like);
    }
}
