/*
 * Connects VideoDashRecordDialog's annotated fields to views in the inflated layout and routes
 * close-icon clicks to its onViewClick method. The constructor runs against the inflated root, and
 * unbind reverses every assignment and listener. unbind can run only once per binding.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoDashRecordDialog_ViewBinding implements Unbinder {
  private VideoDashRecordDialog target;

  private View ivCloseCommentView;

  @UiThread
  public VideoDashRecordDialog_ViewBinding(final VideoDashRecordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text is used only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_close_comment, "field 'ivCloseComment' and method 'onViewClick'");
    target.ivCloseComment = Utils.castView(view, R.id.iv_close_comment, "field 'ivCloseComment'", ImageView.class);
    // Kept separately so unbind can clear the listener after the target's field has been nulled.
    ivCloseCommentView = view;
    // DebouncingOnClickListener skips clicks that arrive in quick succession before calling
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerViewDash = Utils.findRequiredViewAsType(source, R.id.recycler_view_dash, "field 'recyclerViewDash'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDashRecordDialog target = this.target;
    // A second unbind throws instead of failing on the already-null view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseComment = null;
    target.recyclerViewDash = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the target dialog.
    ivCloseCommentView.setOnClickListener(null);
    ivCloseCommentView = null;
  }
}
