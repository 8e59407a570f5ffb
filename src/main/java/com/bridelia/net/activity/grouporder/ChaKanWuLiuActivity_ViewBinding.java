/*
 * Finds the title bar and web view in a ChaKanWuLiuActivity's layout, stores them in its fields,
 * and sets those fields back to null on unbind. The one-argument constructor searches the
 * activity's window decor view. Unbinding a second time throws an IllegalStateException.
 */
package com.bridelia.net.activity.grouporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ChaKanWuLiuActivity_ViewBinding implements Unbinder {
  private ChaKanWuLiuActivity target;

  @UiThread
  public ChaKanWuLiuActivity_ViewBinding(ChaKanWuLiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaKanWuLiuActivity_ViewBinding(ChaKanWuLiuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is absent from source or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.webViewBangDan = Utils.findRequiredViewAsType(source, R.id.webView_bang_dan, "field 'webViewBangDan'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaKanWuLiuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.webViewBangDan = null;
  }
}
