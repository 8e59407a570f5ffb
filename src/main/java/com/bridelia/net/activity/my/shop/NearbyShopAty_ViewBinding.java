/*
 * Binds NearbyShopAty's views and forwards clicks on the address text and the location icon to
 * onViewClicked, using debounced click listeners. The constructor looks up every view under the
 * source root and stores it in the activity's fields; unbind() clears those fields and detaches
 * the listeners.
 */
package com.bridelia.net.activity.my.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyShopAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as cleared.
   */
  private NearbyShopAty target;

  private View tvAddressView;
  private View ivChooseLocationView;

  @UiThread
  public NearbyShopAty_ViewBinding(NearbyShopAty target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyShopAty_ViewBinding(final NearbyShopAty target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Debounced, so quick repeated taps do not invoke onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_location, "field 'ivChooseLocation' and method 'onViewClicked'");
    target.ivChooseLocation = Utils.castView(view, R.id.iv_choose_location, "field 'ivChooseLocation'", ImageView.class);
    ivChooseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyShopAty target = this.target;
    // A second call to unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tvAddress = null;
    target.ivChooseLocation = null;
    target.rvRececlerView = null;
    target.refreshLayout = null;

    // Detaches the listeners so the views no longer call into the activity after unbinding.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivChooseLocationView.setOnClickListener(null);
    ivChooseLocationView = null;
  }
}
