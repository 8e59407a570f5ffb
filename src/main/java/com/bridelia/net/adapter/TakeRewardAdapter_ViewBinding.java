/*
 * Connects the views of an inflated item_take_reward page to the matching fields of a
 * TakeRewardAdapter, and later disconnects them. The constructor looks up each id in the source
 * view, checks its type and stores it on the target. unbind then drops the target and sets each of
 * those fields back to null, and a second unbind throws.
 */
package com.bridelia.net.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class TakeRewardAdapter_ViewBinding implements Unbinder {
    private TakeRewardAdapter target;

    @UiThread
    public TakeRewardAdapter_ViewBinding(TakeRewardAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent from source or
        // the view found is not of the given class.
        target.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdv_cover'", SimpleDraweeView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
        target.tv_residueGroup = Utils.findRequiredViewAsType(source, R.id.tv_residueGroup, "field 'tv_residueGroup'", TextView.class);
        target.tv_lottery = Utils.findRequiredViewAsType(source, R.id.tv_lottery, "field 'tv_lottery'", TextView.class);
        target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeRewardAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields is what makes any later unbind fail the
        // check above.
        this.target = null;

        target.sdv_cover = null;
        target.tv_name = null;
        target.tv_size = null;
        target.tv_price = null;
        target.tv_schedule = null;
        target.tv_residueGroup = null;
        target.tv_lottery = null;
        target.rl_progress = null;
        target.rl_root = null;
    }
}
