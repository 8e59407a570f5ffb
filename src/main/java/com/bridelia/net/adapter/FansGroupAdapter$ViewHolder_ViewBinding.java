/*
 * Wires the five views of a fans-group row into a FansGroupAdapter.ViewHolder and later clears
 * them. The constructor looks up each view by its resource id in the row and stores it in the
 * matching holder field. unbind sets those fields and the stored target to null, so a second
 * unbind throws.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class FansGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansGroupAdapter.ViewHolder target;

  @UiThread
  public FansGroupAdapter$ViewHolder_ViewBinding(FansGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the row layout lacks the id or
    // the view found there is of a different class.
    target.title_item = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'title_item'", RelativeLayout.class);
    target.group_name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.is_full = Utils.findRequiredViewAsType(source, R.id.is_full, "field 'is_full'", TextView.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_item = null;
    target.group_name = null;
    target.line = null;
    target.is_full = null;
    target.tv_icon = null;
  }
}
