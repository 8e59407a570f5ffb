/*
 * Connects MyAndContactsShopActivity's view fields to layout views by id, and routes clicks on
 * ll_item to its onViewClicked method. The one-argument constructor searches from the window's
 * decor view. Every lookup is required, so a missing or wrongly typed view fails at bind time.
 * unbind nulls the fields and removes the click listener, and works only once.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;

public class MyAndContactsShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MyAndContactsShopActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after target.llItem has been
   * cleared.
   */
  private View llItemView;

  @UiThread
  public MyAndContactsShopActivity_ViewBinding(MyAndContactsShopActivity target) {
    // Uses the whole window as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAndContactsShopActivity_ViewBinding(final MyAndContactsShopActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type. The quoted text names the field
    // in that error.
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", RelativeLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    View view;
    // Looked up and cast in two steps because the same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    llItemView = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMyShop = Utils.findRequiredViewAsType(source, R.id.ll_my_shop, "field 'llMyShop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAndContactsShopActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopImg = null;
    target.tvShopName = null;
    target.llType = null;
    target.tvAddress = null;
    target.checkBox = null;
    target.tvDistance = null;
    target.right = null;
    target.rlAll = null;
    target.llItem = null;
    target.llMyShop = null;
    target.mRecyclerView = null;
    target.llShop = null;
    target.tvEmpty = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
