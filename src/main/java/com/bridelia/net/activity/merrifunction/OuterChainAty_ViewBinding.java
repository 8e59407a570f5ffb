/*
 * Connects the link-input screen's layout to its activity: views are looked up by id under a root
 * view and cast into the activity's fields. The back and next views also get debounced listeners
 * that forward to onViewClick, which branches on the view id. Those two views are kept here so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.bridelia.net.activity.merrifunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;

public class OuterChainAty_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here makes a second unbind throw.
     */
    private OuterChainAty target;

    private View ivBackView;

    private View btnNextView;

    @UiThread
    public OuterChainAty_ViewBinding(OuterChainAty target) {
        // Decor view as the root, so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OuterChainAty_ViewBinding(final OuterChainAty target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with the field and method named in its
        // message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Passes the view itself so the shared handler can tell back from next by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Non-clickable views are found and cast in one call, with no listener and no extra
        // reference kept.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", RelativeLayout.class);
        target.editTextOuterChain = Utils.findRequiredViewAsType(source, R.id.editText_outer_chain, "field 'editTextOuterChain'", ClearEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OuterChainAty target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.linTitle = null;
        target.editTextOuterChain = null;
        target.recyclerView = null;
        target.tvWarning = null;
        target.btnNext = null;

        // Clearing listeners releases the anonymous classes that capture the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
