/*
 * Looks up the web view and the title bar of its activity's layout by id under the given root,
 * type-checks them and assigns them to the activity's fields. Unbind clears those fields and may
 * run only once; a repeat call throws.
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

public class ShareToMakeMoneyStrategyAty_ViewBinding implements Unbinder {
  private ShareToMakeMoneyStrategyAty target;

  @UiThread
  public ShareToMakeMoneyStrategyAty_ViewBinding(ShareToMakeMoneyStrategyAty target) {
    // Searches from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToMakeMoneyStrategyAty_ViewBinding(ShareToMakeMoneyStrategyAty target, View source) {
    this.target = target;

    target.webViewBangDan = Utils.findRequiredViewAsType(source, R.id.webView_bang_dan, "field 'webViewBangDan'", WebView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToMakeMoneyStrategyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewBangDan = null;
    target.rlTitle = null;
  }
}
