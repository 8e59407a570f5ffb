/*
 * Binds the widgets of a NewMessageNotifyAty layout: one RecyclerView plus five SwitchButton
 * toggles, each of which forwards its clicks to the activity's single onViewClicked(SwitchButton)
 * handler. For each view, the constructor finds it by id under a root view, casts it and assigns
 * it to the activity field. For each toggle it also keeps the raw view here and attaches a
 * debouncing click listener. unbind reverses this once: it nulls the activity's fields, detaches
 * all five listeners and rejects a second call.
 */
package com.bridelia.net.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;

public class NewMessageNotifyAty_ViewBinding implements Unbinder {
    private NewMessageNotifyAty target;

    private View viewSbXiTong;
    private View viewSbZhuanQian;
    private View viewSbXiaoXi;
    private View viewSbHuDong;
    private View viewSbOrder;

    @UiThread
    public NewMessageNotifyAty_ViewBinding(NewMessageNotifyAty target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMessageNotifyAty_ViewBinding(final NewMessageNotifyAty target, View source) {
        this.target = target;

        View view;
        // The RecyclerView only receives a field and no listener, so unbind has nothing to detach
        // for it.
        target.rvRececlerView = Utils.findRequiredViewAsType(source, R.id.rv_receclerView, "field 'rvRececlerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sb_xi_tong, "field 'sbXiTong' and method 'onViewClicked'");
        target.sbXiTong = Utils.castView(view, R.id.sb_xi_tong, "field 'sbXiTong'", SwitchButton.class);
        viewSbXiTong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam turns the clicked View into the handler's SwitchButton parameter. The
                // listener sits on the same view that was cast to SwitchButton above, so this cast
                // matches, and the handler tells the five toggles apart by which instance it
                // receives.
                target.onViewClicked(Utils.<SwitchButton>castParam(v, "doClick", 0, "onViewClicked", 0, SwitchButton.class));
            }
        });
        // Every toggle repeats this pattern, so a new toggle needs its own stored view field and a
        // matching detach in unbind.
        view = Utils.findRequiredView(source, R.id.sb_zhuan_qian, "field 'sbZhuanQian' and method 'onViewClicked'");
        target.sbZhuanQian = Utils.castView(view, R.id.sb_zhuan_qian, "field 'sbZhuanQian'", SwitchButton.class);
        viewSbZhuanQian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(Utils.<SwitchButton>castParam(v, "doClick", 0, "onViewClicked", 0, SwitchButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_xiao_xi, "field 'sbXiaoXi' and method 'onViewClicked'");
        target.sbXiaoXi = Utils.castView(view, R.id.sb_xiao_xi, "field 'sbXiaoXi'", SwitchButton.class);
        viewSbXiaoXi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(Utils.<SwitchButton>castParam(v, "doClick", 0, "onViewClicked", 0, SwitchButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_hu_dong, "field 'sbHuDong' and method 'onViewClicked'");
        target.sbHuDong = Utils.castView(view, R.id.sb_hu_dong, "field 'sbHuDong'", SwitchButton.class);
        viewSbHuDong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(Utils.<SwitchButton>castParam(v, "doClick", 0, "onViewClicked", 0, SwitchButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_order, "field 'sbOrder' and method 'onViewClicked'");
        target.sbOrder = Utils.castView(view, R.id.sb_order, "field 'sbOrder'", SwitchButton.class);
        viewSbOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(Utils.<SwitchButton>castParam(v, "doClick", 0, "onViewClicked", 0, SwitchButton.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMessageNotifyAty target = this.target;
        // A second call finds target already null and throws, before it can dereference the view
        // fields below, which the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRececlerView = null;
        target.sbXiTong = null;
        target.sbZhuanQian = null;
        target.sbXiaoXi = null;
        target.sbHuDong = null;
        target.sbOrder = null;

        // Each anonymous listener captures the activity, so clearing them lets the activity be
        // released even if a view outlives this binding.
        viewSbXiTong.setOnClickListener(null);
        viewSbXiTong = null;
        viewSbZhuanQian.setOnClickListener(null);
        viewSbZhuanQian = null;
        viewSbXiaoXi.setOnClickListener(null);
        viewSbXiaoXi = null;
        viewSbHuDong.setOnClickListener(null);
        viewSbHuDong = null;
        viewSbOrder.setOnClickListener(null);
        viewSbOrder = null;
    }
}
