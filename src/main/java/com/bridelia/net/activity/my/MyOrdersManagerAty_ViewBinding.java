/*
 * Connects MyOrdersManagerAty's three order-menu views to its onViewClicked method and later
 * disconnects them. The constructor searches a root view for each id, keeps the view and installs
 * a forwarding click listener. unbind clears the target, removes every listener and drops the view
 * references. It may run only once per binding.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MyOrdersManagerAty_ViewBinding implements Unbinder {
  private MyOrdersManagerAty target;

  private View rlBuyOrderView;
  private View tvSellOrderView;
  private View tvAddressView;

  @UiThread
  public MyOrdersManagerAty_ViewBinding(MyOrdersManagerAty target) {
    // The activity's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdersManagerAty_ViewBinding(final MyOrdersManagerAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the quoted description names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.rl_buy_order, "method 'onViewClicked'");
    rlBuyOrderView = view;
    // DebouncingOnClickListener holds back clicks that follow too closely, and the activity adds
    // its own ClickUtils check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_order, "method 'onViewClicked'");
    tvSellOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind fails right away and
    // never touches the views it nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is detached before its reference is dropped, so the views can no longer call
    // into an activity that has been unbound.
    rlBuyOrderView.setOnClickListener(null);
    rlBuyOrderView = null;
    tvSellOrderView.setOnClickListener(null);
    tvSellOrderView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
