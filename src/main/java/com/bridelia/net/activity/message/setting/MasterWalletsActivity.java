/*
 * Builds a two-tab screen over one group account. It reads isMaster, groupId and
 * communityAccountId from the intent and creates two MasterWalletsFragment pages that differ only
 * in labelFlag, 0 and 1. It then links a MagicIndicator tab strip to the ViewPager. When isMaster
 * is 2, a right title button opens SetMasterWalletsActivity for the group. initViewPager sets the
 * pager adapter before initMagicIndicator binds the strip to it, and tabTitles fixes both the tab
 * count and the titles handed to MainPagerAdapter.
 */
package com.bridelia.net.activity.message.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.utils.IdCounter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class MasterWalletsActivity extends VideoActionBarActivity {

    /**
     * Assigned once, when the class is initialised, from IdCounter.nextRequestCode().
     * MasterWalletsFragment sends it as the "activityId" extra to TransactionRecordActivity.
     */
    public static final int activityId = IdCounter.nextRequestCode();

    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index order must match the fragments list: position 0 is the labelFlag 0 page and position 1
     * the labelFlag 1 page. The length also sets getCount.
     */
    private String[] tabTitles = {"现金", "美钻"};
    private ArrayList<Fragment> fragments;
    private MainPagerAdapter pagerAdapter;

    private String groupId = "";
    private String communityAccountId;
    /**
     * Defaults to 0 when the extra is missing. Only the value 2 is tested: here it adds the
     * settings button, and in the fragment it shows the withdraw controls.
     */
    private int isMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_wallets);
        ButterKnife.bind(this);

        initTitleBar();
        initViewPager();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The navigator asks getTitleView for each index from 0 to this count minus one.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The coloured title is wrapped in a badge container. Because auto-cancel is off
                // below, a badge is removed only by the click handler.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(15);
                // dip2px converts the 15dp side padding to pixels for the screen density; at
                // density 2 that is about 30px on each side.
                simplePagerTitleView.setPadding(UIUtil.dip2px(MasterWalletsActivity.this, 15),
                        0, UIUtil.dip2px(MasterWalletsActivity.this, 15), 0);
                // ColorTransitionPagerTitleView blends between these two colours while the pager
                // scrolls between tabs.
                simplePagerTitleView.setNormalColor(Color.parseColor("#b8babd"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switches the pager to this tab; the indicator then follows through the
                        // ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 25dp width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setColors(Color.parseColor("#ff3d6f"));
                return indicator;
            }
        });

        tabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab strip, so swiping moves the
        // highlight too.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    private void initTitleBar() {
        setCenterHtmlTitle("群主钱包");
        showBackButton();
    }

    private void initViewPager() {
        isMaster = getIntent().getIntExtra("isMaster", 0);
        groupId = getIntent().getStringExtra("groupId");
        communityAccountId = getIntent().getStringExtra("communityAccountId");

        // Only the value 2 adds the settings entry, which passes on just the group id.
        if (isMaster == 2) {
            setRightButtonWithListener("设置", R.color.base_FF3D6F, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, SetMasterWalletsActivity.class)
                            .putExtra("groupId", groupId));
                }
            });
        }

        // Both pages get the same accountId and isMaster; labelFlag alone decides which balance
        // each one shows.
        fragments = new ArrayList<>();
        MasterWalletsFragment fragment1 = new MasterWalletsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("labelFlag", 0);
        bundle1.putString("accountId", communityAccountId);
        bundle1.putInt("isMaster", isMaster);
        fragment1.setArguments(bundle1);

        MasterWalletsFragment fragment2 = new MasterWalletsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("labelFlag", 1);
        bundle2.putString("accountId", communityAccountId);
        bundle2.putInt("isMaster", isMaster);
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);

        // The pager adapter must be set before initMagicIndicator binds the strip to this pager.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
        viewPager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both pages alive. Switching tabs therefore does
        // not destroy and recreate a fragment's view, which would reload its balance.
        viewPager.setOffscreenPageLimit(2);
    }
}
