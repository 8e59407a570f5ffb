/*
 * Connects BuyDiamondsDialogAty's fields to views in its layout and sends taps on both clickable
 * views to the one onViewClicked, which tells them apart by id; unbind undoes all of this. Binding
 * must follow setContentView, because each lookup is required and fails if the id is missing.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class BuyDiamondsDialogAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, whose null check makes a second unbind throw.
   */
  private BuyDiamondsDialogAty target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fields are nulled.
   */
  private View ivCloseView;

  private View tvBuyView;

  @UiThread
  public BuyDiamondsDialogAty_ViewBinding(BuyDiamondsDialogAty target) {
    // Searches from the window's decor view, so the whole content tree is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyDiamondsDialogAty_ViewBinding(final BuyDiamondsDialogAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener forwards each tap it accepts to onViewClicked, which applies its own
    // fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPricePre = Utils.findRequiredViewAsType(source, R.id.tv_price_pre, "field 'tvPricePre'", TextView.class);
    target.etBuyNum = Utils.findRequiredViewAsType(source, R.id.et_buy_num, "field 'etBuyNum'", EditText.class);
    target.tvTotalMeiPiao = Utils.findRequiredViewAsType(source, R.id.tv_total_mei_piao, "field 'tvTotalMeiPiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyDiamondsDialogAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTotalNum = null;
    target.tvPricePre = null;
    target.etBuyNum = null;
    target.tvTotalMeiPiao = null;
    target.tvBuy = null;
    target.llDialog = null;

    // Listeners are detached through the saved views because the target's fields were already set
    // to null above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
