package com.bridelia.net.adapter;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.SellOrderModel;

import java.util.List;

class SerialMemberAdapter<T> extends c_2<T, e_2> {
    public SerialMemberAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, T item) {
        // Every item must be a SerialMemberBean, or the cast throws ClassCastException; a null
        // name is appended as "null".
        String str = "买家昵称：" + ((SellOrderModel.DataBean.SerialMemberBean) item).getMemberName();
        helper.a(R.id.tv_buy_name, str);
    }
}
