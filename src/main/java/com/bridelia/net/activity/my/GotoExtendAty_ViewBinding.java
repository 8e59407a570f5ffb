/*
 * Connects GotoExtendAty's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view by id, assigns seven view fields on the activity and
 * gives four clickable views a debouncing listener that forwards to onViewClicked. unbind undoes
 * this by nulling the activity's fields, detaching the listeners and dropping its own references,
 * and it can run only once.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class GotoExtendAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so it also marks whether unbinding has already happened.
   */
  private GotoExtendAty target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View viewADTitle;

  private View viewProductName;

  private View viewStartTime;

  private View viewToExtend;

  @UiThread
  public GotoExtendAty_ViewBinding(GotoExtendAty target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GotoExtendAty_ViewBinding(final GotoExtendAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here at bind time, with the quoted field name
    // in the error.
    target.tvADTitle = Utils.findRequiredViewAsType(source, R.id.tv_AD_title, "field 'tvADTitle'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", TextView.class);
    target.etShowCounts = Utils.findRequiredViewAsType(source, R.id.et_show_counts, "field 'etShowCounts'", EditText.class);
    target.etMyPrice = Utils.findRequiredViewAsType(source, R.id.et_my_price, "field 'etMyPrice'", EditText.class);
    target.tvTotalBi = Utils.findRequiredViewAsType(source, R.id.tv_total_bi, "field 'tvTotalBi'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_AD_title, "method 'onViewClicked'");
    viewADTitle = view;
    // The debouncing listener filters rapid repeat clicks before doClick hands the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_name, "method 'onViewClicked'");
    viewProductName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_extend, "method 'onViewClicked'");
    viewToExtend = view;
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
    GotoExtendAty target = this.target;
    // A second call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvADTitle = null;
    target.tvProductName = null;
    target.etMaxPrice = null;
    target.etShowCounts = null;
    target.etMyPrice = null;
    target.tvTotalBi = null;
    target.tvStartTime = null;

    // Each listener is removed before its view reference is dropped.
    viewADTitle.setOnClickListener(null);
    viewADTitle = null;
    viewProductName.setOnClickListener(null);
    viewProductName = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewToExtend.setOnClickListener(null);
    viewToExtend = null;
  }
}
