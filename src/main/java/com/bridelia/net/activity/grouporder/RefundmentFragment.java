package com.bridelia.net.activity.grouporder;

/**
 * 退款: the sale-order list of DeliveredFragment, filtered by status 5.
 */
public class RefundmentFragment extends DeliveredFragment {

    public RefundmentFragment() {
        orderStatus = 5;
        fragmentId = "退款";
        detailClass = RefundMentOrderDetailAty.class;
    }
}
