/*
 * Assigns the activity's progress bar and WebView fields from views found by id under the window's
 * decor view or a given root, and throws if either view is missing or of another type. unbind
 * nulls both fields and drops the activity.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class InviteApprenticeAty_ViewBinding implements Unbinder {
  private InviteApprenticeAty target;

  @UiThread
  public InviteApprenticeAty_ViewBinding(InviteApprenticeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteApprenticeAty_ViewBinding(InviteApprenticeAty target, View source) {
    this.target = target;

    target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressBar, "field 'webviewProgressBar'", ProgressBar.class);
    target.commentWebView = Utils.findRequiredViewAsType(source, R.id.comment_webView, "field 'commentWebView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InviteApprenticeAty target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewProgressBar = null;
    target.commentWebView = null;
  }
}
