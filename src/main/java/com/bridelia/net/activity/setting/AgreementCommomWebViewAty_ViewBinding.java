/*
 * Binds the agreement activity's WebView by ID for Butter Knife and nulls it on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class AgreementCommomWebViewAty_ViewBinding implements Unbinder {
  private AgreementCommomWebViewAty target;

  @UiThread
  public AgreementCommomWebViewAty_ViewBinding(AgreementCommomWebViewAty target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementCommomWebViewAty_ViewBinding(AgreementCommomWebViewAty target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view is not a WebView.
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementCommomWebViewAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWebView = null;
  }
}
