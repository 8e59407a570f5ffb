/*
 * ButterKnife binder that sets HisShopDynamicsFragment's recyclerView from rv_receclerView in the
 * inflated view and clears it on unbind.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class HisShopDynamicsFragment_ViewBinding implements Unbinder {
  private HisShopDynamicsFragment target;

  @UiThread
  public HisShopDynamicsFragment_ViewBinding(HisShopDynamicsFragment target, View source) {
    this.target = target;

    // Throws if the view lacks that id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisShopDynamicsFragment target = this.target;
    // Clearing target makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
