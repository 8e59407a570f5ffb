package com.bridelia.net.adapter;

import com.bridelia.net.R;
import com.d.a.a.a.e_2;

import java.util.ArrayList;

/**
 * The shipped orders: the rows of the pending list, whose buttons here contact the buyer and show
 * the delivery.
 */
public class PendingDeliveryAdapter<T> extends PendingDeliveryAdapter2<T> {

    public PendingDeliveryAdapter(int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, T item) {
        super.a(helper, item);
        helper.a(R.id.tv_contact_seller, "联系买家");
        helper.a(R.id.tv_contact_cancle, "查看物流");
    }
}
