/*
 * Finds the dialog's list, close, stop and shop views in the given root view and assigns them to
 * the dialog's fields. The constructor also routes clicks on the close, stop and shop views to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners again and may
 * be called only once.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class VideoShoppingDialog_ViewBinding implements Unbinder {
  private VideoShoppingDialog target;

  private View ivCloseView;
  private View tvShoppingStopView;
  private View tvShoppingShopView;

  @UiThread
  public VideoShoppingDialog_ViewBinding(final VideoShoppingDialog target, View source) {
    this.target = target;

    // Utils.findRequiredView fails with the quoted description when the layout has no view with
    // that id, so a missing id shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The view references are kept so unbind can remove their listeners later.
    ivCloseView = view;
    // The debouncing listener drops a repeated click made before the previous one has been
    // handled, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_stop, "field 'tvShoppingStop' and method 'onViewClicked'");
    target.tvShoppingStop = Utils.castView(view, R.id.tv_shopping_stop, "field 'tvShoppingStop'", TextView.class);
    tvShoppingStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_shop, "field 'tvShoppingShop' and method 'onViewClicked'");
    target.tvShoppingShop = Utils.castView(view, R.id.tv_shopping_shop, "field 'tvShoppingShop'", TextView.class);
    tvShoppingShopView = view;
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
    VideoShoppingDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivClose = null;
    target.tvShoppingStop = null;
    target.tvShoppingShop = null;

    // Removing the listeners means these views no longer call into the dialog after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvShoppingStopView.setOnClickListener(null);
    tvShoppingStopView = null;
    tvShoppingShopView.setOnClickListener(null);
    tvShoppingShopView = null;
  }
}
