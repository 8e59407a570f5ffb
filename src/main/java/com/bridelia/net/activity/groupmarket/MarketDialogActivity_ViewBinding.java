/*
 * Binds the views of a MarketDialogActivity layout to the activity's fields, sends clicks on three
 * of them to its onViewClick method, and undoes all of it on unbind. The constructor looks up each
 * view by id as a required view of a set type, so a missing or wrongly typed view makes
 * construction fail. It also keeps the three clickable views for itself so unbind can later detach
 * their listeners. unbind works once per binding; a second call throws.
 */
package com.bridelia.net.activity.groupmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class MarketDialogActivity_ViewBinding implements Unbinder {
  private MarketDialogActivity target;

  /**
   * These are kept apart from the activity's fields so unbind can still reach them to remove
   * listeners after those fields are set to null.
   */
  private View relChildView;
  private View relGroupView;
  private View dialogOkView;

  @UiThread
  public MarketDialogActivity_ViewBinding(MarketDialogActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketDialogActivity_ViewBinding(final MarketDialogActivity target, View source) {
    this.target = target;

    View view;
    target.dialogParent = Utils.findRequiredViewAsType(source, R.id.dialog_parent, "field 'dialogParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_child, "field 'relChild' and method 'onViewClick'");
    target.relChild = Utils.castView(view, R.id.rel_child, "field 'relChild'", RelativeLayout.class);
    relChildView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a fast double tap on these views calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so one handler can tell rel_child, rel_group and dialog_ok
        // apart by id.
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_group, "field 'relGroup' and method 'onViewClick'");
    target.relGroup = Utils.castView(view, R.id.rel_group, "field 'relGroup'", RelativeLayout.class);
    relGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialogOk' and method 'onViewClick'");
    target.dialogOk = Utils.castView(view, R.id.dialog_ok, "field 'dialogOk'", Button.class);
    dialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.dialogPrice = Utils.findRequiredViewAsType(source, R.id.dialog_price, "field 'dialogPrice'", TextView.class);
    target.dialogStrock = Utils.findRequiredViewAsType(source, R.id.dialog_strock, "field 'dialogStrock'", TextView.class);
    target.textViewDialog = Utils.findRequiredViewAsType(source, R.id.textView_dialog, "field 'textViewDialog'", TextView.class);
    target.editTextShopSku = Utils.findRequiredViewAsType(source, R.id.editText_shop_sku, "field 'editTextShopSku'", EditText.class);
    target.editTextShopNum = Utils.findRequiredViewAsType(source, R.id.editText_shop_num, "field 'editTextShopNum'", EditText.class);
    target.tvShopAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_all_price, "field 'tvShopAllPrice'", TextView.class);
    target.dialogSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.dialog_simple_draweeView, "field 'dialogSimpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketDialogActivity target = this.target;
    // A null target marks bindings that are already cleared, so a repeated unbind fails here and
    // does not touch views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so this binding no longer holds the activity once unbind
    // finishes.
    this.target = null;

    target.dialogParent = null;
    target.relChild = null;
    target.relGroup = null;
    target.dialogOk = null;
    target.dialogPrice = null;
    target.dialogStrock = null;
    target.textViewDialog = null;
    target.editTextShopSku = null;
    target.editTextShopNum = null;
    target.tvShopAllPrice = null;
    target.dialogSimpleDraweeView = null;

    // Each listener captures the target activity, so removing them stops the views from keeping it
    // reachable.
    relChildView.setOnClickListener(null);
    relChildView = null;
    relGroupView.setOnClickListener(null);
    relGroupView = null;
    dialogOkView.setOnClickListener(null);
    dialogOkView = null;
  }
}
