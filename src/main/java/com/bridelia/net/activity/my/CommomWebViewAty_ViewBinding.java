/*
 * Connects CommomWebViewAty's progress bar and WebView fields to their views by id and clears both
 * fields on unbind. Both lookups are required and throw if a view is missing or has the wrong
 * type.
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

public class CommomWebViewAty_ViewBinding implements Unbinder {
  private CommomWebViewAty target;

  @UiThread
  public CommomWebViewAty_ViewBinding(CommomWebViewAty target) {
    // With no source given, views are looked up in the activity's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommomWebViewAty_ViewBinding(CommomWebViewAty target, View source) {
    this.target = target;

    target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressBar, "field 'webviewProgressBar'", ProgressBar.class);
    target.commentWebView = Utils.findRequiredViewAsType(source, R.id.comment_webView, "field 'commentWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommomWebViewAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    this.target = null;

    target.webviewProgressBar = null;
    target.commentWebView = null;
  }
}
