/*
 * Finds the selector activity's lists, refresh layout, tab views and buttons in a root view and
 * stores them in its fields. Five clickable views forward their clicks through debouncing
 * listeners to the activity's onViewClicked. Those views are kept here so that unbind can remove
 * their listeners after nulling the activity's fields. unbind may run only once.
 */
package com.bridelia.net.activity.video.complete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectorGoodsLabelAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null afterwards means the bindings are already released.
     */
    private SelectorGoodsLabelAty target;

    /**
     * Views that received click listeners, kept only so unbind can detach them.
     */
    private View checkView;
    private View goodsTypeView;
    private View goodsServiceView;
    private View reCommendView;
    private View backView;

    @UiThread
    public SelectorGoodsLabelAty_ViewBinding(SelectorGoodsLabelAty target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectorGoodsLabelAty_ViewBinding(final SelectorGoodsLabelAty target, View source) {
        this.target = target;

        // Each required lookup fails when its id is absent from the layout or the view has another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerViewChild = Utils.findRequiredViewAsType(source, R.id.recycler_view_child, "field 'recyclerViewChild'", RecyclerView.class);
        View view;
        // tvCheck is both a field and a click source, so the view is found once, cast for the
        // field and stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onViewClicked'");
        target.tvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        goodsTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewGoodsType = Utils.findRequiredView(source, R.id.view_goods_type, "field 'viewGoodsType'");
        view = Utils.findRequiredView(source, R.id.tv_goods_service, "field 'tvGoodsService' and method 'onViewClicked'");
        target.tvGoodsService = Utils.castView(view, R.id.tv_goods_service, "field 'tvGoodsService'", TextView.class);
        goodsServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewService = Utils.findRequiredView(source, R.id.view_service, "field 'viewService'");
        view = Utils.findRequiredView(source, R.id.tv_re_commend, "field 'tvReCommend' and method 'onViewClicked'");
        target.tvReCommend = Utils.castView(view, R.id.tv_re_commend, "field 'tvReCommend'", TextView.class);
        reCommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button only forwards clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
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
        SelectorGoodsLabelAty target = this.target;
        // A second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view references are cleared first; then each stored view loses its
        // listener, so no later click reaches onViewClicked.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.recyclerViewChild = null;
        target.tvCheck = null;
        target.tvGoodsType = null;
        target.viewGoodsType = null;
        target.tvGoodsService = null;
        target.viewService = null;
        target.tvReCommend = null;

        checkView.setOnClickListener(null);
        checkView = null;
        goodsTypeView.setOnClickListener(null);
        goodsTypeView = null;
        goodsServiceView.setOnClickListener(null);
        goodsServiceView = null;
        reCommendView.setOnClickListener(null);
        reCommendView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
