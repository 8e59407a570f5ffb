/*
 * Looks up the views of a LoginFaceVerificationAty layout by id, stores them in the activity's
 * fields and routes clicks on ivBackClose and linSaoMiao to its onViewClick. Each clickable view
 * is also kept here so that unbind can detach its listener. unbind clears every field and may run
 * only once.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class LoginFaceVerificationAty_ViewBinding implements Unbinder {
    private LoginFaceVerificationAty target;

    private View viewIvBackClose;
    private View viewLinSaoMiao;

    @UiThread
    public LoginFaceVerificationAty_ViewBinding(LoginFaceVerificationAty target) {
        // Searches the whole window's decor view, so the activity's content must already be set;
        // otherwise each required lookup throws with its quoted description.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginFaceVerificationAty_ViewBinding(final LoginFaceVerificationAty target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_close, "field 'ivBackClose' and method 'onViewClick'");
        target.ivBackClose = Utils.castView(view, R.id.iv_back_close, "field 'ivBackClose'", ImageView.class);
        viewIvBackClose = view;
        // Both clickable views share onViewClick, so the handler has to tell them apart by the
        // view passed in, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_sao_miao, "field 'linSaoMiao' and method 'onViewClick'");
        target.linSaoMiao = Utils.castView(view, R.id.lin_sao_miao, "field 'linSaoMiao'", LinearLayout.class);
        viewLinSaoMiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFaceVerificationAty target = this.target;
        // The target is nulled first, so a second unbind ends here instead of dereferencing the
        // listener views below, which were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivBackClose = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.linSaoMiao = null;
        target.tvToast = null;

        // Detaching the listener drops the anonymous class's captured reference to the activity.
        viewIvBackClose.setOnClickListener(null);
        viewIvBackClose = null;
        viewLinSaoMiao.setOnClickListener(null);
        viewLinSaoMiao = null;
    }
}
