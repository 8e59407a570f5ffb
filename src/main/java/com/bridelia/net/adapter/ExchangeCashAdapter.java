/*
 * Binds each cash award row's amount, inviter name and time from the list item, and registers the
 * exchange button for BaseQuickAdapter's child-click callback.
 */
package com.bridelia.net.adapter;

import com.bridelia.net.R;
import com.bridelia.net.model.RegisterCashAwardModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The cash awards to exchange: amount, inviter and date; the exchange button is a child click.
 */
public class ExchangeCashAdapter<T> extends BaseQuickAdapter<RegisterCashAwardModel.DataBean.ListBean, BaseViewHolder> {

    public ExchangeCashAdapter(int layoutResId, List<RegisterCashAwardModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterCashAwardModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_cash, item.getCash());
        helper.setText(R.id.tv_inviter_name, item.getInviteMemberName());
        helper.setText(R.id.tv_time, item.getCurrentTimeS());
        // The tap itself is handled by the OnItemChildClickListener set on the adapter, which gets
        // the row's position.
        helper.addOnClickListener(R.id.tv_to_exchange);
    }
}
