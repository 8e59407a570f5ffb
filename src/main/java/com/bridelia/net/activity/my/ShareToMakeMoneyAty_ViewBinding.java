/*
 * Connects an activity instance to the views of its layout. Each required view is looked up by id
 * under a root view, type-checked and stored in the matching activity field, and clicks on four of
 * those views are forwarded to the activity's onViewClicked. The four clickable views are also
 * kept in this object so that unbind can detach their listeners. Unbind may run only once.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ShareToMakeMoneyAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ShareToMakeMoneyAty target;

  /**
   * Held apart from the activity's own field so that unbind can still remove the listener after it
   * has nulled that field.
   */
  private View viewIvBack;

  private View viewTvToshareMakemoney;

  private View viewIvAdHeader;

  private View viewTvNoText;

  @UiThread
  public ShareToMakeMoneyAty_ViewBinding(ShareToMakeMoneyAty target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToMakeMoneyAty_ViewBinding(final ShareToMakeMoneyAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not an ImageView; the strings only label that error. The found view is also kept in
    // view so the listener and the field below can use it.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightImg = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.tvToshareMakemoney = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_toshare_makemoney, "field 'tvToshareMakemoney' and method 'onViewClicked'"), R.id.tv_toshare_makemoney, "field 'tvToshareMakemoney'", TextView.class);
    viewTvToshareMakemoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdHeader = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_ad_header, "field 'ivAdHeader' and method 'onViewClicked'"), R.id.iv_ad_header, "field 'ivAdHeader'", ImageView.class);
    viewIvAdHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoText = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_no_text, "field 'tvNoText' and method 'onViewClicked'"), R.id.tv_no_text, "field 'tvNoText'", TextView.class);
    viewTvNoText = view;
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
    ShareToMakeMoneyAty target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.tvRightImg = null;
    target.rlRecyclerview = null;
    target.tvToshareMakemoney = null;
    target.ivAdHeader = null;
    target.tvNoText = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvToshareMakemoney.setOnClickListener(null);
    viewTvToshareMakemoney = null;
    viewIvAdHeader.setOnClickListener(null);
    viewIvAdHeader = null;
    viewTvNoText.setOnClickListener(null);
    viewTvNoText = null;
  }
}
