/*
 * Connects DiamondsShopAty's view fields to views found by id and sends taps on the resell card to
 * onViewClicked. The constructor fills the fields. unbind nulls them and removes the click
 * listener, and it can run only once: a second call throws.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiamondsShopAty_ViewBinding implements Unbinder {
  private DiamondsShopAty target;

  private View cdSellView;

  @UiThread
  public DiamondsShopAty_ViewBinding(DiamondsShopAty target) {
    // This form searches the activity window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiamondsShopAty_ViewBinding(final DiamondsShopAty target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.voucherIcon = Utils.findRequiredViewAsType(source, R.id.voucher_icon, "field 'voucherIcon'", TextView.class);
    // cd_sell is fetched once as a plain View so it can be both cast into cdSell and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.cd_sell, "field 'cdSell' and method 'onViewClicked'");
    target.cdSell = Utils.castView(view, R.id.cd_sell, "field 'cdSell'", CardView.class);
    cdSellView = view;
    // The debouncing listener filters rapid repeat taps; onViewClicked then runs its own
    // fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondsShopAty target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rvRececlerView = null;
    target.refreshLayout = null;
    target.voucherIcon = null;
    target.cdSell = null;

    // The saved view reference lets the listener be removed after the field on the activity is
    // gone.
    cdSellView.setOnClickListener(null);
    cdSellView = null;
  }
}
