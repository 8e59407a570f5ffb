/*
 * Binds each red packet claim record: the claimer's name, the claim time, the claimed amount with
 * a unit chosen by rewardType, and the claimer's avatar loaded through Glide.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.GroupRedDetialModel;
import com.bridelia.net.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * description ：红包详情
 */

public class RedPacketDetailAdapter extends BaseQuickAdapter<GroupRedDetialModel.DataBean.RedBean, BaseViewHolder> {

    /**
     * Only the exact value "gift" switches the unit to 美钻. Null or any other value falls through
     * to 元.
     */
    private String rewardType;

    public RedPacketDetailAdapter(int layoutResId, @Nullable List<GroupRedDetialModel.DataBean.RedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupRedDetialModel.DataBean.RedBean item) {
        helper.setText(R.id.tv_name, item.getCollectName());
        // A new formatter is created on each bind. The collect time is treated as epoch
        // milliseconds and shown as month-day hour:minute in the device's default time zone.
        SimpleDateFormat Formatter = new SimpleDateFormat("MM-dd HH:mm");
        helper.setText(R.id.tv_time, Formatter.format(new Date(Long.parseLong(String.valueOf(item.getCollectTime())))));
        if ("gift".equals(rewardType)) {

            // The pattern "#0.00" always gives two decimals and at least one integer digit, so 5
            // shows as 5.00 and 0.5 as 0.50.
            helper.setText(R.id.tv_money, new DecimalFormat("#0.00").format(item.getCollectMoney()) + "美钻");
        }else {
            helper.setText(R.id.tv_money, new DecimalFormat("#0.00").format(item.getCollectMoney()) + "元");
        }
        Glide.with(mContext)
                .load(item.getCollectHeadImgUrl())
                .dontAnimate()
                .error(R.mipmap.ic_preloading)
                .placeholder(R.mipmap.ic_preloading)
                .into((CircleImageView) helper.getView(R.id.iv_header));
    }


    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
