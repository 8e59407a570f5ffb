/*
 * Connects an AddGroupSettingActivity to its layout by finding nine views by id and assigning them
 * to the activity's fields. Three RelativeLayout rows each pass clicks to the activity's single
 * onViewClicked, and a TextView and an ImageView sit beside each row. The binding keeps its own
 * references to the three rows so that unbind can later remove their click listeners. unbind
 * clears every field and listener and may be called only once per binding.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class AddGroupSettingActivity_ViewBinding implements Unbinder {
  private AddGroupSettingActivity target;

  /**
   * Held apart from target.rlAllowAll so the listener can still be removed in unbind after the
   * activity's field is set to null.
   */
  private View viewRlAllowAll;

  private View viewRlNotAllowed;

  private View viewRlNeedToReview;

  @UiThread
  public AddGroupSettingActivity_ViewBinding(AddGroupSettingActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupSettingActivity_ViewBinding(final AddGroupSettingActivity target, View source) {
    this.target = target;

    View view;
    // A row serves as both a field and a click source, so it is looked up once, cast for the
    // field, kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_allow_all, "field 'rlAllowAll' and method 'onViewClicked'");
    target.rlAllowAll = Utils.castView(view, R.id.rl_allow_all, "field 'rlAllowAll'", RelativeLayout.class);
    viewRlAllowAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three rows share one handler, so onViewClicked has to tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    target.tvAllowAll = Utils.findRequiredViewAsType(source, R.id.tv_allow_all, "field 'tvAllowAll'", TextView.class);
    target.ivAllowAll = Utils.findRequiredViewAsType(source, R.id.iv_allow_all, "field 'ivAllowAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_not_allowed, "field 'rlNotAllowed' and method 'onViewClicked'");
    target.rlNotAllowed = Utils.castView(view, R.id.rl_not_allowed, "field 'rlNotAllowed'", RelativeLayout.class);
    viewRlNotAllowed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNotAllowed = Utils.findRequiredViewAsType(source, R.id.tv_not_allowed, "field 'tvNotAllowed'", TextView.class);
    target.ivNotAllowed = Utils.findRequiredViewAsType(source, R.id.iv_not_allowed, "field 'ivNotAllowed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_need_to_review, "field 'rlNeedToReview' and method 'onViewClicked'");
    target.rlNeedToReview = Utils.castView(view, R.id.rl_need_to_review, "field 'rlNeedToReview'", RelativeLayout.class);
    viewRlNeedToReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNeedToReview = Utils.findRequiredViewAsType(source, R.id.tv_need_to_review, "field 'tvNeedToReview'", TextView.class);
    target.ivNeedToReview = Utils.findRequiredViewAsType(source, R.id.iv_need_to_review, "field 'ivNeedToReview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupSettingActivity target = this.target;
    // The target reference is cleared before anything else, so a second call to unbind throws here
    // instead of acting on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAllowAll = null;
    target.tvAllowAll = null;
    target.ivAllowAll = null;
    target.rlNotAllowed = null;
    target.tvNotAllowed = null;
    target.ivNotAllowed = null;
    target.rlNeedToReview = null;
    target.tvNeedToReview = null;
    target.ivNeedToReview = null;

    // This depends on the row references kept by the constructor, because the activity's matching
    // fields were already set to null above.
    viewRlAllowAll.setOnClickListener(null);
    viewRlAllowAll = null;
    viewRlNotAllowed.setOnClickListener(null);
    viewRlNotAllowed = null;
    viewRlNeedToReview.setOnClickListener(null);
    viewRlNeedToReview = null;
  }
}
