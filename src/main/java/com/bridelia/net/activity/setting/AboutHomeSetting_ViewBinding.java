/*
 * Binds the settings screen's RecyclerView into AboutHomeSetting by ID and clears it again on
 * unbind, which throws if called twice.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class AboutHomeSetting_ViewBinding implements Unbinder {
  private AboutHomeSetting target;

  @UiThread
  public AboutHomeSetting_ViewBinding(AboutHomeSetting target) {
    // Searches the whole window's decor view for the bound ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutHomeSetting_ViewBinding(AboutHomeSetting target, View source) {
    this.target = target;

    // Fails with IllegalStateException if no view has this ID or the view is not a RecyclerView.
    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutHomeSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRececlerView = null;
  }
}
