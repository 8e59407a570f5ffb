/*
 * Connects VideoSpecialDialog's fields and click handler to the views of an inflated layout. The
 * constructor finds each required view by id, stores it in the target's field, and routes clicks
 * on the two tab rows to onViewClick; unbind undoes all of this. It keeps its own references to
 * the two clickable rows so their listeners can be removed later.
 */
package com.bridelia.net.video.editor.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class VideoSpecialDialog_ViewBinding implements Unbinder {
  private VideoSpecialDialog target;

  private View viewLinFilterSpecial;

  private View viewLinTimeSpecial;

  @UiThread
  public VideoSpecialDialog_ViewBinding(VideoSpecialDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is missing or the view has the
    // wrong type; the quoted text names the field in that error.
    target.viewPagerSpecial = Utils.findRequiredViewAsType(source, R.id.viewPager_special, "field 'viewPagerSpecial'", ViewPager.class);
    target.tvFilterSpecial = Utils.findRequiredViewAsType(source, R.id.tv_filter_special, "field 'tvFilterSpecial'", TextView.class);
    target.viewFilterSpecial = Utils.findRequiredView(source, R.id.view_filter_special, "field 'viewFilterSpecial'");
    view = Utils.findRequiredView(source, R.id.lin_filter_special, "field 'linFilterSpecial' and method 'onViewClick'");
    target.linFilterSpecial = Utils.castView(view, R.id.lin_filter_special, "field 'linFilterSpecial'", LinearLayout.class);
    viewLinFilterSpecial = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTimeSpecial = Utils.findRequiredViewAsType(source, R.id.tv_time_special, "field 'tvTimeSpecial'", TextView.class);
    target.viewTimeSpecial = Utils.findRequiredView(source, R.id.view_time_special, "field 'viewTimeSpecial'");
    view = Utils.findRequiredView(source, R.id.lin_time_special, "field 'linTimeSpecial' and method 'onViewClick'");
    target.linTimeSpecial = Utils.castView(view, R.id.lin_time_special, "field 'linTimeSpecial'", LinearLayout.class);
    viewLinTimeSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSpecialDialog target = this.target;
    // A second unbind throws, because the first call clears target. Fields are nulled so the
    // dialog keeps no views after unbinding, and the listeners are removed so the rows no longer
    // point back to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerSpecial = null;
    target.tvFilterSpecial = null;
    target.viewFilterSpecial = null;
    target.linFilterSpecial = null;
    target.tvTimeSpecial = null;
    target.viewTimeSpecial = null;
    target.linTimeSpecial = null;

    viewLinFilterSpecial.setOnClickListener(null);
    viewLinFilterSpecial = null;
    viewLinTimeSpecial.setOnClickListener(null);
    viewLinTimeSpecial = null;
  }
}
