/*
 * Runs a four-tab search screen: a MagicIndicator tab strip is linked to a ViewPager whose pages
 * are RecommentSearchFragment instances, each built from its tab position. Pressing the search
 * button hides the keyboard and posts a RefreshEvent with isSearch set over the default EventBus.
 * The activity also receives RefreshEvents and switches tabs when one asks for more results. It
 * stays registered with EventBus from onCreate until onDestroy.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.fragment.circlefriends.RecommentSearchFragment;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.InputMethodUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：搜索推荐页面
 */

public class RecommendSearchAty extends VideoActionBarActivity {
    /**
     * ButterKnife fills these five views during ButterKnife.bind in onCreate, and they are null
     * before that.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.search_button)
    TextView searchButton;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private SearchPagerAdapter pagerAdapter;
    /**
     * The array order sets tab positions 0 to 3. The same position is passed to
     * RecommentSearchFragment.newInstance, and the array length sets the tab count in both
     * adapters.
     */
    private String[] titles = new String[]{"综合", "话题", "音乐", "内容"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_search);
        ButterKnife.bind(this);
        // Registers after binding so that views exist before any event arrives. The matching
        // unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        hideActionBar();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A moreResultType of 0 stays on the first tab. For example, type 2 gives index 1 and opens
     * the second tab. Any value outside 0 to 3 throws ArrayIndexOutOfBoundsException from the
     * lookup array.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.showMoreResult) {
            // moreResultType is a searchType (1 美拍, 2 挑战, 3 音乐); its tabs are 内容, 话题, 音乐.
            viewPager.setCurrentItem(new int[]{0, 3, 1, 2}[event.moreResultType], true);
        }
    }

    /**
     * Opens the keyboard on the search field first. With four pages and an offscreen limit of 3,
     * every page stays created whichever tab is showing.
     */
    private void initViewPager() {
        InputMethodUtils.showSoftInput(this, searchContent);
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is assigned at declaration and never changed, so this returns 4.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title is a color-changing text view wrapped in a badge container. The
                // final index lets the click listener select its own page.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(15);
                // dip2px converts 15dp to pixels for the current screen density, giving equal side
                // padding on each title.
                simplePagerTitleView.setPadding(UIUtil.dip2px(RecommendSearchAty.this, 15),
                        0, UIUtil.dip2px(RecommendSearchAty.this, 15), 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9e9fab"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        // With auto-cancel turned off below, a badge is removed only here, when
                        // its tab is tapped.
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
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setColors(Color.parseColor("#ff3d6f"));
                return indicator;
            }
        });
        // ViewPagerHelper.bind links the two widgets, so scrolling the pager moves the indicator
        // and the indicator tracks the selected page.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * ClickUtils.isFastDoubleClick adds a second, time-based guard on top of the debouncing in the
     * binding's listeners.
     */
    @OnClick({R.id.iv_close, R.id.search_content, R.id.search_button})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.search_content:
                break;
            case R.id.search_button:
                // The event carries only the isSearch flag and not the typed query.
                InputMethodUtils.hideSoftInput(this);
                RefreshEvent event = new RefreshEvent();
                event.isSearch = true;
                EventBus.getDefault().post(event);
                break;
        }
    }

    /**
     * Every finish, including the close button's, plays activity_anim_out for this screen. The 0
     * means no enter animation for the screen revealed beneath.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_anim_out);
    }

    /**
     * An inner class, so it reads the activity's titles array directly. FragmentPagerAdapter calls
     * getItem only when no fragment exists yet for a position.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {
        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return RecommentSearchFragment.newInstance(position);
        }

    }
}
