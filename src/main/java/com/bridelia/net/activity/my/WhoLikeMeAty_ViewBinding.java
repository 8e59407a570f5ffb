/*
 * Connects WhoLikeMeAty to its window. The iv_back image is bound to ivBack, and its clicks call
 * target.onViewClicked with no arguments. The title TextView and the WebView are only bound to
 * fields. unbind clears the three fields and the back view's listener, and throws if it is called
 * a second time.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class WhoLikeMeAty_ViewBinding implements Unbinder {
    private WhoLikeMeAty target;

    private View ivBackView;

    @UiThread
    public WhoLikeMeAty_ViewBinding(WhoLikeMeAty target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WhoLikeMeAty_ViewBinding(final WhoLikeMeAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no parameter, so it cannot tell which view was clicked; in
                // this binding only iv_back is wired to it.
                target.onViewClicked();
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.webViewBangDan = Utils.findRequiredViewAsType(source, R.id.webView_bang_dan, "field 'webViewBangDan'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WhoLikeMeAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.webViewBangDan = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
