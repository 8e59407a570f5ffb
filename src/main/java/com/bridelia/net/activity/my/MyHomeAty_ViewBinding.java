/*
 * Connects MyHomeAty to its layout. The constructor finds each annotated view by id and stores it
 * in the activity's field with a checked cast. It attaches a debouncing click listener to the
 * eleven menu entries, and each listener forwards to onViewClicked. The views that carry listeners
 * are also kept in this object's own fields so unbind can detach them. unbind clears the
 * activity's fields and these listeners and may run only once; until then, each listener holds the
 * activity.
 */
package com.bridelia.net.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MyHomeAty_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private MyHomeAty target;

    /**
     * Each of these keeps a view that received a click listener, apart from the activity's field,
     * so unbind can still remove the listener after clearing that field.
     */
    private View tvEditInfoView;
    private View tvErWeiCardView;
    private View rlMyWalletView;
    private View rlMyGoldenView;
    private View rlSellOrderView;
    private View rlBuyOrderView;
    private View rlAddressView;
    private View rlSettingView;
    private View tvMyOrderView;
    private View tvMyExtensionView;
    private View tvShopManageView;

    @UiThread
    public MyHomeAty_ViewBinding(MyHomeAty target) {
        // With only an activity, its window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHomeAty_ViewBinding(final MyHomeAty target, View source) {
        this.target = target;

        // Reused for each clickable entry. findRequiredView throws if the id is absent, and
        // castView throws if the view is not of the field's type; both name the field in the
        // message.
        View view;
        // frMyHome is the container that MyHomeAty fills with MineFragment, so it needs no
        // listener.
        target.frMyHome = Utils.findRequiredViewAsType(source, R.id.fr_my_home, "field 'frMyHome'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'tvEditInfo' and method 'onViewClicked'");
        target.tvEditInfo = Utils.castView(view, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
        tvEditInfoView = view;
        // DebouncingOnClickListener drops any click that arrives before its re-enable, posted
        // after the first click, has run. This is in addition to the ClickUtils check in
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked switches on its id, so one method serves
                // every entry.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_er_wei_card, "field 'tvErWeiCard' and method 'onViewClicked'");
        target.tvErWeiCard = Utils.castView(view, R.id.tv_er_wei_card, "field 'tvErWeiCard'", TextView.class);
        tvErWeiCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onViewClicked'");
        target.rlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
        rlMyWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_golden, "field 'rlMyGolden' and method 'onViewClicked'");
        target.rlMyGolden = Utils.castView(view, R.id.rl_my_golden, "field 'rlMyGolden'", RelativeLayout.class);
        rlMyGoldenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llLeft and drawer are bound as fields only, with no click listener.
        view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onViewClicked'");
        // Entries are bound in an order that differs from the field order; each lookup is
        // independent, so the order has no effect.
        target.tvMyOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
        tvMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_extension, "field 'tvMyExtension' and method 'onViewClicked'");
        target.tvMyExtension = Utils.castView(view, R.id.tv_my_extension, "field 'tvMyExtension'", TextView.class);
        tvMyExtensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sell_order, "field 'rlSellOrder' and method 'onViewClicked'");
        target.rlSellOrder = Utils.castView(view, R.id.rl_sell_order, "field 'rlSellOrder'", RelativeLayout.class);
        rlSellOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_buy_order, "field 'rlBuyOrder' and method 'onViewClicked'");
        target.rlBuyOrder = Utils.castView(view, R.id.rl_buy_order, "field 'rlBuyOrder'", RelativeLayout.class);
        rlBuyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_manage, "field 'tvShopManage' and method 'onViewClicked'");
        target.tvShopManage = Utils.castView(view, R.id.tv_shop_manage, "field 'tvShopManage'", TextView.class);
        tvShopManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
        target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llLeft is the drawer panel that closeDrawer and openDrawer test and move.
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        // drawer is the DrawerLayout whose open state MyHomeAty checks and changes.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHomeAty target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the views be freed even while the activity object
        // lives on.
        target.frMyHome = null;
        target.tvEditInfo = null;
        target.tvErWeiCard = null;
        target.rlMyWallet = null;
        target.rlMyGolden = null;
        target.tvMyOrder = null;
        target.tvMyExtension = null;
        target.rlSellOrder = null;
        target.rlBuyOrder = null;
        target.rlAddress = null;
        target.tvShopManage = null;
        target.rlSetting = null;
        target.llLeft = null;
        target.drawer = null;

        // Removing each listener breaks the link from the view back to the activity; the kept view
        // fields are then dropped too.
        tvEditInfoView.setOnClickListener(null);
        tvEditInfoView = null;
        tvErWeiCardView.setOnClickListener(null);
        tvErWeiCardView = null;
        rlMyWalletView.setOnClickListener(null);
        rlMyWalletView = null;
        rlMyGoldenView.setOnClickListener(null);
        rlMyGoldenView = null;
        rlSellOrderView.setOnClickListener(null);
        rlSellOrderView = null;
        rlBuyOrderView.setOnClickListener(null);
        rlBuyOrderView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
        tvMyOrderView.setOnClickListener(null);
        tvMyOrderView = null;
        tvMyExtensionView.setOnClickListener(null);
        tvMyExtensionView = null;
        tvShopManageView.setOnClickListener(null);
        tvShopManageView = null;
    }
}
