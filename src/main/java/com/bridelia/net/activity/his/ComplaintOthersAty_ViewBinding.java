/*
 * Looks up ComplaintOthersAty's views under a root view, assigns them to its fields and sends
 * clicks on the submit view to onViewClicked through a debouncing listener. Unbind reverses all of
 * it, nulling the fields and detaching the listener.
 */
package com.bridelia.net.activity.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ComplaintOthersAty_ViewBinding implements Unbinder {
    private ComplaintOthersAty target;

    /**
     * Kept separately so unbind can still detach the listener after the target's field has been
     * cleared.
     */
    private View submitAreaView;

    @UiThread
    public ComplaintOthersAty_ViewBinding(ComplaintOthersAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintOthersAty_ViewBinding(final ComplaintOthersAty target, View source) {
        this.target = target;

        View view;
        target.recyclerviewReason = Utils.findRequiredViewAsType(source, R.id.recyclerview_reason, "field 'recyclerviewReason'", RecyclerView.class);
        target.recyclerviewImg = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerviewImg'", RecyclerView.class);
        target.etComplanitReason = Utils.findRequiredViewAsType(source, R.id.et_complanit_reason, "field 'etComplanitReason'", EditText.class);
        target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
        target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
        // findRequiredView and castView are used instead of findRequiredViewAsType, so a plain
        // View stays on hand for the listener. The quoted text names the field and the method in
        // the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_submit_area, "field 'tvSubmitArea' and method 'onViewClicked'");
        target.tvSubmitArea = Utils.castView(view, R.id.tv_submit_area, "field 'tvSubmitArea'", TextView.class);
        submitAreaView = view;
        // A debouncing listener drops a tap that arrives right after an accepted one, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintOthersAty target = this.target;
        // A second unbind throws because the first has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewReason = null;
        target.recyclerviewImg = null;
        target.etComplanitReason = null;
        target.tvTextNum = null;
        target.rlEdit = null;
        target.tvSubmitArea = null;
        target.rlAll = null;

        // Detaching the listener drops the reference it holds to the activity through the captured
        // target.
        submitAreaView.setOnClickListener(null);
        submitAreaView = null;
    }
}
