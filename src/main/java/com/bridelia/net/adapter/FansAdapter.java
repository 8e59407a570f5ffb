package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bridelia.net.R;
import com.bridelia.net.model.MyFansModel;
import com.bumptech.glide.Glide;
import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;

import java.util.List;

/**
 * A member's fans (fromType 1) or followed members (fromType 0): avatar, name, and the follow or
 * unfollow button by the row's attention flag (1 followed); both buttons are child clicks.
 */
public class FansAdapter extends c_2<MyFansModel.DataBean, e_2> {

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
    protected void a(e_2 helper, MyFansModel.DataBean item) {
        helper.a(R.id.tv_name, item.getToMemberName());
        ImageView header = helper.g(R.id.iv_header);
        Glide.with(p_3).load(item.getHeadUrl()).into(header);
        boolean followed = item.getAttention() == 1;
        helper.b(R.id.tv_add_attention, !followed);
        helper.b(R.id.tv_cancle_attention, followed);
        helper.d(R.id.tv_add_attention);
        helper.d(R.id.tv_cancle_attention);
    }
}
