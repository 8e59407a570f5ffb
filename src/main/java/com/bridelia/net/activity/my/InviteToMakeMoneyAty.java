/*
 * Puts the make-money strategy and the apprentice list in a two-page pager, with a line-indicator
 * tab bar built from TITLES, and opens the share or QR-code screens from its buttons. The pager
 * adapter and the navigator both take their count from TITLES, and ViewPagerHelper.bind ties the
 * indicator to page scrolls, so swiping and tapping a title stay in step.
 */
package com.bridelia.net.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import com.bridelia.net.activity.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.bridelia.net.activity.message.setting.TwoDimensionalCodeActivity;
import com.bridelia.net.utils.ActivityUtils;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 邀请赚钱: the make-money strategy and the apprentice report in two pages, the tabs above them
 * joined to the pager. Sharing opens the share-to-make-money screen, face to face the QR code.
 */
public class InviteToMakeMoneyAty extends BaseActivity {
    SegmentTabLayout sgTablayout;
    ViewPager vpViewPager;
    TextView tvToshareMakemoney;
    MagicIndicator tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_to_make_money);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        vpViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the strategy page; any other position gives the apprentice report.
                return position == 0 ? new MakeMoneyStrategyFragment() : new InviteReportFragment();
            }

            @Override
            public int getCount() {
                // Same count as the navigator below, so every title has a page.
                return TITLES.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(TITLES[index]);
                // Tapping a title moves the pager to its page, and the indicator then follows
                // through the binding below.
                title.setOnClickListener(v -> vpViewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a line under the selected title and moves it as pages scroll.
                return new LinePagerIndicator(context);
            }
        });
        tabLayout.setNavigator(navigator);
        // Feeds the pager's scroll and selection events to the indicator. Without it the tabs
        // would not follow swipes.
        ViewPagerHelper.bind(tabLayout, vpViewPager);
    }

    /**
     * Static, so it is already set when init() reads it, even though it is declared below.
     */
    private static final String[] TITLES = {"赚钱攻略", "我的徒弟"};

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toshare_makemoney:
                ActivityUtils.startActivity(this, ShareToMakeMoneyAty.class);
                break;
            case R.id.tv_face_to_face_share:
                ActivityUtils.startActivity(this, TwoDimensionalCodeActivity.class);
                break;
        }
    }
}
