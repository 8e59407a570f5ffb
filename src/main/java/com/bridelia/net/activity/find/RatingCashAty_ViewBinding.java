/*
 * Finds five views of the reward page activity under a root view and assigns them to its fields.
 * The back icon and the title text also get debouncing click listeners that forward to
 * onViewClicked. Those two views are kept here so that unbind can remove their listeners after it
 * has nulled the activity's fields. unbind works once and throws on a second call.
 */
package com.bridelia.net.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class RatingCashAty_ViewBinding implements Unbinder {
  private RatingCashAty target;

  /**
   * Kept because unbind clears target.ivBack before it removes this view's listener.
   */
  private View viewIvBack;

  private View viewTvTitleText;

  @UiThread
  public RatingCashAty_ViewBinding(RatingCashAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingCashAty_ViewBinding(final RatingCashAty target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title text goes through the same find, cast and listen steps, so its taps also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText' and method 'onViewClicked'");
    target.tvTitleText = Utils.castView(view, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    viewTvTitleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no handlers, so they are only found and cast to their types.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressBar, "field 'webviewProgressBar'", ProgressBar.class);
    target.webViewRatingCash = Utils.findRequiredViewAsType(source, R.id.webView_rating_cash, "field 'webViewRatingCash'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingCashAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.rlTitle = null;
    target.webviewProgressBar = null;
    target.webViewRatingCash = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listeners once unbind has run.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitleText.setOnClickListener(null);
    viewTvTitleText = null;
  }
}
