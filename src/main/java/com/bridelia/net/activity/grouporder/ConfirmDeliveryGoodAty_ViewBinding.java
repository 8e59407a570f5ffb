/*
 * Binds ConfirmDeliveryGoodAty's address, delivery-type, express-name, express-number and confirm
 * views into its fields. Clicks from six views go to the activity's single onViewClicked(View),
 * which has to tell them apart by view id. Each clickable view is also kept in a field of this
 * binding, so unbind can detach its listener after the target's fields are set to null. The
 * listeners are DebouncingOnClickListener instances, which ignore further clicks until they
 * re-enable themselves on the main thread. The binding must be built on the UI thread, and unbind
 * may run only once.
 */
package com.bridelia.net.activity.grouporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;

public class ConfirmDeliveryGoodAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already
   * cleared.
   */
  private ConfirmDeliveryGoodAty target;

  /**
   * These six clickable views are held only so unbind can remove their listeners. Each anonymous
   * listener captures target, so the activity stays referenced until the listeners are removed.
   */
  private View kuaiDiView;
  private View ziQuView;
  private View shangMenView;
  private View expressNameView;
  private View sureView;
  private View saoYunHaoView;

  @UiThread
  public ConfirmDeliveryGoodAty_ViewBinding(ConfirmDeliveryGoodAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDeliveryGoodAty_ViewBinding(final ConfirmDeliveryGoodAty target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    // The description names both the field and the method, so a missing view's error message
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.tv_kuai_di, "field 'tvKuaiDi' and method 'onViewClicked'");
    // castView checks that the view found above is a DrawableCenterTextView before it is stored.
    target.tvKuaiDi = Utils.castView(view, R.id.tv_kuai_di, "field 'tvKuaiDi'", DrawableCenterTextView.class);
    kuaiDiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All click handlers share one method, so adding a clickable view means adding a case for
        // its id in onViewClicked.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zi_qu, "field 'tvZiQu' and method 'onViewClicked'");
    target.tvZiQu = Utils.castView(view, R.id.tv_zi_qu, "field 'tvZiQu'", DrawableCenterTextView.class);
    ziQuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shang_men, "field 'tvShangMen' and method 'onViewClicked'");
    target.tvShangMen = Utils.castView(view, R.id.tv_shang_men, "field 'tvShangMen'", DrawableCenterTextView.class);
    shangMenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlQuanxian = Utils.findRequiredViewAsType(source, R.id.rl_quanxian, "field 'rlQuanxian'", LinearLayout.class);
    target.tvExpText = Utils.findRequiredViewAsType(source, R.id.tv_exp_text, "field 'tvExpText'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_express_name, "field 'llExpressName' and method 'onViewClicked'");
    target.llExpressName = Utils.castView(view, R.id.ll_express_name, "field 'llExpressName'", RelativeLayout.class);
    expressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumText = Utils.findRequiredViewAsType(source, R.id.tv_num_text, "field 'tvNumText'", TextView.class);
    // The express number field is an EditText, unlike the TextViews around it.
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", EditText.class);
    target.llExpressNum = Utils.findRequiredViewAsType(source, R.id.ll_express_num, "field 'llExpressNum'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    // Bound for its click only; no field on the target holds this view.
    view = Utils.findRequiredView(source, R.id.iv_sao_yun_hao, "method 'onViewClicked'");
    saoYunHaoView = view;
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
    ConfirmDeliveryGoodAty target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call made during the clearing also fails fast.
    this.target = null;

    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvKuaiDi = null;
    target.tvZiQu = null;
    target.tvShangMen = null;
    target.rlQuanxian = null;
    target.tvExpText = null;
    target.tvExpressName = null;
    target.llExpressName = null;
    target.tvNumText = null;
    target.tvExpressNum = null;
    target.llExpressNum = null;
    target.tvSure = null;
    target.tvAddressAddress = null;

    // Removing the listeners breaks the view-to-activity reference held through the captured
    // target.
    kuaiDiView.setOnClickListener(null);
    kuaiDiView = null;
    ziQuView.setOnClickListener(null);
    ziQuView = null;
    shangMenView.setOnClickListener(null);
    shangMenView = null;
    expressNameView.setOnClickListener(null);
    expressNameView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    saoYunHaoView.setOnClickListener(null);
    saoYunHaoView = null;
  }
}
