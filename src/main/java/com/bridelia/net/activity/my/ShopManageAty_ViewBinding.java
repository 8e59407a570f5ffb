/*
 * Wires ShopManageAty's shop-profile screen to its window. Seventeen target fields are filled from
 * views found by id. Ten views get a click listener that passes the clicked view to
 * target.onViewClicked, so that single method must branch on the view it receives. Seven of the
 * clickable views are also stored in fields, while rl_shop_phone, rl_shop_back_url and
 * rl_shop_business_license are clickable without one. Each clickable view is kept in a private
 * reference so unbind can detach its listener; unbind nulls every field, clears the ten listeners,
 * and may run only once.
 */
package com.bridelia.net.activity.my;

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

/**
 * 店铺模块
 */
public class ShopManageAty_ViewBinding implements Unbinder {
    private ShopManageAty target;

    /**
     * There is one reference per clickable view, held only so unbind can remove its listener; none
     * of them is set on the activity.
     */
    private View rlShopNameView;
    private View rlShopTypeView;
    private View rlShopAddressView;
    private View rlShopLinkView;
    private View rlAboutGroupView;
    private View tvToCommitView;
    private View rlShopIntroductionView;
    private View rlShopPhoneView;
    private View rlShopBackUrlView;
    private View rlShopBusinessLicenseView;

    @UiThread
    public ShopManageAty_ViewBinding(ShopManageAty target) {
        // The decor view is the search root, so the activity must have set its content view before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopManageAty_ViewBinding(final ShopManageAty target, View source) {
        this.target = target;

        // view is reused for each clickable lookup. findRequiredView throws when no view has the
        // id, and its message names the field and method, so every id used here must exist in the
        // activity's layout.
        View view;
        // Plain fields use findRequiredViewAsType, which finds and casts in one step. Clickable
        // ones are found first and cast separately because the raw view is also needed for the
        // listener.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_name, "field 'rlShopName' and method 'onViewClicked'");
        target.rlShopName = Utils.castView(view, R.id.rl_shop_name, "field 'rlShopName'", RelativeLayout.class);
        rlShopNameView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks and calls doClick, which hands
        // the clicked view on so onViewClicked can tell the rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_type, "field 'rlShopType' and method 'onViewClicked'");
        target.rlShopType = Utils.castView(view, R.id.rl_shop_type, "field 'rlShopType'", RelativeLayout.class);
        rlShopTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_address, "field 'rlShopAddress' and method 'onViewClicked'");
        target.rlShopAddress = Utils.castView(view, R.id.rl_shop_address, "field 'rlShopAddress'", RelativeLayout.class);
        rlShopAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShopLink = Utils.findRequiredViewAsType(source, R.id.tv_shop_link, "field 'tvShopLink'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_link, "field 'rlShopLink' and method 'onViewClicked'");
        target.rlShopLink = Utils.castView(view, R.id.rl_shop_link, "field 'rlShopLink'", RelativeLayout.class);
        rlShopLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAboutGroup = Utils.findRequiredViewAsType(source, R.id.tv_about_group, "field 'tvAboutGroup'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_about_group, "field 'rlAboutGroup' and method 'onViewClicked'");
        target.rlAboutGroup = Utils.castView(view, R.id.rl_about_group, "field 'rlAboutGroup'", RelativeLayout.class);
        rlAboutGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShopIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduction, "field 'tvShopIntroduction'", TextView.class);
        // tv_to_commit is the only TextView that receives clicks here; its clicks reach the same
        // onViewClicked as the rows.
        view = Utils.findRequiredView(source, R.id.tv_to_commit, "field 'tvToCommit' and method 'onViewClicked'");
        target.tvToCommit = Utils.castView(view, R.id.tv_to_commit, "field 'tvToCommit'", TextView.class);
        tvToCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The iv_shop_back_url image is only bound to a field; clicks for the back image are taken
        // on rl_shop_back_url, which is bound further down.
        target.ivShopBackUrl = Utils.findRequiredViewAsType(source, R.id.iv_shop_back_url, "field 'ivShopBackUrl'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_introduction, "field 'rlShopIntroduction' and method 'onViewClicked'");
        target.rlShopIntroduction = Utils.castView(view, R.id.rl_shop_introduction, "field 'rlShopIntroduction'", RelativeLayout.class);
        rlShopIntroductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
        target.tvShopBusinessLicenseStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_business_license_status, "field 'tvShopBusinessLicenseStatus'", TextView.class);
        target.tvBaiduType = Utils.findRequiredViewAsType(source, R.id.tv_baidu_type, "field 'tvBaiduType'", TextView.class);
        // The next three rows are bound for clicks only: the lookup description names just the
        // method, and no target field receives them.
        view = Utils.findRequiredView(source, R.id.rl_shop_phone, "method 'onViewClicked'");
        rlShopPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shop_back_url, "method 'onViewClicked'");
        rlShopBackUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shop_business_license, "method 'onViewClicked'");
        rlShopBusinessLicenseView = view;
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
        ShopManageAty target = this.target;
        // target is cleared first, so a repeated unbind fails at this check instead of reaching
        // the view references that were nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its window views; the views
        // themselves are left unchanged apart from the listeners removed below.
        target.tvShopName = null;
        target.rlShopName = null;
        target.tvShopType = null;
        target.rlShopType = null;
        target.tvShopAddress = null;
        target.rlShopAddress = null;
        target.tvShopLink = null;
        target.rlShopLink = null;
        target.tvAboutGroup = null;
        target.rlAboutGroup = null;
        target.tvShopIntroduction = null;
        target.tvToCommit = null;
        target.ivShopBackUrl = null;
        target.rlShopIntroduction = null;
        target.tvShopPhone = null;
        target.tvShopBusinessLicenseStatus = null;
        target.tvBaiduType = null;

        // Each listener captures the target, so clearing it cuts the path from the view back to
        // the activity; the private reference is dropped right after.
        rlShopNameView.setOnClickListener(null);
        rlShopNameView = null;
        rlShopTypeView.setOnClickListener(null);
        rlShopTypeView = null;
        rlShopAddressView.setOnClickListener(null);
        rlShopAddressView = null;
        rlShopLinkView.setOnClickListener(null);
        rlShopLinkView = null;
        rlAboutGroupView.setOnClickListener(null);
        rlAboutGroupView = null;
        tvToCommitView.setOnClickListener(null);
        tvToCommitView = null;
        rlShopIntroductionView.setOnClickListener(null);
        rlShopIntroductionView = null;
        rlShopPhoneView.setOnClickListener(null);
        rlShopPhoneView = null;
        rlShopBackUrlView.setOnClickListener(null);
        rlShopBackUrlView = null;
        rlShopBusinessLicenseView.setOnClickListener(null);
        rlShopBusinessLicenseView = null;
    }
}
