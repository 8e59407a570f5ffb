/*
 * Binds the views of a GroupRedPackageAty screen to that activity's fields, and sends clicks on
 * four of them to its onViewClicked method. The constructor finds each view by resource ID under a
 * root view, casts it to the field's type and stores it in the target. The four clickable views
 * are also kept here so that unbind can detach their listeners. Build this only after the
 * activity's layout is in place, because a missing ID fails the lookup. Call unbind exactly once,
 * since a second call throws.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.bridelia.net.R;

public class GroupRedPackageAty_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where setting it to null marks the bindings as
     * cleared.
     */
    private GroupRedPackageAty target;

    /**
     * These four fields keep their own references because unbind clears the target's fields before
     * it removes the click listeners.
     */
    private View viewIvBack;
    private View viewLlXianjinType;
    private View viewLlMeibiType;
    private View viewTvBtn;

    @UiThread
    public GroupRedPackageAty_ViewBinding(GroupRedPackageAty target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupRedPackageAty_ViewBinding(final GroupRedPackageAty target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler method, and it appears in the error
        // if the ID is absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops a tap that follows another too quickly, so one burst of
        // taps triggers a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method with the clicked view, so onViewClicked
                // must tell them apart by the view's ID.
                target.onViewClicked(v);
            }
        });
        // Combines lookup and cast, so a view of another class fails with the field name in the
        // message instead of a bare ClassCastException.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.sgTablayout = Utils.findRequiredViewAsType(source, R.id.sg_tablayout, "field 'sgTablayout'", SegmentTabLayout.class);
        target.ivXianjinType = Utils.findRequiredViewAsType(source, R.id.iv_xianjin_type, "field 'ivXianjinType'", ImageView.class);
        target.tvXianjinType = Utils.findRequiredViewAsType(source, R.id.tv_xianjin_type, "field 'tvXianjinType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_xianjin_type, "field 'llXianjinType' and method 'onViewClicked'");
        target.llXianjinType = Utils.castView(view, R.id.ll_xianjin_type, "field 'llXianjinType'", LinearLayout.class);
        viewLlXianjinType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMeibiType = Utils.findRequiredViewAsType(source, R.id.iv_meibi_type, "field 'ivMeibiType'", ImageView.class);
        target.tvMeibiType = Utils.findRequiredViewAsType(source, R.id.tv_meibi_type, "field 'tvMeibiType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_meibi_type, "field 'llMeibiType' and method 'onViewClicked'");
        target.llMeibiType = Utils.castView(view, R.id.ll_meibi_type, "field 'llMeibiType'", LinearLayout.class);
        viewLlMeibiType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", EditText.class);
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
        target.tvNumsTip = Utils.findRequiredViewAsType(source, R.id.tv_nums_tip, "field 'tvNumsTip'", TextView.class);
        target.tvEndTip = Utils.findRequiredViewAsType(source, R.id.tv_end_tip, "field 'tvEndTip'", TextView.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.etWriteText = Utils.findRequiredViewAsType(source, R.id.et_write_text, "field 'etWriteText'", EditText.class);
        target.tvYuanType = Utils.findRequiredViewAsType(source, R.id.tv_yuan_type, "field 'tvYuanType'", TextView.class);
        target.tvEndMoney = Utils.findRequiredViewAsType(source, R.id.tv_end_money, "field 'tvEndMoney'", TextView.class);
        // The target gets tvBtn through the same combined path as the other clickable views:
        // lookup, cast, a kept reference, then a click listener.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        viewTvBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMidTip = Utils.findRequiredViewAsType(source, R.id.tv_mid_tip, "field 'tvMidTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupRedPackageAty target = this.target;
        // A second unbind finds target already null and throws here, rather than nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a repeated call is caught even if a later step fails.
        this.target = null;

        // Nulling the fields lets the activity drop its view references once it is torn down.
        target.ivBack = null;
        target.tvTitleText = null;
        target.sgTablayout = null;
        target.ivXianjinType = null;
        target.tvXianjinType = null;
        target.llXianjinType = null;
        target.ivMeibiType = null;
        target.tvMeibiType = null;
        target.llMeibiType = null;
        target.etTotal = null;
        target.tvYuan = null;
        target.tvNumsTip = null;
        target.tvEndTip = null;
        target.etNum = null;
        target.etWriteText = null;
        target.tvYuanType = null;
        target.tvEndMoney = null;
        target.tvBtn = null;
        target.tvMidTip = null;

        // The anonymous listeners capture the activity, so each one is removed from the view to
        // break that reference before the stored view is released.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlXianjinType.setOnClickListener(null);
        viewLlXianjinType = null;
        viewLlMeibiType.setOnClickListener(null);
        viewLlMeibiType = null;
        viewTvBtn.setOnClickListener(null);
        viewTvBtn = null;
    }
}
