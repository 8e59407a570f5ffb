/*
 * Binds one monthly bonus summary per row: a "year + month reward record" title and the month's
 * total, run through ScreenUtils.formatAmount and suffixed with the unit.
 */
package com.bridelia.net.adapter;

import com.bridelia.net.R;
import com.bridelia.net.model.BonusReportModel;
import com.bridelia.net.utils.ScreenUtils;

import java.util.ArrayList;

public class BonusReportAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BonusReportModel.DataBean.BonusReportsBean, com.chad.library.adapter.base.BaseViewHolder> {

    public BonusReportAdapter(int layoutResId, ArrayList<BonusReportModel.DataBean.BonusReportsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, BonusReportModel.DataBean.BonusReportsBean item) {
        // The amount is concatenated with "" so that formatAmount gets a String.
        helper.setText(R.id.tv_month, item.getCurrentYear() + "年" + item.getMonth() + "月奖励记录")
                .setText(R.id.tv_money_num, ScreenUtils.formatAmount("" + item.getAmount()) + "美钻");
    }
}
