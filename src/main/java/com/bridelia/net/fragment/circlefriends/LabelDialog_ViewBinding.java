/*
 * Connects a LabelDialog to its inflated layout. Three views go straight into fields of the
 * dialog. The close icon is both stored and given a debounced click listener that calls
 * onViewClick. unbind may be called only once; it nulls the fields and removes that listener.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class LabelDialog_ViewBinding implements Unbinder {
  private LabelDialog target;

  /**
   * Kept here so unbind can detach the listener after the dialog's ivCloseComment field is already
   * null.
   */
  private View ivCloseCommentView;

  @UiThread public LabelDialog_ViewBinding(final LabelDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close_comment, "field 'ivCloseComment' and method 'onViewClick'");
    target.ivCloseComment = Utils.castView(view, R.id.iv_close_comment, "field 'ivCloseComment'", ImageView.class);
    ivCloseCommentView = view;
    // This debounce comes on top of the ClickUtils.isFastClick check inside onViewClick, so a tap
    // must pass both to close the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.lay_loading, "field 'layLoading'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    LabelDialog target = this.target;
    // A second call throws, because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseComment = null;
    target.relTitle = null;
    target.recyclerView = null;
    target.layLoading = null;

    ivCloseCommentView.setOnClickListener(null);
    ivCloseCommentView = null;
  }
}
