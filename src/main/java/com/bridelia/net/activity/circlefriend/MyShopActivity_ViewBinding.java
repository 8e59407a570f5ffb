/*
 * Connects a MyShopActivity's fields to the views in its layout, and sends taps on eight of those
 * views to the activity's onViewClicked through debouncing listeners. The constructor looks up
 * each id under the source view and casts it to the field's type. It keeps the eight clickable
 * views in its own fields so that unbind can detach their listeners later. The binding holds the
 * activity until unbind runs, which clears every field it set, and unbind can run only once.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.bridelia.net.R;
import com.bridelia.net.weidget.MarqueeText;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the state for one binding: the bound activity, plus the clickable views whose listeners
 * unbind must remove.
 */
public class MyShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, so a null value means the bindings
   * are already cleared.
   */
  private MyShopActivity target;

  /**
   * Kept so unbind can remove this view's listener directly without searching the layout again;
   * the seven View fields below serve the same purpose.
   */
  private View challengeDescribeView;

  private View spreadView;

  private View locationView;

  private View flockView;

  private View phoneView;

  private View addProductView;

  private View menuIconView;

  private View searchContentView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. Call it only after setContentView, or the required lookups fail.
   */
  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // text only names the field in the exception thrown when the id is absent or the type does not
    // match.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    // Bound as a plain View, so no cast takes place and any view type is accepted.
    target.mContainerView = Utils.findRequiredView(source, R.id.view_container, "field 'mContainerView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ll_introduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'll_introduce'", LinearLayout.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    // Clickable views take two steps: a plain lookup whose message names both the field and the
    // handler, then castView to the field's type. The plain view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.challenge_describe, "field 'mChallengeDescribe' and method 'onViewClicked'");
    target.mChallengeDescribe = Utils.castView(view, R.id.challenge_describe, "field 'mChallengeDescribe'", TextView.class);
    challengeDescribeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run the reset it posts after the previous click. A quick double tap across any of these
    // views therefore reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same onViewClicked with the tapped view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spread, "field 'tv_spread' and method 'onViewClicked'");
    target.tv_spread = Utils.castView(view, R.id.tv_spread, "field 'tv_spread'", TextView.class);
    spreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.head_view_bg = Utils.findRequiredViewAsType(source, R.id.head_view_bg, "field 'head_view_bg'", SimpleDraweeView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MarqueeText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_head_view = Utils.findRequiredViewAsType(source, R.id.iv_head_view, "field 'iv_head_view'", SimpleDraweeView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_flock, "field 'tv_flock' and method 'onViewClicked'");
    target.tv_flock = Utils.castView(view, R.id.tv_flock, "field 'tv_flock'", TextView.class);
    flockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tv_add_product' and method 'onViewClicked'");
    target.tv_add_product = Utils.castView(view, R.id.tv_add_product, "field 'tv_add_product'", TextView.class);
    addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    // The one clickable view cast to ImageView; the other seven are cast to TextView.
    view = Utils.findRequiredView(source, R.id.iv_menu_icon, "field 'ivMenuIcon' and method 'onViewClicked'");
    target.ivMenuIcon = Utils.castView(view, R.id.iv_menu_icon, "field 'ivMenuIcon'", ImageView.class);
    menuIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    view = Utils.findRequiredView(source, R.id.search_content, "field 'searchContent' and method 'onViewClicked'");
    target.searchContent = Utils.castView(view, R.id.search_content, "field 'searchContent'", TextView.class);
    searchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then nulls the field before anything else, so a second call hits the null
    // check and throws instead of clearing twice.
    MyShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity keeps no references to views from its old layout
    // after unbind.
    target.mAppBarLayout = null;
    target.mCollapsingToolbar = null;
    target.mContainerView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar_title = null;
    target.ll_introduce = null;
    target.rl_layout = null;
    target.mChallengeDescribe = null;
    target.tv_spread = null;
    target.head_view_bg = null;
    target.tv_title = null;
    target.tv_location = null;
    target.iv_head_view = null;
    target.rv_label = null;
    target.tv_flock = null;
    target.tv_phone = null;
    target.tv_add_product = null;
    target.headView = null;
    target.ivMenuIcon = null;
    target.rlTitle = null;
    target.mToolbar = null;
    target.coordinatorLayout = null;
    target.bottomsheet = null;
    target.searchContent = null;

    // Each view is non-null here because the constructor either assigned all eight or threw. The
    // listener is removed before the reference is dropped, so no click can reach the activity
    // afterwards.
    challengeDescribeView.setOnClickListener(null);
    challengeDescribeView = null;
    spreadView.setOnClickListener(null);
    spreadView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    flockView.setOnClickListener(null);
    flockView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    addProductView.setOnClickListener(null);
    addProductView = null;
    menuIconView.setOnClickListener(null);
    menuIconView = null;
    searchContentView.setOnClickListener(null);
    searchContentView = null;
  }
}
