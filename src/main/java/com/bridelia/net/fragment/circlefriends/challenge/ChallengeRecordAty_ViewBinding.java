/*
 * Binds ChallengeRecordAty's back arrow, title, tab indicator and pager by id, and throws at bind
 * time on a missing or mistyped view. Back-arrow clicks are debounced and routed to onViewClick.
 * unbind nulls each bound field, detaches the click listener, and throws if called twice.
 */
package com.bridelia.net.fragment.circlefriends.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChallengeRecordAty_ViewBinding implements Unbinder {
  private ChallengeRecordAty target;

  private View viewIvBack;

  @UiThread
  public ChallengeRecordAty_ViewBinding(ChallengeRecordAty target) {
    // Uses the window's decor view as the search root, so it finds the views set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeRecordAty_ViewBinding(final ChallengeRecordAty target, View source) {
    this.target = target;

    View view;
    // The back arrow serves both a field and onViewClick. It is kept in viewIvBack so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Each required lookup throws if the id is absent or the view is not of the expected class.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.pageTabs = Utils.findRequiredViewAsType(source, R.id.page_tabs, "field 'pageTabs'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeRecordAty target = this.target;
    // target is cleared first so a repeated unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.pageTabs = null;
    target.viewPager = null;

    // Removing the listener drops the reference from the back arrow to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
