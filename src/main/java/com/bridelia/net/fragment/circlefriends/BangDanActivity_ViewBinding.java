/*
 * Wires the BangDanActivity's web view, back icon, title text, right-hand text and progress bar
 * from its layout into the activity's fields, and connects both clickable views to the activity's
 * single click handler. The constructor does all the binding in one pass, and unbind() reverses
 * it, so each binding object can be unbound only once.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class BangDanActivity_ViewBinding implements Unbinder {
    private BangDanActivity target;
    /**
     * Kept only so unbind() can detach the click listener from this view later.
     */
    private View ivBackView;
    private View tvRightView;

    @UiThread
    public BangDanActivity_ViewBinding(BangDanActivity target) {
        // Looks the views up under the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BangDanActivity_ViewBinding(final BangDanActivity target, View source) {
        this.target = target;
        // Throws if the id is absent or the view is not a WebView; the quoted text is used only in
        // that error message.
        target.webViewBangDan = Utils.findRequiredViewAsType(source, R.id.webView_bang_dan, "field 'webViewBangDan'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // Debouncing suppresses rapid repeat clicks, and both clickable views call OnViewClick,
        // which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnViewClick'");
        target.tvRight = Utils.castView(view2, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.tvRightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressBar, "field 'webviewProgressBar'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BangDanActivity target2 = this.target;
        // Because target is nulled below, a second unbind() ends here with an exception instead of
        // clearing fields again.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.webViewBangDan = null;
        target2.ivBack = null;
        target2.tvTitleText = null;
        target2.tvRight = null;
        target2.webviewProgressBar = null;
        // The anonymous listeners capture the activity, so they are removed to drop those
        // references.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvRightView.setOnClickListener(null);
        this.tvRightView = null;
    }
}
