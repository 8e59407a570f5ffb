/*
 * Assigns six views of VideoBangDanActivity's layout to its fields. Clicks on the back icon and
 * the address row go to onViewClick, which switches on the view id. The two clicked views are also
 * kept here, so unbind can remove their listeners after clearing the target's fields.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoBangDanActivity_ViewBinding implements Unbinder {
    private VideoBangDanActivity target;

    private View ivBackView;
    private View relAddressView;

    @UiThread
    public VideoBangDanActivity_ViewBinding(VideoBangDanActivity target) {
        // This binds against the decor view, so the content view must already be set, as onCreate
        // does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoBangDanActivity_ViewBinding(final VideoBangDanActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field and method, if the id is not in the
        // layout or has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // This listener ignores a click until the re-enable posted after an earlier click has run.
        // onViewClick then applies its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_address, "field 'relAddress' and method 'onViewClick'");
        target.relAddress = Utils.castView(view, R.id.rel_address, "field 'relAddress'", RelativeLayout.class);
        relAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoBangDanActivity target = this.target;
        // Calling unbind twice throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleText = null;
        target.relAddress = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.tvCity = null;

        // Only the two clicked views had listeners, so only they are reset.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        relAddressView.setOnClickListener(null);
        relAddressView = null;
    }
}
