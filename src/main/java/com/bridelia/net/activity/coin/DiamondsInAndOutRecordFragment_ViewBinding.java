/*
 * Assigns the fragment's views by id into its fields and sends taps on the month label and the tag
 * icon to onViewClicked. unbind reverses this and may run only once, after which those fields are
 * null.
 */
package com.bridelia.net.activity.coin;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiamondsInAndOutRecordFragment_ViewBinding implements Unbinder {
  private DiamondsInAndOutRecordFragment target;

  /**
   * Holds the iv_tag view so unbind can detach its click listener.
   */
  private View view2131297284;

  /**
   * Holds the tv_year_month view for the same reason.
   */
  private View view2131299614;

  @UiThread
  public DiamondsInAndOutRecordFragment_ViewBinding(final DiamondsInAndOutRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the layout lacks the id or the view has the wrong type, so
    // the layout must contain every bound id.
    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth' and method 'onViewClicked'");
    target.tvYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    view2131299614 = view;
    // The debouncing listener filters repeated taps before they reach onViewClicked, on top of the
    // fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tag, "field 'ivTag' and method 'onViewClicked'");
    target.ivTag = Utils.castView(view, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondsInAndOutRecordFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRececlerView = null;
    target.refreshLayout = null;
    target.tvYearMonth = null;
    target.tvBalance = null;
    target.ivTag = null;

    // Detaching the listeners drops their references to the fragment.
    view2131299614.setOnClickListener(null);
    view2131299614 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
  }
}
