/*
 * Ties the dialog's layout to its fields and its click handler. The constructor looks up each view
 * by id, casts it to the field's type and assigns it to the target. It also gives each of the
 * eight clickable views a debouncing listener that forwards to onViewClick. unbind undoes this
 * once, clearing the target's fields and the listeners, and a second call throws.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;

public class VideoDashDialog_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null to mark the binding as cleared.
   */
  private VideoDashDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the five tier views have no
   * field on the target and are reachable only through these.
   */
  private View viewIvCloseComment;
  private View viewTvChongzhi;
  private View viewSubmit;
  private View viewLinDash1;
  private View viewLinDash2;
  private View viewLinDash3;
  private View viewLinDash4;
  private View viewLinDash5;

  @UiThread
  public VideoDashDialog_ViewBinding(final VideoDashDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_close_comment, "field 'ivCloseComment' and method 'onViewClick'");
    target.ivCloseComment = Utils.castView(view, R.id.iv_close_comment, "field 'ivCloseComment'", ImageView.class);
    viewIvCloseComment = view;
    // The debouncing listener drops rapid repeat clicks before onViewClick runs its own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views that are not clickable are looked up and cast in a single step.
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", ClearEditText.class);
    target.coinCount = Utils.findRequiredViewAsType(source, R.id.coin_count, "field 'coinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClick'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    viewTvChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The tier containers are bound for clicks only; onViewClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.lin_dash1, "method 'onViewClick'");
    viewLinDash1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dash2, "method 'onViewClick'");
    viewLinDash2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dash3, "method 'onViewClick'");
    viewLinDash3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dash4, "method 'onViewClick'");
    viewLinDash4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dash5, "method 'onViewClick'");
    viewLinDash5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target first makes a repeated unbind throw instead of touching
    // fields that are already cleared.
    VideoDashDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the fragment release its old view hierarchy.
    target.ivCloseComment = null;
    target.relTitle = null;
    target.relBottom = null;
    target.editText = null;
    target.coinCount = null;
    target.tvChongzhi = null;
    target.submit = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the fragment.
    viewIvCloseComment.setOnClickListener(null);
    viewIvCloseComment = null;
    viewTvChongzhi.setOnClickListener(null);
    viewTvChongzhi = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLinDash1.setOnClickListener(null);
    viewLinDash1 = null;
    viewLinDash2.setOnClickListener(null);
    viewLinDash2 = null;
    viewLinDash3.setOnClickListener(null);
    viewLinDash3 = null;
    viewLinDash4.setOnClickListener(null);
    viewLinDash4 = null;
    viewLinDash5.setOnClickListener(null);
    viewLinDash5 = null;
  }
}
