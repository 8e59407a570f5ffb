/*
 * Binds ContactPersonFragement's recyclerView and loadingView from the given view by id and clears
 * both on unbind.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ContactPersonFragement_ViewBinding implements Unbinder {
  private ContactPersonFragement target;

  @UiThread
  public ContactPersonFragement_ViewBinding(ContactPersonFragement target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactPersonFragement target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
  }
}
