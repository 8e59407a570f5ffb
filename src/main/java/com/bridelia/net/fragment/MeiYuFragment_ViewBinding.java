/*
 * Wires the views of a MeiYuFragment layout into the fragment's fields and sends taps on five
 * views to its onViewClicked, then undoes all of it in unbind. The constructor looks up each view
 * by id under the given root and casts it where the field has a narrower type. It keeps its own
 * reference to every clickable view, so unbind can still detach the listeners after the fragment's
 * fields are nulled. The constructor must run on the UI thread, and unbind may run only once per
 * instance.
 */
package com.bridelia.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.LoadingView;
import com.bridelia.net.view.NoScrollViewPager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeiYuFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. A null value here marks the binding as
     * already released.
     */
    private MeiYuFragment target;

    /**
     * Private copies of the clickable views. unbind needs them because the fragment fields are
     * nulled before the listeners are removed, and iv_choose_location has no fragment field at
     * all.
     */
    private View viewIvLeft;
    private View viewIvRight;
    private View viewLayLoading;
    private View viewIvSpread;
    private View viewIvChooseLocation;

    @UiThread
    public MeiYuFragment_ViewBinding(final MeiYuFragment target, View source) {
        this.target = target;

        // A reused holder. Each findRequiredView result is assigned here inside the call, so the
        // same view can fill a field and also receive a listener.
        View view;
        // findRequiredView throws if the id is absent under source. The text names both the field
        // and the method, for that error message.
        target.ivLeft = Utils.castView(view = Utils.findRequiredView(
                source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'"), R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // Every clickable view shares this one handler, and onViewClicked tells them apart by the
        // view it is passed. DebouncingOnClickListener ignores further taps until a re-enable
        // posted to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRight = Utils.castView(view = Utils.findRequiredView(
                source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'"), R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are only looked up and cast. A type mismatch fails here, at
        // bind time, instead of later in the fragment.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // viewStatusbar and line are plain View fields, so no cast is made.
        target.viewStatusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusbar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.lay_loading = Utils.castView(view = Utils.findRequiredView(
                source, R.id.lay_loading, "field 'lay_loading' and method 'onViewClicked'"), R.id.lay_loading, "field 'lay_loading'", LinearLayout.class);
        viewLayLoading = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lay_root = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'lay_root'", LinearLayout.class);
        target.mIndustryRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_industry_recyclerView, "field 'mIndustryRecyclerView'", RecyclerView.class);
        target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", TextView.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'materialHeader'", MaterialHeader.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // iv_spread is typed as a plain View, so the lookup result goes straight into the field
        // without castView.
        target.iv_spread = view = Utils.findRequiredView(
                source, R.id.iv_spread, "field 'iv_spread' and method 'onViewClicked'");
        viewIvSpread = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for its click. The fragment has no field for this view, so
        // viewIvChooseLocation is the only reference to it.
        view = Utils.findRequiredView(source, R.id.iv_choose_location, "method 'onViewClicked'");
        viewIvChooseLocation = view;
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
        MeiYuFragment target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.viewStatusbar = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.smartRefreshLayout = null;
        target.loadingView = null;
        target.lay_loading = null;
        target.lay_root = null;
        target.mIndustryRecyclerView = null;
        target.loadingTv = null;
        target.materialHeader = null;
        target.line = null;
        target.iv_spread = null;

        // Listeners are cleared through the private copies, because the fragment fields above are
        // already null and iv_choose_location never had a field.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewLayLoading.setOnClickListener(null);
        viewLayLoading = null;
        viewIvSpread.setOnClickListener(null);
        viewIvSpread = null;
        viewIvChooseLocation.setOnClickListener(null);
        viewIvChooseLocation = null;
    }
}
