/*
 * Connects HisZiLiaoSettingAty to its layout: the constructor looks up each id under the source
 * view, stores ten widgets in the activity's fields, and sends clicks from five views to the
 * activity's onViewClicked. The views that carry a listener are also kept in this object's private
 * fields so that unbind can detach them later. unbind clears the activity's fields and this
 * object's own references, and it may run only once, because target is nulled first and a second
 * call throws IllegalStateException.
 */
package com.bridelia.net.activity.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bridelia.net.R;

public class HisZiLiaoSettingAty_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null in unbind, and unbind checks for that null to detect a
     * repeated call.
     */
    private HisZiLiaoSettingAty target;

    /**
     * Views that have click listeners, kept only so unbind can remove those listeners; tv_his_note
     * and tv_his_detail have no activity field, so these are their only references.
     */
    private View ivBackView;
    private View tvJubaoView;
    private View tvHisNoteView;
    private View tvDeleteView;
    private View tvHisDetailView;

    @UiThread
    public HisZiLiaoSettingAty_ViewBinding(HisZiLiaoSettingAty target) {
        // Searches the whole window's decor view, so the activity must already have set its
        // content view or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HisZiLiaoSettingAty_ViewBinding(final HisZiLiaoSettingAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the id is absent; the description string names
        // the field and the method so the error says what was expected.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops a rapid repeat click, so one quick double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A view that only needs a field and no click handling is looked up and cast in one call.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jubao, "field 'tvJubao' and method 'onViewClicked'");
        target.tvJubao = Utils.castView(view, R.id.tv_jubao, "field 'tvJubao'", TextView.class);
        tvJubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNoseeMine = Utils.findRequiredViewAsType(source, R.id.tv_nosee_mine, "field 'tvNoseeMine'", TextView.class);
        target.tvNoseeHis = Utils.findRequiredViewAsType(source, R.id.tv_nosee_his, "field 'tvNoseeHis'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sbNoseeMine = Utils.findRequiredViewAsType(source, R.id.sb_nosee_mine, "field 'sbNoseeMine'", SwitchButton.class);
        target.sbNoseeHis = Utils.findRequiredViewAsType(source, R.id.sb_nosee_his, "field 'sbNoseeHis'", SwitchButton.class);
        target.sbBlackName = Utils.findRequiredViewAsType(source, R.id.sb_black_name, "field 'sbBlackName'", SwitchButton.class);
        target.llHisNote = Utils.findRequiredViewAsType(source, R.id.ll_his_note, "field 'llHisNote'", LinearLayout.class);
        // This view is looked up only to attach a click handler, so no activity field is assigned
        // and unbind has no field to null for it.
        view = Utils.findRequiredView(source, R.id.tv_his_note, "method 'onViewClicked'");
        tvHisNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_his_detail, "method 'onViewClicked'");
        tvHisDetailView = view;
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
        HisZiLiaoSettingAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a failure later in unbind still leaves the binding
        // marked as cleared.
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.tvJubao = null;
        target.tvNoseeMine = null;
        target.tvNoseeHis = null;
        target.tvDelete = null;
        target.sbNoseeMine = null;
        target.sbNoseeHis = null;
        target.sbBlackName = null;
        target.llHisNote = null;

        // Each anonymous listener holds the final target reference, so the listeners are removed
        // to stop the views from keeping the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvJubaoView.setOnClickListener(null);
        tvJubaoView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvHisNoteView.setOnClickListener(null);
        tvHisNoteView = null;
        tvHisDetailView.setOnClickListener(null);
        tvHisDetailView = null;
    }
}
