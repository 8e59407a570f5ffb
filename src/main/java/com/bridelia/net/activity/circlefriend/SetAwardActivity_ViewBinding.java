/*
 * Binds each view field of SetAwardActivity to the view with the matching id, and lets unbind
 * clear them again. The constructors look up every id under a root view and assign the result
 * straight into the activity's fields. unbind reverses this work once: it drops the stored target
 * and nulls the same fields, after which the activity must not touch them.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SetAwardActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; null marks the bindings as cleared.
     */
    private SetAwardActivity target;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window; the content view must already be set or the lookups fail.
     */
    @UiThread
    public SetAwardActivity_ViewBinding(SetAwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view by id under source and casts it to the given class. A missing id
     * or a view of another type throws, and the quoted field name goes into the error message so
     * the failing field can be found.
     */
    @UiThread
    public SetAwardActivity_ViewBinding(SetAwardActivity target, View source) {
        this.target = target;

        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.rv_batch_bonus = Utils.findRequiredViewAsType(source, R.id.rv_batch_bonus, "field 'rv_batch_bonus'", RecyclerView.class);
        target.tv_bonus_rental = Utils.findRequiredViewAsType(source, R.id.tv_bonus_rental, "field 'tv_bonus_rental'", TextView.class);
        target.rl_link = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rl_link'", RelativeLayout.class);
        target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
        target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
        target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
        target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        target.rl_bonus_time = Utils.findRequiredViewAsType(source, R.id.rl_bonus_time, "field 'rl_bonus_time'", RelativeLayout.class);
        target.tv_bonus_time_number = Utils.findRequiredViewAsType(source, R.id.tv_bonus_time_number, "field 'tv_bonus_time_number'", TextView.class);
        target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);

        // The three range labels and three batch inputs are separate ids, so each pair needs its
        // own line here and in unbind.
        target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
        target.tv_range2 = Utils.findRequiredViewAsType(source, R.id.tv_range2, "field 'tv_range2'", TextView.class);
        target.tv_range3 = Utils.findRequiredViewAsType(source, R.id.tv_range3, "field 'tv_range3'", TextView.class);
        target.et_bonus_batch = Utils.findRequiredViewAsType(source, R.id.et_bonus_batch, "field 'et_bonus_batch'", EditText.class);
        target.et_bonus_batch2 = Utils.findRequiredViewAsType(source, R.id.et_bonus_batch2, "field 'et_bonus_batch2'", EditText.class);
        target.et_bonus_batch3 = Utils.findRequiredViewAsType(source, R.id.et_bonus_batch3, "field 'et_bonus_batch3'", EditText.class);
        target.rl_add_batch_bonus = Utils.findRequiredViewAsType(source, R.id.rl_add_batch_bonus, "field 'rl_add_batch_bonus'", RelativeLayout.class);
        target.et_praise = Utils.findRequiredViewAsType(source, R.id.et_praise, "field 'et_praise'", EditText.class);
    }

    /**
     * Call at most once; a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SetAwardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later call fail at the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the two lists must stay in step
        // whenever a binding is added or removed.
        target.rv_list = null;
        target.rv_batch_bonus = null;
        target.tv_bonus_rental = null;
        target.rl_link = null;
        target.rl_date = null;
        target.rl_time = null;
        target.tv_link = null;
        target.tv_date = null;
        target.tv_time = null;
        target.tv_remind = null;
        target.bt_confirm = null;
        target.rl_bonus_time = null;
        target.tv_bonus_time_number = null;
        target.rl_layout = null;
        target.tv_range = null;
        target.tv_range2 = null;
        target.tv_range3 = null;
        target.et_bonus_batch = null;
        target.et_bonus_batch2 = null;
        target.et_bonus_batch3 = null;
        target.rl_add_batch_bonus = null;
        target.et_praise = null;
    }
}
