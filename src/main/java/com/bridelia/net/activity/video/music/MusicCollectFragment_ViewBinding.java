/*
 * Finds MusicCollectFragment's list, refresh layout and empty-state text under the fragment's view
 * and stores them in its fields; unbind() nulls them again. There is no window-based constructor,
 * so a source view must always be passed.
 */
package com.bridelia.net.activity.video.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicCollectFragment_ViewBinding implements Unbinder {
  private MusicCollectFragment target;

  @UiThread
  public MusicCollectFragment_ViewBinding(MusicCollectFragment target, View source) {
    this.target = target;

    target.recyclerViewMusic = Utils.findRequiredViewAsType(source, R.id.recycler_view_music, "field 'recyclerViewMusic'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicCollectFragment target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind throw rather
    // than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMusic = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
  }
}
