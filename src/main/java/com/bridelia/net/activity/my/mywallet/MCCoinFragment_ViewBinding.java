/*
 * Connects an MCCoinFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field, and routes clicks on the tag icon to
 * onViewClick through a debouncing listener. unbind reverses this by nulling the same fields and
 * detaching that listener. It can run only once, because target is cleared and a second call
 * throws.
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

public class MCCoinFragment_ViewBinding implements Unbinder {
  private MCCoinFragment target;

  private View ivTagView;

  @UiThread
  public MCCoinFragment_ViewBinding(final MCCoinFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type, so a layout without any of these ids cannot be bound.
    target.noLayout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'noLayout'", RelativeLayout.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_tag, "field 'ivTag' and method 'onViewClick'");
    target.ivTag = Utils.castView(view, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    // Kept in its own field so unbind can still remove the click listener after target.ivTag has
    // been nulled.
    ivTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCCoinFragment target = this.target;
    // A null target marks bindings that were already cleared, which is how a repeated unbind is
    // detected.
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

    // Detaching the listener stops a late click from calling onViewClick on a fragment whose view
    // fields are now null.
    ivTagView.setOnClickListener(null);
    ivTagView = null;
  }
}
