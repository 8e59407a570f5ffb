/*
 * Binds the single RecyclerView of HisDynamicsFragment's layout to myRecyclerView, and unbind
 * clears it again.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class HisDynamicsFragment_ViewBinding implements Unbinder {
  private HisDynamicsFragment target;

  @UiThread
  public HisDynamicsFragment_ViewBinding(HisDynamicsFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisDynamicsFragment target = this.target;
    // Nulling target before clearing the view field means a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
  }
}
