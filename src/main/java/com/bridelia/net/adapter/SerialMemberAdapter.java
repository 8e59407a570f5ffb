/*
 * Binds each item as a buyer label built from a fixed prefix and the member name.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.SellOrderModel;

import java.util.List;

class SerialMemberAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public SerialMemberAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Every item must be a SerialMemberBean, since the cast fails for any other type; a null
        // name appears as the text "null".
        String str = "买家昵称：" + ((SellOrderModel.DataBean.SerialMemberBean) item).getMemberName();
        helper.setText(R.id.tv_buy_name, str);
    }
}
