/*
 * Binds CircleFriendsFragment's title bar, list, refresh layout and header fields to views found
 * by id in the source layout. Taps on tv_right_img go through a debouncing listener to
 * onViewClick. The constructor fails if any required view is missing or has the wrong type. unbind
 * clears every field and the click listener, and throws if called twice.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFriendsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null means the binding is already released.
   */
  private CircleFriendsFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener.
   */
  private View tvRightImgView;

  @UiThread
  public CircleFriendsFragment_ViewBinding(final CircleFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivBackClose = Utils.findRequiredViewAsType(source, R.id.iv_back_close, "field 'ivBackClose'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // This view is fetched as a plain View first, because it is both cast into tvRightImg and
    // given the click handler.
    view = Utils.findRequiredView(source, R.id.tv_right_img, "field 'tvRightImg' and method 'onViewClick'");
    target.tvRightImg = Utils.castView(view, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
    tvRightImgView = view;
    // The debouncing listener ignores taps that come too close together before forwarding to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    // The field refreshLayout is bound to the layout id refresh_layout, and materialHeader below
    // it to refresh_header.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'materialHeader'", MaterialHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFriendsFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise null already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivBack = null;
    target.ivBackClose = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.tvRightImg = null;
    target.rlTitle = null;
    target.rvCircle = null;
    target.refreshLayout = null;
    target.materialHeader = null;

    // Removing the listener stops taps on the kept view from reaching a fragment whose bindings
    // are cleared.
    tvRightImgView.setOnClickListener(null);
    tvRightImgView = null;
  }
}
