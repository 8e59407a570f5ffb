/*
 * Binds the web view and agreement button fields of an AgreementWebView activity to their layout
 * views, and clears both fields again on unbind.
 */
package com.bridelia.net.activity.my.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class AgreementWebView_ViewBinding implements Unbinder {
  private AgreementWebView target;

  @UiThread
  public AgreementWebView_ViewBinding(AgreementWebView target) {
    // For an activity, the window's decor view serves as the root that is searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementWebView_ViewBinding(AgreementWebView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_agreement, "field 'btnAgreement'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementWebView target = this.target;
    // A binding can be undone only once: a second unbind throws, and the target reference is
    // dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnAgreement = null;
  }
}
