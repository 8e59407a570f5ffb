/*
 * Binds the six views of PiaoToZuanDialogAty and routes its close and buy views to onViewClicked
 * through debouncing listeners. ButterKnife.bind(this) in the activity's onCreate creates it with
 * the decor view as root, and unbind reverses it once.
 */
package com.bridelia.net.activity.my.mywallet;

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

public class PiaoToZuanDialogAty_ViewBinding implements Unbinder {
    private PiaoToZuanDialogAty target;

    /**
     * Kept so that unbind can detach the listeners from the two clickable views.
     */
    private View viewIvClose;

    private View viewTvBuy;

    @UiThread
    public PiaoToZuanDialogAty_ViewBinding(PiaoToZuanDialogAty target) {
        // Searching the decor view requires setContentView to have run first, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PiaoToZuanDialogAty_ViewBinding(final PiaoToZuanDialogAty target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id, or a view that is not an ImageView, throws with this
        // field description.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three text views are bound for display only, with no listener.
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvPricePre = Utils.findRequiredViewAsType(source, R.id.tv_price_pre, "field 'tvPricePre'", TextView.class);
        target.tvTotalMeiPiao = Utils.findRequiredViewAsType(source, R.id.tv_total_mei_piao, "field 'tvTotalMeiPiao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llDialog must be bound here, because initView reads its layout params right after
        // binding.
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PiaoToZuanDialogAty target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTotalNum = null;
        target.tvPricePre = null;
        target.tvTotalMeiPiao = null;
        target.tvBuy = null;
        target.llDialog = null;

        // Removing the listeners drops each view's reference to the activity through the captured
        // target.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
    }
}
