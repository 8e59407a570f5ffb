/*
 * Pending-delivery tab: the constructor sets the fields inherited from DeliveredFragment, and a
 * row's tv_contact_cancle button opens ConfirmDeliveryGoodAty with that row's order id.
 */
package com.bridelia.net.activity.grouporder;

import android.os.Bundle;
import android.view.View;

import com.bridelia.net.R;
import com.bridelia.net.model.PendingDeliveryModel;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 待发货: the sale-order list of DeliveredFragment, filtered by status 2; a row's ship button
 * (确认发货) opens ConfirmDeliveryGoodAty.
 */
public class PendingDeliveryFragment extends DeliveredFragment {

    public PendingDeliveryFragment() {
        orderStatus = 2;
        fragmentId = "待发货";
        detailClass = PendingDeliveryOrderDetailAty.class;
        actionLabel = "确认发货";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every other child view keeps DeliveredFragment's handling; a tap on this button that
        // isFastClick flags is dropped.
        if (view.getId() != R.id.tv_contact_cancle) {
            super.onItemChildClick(adapter, view, position);
        } else if (!ClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            // Only "orderId" goes into the bundle, and the row item must be a
            // PendingDeliveryModel.DataBean for the cast to succeed.
            bundle.putString("orderId", ((PendingDeliveryModel.DataBean) adapter.getItem(position)).getOrderId());
            ActivityUtils.startActivity(getActivity(), ConfirmDeliveryGoodAty.class, bundle);
        }
    }
}
