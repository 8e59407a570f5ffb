package com.bridelia.net.activity.groupmanage;

import android.os.Bundle;
import android.view.View;

import com.bridelia.net.R;
import com.bridelia.net.activity.grouporder.DeliveredFragment;
import com.bridelia.net.activity.message.setting.GroupOrderDetailActivity;
import com.bridelia.net.model.PendingDeliveryModel;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tab of the buyer's orders: DeliveredFragment's list with key "buy" and the tab's status
 * ("orderStatus" argument); a row talks to the seller, and opens its detail, where the buyer acts
 * on it, or its delivery once shipped.
 */
public class BuyOrdersFragment extends DeliveredFragment {

    public static BuyOrdersFragment newInstance(int orderStatus, String title) {
        BuyOrdersFragment fragment = new BuyOrdersFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("orderStatus", orderStatus);
        arguments.putString("title", title);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The tab's values are set with its arguments, since the pager may ask it for orders before it is created. */
    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        orderStatus = arguments.getInt("orderStatus");
        fragmentId = arguments.getString("title");
        orderKey = "buy";
        detailClass = GroupOrderDetailActivity.class;
        contactLabel = "联系卖家";
        actionLabel = orderStatus == 3 || orderStatus == 4 ? "查看物流" : "查看详情";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_contact_cancle && orderStatus != 3 && orderStatus != 4) {
            if (ClickUtils.isFastClick()) return;
            Bundle bundle = new Bundle();
            bundle.putString("serialNumber", ((PendingDeliveryModel.DataBean) adapter.getItem(position)).getOrderId());
            bundle.putString("key", orderKey);
            ActivityUtils.startActivity(getActivity(), detailClass, bundle);
        } else {
            super.onItemChildClick(adapter, view, position);
        }
    }
}
