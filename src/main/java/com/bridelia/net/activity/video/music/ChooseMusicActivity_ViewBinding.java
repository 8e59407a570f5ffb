/*
 * Binds the views of ChooseMusicActivity to its @BindView fields and clears them again.
 * ButterKnife.bind(this) in the activity builds it; each view is found by id under the given root
 * and cast to the field's type. The single-argument constructor uses the window's decor view as
 * that root. The required-view lookups fail with an error naming the field if a view is missing or
 * of another type.
 */
package com.bridelia.net.activity.video.music;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseMusicActivity_ViewBinding implements Unbinder {
  private ChooseMusicActivity target;
  
  @UiThread
  public ChooseMusicActivity_ViewBinding(ChooseMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public ChooseMusicActivity_ViewBinding(ChooseMusicActivity target, View source) {
    this.target = target;
    
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerViewMusic = Utils.findRequiredViewAsType(source, R.id.recycler_view_music, "field 'recyclerViewMusic'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    ChooseMusicActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are, on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.recyclerViewMusic = null;
    target.tvEmpty = null;
    target.refreshLayout = null;
  }
}
