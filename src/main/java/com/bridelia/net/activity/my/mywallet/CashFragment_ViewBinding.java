/*
 * Binds CashFragment's views from a given root view by id and routes taps on the tag icon to
 * onViewClick. unbind nulls every bound field and removes that click listener, and it may be
 * called only once.
 */
package com.bridelia.net.activity.my.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CashFragment_ViewBinding implements Unbinder {
  private CashFragment target;

  /**
   * Holds the tag view so unbind can remove the click listener after the fragment's field has been
   * nulled.
   */
  private View ivTagView;

  @UiThread
  public CashFragment_ViewBinding(final CashFragment target, View source) {
    this.target = target;

    target.noLayout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'noLayout'", RelativeLayout.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The view is fetched untyped first, so the same instance can be cast into the field and also
    // receive the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_tag, "field 'ivTag' and method 'onViewClick'");
    target.ivTag = Utils.castView(view, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    ivTagView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, then
    // forwards the view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noLayout = null;
    target.stickyListHeadersListView = null;
    target.tvYearMonth = null;
    target.tvBalance = null;
    target.ivTag = null;
    target.linNoData = null;
    target.refreshLayout = null;
    target.tvEmpty = null;

    // Removing the listener stops the icon from keeping a reference to the fragment through the
    // anonymous class.
    ivTagView.setOnClickListener(null);
    ivTagView = null;
  }
}
