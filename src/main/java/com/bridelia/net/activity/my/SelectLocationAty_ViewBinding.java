/*
 * Binds the views of a SelectLocationAty into its fields and sends clicks on the search row and
 * the location button to the activity's onViewClicked. The constructor finds each required view
 * under a root, casts it to the field's type and stores it. unbind later clears those same fields
 * and listeners, and it may run only once.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectLocationAty_ViewBinding implements Unbinder {
  private SelectLocationAty target;

  /**
   * Kept here so unbind can detach the search row's listener after the activity fields are
   * cleared.
   */
  private View llSearchView;

  private View ibLocationView;

  @UiThread
  public SelectLocationAty_ViewBinding(SelectLocationAty target) {
    // The window's decor view is the lookup root, so the content view must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationAty_ViewBinding(final SelectLocationAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Both clickable views share one onViewClicked, which tells them apart by view id; the
    // debouncing listener drops rapid repeat taps before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.rvPoi = Utils.findRequiredViewAsType(source, R.id.rv_poi, "field 'rvPoi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_location, "field 'ibLocation' and method 'onViewClicked'");
    target.ibLocation = Utils.castView(view, R.id.ib_location, "field 'ibLocation'", ImageButton.class);
    ibLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectLocationAty target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.mMapView = null;
    target.rvPoi = null;
    target.ibLocation = null;
    target.rl_map = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous instances that reference the activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ibLocationView.setOnClickListener(null);
    ibLocationView = null;
  }
}
