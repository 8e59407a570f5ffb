/*
 * Assigns WinningResultAty's RecyclerView field from the layout by id, throwing an error that
 * names the field if the view is missing or has another type. unbind clears that field and the
 * stored target, and a second call to unbind throws.
 */
package com.bridelia.net.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class WinningResultAty_ViewBinding implements Unbinder {
  private WinningResultAty target;

  @UiThread
  public WinningResultAty_ViewBinding(WinningResultAty target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinningResultAty_ViewBinding(WinningResultAty target, View source) {
    this.target = target;

    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinningResultAty target = this.target;
    // Throws when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRececlerView = null;
  }
}
