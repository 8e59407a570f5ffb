/*
 * Binds MyWorkPointsAty: four TextViews are written straight into the activity's fields, and
 * clicks on three views are routed to its onViewClicked. tv_mei_bi and tv_get_paid fill a field
 * and also take clicks. tv_xun_mei_bi only takes clicks, while tv_work_points and tv_zan_num only
 * fill fields. The fields are assigned from this class, so they must be visible within the
 * package. unbind reverses every step and may run only once.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MyWorkPointsAty_ViewBinding implements Unbinder {
  private MyWorkPointsAty target;

  private View meiBiView;
  private View getPaidView;
  private View xunMeiBiView;

  @UiThread
  public MyWorkPointsAty_ViewBinding(MyWorkPointsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkPointsAty_ViewBinding(final MyWorkPointsAty target, View source) {
    this.target = target;

    View view;
    // This looks the view up and casts it to TextView, throwing with the quoted field name if the
    // id is missing or the type does not match.
    target.tvWorkPoints = Utils.findRequiredViewAsType(source, R.id.tv_work_points, "field 'tvWorkPoints'", TextView.class);
    // A single lookup serves both the field and the listener, and castView then checks that this
    // one view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_mei_bi, "field 'tvMeiBi' and method 'onViewClicked'");
    target.tvMeiBi = Utils.castView(view, R.id.tv_mei_bi, "field 'tvMeiBi'", TextView.class);
    meiBiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_paid, "field 'tvGetPaid' and method 'onViewClicked'");
    target.tvGetPaid = Utils.castView(view, R.id.tv_get_paid, "field 'tvGetPaid'", TextView.class);
    getPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    // This view gets a listener but no field, so only onViewClicked sees it, through its id.
    view = Utils.findRequiredView(source, R.id.tv_xun_mei_bi, "method 'onViewClicked'");
    xunMeiBiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is kept in a local variable so its fields can still be cleared after this.target
    // is set to null.
    MyWorkPointsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it holds no views from a layout that has been
    // unbound.
    target.tvWorkPoints = null;
    target.tvMeiBi = null;
    target.tvGetPaid = null;
    target.tvZanNum = null;

    // Listeners are removed before their references are dropped, so stale views cannot forward
    // clicks to the activity.
    meiBiView.setOnClickListener(null);
    meiBiView = null;
    getPaidView.setOnClickListener(null);
    getPaidView = null;
    xunMeiBiView.setOnClickListener(null);
    xunMeiBiView = null;
  }
}
