/*
 * Binds ranking rows from LogListBean fields read directly: the member name goes to tv_name and
 * the image URL to the Fresco header view. Each bind clears the position badge, then sets one only
 * for the first three adapter positions. The avatar is registered as a child click target for the
 * host.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.BangDanModel;

import java.util.List;

/**
 * Each row shows a name and avatar. Only helper.getAdapterPosition() values 0, 1 and 2 also get a badge, bangdan1
 * to bangdan3.
 */
public class RankingAdapter extends BaseQuickAdapter<BangDanModel.DataBean.LogListBean, BaseViewHolder> {

    public RankingAdapter(int layoutResId, @Nullable List<BangDanModel.DataBean.LogListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BangDanModel.DataBean.LogListBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        SimpleDraweeView sv_header = (SimpleDraweeView) helper.getView(R.id.sv_header);
        tv_name.setText(item.memberName);
        sv_header.setImageURI(item.memberImage);
        // Clearing first is needed because a recycled view that was once at positions 0 to 2 would
        // otherwise keep its badge at position 5.
        helper.getView(R.id.iv_header_position).setBackground(null);
        switch (helper.getAdapterPosition()){
            case 0:
                helper.getView(R.id.iv_header_position).setBackground(mContext.getResources().getDrawable(R.mipmap.bangdan1));
                break;

            case 1:
                helper.getView(R.id.iv_header_position).setBackground(mContext.getResources().getDrawable(R.mipmap.bangdan2));
                break;

            case 2:
                helper.getView(R.id.iv_header_position).setBackground(mContext.getResources().getDrawable(R.mipmap.bangdan3));
                break;

        }

        // Taps on the avatar reach the host's item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.sv_header);
    }
}
