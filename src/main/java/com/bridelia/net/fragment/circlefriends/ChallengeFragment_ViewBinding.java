/*
 * Binds ChallengeFragment's annotated view fields to views found by id in the inflated layout, and
 * routes taps on rel_person through a debouncing listener to onViewClick. The constructor does
 * every lookup and fails if a required view is missing or of the wrong type. unbind nulls each
 * field and detaches the click listener, and can succeed only once per binding.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChallengeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Its being null marks the binding as released.
     */
    private ChallengeFragment target;

    /**
     * Kept so unbind can remove the click listener it installed on this view.
     */
    private View relPersonView;

    @UiThread
    public ChallengeFragment_ViewBinding(final ChallengeFragment target, View source) {
        this.target = target;

        View view;
        // Looked up once, both assigned to relPerson and given the click handler.
        view = Utils.findRequiredView(source, R.id.rel_person, "field 'relPerson' and method 'onViewClick'");
        target.relPerson = Utils.castView(view, R.id.rel_person, "field 'relPerson'", RelativeLayout.class);
        relPersonView = view;
        // The debouncing listener drops taps that follow too closely before calling onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
                }
            });
        target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recycler_view_person, "field 'recyclerViewPerson'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvBangDanTitle = Utils.findRequiredViewAsType(source, R.id.tv_bang_dan_title, "field 'tvBangDanTitle'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.linPerson = Utils.findRequiredViewAsType(source, R.id.lin_person, "field 'linPerson'", LinearLayout.class);
        target.layLoading = Utils.findRequiredViewAsType(source, R.id.lay_loading, "field 'layLoading'", LinearLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeFragment target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop references to views from the destroyed layout.
        target.relPerson = null;
        target.recyclerViewPerson = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvBangDanTitle = null;
        target.header = null;
        target.refreshLayout = null;
        target.linPerson = null;
        target.layLoading = null;
        target.coordinatorLayout = null;

        // Removing the listener ensures a later tap cannot reach the fragment after unbind.
        relPersonView.setOnClickListener(null);
        relPersonView = null;
    }
}
