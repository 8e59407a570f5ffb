package com.bridelia.net.activity.grouporder;

import com.bridelia.net.R;

/**
 * PendingDeliveryOrderDetailAty: SellOrderDetailAty on the shorter order-detail layout.
 */
public class PendingDeliveryOrderDetailAty extends SellOrderDetailAty {

    @Override
    protected int layoutId() {
        return R.layout.activity_sellorder_detail;
    }
}
