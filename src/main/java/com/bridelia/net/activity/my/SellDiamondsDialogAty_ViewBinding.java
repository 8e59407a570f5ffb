/*
 * Binds SellDiamondsDialogAty's close icon, two input fields and balance label into its fields,
 * and wires the close icon and the sell button to its onViewClicked. Lookups go through the given
 * root. unbind clears the fields and both listeners, and may run only once.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SellDiamondsDialogAty_ViewBinding implements Unbinder {
    private SellDiamondsDialogAty target;

    private View ivCloseView;

    /**
     * The sell button has no field on the activity, so its view is kept only here, to detach its
     * listener in unbind.
     */
    private View tvSellView;

    @UiThread
    public SellDiamondsDialogAty_ViewBinding(SellDiamondsDialogAty target) {
        // Uses the decor view as the root, so the content view must be set first, as onCreate does
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellDiamondsDialogAty_ViewBinding(final SellDiamondsDialogAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.tvUseableDia = Utils.findRequiredViewAsType(source, R.id.tv_useable_dia, "field 'tvUseableDia'", TextView.class);
        // The description names only the method because no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onViewClicked'");
        tvSellView = view;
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
        SellDiamondsDialogAty target = this.target;
        // The first call nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.etNum = null;
        target.etPrice = null;
        target.tvUseableDia = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvSellView.setOnClickListener(null);
        tvSellView = null;
    }
}
