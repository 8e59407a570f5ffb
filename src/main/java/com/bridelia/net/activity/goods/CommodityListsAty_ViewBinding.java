/*
 * Connects the CommodityListsAty views to its fields by id and routes clicks on four of them to
 * onViewClicked. The clickable views are also kept in this object's own fields, because unbind
 * removes their listeners after it has already cleared the target's fields. Unbinding a second
 * time throws.
 */
package com.bridelia.net.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommodityListsAty_ViewBinding implements Unbinder {
  private CommodityListsAty target;

  /**
   * Kept only so that unbind can remove the click listener, since the target's ivLeft is nulled
   * first.
   */
  private View viewIvBack;

  private View viewSearchProduct;

  private View viewIvChangeStyle;

  private View viewTvEmpty;

  @UiThread
  public CommodityListsAty_ViewBinding(CommodityListsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type, so the
   * layout must contain all eight ids.
   */
  @UiThread
  public CommodityListsAty_ViewBinding(final CommodityListsAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_back, "field 'ivLeft'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the main
    // thread has finished with the first, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_product, "field 'searchProduct' and method 'onViewClicked'");
    target.searchProduct = Utils.castView(view, R.id.search_product, "field 'searchProduct'", TextView.class);
    viewSearchProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_change_style, "field 'ivChangeStyle' and method 'onViewClicked'");
    target.ivChangeStyle = Utils.castView(view, R.id.iv_change_style, "field 'ivChangeStyle'", ImageView.class);
    viewIvChangeStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
    viewTvEmpty = view;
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
    CommodityListsAty target = this.target;
    // After the first unbind the target is null, so this check turns a repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.searchProduct = null;
    target.tabLayout = null;
    target.ivChangeStyle = null;
    target.mViewPager = null;
    target.rlTab = null;
    target.llSuccess = null;
    target.tvEmpty = null;

    // Removing the listeners drops the references that their anonymous classes hold to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSearchProduct.setOnClickListener(null);
    viewSearchProduct = null;
    viewIvChangeStyle.setOnClickListener(null);
    viewIvChangeStyle = null;
    viewTvEmpty.setOnClickListener(null);
    viewTvEmpty = null;
  }
}
