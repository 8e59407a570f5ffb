/*
 * Builds a two-tab screen: a pager holding the friends fragment and a group fragment of type "0",
 * plus a MagicIndicator tab bar whose titles and underline follow the pager. Each fragment's
 * position in the list must match its title's index in titles, because both the tab bar and the
 * page listener address pages by index. The group tab loads its list only when it is first
 * selected, through its onSelected.
 */
package com.bridelia.net.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.view.CustomViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding friends and groups, a tab each: people (search, the address book, WeChat) and groups
 * (search and the nearby groups, loaded when their tab is first shown).
 */
public class AddFriendsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewPager_add_friend)
    CustomViewPager viewPagerAddFriend;

    /**
     * Index 0 names the friends page and index 1 the groups page; getCount takes the number of
     * tabs from this array.
     */
    private final String[] titles = {"加好友", "加群"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends_screen);
        ButterKnife.bind(this);
        // Declared final so the page listener below can reach it.
        final AddGroupFragment groups = new AddGroupFragment("0");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AddFriendsFragment());
        fragments.add(groups);
        viewPagerAddFriend.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), titles, fragments));
        viewPagerAddFriend.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 is shown at start without this callback, so the groups load only once
                // their tab is chosen; onSelected itself ignores repeat calls.
                if (position == 1) groups.onSelected();
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal color to the selected one
                // as the pager scrolls.
                SimplePagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText(titles[index]);
                title.setTextSize(15);
                title.setNormalColor(getResources().getColor(R.color.base_9E9FAB));
                title.setSelectedColor(Color.parseColor("#ff3d6f"));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page without the scroll animation.
                        viewPagerAddFriend.setCurrentItem(index, false);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the same color as the selected title.
                indicator.setColors(Color.parseColor("#ff3d6f"));
                return indicator;
            }
        });
        tabLayout.setNavigator(navigator);
        // Links the tab bar to the pager's scrolling and page changes, so swipes move the
        // underline just as taps do.
        ViewPagerHelper.bind(tabLayout, viewPagerAddFriend);
    }

}
