/*
 * Builds the sales-order screen. It inflates the layout, binds its views, shows a back button and
 * a title, and then fills a ViewPager with five order-list fragments through MainPagerAdapter. The
 * tab strip is attached to that pager, so tapping a tab and swiping both change the page.
 */
package com.bridelia.net.activity.grouporder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.view.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 描述 销售订单管理
 */
public class SellOrderManageAty extends VideoActionBarActivity {
    @BindView(R.id.page_tabs)
    PagerSlidingTabStrip pageTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private MainPagerAdapter tabsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grouporder_manage);

        // Binding must follow setContentView, because pageTabs and viewPager have to exist before
        // initTabs uses them.
        ButterKnife.bind(this);

        showBackButton();

        setCenterHtmlTitle("销售订单");

        initTabs();
    }

    private void initTabs() {
        fragments = new ArrayList<>();

        fragments.add(new PendingRegimentFragment());
        fragments.add(new PendingDeliveryFragment());
        fragments.add(new DeliveredFragment());
        fragments.add(new AlreadyEndFragment());
        fragments.add(new RefundmentFragment());

        // Titles are matched to fragments by position, so this array's order must follow the add
        // order above; adding a fragment means adding a title here too.
        tabsAdapter = new MainPagerAdapter(getSupportFragmentManager(), new String[]{"待成团", "待发货", "已发货", "已结束", "退款"}, fragments);
        viewPager.setAdapter(tabsAdapter);

        // The strip is attached only after the pager has its adapter, so the pager already holds
        // its pages.
        pageTabs.setViewPager(viewPager);
        pageTabs.setTabPaddingLeftRight(10);

        viewPager.setCurrentItem(0);
        // A limit of 2 keeps up to two pages on each side of the current one alive. With five
        // tabs, being on the first page can let the fourth and fifth pages have their views
        // destroyed.
        viewPager.setOffscreenPageLimit(2);
    }
}
