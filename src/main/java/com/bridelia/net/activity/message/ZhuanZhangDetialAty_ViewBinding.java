/*
 * Binds the views of a ZhuanZhangDetialAty screen to the activity's fields and sends clicks on the
 * back image and tvBtn to its onViewClicked method. The one-argument constructor uses the window's
 * decor view as the root, and the two-argument constructor finds and casts each id under it. The
 * two clickable views are kept in private fields so unbind can remove their listeners after
 * nulling every bound field. unbind works once; a later call throws.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ZhuanZhangDetialAty_ViewBinding implements Unbinder {
  private ZhuanZhangDetialAty target;

  private View ivBackView;

  private View tvBtnView;

  @UiThread
  public ZhuanZhangDetialAty_ViewBinding(ZhuanZhangDetialAty target) {
    // The layout must already be set on the window, or the required lookups below find no views
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanZhangDetialAty_ViewBinding(final ZhuanZhangDetialAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tvBtn is both stored as a field and made clickable, so its view is kept for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // The debounce drops a repeat click that comes before the first is handled, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLQStatus = Utils.findRequiredViewAsType(source, R.id.tv_lq_status, "field 'tvLQStatus'", TextView.class);
    target.tvZzTime = Utils.findRequiredViewAsType(source, R.id.tv_zz_time, "field 'tvZzTime'", TextView.class);
    target.tvThTime = Utils.findRequiredViewAsType(source, R.id.tv_th_time, "field 'tvThTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanZhangDetialAty target = this.target;
    // Nulling target right after this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvTip = null;
    target.tvMoney = null;
    target.tvBtn = null;
    target.tvLQStatus = null;
    target.tvZzTime = null;
    target.tvThTime = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
