/*
 * Shows exchangeable and past-due cash awards in a two-page pager, with tabs whose labels come
 * from the pager's page titles.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.my.frgments.ExChangeCashFragment;
import com.bridelia.net.activity.my.frgments.PastDueCashFragment;

/**
 * 现金奖励: the cash awards that can be exchanged (ExChangeCashFragment) and the ones past due
 * (PastDueCashFragment), in two tabs.
 */
public class FindExChangeCashAty extends BaseActivity {

    /**
     * Its length sets the page count and its entries the tab labels, so it has to stay in step
     * with getItem.
     */
    private final String[] titles = {"现金奖励", "已过期"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_exchange_cash);
        ((TextView) findViewById(R.id.tv_title_text)).setText("现金奖励");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only closes the screen.
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the exchangeable list; every other position gives the past-due
                // list.
                return position == 0 ? new ExChangeCashFragment() : new PastDueCashFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager reads these labels when it builds the tabs.
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
