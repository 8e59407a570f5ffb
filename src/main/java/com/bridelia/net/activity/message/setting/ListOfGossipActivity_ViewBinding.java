/*
 * Connects ListOfGossipActivity.recyclerView to a view tree and clears it again. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ListOfGossipActivity_ViewBinding implements Unbinder {
  private ListOfGossipActivity target;

  @UiThread
  public ListOfGossipActivity_ViewBinding(ListOfGossipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListOfGossipActivity_ViewBinding(ListOfGossipActivity target, View source) {
    this.target = target;

    // Throws if R.id.recycler_view is absent or not a RecyclerView, and the error names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfGossipActivity target = this.target;
    // Unbinding works once; target is nulled next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
