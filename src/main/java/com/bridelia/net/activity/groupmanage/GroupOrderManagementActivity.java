package com.bridelia.net.activity.groupmanage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.view.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 我的订单 (买到的): the group-buy orders the user bought, by tab, in the layout of the sales orders
 * (SellOrderManageAty): waiting for the group, to be shipped, shipped, finished, refund.
 */
public class GroupOrderManagementActivity extends VideoActionBarActivity {

    static final String[] TITLES = {"待成团", "待发货", "已发货", "已结束", "退款"};
    static final int[] STATUSES = {1, 2, 3, 4, 5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouporder_manage);
        showBackButton();
        setCenterHtmlTitle("我的订单");
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(BuyOrdersFragment.newInstance(STATUSES[i], TITLES[i]));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), TITLES, fragments));
        ((PagerSlidingTabStrip) findViewById(R.id.page_tabs)).setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(2);
    }
}
