/*
 * Connects RecommendSearchAty's five bound fields to views in its layout. Taps on the close
 * button, the search button and the search text field all go to onViewClicked through debouncing
 * listeners. The three clickable views are kept so that unbind can detach their listeners, and
 * unbind clears everything and can run only once.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for {@link RecommendSearchAty}.
 */
public class RecommendSearchAty_ViewBinding implements Unbinder {
  private RecommendSearchAty target;

  private View closeView;

  private View searchButtonView;

  private View searchContentView;

  /**
   * Searches from the window's decor view, so the call must follow setContentView, as it does in
   * the activity's onCreate.
   */
  @UiThread
  public RecommendSearchAty_ViewBinding(RecommendSearchAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendSearchAty_ViewBinding(final RecommendSearchAty target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The lookup message names both the field and the handler, so a missing id reports both. A
    // separate castView call then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // A tap passes this debounce first and then the activity's own ClickUtils check before it
    // acts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", TextView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_content, "field 'searchContent' and method 'onViewClicked'");
    target.searchContent = Utils.castView(view, R.id.search_content, "field 'searchContent'", EditText.class);
    searchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like viewPager, this is bound without a listener because it is not in the activity's
    // @OnClick list.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls target before clearing, so a repeated unbind throws IllegalStateException.
    RecommendSearchAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivClose = null;
    target.searchButton = null;
    target.searchContent = null;
    target.magicIndicator = null;

    // The three views are non-null because the constructor assigned each one or threw. Removing
    // the listeners stops later taps from reaching the cleared activity.
    closeView.setOnClickListener(null);
    closeView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    searchContentView.setOnClickListener(null);
    searchContentView = null;
  }
}
