/*
 * ButterKnife binding for MusicNewFragment: the constructor finds the recycler view, refresh
 * layout and empty text view in the given root and assigns them to the target's fields, and unbind
 * sets those fields back to null.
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

public class MusicNewFragment_ViewBinding implements Unbinder {
  private MusicNewFragment target;

  @UiThread
  public MusicNewFragment_ViewBinding(MusicNewFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or has another class; the quoted text names the
    // field in the message.
    target.recyclerViewMusic = Utils.findRequiredViewAsType(source, R.id.recycler_view_music, "field 'recyclerViewMusic'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicNewFragment target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMusic = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
  }
}
