/*
 * Looks up the encounter screen's back image, title text and photo RecyclerView in the given root,
 * stores them on the activity, and routes back clicks through a debouncing listener to
 * onViewClicked. unbind reverses this: it clears the activity's fields, then detaches the
 * listener, and may run only once.
 */
package com.bridelia.net.activity.meiyu;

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

public class EncounterActivity_ViewBinding implements Unbinder {
  private EncounterActivity target;

  private View backView;

  @UiThread
  public EncounterActivity_ViewBinding(EncounterActivity target) {
    // Using the window's decor view as root means setContentView must already have run, otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncounterActivity_ViewBinding(final EncounterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener later, since the anonymous listener captures target.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncounterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.recyclerViewPhoto = null;

    // Removing the listener drops the activity reference that the view would otherwise keep
    // through that captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
