/*
 * Lists payment methods, each with an icon and a label, and marks one row as chosen. Taps are
 * passed to OnPayTypeClickListener with the row's position. The check mark follows
 * selectedPosition, which changes only through setSelectedPosition, and it shows on screen only
 * after refreshData rebinds the rows.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.DiamondsPayTypeModel;

import java.util.List;

public class PayTypeAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is checked until a selection is set.
     */
    private int selectedPosition = -1;
    private OnPayTypeClickListener listener;

    public PayTypeAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof DiamondsPayTypeModel.DataBean.PayTypeBean) {
            final DiamondsPayTypeModel.DataBean.PayTypeBean payType = (DiamondsPayTypeModel.DataBean.PayTypeBean) item;
            TextView priceView = (TextView) helper.getView(R.id.tv_pay_type);
            View view = helper.getView(R.id.rl_diamonds_pay_type);

            // Only codes "400001" and "400002" set a left icon. Other codes clear the left icon.
            if ("400001".equals(payType.getCodedValue())) {
                priceView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.mei_piao), null, null, null);
            } else if ("400002".equals(payType.getCodedValue())) {
                priceView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.wallet_22x22), null, null, null);
            } else {
                priceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            helper.setText(R.id.tv_pay_type, payType.getButtonName());

            // Captured at bind time and used by the click listener, so the position reported is
            // the one this row had when it was last bound.
            final int position = helper.getAdapterPosition();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPayTypeClick(position, payType);
                    }
                }
            });


            // 刷新状态
            if (selectedPosition == position) {
                // setGone with true makes the check icon visible and false hides it, so only the
                // row whose position equals selectedPosition shows the icon.
                helper.setGone(R.id.iv_check_status, true);
            } else {
                helper.setGone(R.id.iv_check_status, false);
            }
        }
    }


    /**
     * Stores the choice without redrawing anything; call refreshData afterwards to update the
     * check icons.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(OnPayTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnPayTypeClickListener {
        void onPayTypeClick(int position, DiamondsPayTypeModel.DataBean.PayTypeBean payType);
    }

    /** Redraws every row from the list it holds. */
    public void refreshData() {
        notifyDataSetChanged();
    }
}
