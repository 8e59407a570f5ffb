package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.view.PagerSlidingTabStrip;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.MainPagerAdapter;

import java.util.ArrayList;

/**
 * 群订单管理: the sold orders of a group that is no group-buy group ("groupId"), by tab: to be
 * shipped, shipped, finished, in arbitration or refund. Each tab reads the group from this
 * screen's intent.
 */
public class OrderManagemenGrouptActivity extends VideoActionBarActivity {

    @BindView(R.id.page_tabs)
    PagerSlidingTabStrip pageTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_managemen_groupt);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("群订单管理");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ToBeDeliveredFragment());
        fragments.add(new ShippedFragment());
        fragments.add(new OverOrderFragment());
        fragments.add(new ArbitrationRefundsFragment());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), new String[]{"待发货", "已发货", "已完成", "仲裁退款"}, fragments));
        pageTabs.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(3);
    }
}
