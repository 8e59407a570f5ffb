/*
 * Binds SearchAty's views to its fields: the constructor looks up the et box, the cancel text view
 * and the recycler view in a view tree, and routes cancel clicks to target.onClick. unbind undoes
 * this and can run only once.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;

public class SearchAty_ViewBinding implements Unbinder {
  private SearchAty target;

  /**
   * Held only so unbind can remove the click listener set on the cancel view.
   */
  private View tvCancleView;

  @UiThread
  public SearchAty_ViewBinding(SearchAty target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAty_ViewBinding(final SearchAty target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", ClearEditText.class);
    // One lookup serves both the tvCancle field and the click handler; castView then checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAty target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tvCancle = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
