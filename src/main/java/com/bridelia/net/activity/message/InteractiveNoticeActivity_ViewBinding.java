/*
 * Binds the back icon, title and list of InteractiveNoticeActivity by resource id and routes
 * back-icon clicks to its onViewClicked. The clicked view is kept in viewIvBack so unbind can
 * remove the listener after nulling the bound fields.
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

public class InteractiveNoticeActivity_ViewBinding implements Unbinder {
  private InteractiveNoticeActivity target;

  private View viewIvBack;

  @UiThread
  public InteractiveNoticeActivity_ViewBinding(InteractiveNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractiveNoticeActivity_ViewBinding(final InteractiveNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same reference can be cast for the field, stored for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a further click until the main thread has handled the
    // previous one; this comes before the ClickUtils check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveNoticeActivity target = this.target;
    // A second unbind throws; target is cleared first so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.recyclerView = null;

    // Removing the listener releases the anonymous class, which captured target as a final
    // parameter.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
