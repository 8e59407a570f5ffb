/*
 * Renders diamond order records and decides for each row whether the logged-in member was the
 * buyer or the seller, and which timestamp to show. The orderType set by the caller selects the
 * mode. With 0, the row shows the order time, and the action buttons appear only for the buyer.
 * With 4 or 5, the row shows the completion or cancel time and the buttons are hidden.
 * setOrderType does not refresh any rows, so call it before the list is bound or notify the
 * adapter afterwards.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.DiamondsTransactionModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.DateUtils2;

import java.util.List;

public class DiamondsTransactionAdapter<T> extends com.chad.library.adapter.base.BaseQuickAdapter<T, BaseViewHolder> {

    //    用户id
    private final String memberId = UserModel.getUserModel().getMemberId();
    /**
     * Defaults to 0, the all-orders mode. Any value other than 0, 4 or 5 hides the buttons and
     * sets no time text.
     */
    private int orderType;

    public DiamondsTransactionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        if (item instanceof DiamondsTransactionModel.DataBean.BusOrderRecordsBean) {
            DiamondsTransactionModel.DataBean.BusOrderRecordsBean record = (DiamondsTransactionModel.DataBean.BusOrderRecordsBean) item;
            if (orderType == 0) {// 所有
                // 显示操作按钮
                if (!memberId.equals("" + record.getBuyerMemberId())) {
                    helper.setVisible(R.id.ll_button, false);
                } else {
                    helper.setVisible(R.id.ll_button, true);
                }
                // 设置下单时间
                String createTime = DateUtils2.formatDate(record.getCreateTime() + "", "yyyy-MM-dd HH:mm");
                helper.setText(R.id.tv_time, "下单时间：" + createTime);
            } else {
                // 隐藏操作按钮 和 设置时间
                helper.setVisible(R.id.ll_button, false);
                // 设置时间
                String updateTime = DateUtils2.formatDate(record.getUpdateTime() + "", "yyyy-MM-dd HH:mm");
                if (orderType == 4) {
                    helper.setText(R.id.tv_time, "完成时间：" + updateTime);
                } else if (orderType == 5) {
                    helper.setText(R.id.tv_time, "取消时间：" + updateTime);
                }
            }

            // 设置买或者卖
            if (!memberId.equals("" + record.getBuyerMemberId())) {// 卖
                // Seller rows show the count negated, so number 5 shows "-5", and they register no
                // button clicks. Buyer rows show "+5" and wire the cancel and pay buttons to the
                // child-click listener.
                helper.setTextColor(R.id.tv_trans_type, mContext.getResources().getColor(R.color.FF7ED321)).setText(R.id.tv_num, "-" + record.getNumber()).setText(R.id.tv_trans_type, "卖");
            } else {// 买
                helper.setTextColor(R.id.tv_trans_type, mContext.getResources().getColor(R.color.ffff3d6f)).addOnClickListener(R.id.tv_cancel).addOnClickListener(R.id.tv_to_pay).setText(R.id.tv_num, "+" + record.getNumber()).setText(R.id.tv_trans_type, "买");
            }

            helper.setText(R.id.tv_price_pre, record.getSellingPrice() + "").setText(R.id.tv_total_num, record.getTradeTotalAmount() + "");
        }
    }
}
