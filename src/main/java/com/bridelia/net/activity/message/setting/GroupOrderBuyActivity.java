/*
 * Shows a group's orders split over five tabs: five header layouts act as tab buttons above a
 * paging view, whose adapter builds one GroupBuyManagementFragment per page from the page index
 * and the group id taken from the launching intent. Header taps and page swipes both go through
 * selectTab, which highlights exactly one header and moves the pager only when it is not already
 * on that page, keeping headers and pages in step. initViews must run before initPager because it
 * assigns the pager field that initPager uses.
 */
package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.weidget.HomeViewPager;

public class GroupOrderBuyActivity extends VideoActionBarActivity {

    private RelativeLayout waitBuyLayout;
    private RelativeLayout waitSendLayout;
    private RelativeLayout sendLayout;
    private RelativeLayout buyOverLayout;
    private RelativeLayout arbitramentLayout;
    private HomeViewPager viewPager;

    private OrderPagerAdapter pagerAdapter;
    /**
     * Read from the "groupId" intent extra, so it is null when the launcher omits it; every page
     * fragment receives this same value.
     */
    private String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_order_buy);
        showBackButton();
        setCenterHtmlTitle("群订单管理");

        // Read before the adapter is created, so each fragment the adapter builds later sees the
        // value.
        groupId = getIntent().getStringExtra("groupId");

        // Must precede initPager, which calls setAdapter on the viewPager field assigned here.
        initViews();

        initPager();
    }

    private void initViews() {
        waitBuyLayout = findViewById(R.id.rl_waite_group_buy);
        waitSendLayout = findViewById(R.id.rl_waite_group_send);
        sendLayout = findViewById(R.id.rl_group_send);
        buyOverLayout = findViewById(R.id.rl_group_buy_over);
        arbitramentLayout = findViewById(R.id.rl_group_buy_over_arbitrament);
        viewPager = findViewById(R.id.home_view_pager);

        waitBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectTab(0);
            }
        });
        waitSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectTab(1);
            }
        });
        sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectTab(2);
            }
        });
        buyOverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectTab(3);
            }
        });
        arbitramentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectTab(4);
            }
        });

        // Matches the pager's starting page 0 without waiting for a page change event.
        waitBuyLayout.setSelected(true);

        // Swipes report the new page index to selectTab; the pager is already on that page, so
        // only the header highlight changes there.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Indices 0 to 3 pick their own header, and any other value falls to the last branch, so 7 or
     * -1 select the fifth header and page 4. Example: tapping the third header calls selectTab(2);
     * the pager is on 0, so it jumps to 2 without animation, which fires onPageSelected(2) and
     * re-enters here, where the guard now stops a second page change.
     */
    private void selectTab(int index) {
        if (index == 0) {
            waitBuyLayout.setSelected(true);
            waitSendLayout.setSelected(false);
            sendLayout.setSelected(false);
            buyOverLayout.setSelected(false);
            arbitramentLayout.setSelected(false);
            // The guard keeps the re-entry from the page listener from setting the page again.
            if (index != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(0, false);
            }

        } else if (index == 1) {
            waitBuyLayout.setSelected(false);
            waitSendLayout.setSelected(true);
            sendLayout.setSelected(false);
            buyOverLayout.setSelected(false);
            arbitramentLayout.setSelected(false);
            if (index != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(1, false);
            }

        } else if (index == 2) {
            waitBuyLayout.setSelected(false);
            waitSendLayout.setSelected(false);
            sendLayout.setSelected(true);
            buyOverLayout.setSelected(false);
            arbitramentLayout.setSelected(false);
            if (index != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(2, false);
            }
        } else if (index == 3) {
            waitBuyLayout.setSelected(false);
            waitSendLayout.setSelected(false);
            sendLayout.setSelected(false);
            buyOverLayout.setSelected(true);
            arbitramentLayout.setSelected(false);
            if (index != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(3, false);
            }
        } else {
            waitBuyLayout.setSelected(false);
            waitSendLayout.setSelected(false);
            sendLayout.setSelected(false);
            buyOverLayout.setSelected(false);
            arbitramentLayout.setSelected(true);
            if (index != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(4, false);
            }
        }

    }

    private void initPager() {
        // Built on the support fragment manager so page fragments are attached to this activity.
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Inner class so getItem can read the activity's groupId field.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // The position doubles as the tab index, so page 0 gets fragment index 0; the base
            // adapter asks for a fragment only when it has none for that position.
            Fragment fragment = new GroupBuyManagementFragment(position, groupId);

            return fragment;
        }


        @Override
        public int getCount() {
            // Must stay equal to the five headers and the indices 0 to 4 that selectTab sets.
            return 5;
        }
    }
}
