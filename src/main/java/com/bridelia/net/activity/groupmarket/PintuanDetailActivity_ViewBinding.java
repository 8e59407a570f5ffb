/*
 * Looks up views in an activity's layout, stores them in the activity's fields and sends clicks on
 * three of them (the back icon, the right-hand icon and the group-buy button) to its onViewClick
 * method, using ButterKnife's Utils helpers. The one-argument constructor passes the window's
 * decor view as the search root, so the layout must already be set. The clickable views are also
 * held here so that unbind can detach their listeners. unbind works only once.
 */
package com.bridelia.net.activity.groupmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class PintuanDetailActivity_ViewBinding implements Unbinder {
  private PintuanDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener after the activity's own field is nulled.
   */
  private View ivBackView;

  private View tvRightImgView;

  private View btnPinTuanView;

  @UiThread
  public PintuanDetailActivity_ViewBinding(PintuanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanDetailActivity_ViewBinding(final PintuanDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling doClick, so
    // onViewClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no local reference.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_img, "field 'tvRightImg' and method 'onViewClick'");
    target.tvRightImg = Utils.castView(view, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
    tvRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMarketPriceTuan = Utils.findRequiredViewAsType(source, R.id.tv_market_price_tuan, "field 'tvMarketPriceTuan'", TextView.class);
    target.recyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.recycler_view_header, "field 'recyclerViewHeader'", RecyclerView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvPinTuanTime = Utils.findRequiredViewAsType(source, R.id.tv_pin_tuan_time, "field 'tvPinTuanTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pin_tuan, "field 'btnPinTuan' and method 'onViewClick'");
    target.btnPinTuan = Utils.castView(view, R.id.btn_pin_tuan, "field 'btnPinTuan'", Button.class);
    btnPinTuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvPinTuanTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_pin_tuan_time_right, "field 'tvPinTuanTimeRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanDetailActivity target = this.target;
    // A second call fails here rather than repeating the cleanup on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightImg = null;
    target.tvMarketPriceTuan = null;
    target.recyclerViewHeader = null;
    target.simpleDraweeView = null;
    target.tvName = null;
    target.tvMarketPrice = null;
    target.tvPinTuanTime = null;
    target.btnPinTuan = null;
    target.tvPinTuanTimeRight = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightImgView.setOnClickListener(null);
    tvRightImgView = null;
    btnPinTuanView.setOnClickListener(null);
    btnPinTuanView = null;
  }
}
