/*
 * Fills the view fields of an AllCommodityListAdapter.ViewHolder from a row view and empties them
 * again. The constructor looks up each of the eight views by id inside the source row and stores
 * it in the holder. unbind may run once; it drops the holder and nulls those same fields.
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

public class AllCommodityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllCommodityListAdapter.ViewHolder holder;

  @UiThread
  public AllCommodityListAdapter$ViewHolder_ViewBinding(AllCommodityListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup searches only within source. ButterKnife's findRequiredViewAsType throws if the
    // id is missing or the view is not of the given class, and quotes the field description in the
    // message.
    holder.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdv_cover'", SimpleDraweeView.class);
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    holder.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    holder.tv_repertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tv_repertory'", TextView.class);
    holder.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    holder.tv_putaway = Utils.findRequiredViewAsType(source, R.id.tv_putaway, "field 'tv_putaway'", TextView.class);
    holder.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommodityListAdapter.ViewHolder holder = this.holder;
    // A second unbind call finds the reference already cleared and fails here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling the fields lets the row's views be released even if the holder object stays
    // reachable.
    holder.sdv_cover = null;
    holder.tv_name = null;
    holder.tv_size = null;
    holder.tv_price = null;
    holder.tv_repertory = null;
    holder.tv_introduce = null;
    holder.tv_putaway = null;
    holder.rl_item = null;
  }
}
