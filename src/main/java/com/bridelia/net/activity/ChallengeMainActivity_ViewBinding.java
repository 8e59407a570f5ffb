/*
 * Wires ChallengeMainActivity's four bound view fields to views looked up by id, searching the
 * activity's decor view unless another root is given. findRequiredViewAsType fails at bind time if
 * an id is absent or has the wrong type. unbind reverses this by nulling the fields. Bindings can
 * be cleared once; a second call throws.
 */
package com.bridelia.net.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.PagerSlidingTabStrip;

public class ChallengeMainActivity_ViewBinding implements Unbinder {
  private ChallengeMainActivity target;

  @UiThread
  public ChallengeMainActivity_ViewBinding(ChallengeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeMainActivity_ViewBinding(ChallengeMainActivity target, View source) {
    this.target = target;

    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'mSearchButton'", TextView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", TextView.class);
    target.pageTabs = Utils.findRequiredViewAsType(source, R.id.page_tabs, "field 'pageTabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeMainActivity target = this.target;
    // target doubles as the bound flag, so clearing it first makes a repeated unbind fail fast
    // instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchButton = null;
    target.mSearchContent = null;
    target.pageTabs = null;
    target.viewPager = null;
  }
}
