/*
 * Hosts two record lists in a ViewPager with a tab indicator above it. ChallengeRecordLeftFragment
 * is the first page and ChallengeRecordRightFragment the second, titled by the titles array in the
 * same order. onCreate binds the views and calls initData. initData builds the fragments and pager
 * adapter, links the MagicIndicator tabs to the pager through a CommonNavigator using
 * navigatorAdapter, and keeps both pages alive. The back arrow finishes the activity.
 */
package com.bridelia.net.fragment.circlefriends.challenge;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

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

/**
 * des: 夺宝挑战中奖记录
 */
public class ChallengeRecordAty extends BaseActivity {


    /**
     * Assigned once from IdCounter.nextRequestCode when the class is initialised.
     */
    public static final int requestCode = IdCounter.nextRequestCode();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.page_tabs)
    MagicIndicator pageTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MainPagerAdapter pagerAdapter;
    /**
     * Drives both the pager titles and the tab count, so its order must match the fragments list
     * built in initData.
     */
    private String[] titles = new String[]{"中奖记录", "我的夺宝"};
    private List<Fragment> fragments;
    private CommonDialog titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_record);
        // Views must be bound before initData, which sets the title and the pager adapter.
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        tvTitleText.setText("夺宝记录");
        fragments = new ArrayList<>();
        ChallengeRecordLeftFragment challengeRecordLeftFragment = new ChallengeRecordLeftFragment();
        ChallengeRecordRightFragment challengeRecordRightFragment = new ChallengeRecordRightFragment();
        fragments.add(challengeRecordLeftFragment);
        fragments.add(challengeRecordRightFragment);
        // The adapter receives titles and fragments in the same order; index 0 is the
        // winning-records page.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        initIndicator();
        viewPager.setCurrentItem(0);
        // titles.length - 1 is 1 here, so the page beside the current one stays created. Switching
        // tabs does not rebuild a page and resend its first request.
        viewPager.setOffscreenPageLimit(titles.length - 1);
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }


    }


    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        pageTabs.setNavigator(commonNavigator);
        // Links tab selection and pager scrolling in both directions, so the line indicator
        // follows swipes.
        ViewPagerHelper.bind(pageTabs, viewPager);
    }

    /**
     * A field initialiser, so it exists before onCreate calls initIndicator.
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        //设置指示器
        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY draws the line at the fixed 80dp width set below, not at the title's
            // width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(UIUtil.dip2px(context, 80));
            indicator.setRoundRadius(UIUtil.dip2px(context, (float) 3.0));
            indicator.setYOffset(UIUtil.dip2px(context, (float) 0.0));
            indicator.setColors(Color.parseColor("#FF3D6F"));
            return indicator;
        }

        @Override
        public int getCount() {
            // Tab count follows titles; here that is 2.
            return titles == null ? 0 : titles.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Each title is wrapped in a BadgePagerTitleView. A tap switches to that page and
            // clears any badge.
            final BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
            SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            titleView.setText(titles[index]);
            titleView.setTextSize(17);
            // These are raw pixels (48), not dp, unlike the indicator sizes converted with dip2px.
            titleView.setPadding(8 * 6, 0, 8 * 6, 0);
            titleView.setNormalColor(Color.parseColor("#9e9fab"));
            titleView.setSelectedColor(Color.parseColor("#ffffff"));
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                    badgeView.setBadgeView(null);
                }
            });

            badgeView.setInnerPagerTitleView(titleView);
            // Badges are not removed on page selection by the library; only the tap handler above
            // clears them.
            badgeView.setAutoCancelBadge(false);
            return badgeView;
        }
    };

}
