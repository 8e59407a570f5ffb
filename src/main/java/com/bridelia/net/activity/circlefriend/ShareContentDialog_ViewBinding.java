/*
 * Wires ShareContentDialog's view fields and click handling to a root view, and undoes both in
 * unbind. Two ids, tv_inform and tv_delete, are bound as fields and also as click targets; the
 * four share ids are click targets only. Every click target gets a listener that forwards to
 * onViewClick, which tells the taps apart by view id.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ShareContentDialog_ViewBinding implements Unbinder {
  private ShareContentDialog target;

  /**
   * Kept so unbind can remove each click listener. The four share views have no field in the
   * dialog, so these are their only references here.
   */
  private View viewInform;

  private View viewDelete;

  private View viewSharePengyouquan;

  private View viewShareHaoyou;

  private View viewShareWeibo;

  private View viewShareQq;

  /**
   * There is no window-root constructor; the dialog passes its inflated layout as source.
   */
  @UiThread
  public ShareContentDialog_ViewBinding(ShareContentDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description names both uses, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_inform, "field 'tvInform' and method 'onViewClick'");
    target.tvInform = Utils.castView(view, R.id.tv_inform, "field 'tvInform'", TextView.class);
    viewInform = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap does
    // not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // Left as a plain View with no cast, since the field's type is View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_share_pengyouquan, "method 'onViewClick'");
    viewSharePengyouquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_haoyou, "method 'onViewClick'");
    viewShareHaoyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weibo, "method 'onViewClick'");
    viewShareWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClick'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareContentDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInform = null;
    target.tvDelete = null;
    target.linBottom = null;
    target.view = null;

    // Listeners are removed as well as fields, because each one holds the dialog through target
    // and would otherwise keep it reachable from the views.
    viewInform.setOnClickListener(null);
    viewInform = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSharePengyouquan.setOnClickListener(null);
    viewSharePengyouquan = null;
    viewShareHaoyou.setOnClickListener(null);
    viewShareHaoyou = null;
    viewShareWeibo.setOnClickListener(null);
    viewShareWeibo = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
  }
}
