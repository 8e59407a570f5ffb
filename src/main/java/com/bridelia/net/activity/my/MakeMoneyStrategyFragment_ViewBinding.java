/*
 * Generated ButterKnife binding: the constructor finds the title bar and WebView by id in the
 * inflated root and assigns them to the fragment's fields; unbind nulls both fields and drops the
 * fragment reference.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MakeMoneyStrategyFragment_ViewBinding implements Unbinder {
  private MakeMoneyStrategyFragment target;

  @UiThread
  public MakeMoneyStrategyFragment_ViewBinding(MakeMoneyStrategyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // name appears in that message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.webViewBangDan = Utils.findRequiredViewAsType(source, R.id.webView_bang_dan, "field 'webViewBangDan'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyStrategyFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.webViewBangDan = null;
  }
}
