package com.bridelia.net.activity.grouporder;

/**
 * 已结束: the sale-order list of DeliveredFragment, filtered by status 4.
 */
public class AlreadyEndFragment extends DeliveredFragment {

    public AlreadyEndFragment() {
        orderStatus = 4;
        detailClass = SellOrderDetailAty.class;
        fragmentId = "已结束";
    }
}
