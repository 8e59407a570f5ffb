/*
 * Binds the views of a ZhuanZhangAty screen to the activity's fields and sends clicks on two of
 * them to its onViewClicked method. The one-argument constructor uses the window's decor view as
 * the lookup root and hands off to the two-argument one, which finds each id under that root,
 * casts it to the field's widget type and assigns it. The back image and the llFaRedBao layout are
 * also kept here so unbind can detach their listeners. After unbind, a second call throws.
 */
package com.bridelia.net.activity.message;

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

public class ZhuanZhangAty_ViewBinding implements Unbinder {
  private ZhuanZhangAty target;

  private View ivBackView;

  private View llFaRedBaoView;

  @UiThread
  public ZhuanZhangAty_ViewBinding(ZhuanZhangAty target) {
    // The decor view holds the ids only once the layout is set, so the content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanZhangAty_ViewBinding(final ZhuanZhangAty target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share this handler, so onViewClicked must tell them apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvMonetTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMonetTip'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etWriteText = Utils.findRequiredViewAsType(source, R.id.et_write_text, "field 'etWriteText'", EditText.class);
    target.tvEndMoney = Utils.findRequiredViewAsType(source, R.id.tv_end_money, "field 'tvEndMoney'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fa_red_bao, "field 'llFaRedBao' and method 'onViewClicked'");
    target.llFaRedBao = Utils.castView(view, R.id.ll_fa_red_bao, "field 'llFaRedBao'", LinearLayout.class);
    llFaRedBaoView = view;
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
    ZhuanZhangAty target = this.target;
    // Clearing target first makes any later unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvMonetTip = null;
    target.tvYuan = null;
    target.etMoney = null;
    target.etWriteText = null;
    target.tvEndMoney = null;
    target.tvBtn = null;
    target.llFaRedBao = null;

    // Removing the listener stops the view from holding the anonymous listener, which captures the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llFaRedBaoView.setOnClickListener(null);
    llFaRedBaoView = null;
  }
}
