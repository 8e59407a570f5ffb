/*
 * Shows three group lists in a swipeable pager, each an AddGroupFragment built with a different
 * string argument. Two tab strips follow the pager: a PagerSlidingTabStrip and a MagicIndicator
 * navigator. onCreate binds the views before it calls initViewPager. initViewPager fills the
 * fragment list, attaches the adapter and strip, tells the first fragment it is selected,
 * registers the page listener and last builds the navigator. titles and fragments are read by
 * matching index in the adapter, the listener and the navigator, so they must keep the same length
 * and order.
 */
package com.bridelia.net.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.message.AddGroupFragment;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.view.PagerSlidingTabStrip;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class NearGroupAty extends VideoActionBarActivity {

    /**
     * The length of this array sets the navigator's tab count. It must match the three fragments,
     * since a tab index past the fragment list would reach onPageSelected with no fragment to
     * cast.
     */
    String[] titles = {"交流群","电商群","团购群"};

    @BindView(R.id.page_tabs)
    PagerSlidingTabStrip pageTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;

    private MainPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_group);
        // Must run before initViewPager, which reads the pager and both tab strips through these
        // bound fields.
        ButterKnife.bind(this);
        setCenterHtmlTitle("附近的群");
        showBackButton();

        initViewPager();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Position i holds the fragment for titles[i], and the string argument is what tells the
        // pages apart.
        fragments.add(new AddGroupFragment("0"));
        fragments.add(new AddGroupFragment("1"));
        fragments.add(new AddGroupFragment("2"));
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        pageTabs.setViewPager(viewPager);
        pageTabs.setTabPaddingLeftRight(10);
        viewPager.setCurrentItem(0);
        // With three pages, a limit of two keeps every page alive from any selected one, so
        // swiping between the ends never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(2);
        // The pager selects no page when it starts on 0, so the first page is told here and
        // later selections through the listener.
        ((AddGroupFragment) fragments.get(0)).onSelected();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((AddGroupFragment)fragments.get(position)).onSelected();

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Built after the adapter is attached, because ViewPagerHelper.bind in initNavigator ties
        // the indicator to this same pager.
        initNavigator();
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getCount returns 0 for a null title array, so the navigator builds no tabs
                // instead of failing.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab wraps its coloured title in a badge container, so a badge can later be
                // shown beside the text.
                final BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                final SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(15);
                // The 15 dp side padding is converted to pixels for the device density, so at a
                // density of 2.0 each side gets about 30 pixels.
                titleView.setPadding(UIUtil.dip2px(NearGroupAty.this, 15), 0,
                        UIUtil.dip2px(NearGroupAty.this, 15), 0);
                titleView.setNormalColor(getResources().getColor(R.color.base_9E9FAB));
                titleView.setSelectedColor(getResources().getColor(R.color.black_new_two));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                        // Auto-cancel is turned off below, so a badge goes away only when its tab
                        // is tapped, not when the tab is reached by swiping.
                        badgeTitleView.setBadgeView(null);

                    }
                });

                badgeTitleView.setInnerPagerTitleView(titleView);
                badgeTitleView.setAutoCancelBadge(false);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // Width, corner radius and vertical offset are given in dp and converted to pixels
                // with the same helper used for the title padding.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 25));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 4));
                linePagerIndicator.setColors(getResources().getColor(R.color.base_FF3D6F));
                return linePagerIndicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

}
