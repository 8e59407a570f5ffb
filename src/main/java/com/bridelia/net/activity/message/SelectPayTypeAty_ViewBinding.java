/*
 * Connects a SelectPayTypeAty instance to the views of its layout. Each annotated field on the
 * activity is looked up by resource id under a root view, type-checked and assigned. The clickable
 * views also get a click listener that forwards to the activity's single onViewClicked handler.
 * The constructor must run after the activity's content view is set, because every lookup starts
 * from that root. unbind reverses the work by nulling the activity's fields and detaching the
 * seventeen listeners. unbind may run only once: it clears the stored target and throws on a
 * second call.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SelectPayTypeAty_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private SelectPayTypeAty target;

    /**
     * These hold the views that received a click listener, so unbind can still reach them after
     * the activity's own fields are nulled. Views without a handler are not stored here.
     */
    private View imgCancelView;
    private View tvOverContentView;
    private View tvWechatPayView;
    private View tvAlipayView;
    private View tvPass1View;
    private View imgPass1View;
    private View tvPass2View;
    private View imgPass2View;
    private View tvPass3View;
    private View imgPass3View;
    private View tvPass4View;
    private View imgPass4View;
    private View tvPass5View;
    private View imgPass5View;
    private View tvPass6View;
    private View imgPass6View;
    private View layoutBackView;

    @UiThread
    public SelectPayTypeAty_ViewBinding(SelectPayTypeAty target) {
        // Searches from the window's decor view, so the activity must already have called
        // setContentView or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPayTypeAty_ViewBinding(final SelectPayTypeAty target, View source) {
        // Lookups run in a fixed order, and the first missing id or wrong-typed view throws
        // IllegalStateException, leaving later fields unassigned. The quoted description in each
        // call becomes part of that exception message.
        this.target = target;

        // Reused for each clickable element: it holds the raw lookup so the view can be cast into
        // the activity field and also saved for later listener removal.
        View view;
        view = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
        target.imgCancel = Utils.castView(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
        imgCancelView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all such listeners.
        // After one click is delivered, further clicks are ignored until a reset posted to the
        // main thread runs, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    // Every clickable view routes to the same handler, which must tell them apart
                    // by the clicked view's id.
                    target.onViewClicked(v);
            }
        });
        // Views without a handler are found and cast in one call and are not remembered by this
        // binding.
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.textAmount, "field 'textAmount'", TextView.class);
        target.textShouxuFei = Utils.findRequiredViewAsType(source, R.id.textShouxuFei, "field 'textShouxuFei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_over_content, "field 'tvOverContent' and method 'onViewClicked'");
        target.tvOverContent = Utils.castView(view, R.id.tv_over_content, "field 'tvOverContent'", TextView.class);
        tvOverContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWechatPay' and method 'onViewClicked'");
        target.tvWechatPay = Utils.castView(view, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
        tvWechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClicked'");
        target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        tvAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        // The six numbered tvPass and imgPass entries come in pairs of a TextView and an
        // ImageView, and both views of each pair are clickable, giving twelve listeners in this
        // run.
        view = Utils.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1' and method 'onViewClicked'");
        target.tvPass1 = Utils.castView(view, R.id.tv_pass1, "field 'tvPass1'", TextView.class);
        tvPass1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass1, "field 'imgPass1' and method 'onViewClicked'");
        target.imgPass1 = Utils.castView(view, R.id.img_pass1, "field 'imgPass1'", ImageView.class);
        imgPass1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2' and method 'onViewClicked'");
        target.tvPass2 = Utils.castView(view, R.id.tv_pass2, "field 'tvPass2'", TextView.class);
        tvPass2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass2, "field 'imgPass2' and method 'onViewClicked'");
        target.imgPass2 = Utils.castView(view, R.id.img_pass2, "field 'imgPass2'", ImageView.class);
        imgPass2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3' and method 'onViewClicked'");
        target.tvPass3 = Utils.castView(view, R.id.tv_pass3, "field 'tvPass3'", TextView.class);
        tvPass3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass3, "field 'imgPass3' and method 'onViewClicked'");
        target.imgPass3 = Utils.castView(view, R.id.img_pass3, "field 'imgPass3'", ImageView.class);
        imgPass3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4' and method 'onViewClicked'");
        target.tvPass4 = Utils.castView(view, R.id.tv_pass4, "field 'tvPass4'", TextView.class);
        tvPass4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass4, "field 'imgPass4' and method 'onViewClicked'");
        target.imgPass4 = Utils.castView(view, R.id.img_pass4, "field 'imgPass4'", ImageView.class);
        imgPass4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5' and method 'onViewClicked'");
        target.tvPass5 = Utils.castView(view, R.id.tv_pass5, "field 'tvPass5'", TextView.class);
        tvPass5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass5, "field 'imgPass5' and method 'onViewClicked'");
        target.imgPass5 = Utils.castView(view, R.id.img_pass5, "field 'imgPass5'", ImageView.class);
        imgPass5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6' and method 'onViewClicked'");
        target.tvPass6 = Utils.castView(view, R.id.tv_pass6, "field 'tvPass6'", TextView.class);
        tvPass6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass6, "field 'imgPass6' and method 'onViewClicked'");
        target.imgPass6 = Utils.castView(view, R.id.img_pass6, "field 'imgPass6'", ImageView.class);
        imgPass6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
        target.linearPass = Utils.findRequiredViewAsType(source, R.id.linear_pass, "field 'linearPass'", LinearLayout.class);
        target.layWechatAlipay = Utils.findRequiredViewAsType(source, R.id.lay_wechat_alipay, "field 'layWechatAlipay'", LinearLayout.class);
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.vTemp = Utils.findRequiredView(source, R.id.v_temp, "field 'vTemp'");
        target.gvKeybord = Utils.findRequiredViewAsType(source, R.id.gv_keybord, "field 'gvKeybord'", GridView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'onViewClicked'");
        // The view at this id must be a RelativeLayout; any other type makes castView throw.
        target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", RelativeLayout.class);
        layoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onViewClicked(v);
            }
        });
        target.rlKeyboard = Utils.findRequiredViewAsType(source, R.id.rl_keyboard, "field 'rlKeyboard'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field. The nulling below still reaches
        // the activity, while a repeated call finds null and throws.
        SelectPayTypeAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field on the activity, so it keeps no references into the view
        // hierarchy.
        target.imgCancel = null;
        target.textAmount = null;
        target.textShouxuFei = null;
        target.tvOverContent = null;
        target.tvWechatPay = null;
        target.tvAlipay = null;
        target.tvPass1 = null;
        target.imgPass1 = null;
        target.tvPass2 = null;
        target.imgPass2 = null;
        target.tvPass3 = null;
        target.imgPass3 = null;
        target.tvPass4 = null;
        target.imgPass4 = null;
        target.tvPass5 = null;
        target.imgPass5 = null;
        target.tvPass6 = null;
        target.imgPass6 = null;
        target.tvForgetPwd = null;
        target.linearPass = null;
        target.layWechatAlipay = null;
        target.llPwd = null;
        target.sv = null;
        target.vTemp = null;
        target.gvKeybord = null;
        target.imgBack = null;
        target.layoutBack = null;
        target.rlKeyboard = null;

        // Listeners are removed through the views saved in this binding, because the activity
        // fields were just nulled. Each saved field is then cleared as well.
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
        tvOverContentView.setOnClickListener(null);
        tvOverContentView = null;
        tvWechatPayView.setOnClickListener(null);
        tvWechatPayView = null;
        tvAlipayView.setOnClickListener(null);
        tvAlipayView = null;
        tvPass1View.setOnClickListener(null);
        tvPass1View = null;
        imgPass1View.setOnClickListener(null);
        imgPass1View = null;
        tvPass2View.setOnClickListener(null);
        tvPass2View = null;
        imgPass2View.setOnClickListener(null);
        imgPass2View = null;
        tvPass3View.setOnClickListener(null);
        tvPass3View = null;
        imgPass3View.setOnClickListener(null);
        imgPass3View = null;
        tvPass4View.setOnClickListener(null);
        tvPass4View = null;
        imgPass4View.setOnClickListener(null);
        imgPass4View = null;
        tvPass5View.setOnClickListener(null);
        tvPass5View = null;
        imgPass5View.setOnClickListener(null);
        imgPass5View = null;
        tvPass6View.setOnClickListener(null);
        tvPass6View = null;
        imgPass6View.setOnClickListener(null);
        imgPass6View = null;
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
    }
}
