/*
 * Binds the group gossip settings screen: two labels and two icons become activity fields, and
 * four row layouts become fields whose clicks all go to the activity's onViewClicked, which
 * receives the clicked row and must tell the rows apart itself. Each row view is also kept in a
 * private field so unbind can detach its listener. Unbind nulls the activity fields, then removes
 * the listeners, and throws if called a second time.
 */
package com.bridelia.net.activity.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SetGroupGossipActivity_ViewBinding implements Unbinder {
    private SetGroupGossipActivity target;

    /**
     * These four row views are kept only for unbind, which needs them to remove listeners after
     * the activity's own fields have already been nulled.
     */
    private View viewAllowAll;
    private View viewLimitSection;
    private View viewDesignateGag;
    private View viewListOfGossip;

    @UiThread
    public SetGroupGossipActivity_ViewBinding(SetGroupGossipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetGroupGossipActivity_ViewBinding(SetGroupGossipActivity target, View source) {
        this.target = target;

        target.tvAllowAll = Utils.findRequiredViewAsType(source, R.id.tv_allow_all, "field 'tvAllowAll'", TextView.class);
        target.ivAllowAll = Utils.findRequiredViewAsType(source, R.id.iv_allow_all, "field 'ivAllowAll'", ImageView.class);
        // The row is looked up as a plain View so one reference can be cast into the activity
        // field, stored for unbind and given the listener; the description names both field and
        // method, so a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.rl_allow_all, "field 'rlAllowAll' and method 'onViewClicked'");
        target.rlAllowAll = Utils.castView(view, R.id.rl_allow_all, "field 'rlAllowAll'", RelativeLayout.class);
        viewAllowAll = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap on a row calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLimitSection = Utils.findRequiredViewAsType(source, R.id.tv_limit_section, "field 'tvLimitSection'", TextView.class);
        target.ivLimitSection = Utils.findRequiredViewAsType(source, R.id.iv_limit_section, "field 'ivLimitSection'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_limit_section, "field 'rlLimitSection' and method 'onViewClicked'");
        target.rlLimitSection = Utils.castView(view, R.id.rl_limit_section, "field 'rlLimitSection'", RelativeLayout.class);
        viewLimitSection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The last two rows have no label or icon fields; only the row layout itself is bound.
        view = Utils.findRequiredView(source, R.id.rl_designate_gag, "field 'rlDesignateGag' and method 'onViewClicked'");
        target.rlDesignateGag = Utils.castView(view, R.id.rl_designate_gag, "field 'rlDesignateGag'", RelativeLayout.class);
        viewDesignateGag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_list_of_gossip, "field 'rlListOfGossip' and method 'onViewClicked'");
        target.rlListOfGossip = Utils.castView(view, R.id.rl_list_of_gossip, "field 'rlListOfGossip'", RelativeLayout.class);
        viewListOfGossip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetGroupGossipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a repeated unbind throws above rather than touching
        // views that were already released.
        this.target = null;

        target.tvAllowAll = null;
        target.ivAllowAll = null;
        target.rlAllowAll = null;
        target.tvLimitSection = null;
        target.ivLimitSection = null;
        target.rlLimitSection = null;
        target.rlDesignateGag = null;
        target.rlListOfGossip = null;

        // Each anonymous listener captures the activity, so leaving it on the view would keep the
        // activity reachable after unbind.
        viewAllowAll.setOnClickListener(null);
        viewAllowAll = null;
        viewLimitSection.setOnClickListener(null);
        viewLimitSection = null;
        viewDesignateGag.setOnClickListener(null);
        viewDesignateGag = null;
        viewListOfGossip.setOnClickListener(null);
        viewListOfGossip = null;
    }
}
