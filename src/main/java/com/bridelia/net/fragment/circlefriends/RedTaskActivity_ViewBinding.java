/*
 * Looks up the web view, back icon and title text in RedTaskActivity's window, assigns them to its
 * fields, and clears those fields again on unbind. No click listeners are attached.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class RedTaskActivity_ViewBinding implements Unbinder {
    private RedTaskActivity target;

    @UiThread
    public RedTaskActivity_ViewBinding(RedTaskActivity target) {
        // The root is the window's decor view, so the lookups can only succeed after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedTaskActivity_ViewBinding(RedTaskActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedTaskActivity target = this.target;
        // A second unbind fails here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.ivBack = null;
        target.tvTitleText = null;
    }
}
