/*
 * Binds the about screen's views for Butter Knife: the constructor finds six views by ID in a
 * source view tree, stores them in the activity's fields, and routes clicks on the back icon and
 * the gongzhonghao text to the activity's single onViewClicked. unbind reverses this by nulling
 * the fields and detaching both listeners, and it may run only once per binding.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity's own field is nulled
   * there.
   */
  private View viewIvBack;

  private View viewTvGongzhonghao;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the ID is absent from the
    // source tree.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener suppresses rapid repeat taps. Both clickable views call the same
    // handler, which receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gongzhonghao, "field 'tvGongzhonghao' and method 'onViewClicked'");
    target.tvGongzhonghao = Utils.castView(view, R.id.tv_gongzhonghao, "field 'tvGongzhonghao'", TextView.class);
    viewTvGongzhonghao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRight = null;
    target.tvVersion = null;
    target.tvQq = null;
    target.tvGongzhonghao = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGongzhonghao.setOnClickListener(null);
    viewTvGongzhonghao = null;
  }
}
