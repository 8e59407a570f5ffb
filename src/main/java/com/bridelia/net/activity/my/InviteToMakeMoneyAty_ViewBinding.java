/*
 * Binds an invite activity's views and click handlers from a root view and later releases them,
 * using Butter Knife's generated-binding pattern. The constructor looks up four required views by
 * id and stores them in the activity's fields. It also attaches debounced click listeners to two
 * views, and both forward to the activity's onViewClicked. unbind clears those fields and
 * listeners and may run only once.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.bridelia.net.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InviteToMakeMoneyAty_ViewBinding implements Unbinder {
    private InviteToMakeMoneyAty target;
    /**
     * Held only so unbind can detach the click listeners later.
     */
    private View viewToshareMakemoney;
    private View viewFaceToFaceShare;

    @UiThread
    public InviteToMakeMoneyAty_ViewBinding(InviteToMakeMoneyAty target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteToMakeMoneyAty_ViewBinding(final InviteToMakeMoneyAty target, View source) {
        this.target = target;

        target.sgTablayout = Utils.findRequiredViewAsType(source, R.id.sg_tablayout, "field 'sgTablayout'", SegmentTabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
        // One lookup serves both the field and the click listener, and the description names both
        // in the error if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_toshare_makemoney, "field 'tvToshareMakemoney' and method 'onViewClicked'");
        target.tvToshareMakemoney = Utils.castView(view, R.id.tv_toshare_makemoney, "field 'tvToshareMakemoney'", TextView.class);
        viewToshareMakemoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);

        // No activity field receives this view, so the local is reused and the view is kept only
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_face_to_face_share, "method 'onViewClicked'");
        viewFaceToFaceShare = view;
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
        InviteToMakeMoneyAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before clearing so a second unbind fails at the check above.
        this.target = null;

        target.sgTablayout = null;
        target.vpViewPager = null;
        target.tvToshareMakemoney = null;
        target.tabLayout = null;

        // Removing the listeners drops their captured reference to the activity.
        viewToshareMakemoney.setOnClickListener(null);
        viewToshareMakemoney = null;
        viewFaceToFaceShare.setOnClickListener(null);
        viewFaceToFaceShare = null;
    }
}
