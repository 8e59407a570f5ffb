package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bridelia.net.R;
import com.bridelia.net.model.MyFansModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A member's fans (fromType 1) or followed members (fromType 0): avatar, name, and the follow or
 * unfollow button by the row's attention flag (1 followed); both buttons are child clicks.
 */
public class FansAdapter extends BaseQuickAdapter<MyFansModel.DataBean, BaseViewHolder> {

    private final int sessionId;
    private int fromType = 1;

    public FansAdapter(int layoutResId, List<MyFansModel.DataBean> data, int sessionId) {
        super(layoutResId, data);
        this.sessionId = sessionId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansModel.DataBean item) {
        helper.setText(R.id.tv_name, item.getToMemberName());
        ImageView header = helper.getView(R.id.iv_header);
        Glide.with(mContext).load(item.getHeadUrl()).into(header);
        boolean followed = item.getAttention() == 1;
        helper.setGone(R.id.tv_add_attention, !followed);
        helper.setGone(R.id.tv_cancle_attention, followed);
        helper.addOnClickListener(R.id.tv_add_attention);
        helper.addOnClickListener(R.id.tv_cancle_attention);
    }
}
