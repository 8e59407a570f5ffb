/*
 * Shows the user's diamond orders in three swipeable tabs, one fragment per tab, with a tab strip
 * that follows the pager. tabTitles sets the tab count in both the pager adapter and the indicator
 * adapter, so adding a title adds both a page and a tab. initViews attaches the pager adapter
 * before initIndicator binds the strip to the pager.
 */
package com.bridelia.net.activity.my;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.DiamondsTransactionAdapter;
import com.bridelia.net.model.DiamondsTransactionModel;
import com.bridelia.net.model.UserModel;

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

/**
 * @model 钻石交易记录 (美钻订单)
 */
public class DiamondsTransactionRecordAty extends VideoActionBarActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    ArrayList<DiamondsTransactionModel.DataBean.BusOrderRecordsBean> records = new ArrayList<>();
    private DiamondsTransactionAdapter adapter;
    private String accountId;

    /**
     * Order here is page order: index 0, 1 and 2 are passed to
     * DiamondsTransactionRecordFragment.newInstance, and the same strings label both the pager and
     * the strip.
     */
    private String[] tabTitles = {"未完成", "已完成", "已取消"};
    private RecordPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamonds_transaction_record);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        accountId = UserModel.getUserModel().getAccountId();

        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        initIndicator();
        viewPager.setCurrentItem(0);
        // The limit equals the tab count, 3, so all three pages stay alive once created and
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(tabTitles.length);
    }


    /**
     * 初始化指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title sits inside a badge container. A tap switches the pager to that index
                // and clears the tab's badge. Auto-cancel is off, so a badge goes away only on
                // that tap.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(UIUtil.dip2px(DiamondsTransactionRecordAty.this, 15), 0, UIUtil.dip2px(DiamondsTransactionRecordAty.this, 15), 0);
                // Unselected titles use a fixed grey, and the selected one turns white;
                // ColorTransitionPagerTitleView blends between the two while swiping.
                simplePagerTitleView.setNormalColor(Color.parseColor("#9e9fab"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // The underline is 25dp wide with 3dp rounded ends and is offset 4dp vertically.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 25));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 4));
                linePagerIndicator.setColors(Color.parseColor("#ff3d6f"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection callbacks to the strip, so the
        // underline tracks swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * 初始化title
     */
    private void initTitleBar() {
        showBackButton();
        setCenterHtmlTitle("美钻订单");
    }

    /**
     * Supplies one fragment per title, labelled from tabTitles.
     */
    private class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for that position yet, so a tab's fragment is built once and then reused.
            return DiamondsTransactionRecordFragment.newInstance(position);
        }
    }
}
