package com.bridelia.net.adapter;

import com.bridelia.net.R;
import com.chad.library.adapter.base.BaseViewHolder;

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
    protected void convert(BaseViewHolder helper, T item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_contact_seller, contactLabel);
        helper.setText(R.id.tv_contact_cancle, actionLabel);
    }
}
