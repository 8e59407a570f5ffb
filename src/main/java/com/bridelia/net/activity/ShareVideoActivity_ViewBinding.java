/*
 * Connects ShareVideoActivity's view fields and click handler to its layout. The constructor looks
 * up each view by id under the given root, casts it to the field's type and assigns it to the
 * target. For every clickable id it installs a DebouncingOnClickListener that forwards to
 * onViewClick, and keeps that view in a field of its own. unbind reverses this by clearing the
 * target's fields, detaching each listener and dropping the stored views, and it may run only
 * once.
 */
package com.bridelia.net.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class ShareVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as cleared.
   */
  private ShareVideoActivity target;

  /**
   * Each view field here holds a clickable view only so unbind can remove its listener later.
   */
  private View viewShareCancel;

  private View viewSharePengyouquan;

  private View viewShareHaoyou;

  private View viewShareWeibo;

  private View viewShareQq;

  private View viewShareCopyUrl;

  private View viewShareSaveCode;

  @UiThread
  public ShareVideoActivity_ViewBinding(ShareVideoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareVideoActivity_ViewBinding(final ShareVideoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.simpleShareCover = Utils.findRequiredViewAsType(source, R.id.simple_share_cover, "field 'simpleShareCover'", SimpleDraweeView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
    target.linShareWidth = Utils.findRequiredViewAsType(source, R.id.lin_share_width, "field 'linShareWidth'", LinearLayout.class);
    // Clickable views are fetched and cast in two steps because the untyped view is also kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_share_pengyouquan, "field 'tvSharePengyouquan' and method 'onViewClick'");
    target.tvSharePengyouquan = Utils.castView(view, R.id.tv_share_pengyouquan, "field 'tvSharePengyouquan'", TextView.class);
    viewSharePengyouquan = view;
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous click, so a quick double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_haoyou, "field 'tvShareHaoyou' and method 'onViewClick'");
    target.tvShareHaoyou = Utils.castView(view, R.id.tv_share_haoyou, "field 'tvShareHaoyou'", TextView.class);
    viewShareHaoyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weibo, "field 'tvShareWeibo' and method 'onViewClick'");
    target.tvShareWeibo = Utils.castView(view, R.id.tv_share_weibo, "field 'tvShareWeibo'", TextView.class);
    viewShareWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tvShareQq' and method 'onViewClick'");
    target.tvShareQq = Utils.castView(view, R.id.tv_share_qq, "field 'tvShareQq'", TextView.class);
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_copy_url, "field 'tvShareCopyUrl' and method 'onViewClick'");
    target.tvShareCopyUrl = Utils.castView(view, R.id.tv_share_copy_url, "field 'tvShareCopyUrl'", TextView.class);
    viewShareCopyUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_save_code, "field 'tvShareSaveCode' and method 'onViewClick'");
    target.tvShareSaveCode = Utils.castView(view, R.id.tv_share_save_code, "field 'tvShareSaveCode'", TextView.class);
    viewShareSaveCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.lay_loading, "field 'layLoading'", LinearLayout.class);
    // The cancel button has no field on the target, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'onViewClick'");
    viewShareCancel = view;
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
    ShareVideoActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleShareCover = null;
    target.tvShareTitle = null;
    target.tvShareName = null;
    target.ivShareCode = null;
    target.linShareWidth = null;
    target.tvSharePengyouquan = null;
    target.tvShareHaoyou = null;
    target.tvShareWeibo = null;
    target.tvShareQq = null;
    target.tvShareCopyUrl = null;
    target.tvShareSaveCode = null;
    target.layLoading = null;

    // Removing the listeners stops these views from holding the target activity through the
    // anonymous listeners after unbinding.
    viewSharePengyouquan.setOnClickListener(null);
    viewSharePengyouquan = null;
    viewShareHaoyou.setOnClickListener(null);
    viewShareHaoyou = null;
    viewShareWeibo.setOnClickListener(null);
    viewShareWeibo = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareCopyUrl.setOnClickListener(null);
    viewShareCopyUrl = null;
    viewShareSaveCode.setOnClickListener(null);
    viewShareSaveCode = null;
    viewShareCancel.setOnClickListener(null);
    viewShareCancel = null;
  }
}
