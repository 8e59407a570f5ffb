/*
 * Hosts three ChallengeListFragment pages in a ViewPager with a sliding tab strip, each titled by
 * its position in the fragment list.
 */
package com.bridelia.net.activity.circlefriend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.bridelia.net.R;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.fragment.ChallengeListFragment;
import com.bridelia.net.view.PagerSlidingTabStrip;

import java.util.ArrayList;

public class ChallengeHomeActivity2 extends FragmentActivity {

    private PagerSlidingTabStrip pagerTabs;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();


    /**
     * viewPager的adapter
     */
    private MainPagerAdapter pagerAdapter;

    /**
     * Three separate instances of the same fragment, with no arguments set here; the order they
     * are added in onCreate decides which tab each sits under.
     */
    ChallengeListFragment hotFragment = new ChallengeListFragment();
    ChallengeListFragment newFragment = new ChallengeListFragment();
    ChallengeListFragment rankFragment = new ChallengeListFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_home2);
        viewPager = (ViewPager) findViewById(R.id.vp_viewpager);
        pagerTabs = (PagerSlidingTabStrip) findViewById(R.id.page_tabs);

        fragments.add(hotFragment);
        fragments.add(newFragment);
        fragments.add(rankFragment);
        setupViewPager();
    }

    private void setupViewPager() {

        // Titles pair with fragments by index: 0 hot, 1 newest, 2 rankings. Both arrays must stay
        // the same length.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), new String[]{"最热", "最新", "榜单"}, fragments);
        viewPager.setAdapter(pagerAdapter);
        pagerTabs.setViewPager(viewPager);
        pagerTabs.setTabPaddingLeftRight(10);
        viewPager.setCurrentItem(0);
        // A limit of 3 covers both neighbours of any page, so all three fragments stay alive when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        //viewPager的切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
