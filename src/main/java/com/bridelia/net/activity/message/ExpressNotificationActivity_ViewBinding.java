/*
 * Binds ExpressNotificationActivity's recycler view, back icon and title text by id, and routes
 * back-icon clicks to onViewClicked through a debouncing listener. unbind nulls the fields and
 * removes that listener.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ExpressNotificationActivity_ViewBinding implements Unbinder {
  private ExpressNotificationActivity target;

  private View ivBackView;

  @UiThread
  public ExpressNotificationActivity_ViewBinding(ExpressNotificationActivity target) {
    // The one-argument form uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressNotificationActivity_ViewBinding(final ExpressNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept separately so unbind can still remove its click listener after
    // target.ivBack is cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressNotificationActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitleText = null;

    // Removing the listener stops later clicks from reaching the activity once it has been
    // unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
