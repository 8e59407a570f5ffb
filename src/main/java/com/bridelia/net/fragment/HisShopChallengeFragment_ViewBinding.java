/*
 * ButterKnife binder that fills HisShopChallengeFragment's recyclerView and tvEmpty from the
 * inflated view and sets them back to null on unbind.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;

public class HisShopChallengeFragment_ViewBinding implements Unbinder {
  private HisShopChallengeFragment target;

  @UiThread
  public HisShopChallengeFragment_ViewBinding(HisShopChallengeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or holds another view type; the quoted
    // field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisShopChallengeFragment target = this.target;
    // Because target is cleared below, a second unbind() throws; the fragment must call it once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
