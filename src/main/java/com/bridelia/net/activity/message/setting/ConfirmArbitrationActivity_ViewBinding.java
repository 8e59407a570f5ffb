/*
 * Binds the confirm-arbitration screen's views to fields on ConfirmArbitrationActivity and sends
 * clicks on the agree, disagree and determine rows to its onViewClicked method, following Butter
 * Knife's Unbinder contract. The constructor looks up each view by id in the source view and keeps
 * the three clickable views so unbind can detach their listeners later. unbind clears the
 * activity's fields and listeners, and calling it a second time throws.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

/**
 * 确认仲裁
 */
public class ConfirmArbitrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ConfirmArbitrationActivity target;

  /**
   * This and the next two fields are kept only so unbind can remove each click listener.
   */
  private View agreeView;

  private View disagreeView;

  private View determineView;

  @UiThread
  public ConfirmArbitrationActivity_ViewBinding(ConfirmArbitrationActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmArbitrationActivity_ViewBinding(final ConfirmArbitrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'ivProductPicture'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_product_specifications, "field 'tvProductSpecifications'", TextView.class);
    target.rlArbitrationGoods = Utils.findRequiredViewAsType(source, R.id.rl_arbitration_goods, "field 'rlArbitrationGoods'", RelativeLayout.class);
    target.tvShippingCosts = Utils.findRequiredViewAsType(source, R.id.tv_shipping_costs, "field 'tvShippingCosts'", TextView.class);
    target.tvProductsNumber = Utils.findRequiredViewAsType(source, R.id.tv_products_number, "field 'tvProductsNumber'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    // The same view serves as both field and click source, so it is found once and then cast; its
    // description names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    agreeView = view;
    // Butter Knife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three rows call the same onViewClicked, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_disagree, "field 'llDisagree' and method 'onViewClicked'");
    target.llDisagree = Utils.castView(view, R.id.ll_disagree, "field 'llDisagree'", LinearLayout.class);
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDisagree = Utils.findRequiredViewAsType(source, R.id.iv_disagree, "field 'ivDisagree'", ImageView.class);
    target.tvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_determine, "field 'llDetermine' and method 'onViewClicked'");
    target.llDetermine = Utils.castView(view, R.id.ll_determine, "field 'llDetermine'", LinearLayout.class);
    determineView = view;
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
    ConfirmArbitrationActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of working
    // on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbinding.
    target.ivProductPicture = null;
    target.tvProductTitle = null;
    target.tvProductSpecifications = null;
    target.rlArbitrationGoods = null;
    target.tvShippingCosts = null;
    target.tvProductsNumber = null;
    target.tvOrderAmount = null;
    target.llAgree = null;
    target.ivAgree = null;
    target.tvAgree = null;
    target.llDisagree = null;
    target.ivDisagree = null;
    target.tvDisagree = null;
    target.etReason = null;
    target.llDetermine = null;

    // Each listener captures target, so removing it breaks the view's link back to the activity.
    agreeView.setOnClickListener(null);
    agreeView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
