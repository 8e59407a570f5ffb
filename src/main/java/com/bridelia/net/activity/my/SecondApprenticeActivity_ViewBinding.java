/*
 * Connects SecondApprenticeActivity's RecyclerView field to R.id.rv_receclerView and clears it
 * again on unbind. The one-argument constructor searches the activity's decor view, and unbind can
 * run only once.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SecondApprenticeActivity_ViewBinding implements Unbinder {
  private SecondApprenticeActivity target;

  @UiThread
  public SecondApprenticeActivity_ViewBinding(SecondApprenticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondApprenticeActivity_ViewBinding(SecondApprenticeActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the view is missing or is not a RecyclerView.
    target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondApprenticeActivity target = this.target;
    // The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRececlerView = null;
  }
}
