/*
 * Holds a group row's holder and fills its three fields by id from the row view. unbind() clears
 * them once: it drops the holder reference first, so a second call throws.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class MyGroupWalletAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null afterwards means the fields were already cleared.
   */
  private MyGroupWalletAdapter.ViewHolder target;

  /**
   * Each view is required and must match its field's class, or construction fails with a message
   * naming the field.
   */
  @UiThread
  public MyGroupWalletAdapter$ViewHolder_ViewBinding(MyGroupWalletAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.simpleHeader = Utils.findRequiredViewAsType(source, R.id.simple_header, "field 'simpleHeader'", SimpleDraweeView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.relGroup = Utils.findRequiredViewAsType(source, R.id.rel_group, "field 'relGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupWalletAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleHeader = null;
    target.tvGroupName = null;
    target.relGroup = null;
  }
}
