package com.bridelia.net.activity.grouporder;

/**
 * 待成团: the sale-order list of DeliveredFragment, filtered by status 1.
 */
public class PendingRegimentFragment extends DeliveredFragment {

    public PendingRegimentFragment() {
        orderStatus = 1;
        detailClass = SellOrderDetailAty.class;
        fragmentId = "待成团";
    }
}
