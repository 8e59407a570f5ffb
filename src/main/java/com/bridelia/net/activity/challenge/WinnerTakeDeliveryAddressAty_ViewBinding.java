/*
 * Finds the four address views of WinnerTakeDeliveryAddressAty by id and assigns them to its
 * fields, throwing an error that names the field if a required view is missing. unbind clears
 * those fields and the stored target, so a second call throws. No click listeners are set, so this
 * binding only holds view references.
 */
package com.bridelia.net.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class WinnerTakeDeliveryAddressAty_ViewBinding implements Unbinder {
  private WinnerTakeDeliveryAddressAty target;

  @UiThread
  public WinnerTakeDeliveryAddressAty_ViewBinding(WinnerTakeDeliveryAddressAty target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinnerTakeDeliveryAddressAty_ViewBinding(WinnerTakeDeliveryAddressAty target, View source) {
    this.target = target;

    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnerTakeDeliveryAddressAty target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddressInfo = null;
  }
}
