/*
 * Binds and releases NearbyPeopleFragment's recyclerView field. The constructor looks up the
 * required view by id and casts it, and unbind sets the field back to null.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class NearbyPeopleFragment_ViewBinding implements Unbinder {
  private NearbyPeopleFragment target;

  @UiThread
  public NearbyPeopleFragment_ViewBinding(NearbyPeopleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPeopleFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
