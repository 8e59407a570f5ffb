/*
 * ButterKnife binding that looks up webView and layLoading by id in a given view, by default the
 * window's decor view, and fails if either is missing or has another type. unbind clears both
 * fields, and a second call throws.
 */
package com.bridelia.net.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ShareToActivity_ViewBinding implements Unbinder {
    private ShareToActivity target;

    @UiThread
    public ShareToActivity_ViewBinding(ShareToActivity shareToActivity) {
        this(shareToActivity, shareToActivity.getWindow().getDecorView());
    }

    @UiThread
    public ShareToActivity_ViewBinding(ShareToActivity shareToActivity, View view) {
        this.target = shareToActivity;
        shareToActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        shareToActivity.layLoading = Utils.findRequiredViewAsType(view, R.id.lay_loading, "field 'layLoading'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareToActivity shareToActivity = this.target;
        // target is null only after an earlier unbind.
        if (shareToActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shareToActivity.webView = null;
        shareToActivity.layLoading = null;
    }
}
