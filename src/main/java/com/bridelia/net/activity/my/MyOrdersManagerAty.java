/*
 * A screen that works as an order menu: it shows its layout with a back button and a title, and
 * each of three tapped views opens a different activity. Taps arrive through ButterKnife-bound
 * listeners on onViewClicked, which first drops rapid repeats and then picks the target screen by
 * view id.
 */
package com.bridelia.net.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.groupmanage.GroupOrderManagementActivity;
import com.bridelia.net.activity.groupmarket.AddressActivity;
import com.bridelia.net.activity.grouporder.SellOrderManageAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.utils.ClickUtils;

public class MyOrdersManagerAty extends VideoActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_manager);
        // Binding has to follow setContentView, because the views it looks up and attaches click
        // listeners to come from that layout.
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("我的订单");
    }

    @OnClick({R.id.rl_buy_order, R.id.tv_sell_order,R.id.tv_address})
    public void onViewClicked(View view) {
        // When ClickUtils.isFastDoubleClick returns true, the method returns before the switch, so
        // a quick second tap starts no screen.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {

            case R.id.rl_buy_order:
                startActivity(new Intent(MyOrdersManagerAty.this, GroupOrderManagementActivity.class));
                break;

            case R.id.tv_sell_order:
                startActivity(new Intent(MyOrdersManagerAty.this, SellOrderManageAty.class));
                break;
            case R.id.tv_address:
                startActivity(new Intent(MyOrdersManagerAty.this, AddressActivity.class));
                break;

            // Only the three ids in the @OnClick list are routed here, so this branch does
            // nothing.
            default:
                break;
        }
    }
}
