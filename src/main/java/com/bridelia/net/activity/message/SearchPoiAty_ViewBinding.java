/*
 * Binds SearchPoiAty's et, tvCancle and recyclerView fields to views under the given root, and
 * routes cancel clicks to its onClick through a debouncing listener. unbind nulls those fields,
 * detaches the listener and may run only once. The decor-view constructor needs the content view
 * to be set first.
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

public class SearchPoiAty_ViewBinding implements Unbinder {
  private SearchPoiAty target;

  private View cancelView;

  @UiThread
  public SearchPoiAty_ViewBinding(SearchPoiAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPoiAty_ViewBinding(final SearchPoiAty target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    // Held only so unbind can remove the listener set on it.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPoiAty target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tvCancle = null;
    target.recyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
