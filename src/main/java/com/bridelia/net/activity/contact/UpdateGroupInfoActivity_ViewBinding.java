/*
 * Binds two views of the group-info activity from a root view and routes taps on the shop row to
 * the activity's onViewClicked. The clickable row is also kept here so that unbind can detach its
 * listener after it clears the activity's fields. The one-argument constructor searches from the
 * window's decor view. unbind works once, and a second call throws because the target is already
 * cleared.
 */
package com.bridelia.net.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class UpdateGroupInfoActivity_ViewBinding implements Unbinder {
  private UpdateGroupInfoActivity target;

  /**
   * Kept here because unbind nulls the activity's own field before it removes the click listener.
   */
  private View viewRlRelevanceShop;

  @UiThread
  public UpdateGroupInfoActivity_ViewBinding(UpdateGroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateGroupInfoActivity_ViewBinding(final UpdateGroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvRelevanceShop = Utils.findRequiredViewAsType(source, R.id.tv_relevance_shop, "field 'tvRelevanceShop'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both, so
    // an error for a missing view reports each binding that failed.
    view = Utils.findRequiredView(source, R.id.rl_relevance_shop, "field 'rlRelevanceShop' and method 'onViewClicked'");
    target.rlRelevanceShop = Utils.castView(view, R.id.rl_relevance_shop, "field 'rlRelevanceShop'", RelativeLayout.class);
    viewRlRelevanceShop = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while an earlier one is still
    // being handled, then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateGroupInfoActivity target = this.target;
    // Nulling target first makes any later call fail here rather than clear views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRelevanceShop = null;
    target.rlRelevanceShop = null;

    viewRlRelevanceShop.setOnClickListener(null);
    viewRlRelevanceShop = null;
  }
}
