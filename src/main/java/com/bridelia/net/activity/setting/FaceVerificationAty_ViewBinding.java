/*
 * Binds a FaceVerificationAty to its layout. Six views are looked up by id and stored in the
 * activity's fields. The close icon and the scan row get debounced click listeners that call
 * onViewClick. Those two views are also kept here so unbind can remove their listeners. unbind
 * throws if called a second time and nulls every field it set.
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

public class FaceVerificationAty_ViewBinding implements Unbinder {
    private FaceVerificationAty target;

    private View ivBackCloseView;
    private View linSaoMiaoView;

    @UiThread
    public FaceVerificationAty_ViewBinding(FaceVerificationAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceVerificationAty_ViewBinding(final FaceVerificationAty target, View source) {
        this.target = target;

        View view;
        // ivBack, which initData hides, and tvRight are bound without click handlers, so only the
        // close icon and the scan row react to taps through this binding.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_close, "field 'ivBackClose' and method 'onViewClick'");
        target.ivBackClose = Utils.castView(view, R.id.iv_back_close, "field 'ivBackClose'", ImageView.class);
        ivBackCloseView = view;
        // Both listeners pass the tapped view to onViewClick, which tells them apart by id.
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
        linSaoMiaoView = view;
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
        FaceVerificationAty target = this.target;
        // Target is nulled before cleanup, so a second call throws instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivBackClose = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.linSaoMiao = null;
        target.tvToast = null;

        // Clearing each listener drops the anonymous callback that holds the activity, so the
        // views no longer keep it reachable.
        ivBackCloseView.setOnClickListener(null);
        ivBackCloseView = null;
        linSaoMiaoView.setOnClickListener(null);
        linSaoMiaoView = null;
    }
}
