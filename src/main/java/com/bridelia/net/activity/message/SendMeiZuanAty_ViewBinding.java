/*
 * Connects a SendMeiZuanAty to its layout views. Each required view is looked up in the source
 * view, cast to its field type and stored on the activity. The back button and the send row are
 * wired to the activity's onViewClicked through debounced listeners. Those two views are also held
 * here so unbind can detach their listeners. unbind clears every field and listener and throws if
 * called a second time.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SendMeiZuanAty_ViewBinding implements Unbinder {
    private SendMeiZuanAty target;

    private View viewBack;

    private View viewFaRedBao;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set.
     */
    @UiThread
    public SendMeiZuanAty_ViewBinding(SendMeiZuanAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendMeiZuanAty_ViewBinding(final SendMeiZuanAty target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, makes these lookups throw, so the layout must
        // contain every bound id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvMonetTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMonetTip'", TextView.class);
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etWriteText = Utils.findRequiredViewAsType(source, R.id.et_write_text, "field 'etWriteText'", EditText.class);
        target.tvEndMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvEndMoney'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        // The send row gets both a field and the same debounced route to onViewClicked as the back
        // button.
        view = Utils.findRequiredView(source, R.id.ll_fa_red_bao, "field 'llFaRedBao' and method 'onViewClicked'");
        target.llFaRedBao = Utils.castView(view, R.id.ll_fa_red_bao, "field 'llFaRedBao'", LinearLayout.class);
        viewFaRedBao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendMeiZuanAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes a second unbind fail the null check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.tvMonetTip = null;
        target.tvYuan = null;
        target.etMoney = null;
        target.etWriteText = null;
        target.tvEndMoney = null;
        target.tvBtn = null;
        target.llFaRedBao = null;

        // Removing the listeners releases, from the views, the reference to the activity that each
        // anonymous listener captured.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFaRedBao.setOnClickListener(null);
        viewFaRedBao = null;
    }
}
