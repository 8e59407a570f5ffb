/*
 * Looks up six required views in a screen's layout, stores them in the activity's fields, and
 * sends clicks on the back image and the linear-layout row to the activity's single onViewClicked
 * handler. The one-argument constructor searches from the window's decor view. unbind reverses the
 * binding: it nulls the fields and detaches both listeners, and it works only once.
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

public class RedEnvelopesActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; afterwards it is null, which is how a second unbind is
     * detected.
     */
    private RedEnvelopesActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still detach this listener after those
     * fields are nulled.
     */
    private View viewIvBack;
    private View viewLlFaRedBao;

    @UiThread
    public RedEnvelopesActivity_ViewBinding(RedEnvelopesActivity target) {
        // The window must already hold its content view, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedEnvelopesActivity_ViewBinding(final RedEnvelopesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description if the id is
        // absent, and castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Both click targets call the same onViewClicked, so the activity must tell them apart by
        // v's id; the debouncing listener drops a quick repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without listeners are only assigned, so unbind has no listener to remove for them.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etWriteText = Utils.findRequiredViewAsType(source, R.id.et_write_text, "field 'etWriteText'", EditText.class);
        target.tvEndMoney = Utils.findRequiredViewAsType(source, R.id.tv_end_money, "field 'tvEndMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fa_red_bao, "field 'llFaRedBao' and method 'onViewClicked'");
        target.llFaRedBao = Utils.castView(view, R.id.ll_fa_red_bao, "field 'llFaRedBao'", LinearLayout.class);
        viewLlFaRedBao = view;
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
        RedEnvelopesActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.etMoney = null;
        target.etWriteText = null;
        target.tvEndMoney = null;
        target.llFaRedBao = null;

        // Removing the listener breaks the view's link to the activity, which the anonymous
        // listener captures as target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlFaRedBao.setOnClickListener(null);
        viewLlFaRedBao = null;
    }
}
