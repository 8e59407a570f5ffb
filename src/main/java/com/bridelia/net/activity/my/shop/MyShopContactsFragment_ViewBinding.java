/*
 * Connects MyShopContactsFragment's recycler view and add button to the views under the given
 * root. Clicks on the add button are routed to onViewClicked through a debouncing listener, and
 * unbind clears both fields and that listener.
 */
package com.bridelia.net.activity.my.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MyShopContactsFragment_ViewBinding implements Unbinder {
  private MyShopContactsFragment target;

  private View addContactsView;

  @UiThread
  public MyShopContactsFragment_ViewBinding(final MyShopContactsFragment target, View source) {
    this.target = target;

    View view;
    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
    // One lookup serves both the ivAddContacts field and the click handler, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.iv_add_contacts, "field 'ivAddContacts' and method 'onViewClicked'");
    target.ivAddContacts = Utils.castView(view, R.id.iv_add_contacts, "field 'ivAddContacts'", ImageView.class);
    addContactsView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopContactsFragment target = this.target;
    // Since target is nulled right after, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRececlerView = null;
    target.ivAddContacts = null;

    // Removing the listener stops the button from calling back into the fragment once bindings are
    // cleared.
    addContactsView.setOnClickListener(null);
    addContactsView = null;
  }
}
