/*
 * Finds the views of the order-confirmation layout and stores them into the activity's fields, and
 * sends clicks on four of them (back icon, confirm button and both address panels) to the
 * activity's one onViewClick method, which can tell them apart by the view it receives. The
 * constructor needs the layout to be in place already, because every lookup is required to
 * succeed. unbind undoes this: it nulls the activity's fields, removes the four click listeners
 * and clears the stored target, so a second unbind throws.
 */
package com.bridelia.net.activity.groupmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * The four clicked views are kept here only so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View ivBackView;

  private View relAddressView;

  private View relAddressNoneView;

  private View btnComfirmOrderView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field and method if the id is absent,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // The confirm button is bound the same way as the back icon and reports to the same handler.
    view = Utils.findRequiredView(source, R.id.btn_comfirm_order, "field 'btnComfirmOrder' and method 'onViewClick'");
    target.btnComfirmOrder = Utils.castView(view, R.id.btn_comfirm_order, "field 'btnComfirmOrder'", Button.class);
    btnComfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The address panel with data and the one shown when there is none both go to onViewClick; the
    // handler must check the view id to choose the action.
    view = Utils.findRequiredView(source, R.id.rel_address, "field 'relAddress' and method 'onViewClick'");
    target.relAddress = Utils.castView(view, R.id.rel_address, "field 'relAddress'", RelativeLayout.class);
    relAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_address_none, "field 'relAddressNone' and method 'onViewClick'");
    target.relAddressNone = Utils.castView(view, R.id.rel_address_none, "field 'relAddressNone'", RelativeLayout.class);
    relAddressNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The remaining views are display-only, so they are looked up and cast in one step with no
    // listener and no stored view.
    target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'tvMarketName'", TextView.class);
    target.simpleOrder = Utils.findRequiredViewAsType(source, R.id.simple_order, "field 'simpleOrder'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopSku = Utils.findRequiredViewAsType(source, R.id.tv_shop_sku, "field 'tvShopSku'", TextView.class);
    target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    target.tvPriceAllBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_all_bottom, "field 'tvPriceAllBottom'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'tvAddressDes'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a double unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any unbind call that follows sees null and throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.btnComfirmOrder = null;
    target.relAddress = null;
    target.relAddressNone = null;
    target.tvMarketName = null;
    target.simpleOrder = null;
    target.tvShopName = null;
    target.tvShopSku = null;
    target.llProductInfo = null;
    target.tvFree = null;
    target.tvShopNum = null;
    target.tvPrice = null;
    target.tvPriceAll = null;
    target.tvPriceAllBottom = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressDes = null;
    target.tvUnitPrice = null;

    // Listeners are removed from the kept views because the activity fields are already null;
    // without this the views would keep holding listeners that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnComfirmOrderView.setOnClickListener(null);
    btnComfirmOrderView = null;
    relAddressView.setOnClickListener(null);
    relAddressView = null;
    relAddressNoneView.setOnClickListener(null);
    relAddressNoneView = null;
  }
}
