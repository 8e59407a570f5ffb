/*
 * Fills the six view fields of a CommodityListAdapter.ViewHolder by id lookups in the row view and
 * nulls them on unbind. The holder reference is kept between the two calls and cleared first in
 * unbind, so a second unbind throws IllegalStateException.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class CommodityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityListAdapter.ViewHolder target;

  @android.support.annotation.UiThread
  public CommodityListAdapter$ViewHolder_ViewBinding(CommodityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another class.
    // The commodity_item row must therefore hold all six ids with these types.
    target.tv_generalize = Utils.findRequiredViewAsType(source, R.id.tv_generalize, "field 'tv_generalize'", TextView.class);
    target.sdv_commodity = Utils.findRequiredViewAsType(source, R.id.sdv_commodity, "field 'sdv_commodity'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    CommodityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_generalize = null;
    target.sdv_commodity = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_size = null;
    target.rlItem = null;
  }
}
