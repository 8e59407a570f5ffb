package com.bridelia.net.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds GuideActivity's pager, indicator and two image buttons by id, failing at bind time if any
 * is missing or of the wrong type. Both buttons receive debouncing click listeners that forward to
 * the same onViewClick, which filters repeated clicks in quick succession. The two clickable views
 * are also kept in fields so that unbind can remove their listeners after nulling the activity's
 * fields. A second unbind throws.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own field is nulled first and
   * cannot be used for this.
   */
  private View viewGuideNext;

  private View viewGuideTopNext;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'guideViewPager'", ViewPager.class);
    target.guideIndicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'guideIndicator'", CircleIndicator.class);
    // The same local view is reused for each clickable button; each is cast to ImageView and
    // stored before its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_guide_next, "field 'tvGuideNext' and method 'onViewClick'");
    target.tvGuideNext = Utils.castView(view, R.id.iv_guide_next, "field 'tvGuideNext'", ImageView.class);
    viewGuideNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_top_next, "field 'ivGuideTopNext' and method 'onViewClick'");
    target.ivGuideTopNext = Utils.castView(view, R.id.iv_guide_top_next, "field 'ivGuideTopNext'", ImageView.class);
    viewGuideTopNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideViewPager = null;
    target.guideIndicator = null;
    target.tvGuideNext = null;
    target.ivGuideTopNext = null;

    // Removing the listeners stops a late click from calling onViewClick on an activity whose
    // bound fields are already null.
    viewGuideNext.setOnClickListener(null);
    viewGuideNext = null;
    viewGuideTopNext.setOnClickListener(null);
    viewGuideTopNext = null;
  }
}
