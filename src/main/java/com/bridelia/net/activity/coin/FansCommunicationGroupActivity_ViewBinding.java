/*
 * Looks up the activity's views by id and assigns them to its fields, and unbind sets them back to
 * null. It may be unbound only once and wires no click listeners; the activity sets those itself.
 */
package com.bridelia.net.activity.coin;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansCommunicationGroupActivity_ViewBinding implements Unbinder {
    private FansCommunicationGroupActivity target;

    @UiThread
    public FansCommunicationGroupActivity_ViewBinding(FansCommunicationGroupActivity target) {
        // Uses the window's decor view as the search root, so any bound id in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FansCommunicationGroupActivity_ViewBinding(FansCommunicationGroupActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so a missing
        // view fails at bind time rather than later.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
        target.bt_holding = Utils.findRequiredViewAsType(source, R.id.bt_holding, "field 'bt_holding'", Button.class);
        target.bt_attention = Utils.findRequiredViewAsType(source, R.id.bt_attention, "field 'bt_attention'", Button.class);
        target.tv_accept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tv_accept'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansCommunicationGroupActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rlRecyclerview = null;
        target.bt_holding = null;
        target.bt_attention = null;
        target.tv_accept = null;
        target.iv_back = null;
    }
}
