/*
 * Fills SetGoodsTradingActivity's view fields from its layout. It forwards clicks on four views to
 * the activity's single onViewClicked, which has to tell them apart by view id: the physical-goods
 * row, the virtual-merchandise row, the add-commodity text and the back icon. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one accepts any
 * root view. unbind clears every field, removes the four listeners and can run only once.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;

public class SetGoodsTradingActivity_ViewBinding implements Unbinder {
  private SetGoodsTradingActivity target;

  /**
   * Each clickable view is also kept here so that unbind can detach its listener after the
   * activity's fields are nulled.
   */
  private View viewLlPhysicalGoods;

  private View viewLlVirtualMerchandise;

  private View viewTvAddCommodity;

  private View viewIvBack;

  @UiThread
  public SetGoodsTradingActivity_ViewBinding(SetGoodsTradingActivity target) {
    // The decor view is the window's top view and holds the content layout, so the activity must
    // already have set its content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGoodsTradingActivity_ViewBinding(final SetGoodsTradingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.ivPhysicalGoods = Utils.findRequiredViewAsType(source, R.id.iv_physical_goods, "field 'ivPhysicalGoods'", ImageView.class);
    target.tvPhysicalGoods = Utils.findRequiredViewAsType(source, R.id.tv_physical_goods, "field 'tvPhysicalGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_physical_goods, "field 'llPhysicalGoods' and method 'onViewClicked'");
    target.llPhysicalGoods = Utils.castView(view, R.id.ll_physical_goods, "field 'llPhysicalGoods'", LinearLayout.class);
    viewLlPhysicalGoods = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivVirtualMerchandise = Utils.findRequiredViewAsType(source, R.id.iv_virtual_merchandise, "field 'ivVirtualMerchandise'", ImageView.class);
    target.tvVirtualMerchandise = Utils.findRequiredViewAsType(source, R.id.tv_virtual_merchandise, "field 'tvVirtualMerchandise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_virtual_merchandise, "field 'llVirtualMerchandise' and method 'onViewClicked'");
    target.llVirtualMerchandise = Utils.castView(view, R.id.ll_virtual_merchandise, "field 'llVirtualMerchandise'", LinearLayout.class);
    viewLlVirtualMerchandise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switch is bound as a field only; no listener is attached here.
    target.sbButton = Utils.findRequiredViewAsType(source, R.id.sb_button, "field 'sbButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_add_commodity, "field 'tvAddCommodity' and method 'onViewClicked'");
    target.tvAddCommodity = Utils.castView(view, R.id.tv_add_commodity, "field 'tvAddCommodity'", TextView.class);
    viewTvAddCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The recycler view is likewise bound without a listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound last; a missing view earlier in the sequence throws and stops binding there, leaving
    // the later fields unset.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetGoodsTradingActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eleven bound fields on the activity.
    target.ivPhysicalGoods = null;
    target.tvPhysicalGoods = null;
    target.llPhysicalGoods = null;
    target.ivVirtualMerchandise = null;
    target.tvVirtualMerchandise = null;
    target.llVirtualMerchandise = null;
    target.sbButton = null;
    target.tvAddCommodity = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitleText = null;

    // Listeners are removed through the saved views because the activity's matching fields were
    // nulled just above.
    viewLlPhysicalGoods.setOnClickListener(null);
    viewLlPhysicalGoods = null;
    viewLlVirtualMerchandise.setOnClickListener(null);
    viewLlVirtualMerchandise = null;
    viewTvAddCommodity.setOnClickListener(null);
    viewTvAddCommodity = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
