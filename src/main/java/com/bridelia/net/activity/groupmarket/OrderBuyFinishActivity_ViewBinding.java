/*
 * Binds the order-finished activity's back button and five text views with Butterknife, sending
 * back-button taps to onViewClick. unbind nulls those fields and detaches the back button's
 * listener, and it throws if called a second time.
 */
package com.bridelia.net.activity.groupmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class OrderBuyFinishActivity_ViewBinding implements Unbinder {
    private OrderBuyFinishActivity target;

    private View viewIvBack;

    @UiThread
    public OrderBuyFinishActivity_ViewBinding(OrderBuyFinishActivity target) {
        // Searches the whole window from the decor view, which only works once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderBuyFinishActivity_ViewBinding(final OrderBuyFinishActivity target, View source) {
        this.target = target;

        View view;
        // The back button is the only clickable view here, so it alone is kept in a separate field
        // for later detaching.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The text views are only looked up and cast; a missing id or wrong type throws
        // IllegalStateException naming the quoted field.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderBuyFinishActivity target = this.target;
        // Clearing target first is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.tvNamePhone = null;
        target.tvAddress = null;
        target.tvPrice = null;
        target.tvState = null;

        // Removing the listener drops its captured reference to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
