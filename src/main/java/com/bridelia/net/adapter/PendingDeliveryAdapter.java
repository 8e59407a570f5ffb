package com.bridelia.net.adapter;

import com.bridelia.net.R;
import com.d.a.a.a.e_2;

import java.util.ArrayList;

/**
 * The rows of an order tab: PendingDeliveryAdapter2's rows, with the two buttons labelled for the
 * tab: the other side to talk to, and what the tab does with an order (ship it, see where it is).
 */
public class PendingDeliveryAdapter<T> extends PendingDeliveryAdapter2<T> {

    private final String contactLabel;
    private final String actionLabel;

    public PendingDeliveryAdapter(int layoutResId, ArrayList<T> data, String contactLabel, String actionLabel) {
        super(layoutResId, data);
        this.contactLabel = contactLabel;
        this.actionLabel = actionLabel;
    }

    @Override
    protected void a(e_2 helper, T item) {
        super.a(helper, item);
        helper.a(R.id.tv_contact_seller, contactLabel);
        helper.a(R.id.tv_contact_cancle, actionLabel);
    }
}
