/*
 * Hosts the screen for publishing a trade. It reads shop, location, group and member values from
 * the launching intent and places SendDealFragment instances that hold the form. With groupType 1
 * it shows two tabbed pages, for productType 0 and 1, in a ViewPager under a MagicIndicator; any
 * other groupType puts one fragment carrying groupId into a FrameLayout. Fragments report through
 * setPublishEnabled whether publishing is allowed, which switches the right-hand title action.
 * Tapping that action calls submit on the fragment currently shown. Fragments that survive a
 * recreation are reused rather than added again.
 */
package com.bridelia.net.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.location.LocationHelper;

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
 * 发布交易
 */
public class SendDealAty extends BaseActivity implements SendDealFragment.PublishStateListener {


    /**
     * These are static, so they are shared by all instances and readable from any class. Each
     * initViews call overwrites them with the latest intent's extras, and a missing extra writes
     * null.
     */
    public static String shopId;
    public static String shopName;
    public static String latitude;
    public static String longitude;
    private LocationHelper loadingDialog;
    private String groupId;
    /**
     * initViews replaces this with the intent extra, which defaults to 1 when absent. A launch
     * without groupType therefore takes the tabbed layout.
     */
    private int groupType = 0;
    private String memberId;
    /**
     * Only one set is used per launch: goodsFragment and serviceFragment in the tabbed mode,
     * groupFragment in the single-frame mode. onViewClicked uses a non-null groupFragment to tell
     * the modes apart.
     */
    private SendDealFragment goodsFragment;
    private SendDealFragment serviceFragment;
    private SendDealFragment groupFragment;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;


    /**
     * Pages are kept in tab order. Index 0 must be the productType 0 fragment and index 1 the
     * productType 1 fragment, so the list lines up with tabTitles and with the getCurrentItem
     * check in onViewClicked.
     */
    private ArrayList<Fragment> fragments;
    private MainPagerAdapter pagerAdapter;

    /**
     * 页卡
     */
    private String[] tabTitles = {"实物商品", "虚拟商品"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // The translucent status flag exists only from API 19, so older devices skip both this
            // flag and the window background change.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 设置背景
            getWindow().setBackgroundDrawableResource(R.color.background);
        }
        StatusBarUtils2.setColor(SendDealAty.this, getResources().getColor(R.color.white), 38);
        setContentView(R.layout.activity_send_deal);
        // Binding must follow setContentView because the binding searches the decor view.
        // initViews then relies on every bound field being non-null.
        ButterKnife.bind(this);
        initViews();
    }

    /****
     *  初始化界面
     ****/
    private void initViews() {
        tvTitleText.setText("发布交易");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        tvRight.setTextColor(getResources().getColor(R.color.base_9E9FAB));
        // Publishing starts greyed out and disabled. Only a fragment's setPublishEnabled(true)
        // call makes the action clickable.
        tvRight.setEnabled(false);
        groupId = getIntent().getStringExtra("groupId");
        groupType = getIntent().getIntExtra("groupType", 1);

        shopId = getIntent().getStringExtra("shopId");
        shopName = getIntent().getStringExtra("shopName");
        longitude = getIntent().getStringExtra("mLongitude");
        latitude = getIntent().getStringExtra("mLatitude");
        memberId = getIntent().getStringExtra("memberId");
        fragments = new ArrayList<>();
        // groupType 1 selects the tabbed layout; every other value, including 0, uses the single
        // frame.
        if (groupType == 1) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            fl_layout.setVisibility(View.GONE);

            goodsFragment = new SendDealFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("groupType", groupType);
            bundle1.putInt("productType", 0);
            bundle1.putString("memberId", memberId);
            goodsFragment.setArguments(bundle1);
            serviceFragment = new SendDealFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("groupType", groupType);
            bundle2.putInt("productType", 1);
            bundle2.putString("memberId", memberId);
            serviceFragment.setArguments(bundle2);
            // Fresh fragments are built first. Then any instance the fragment manager already
            // holds after recreation replaces them, matched by its productType argument, so submit
            // targets the existing instance.
            SendDealFragment restoredGoods = findRestoredFragment(0);
            if (restoredGoods != null) {
                goodsFragment = restoredGoods;
            }
            SendDealFragment restoredService = findRestoredFragment(1);
            if (restoredService != null) {
                serviceFragment = restoredService;
            }
            fragments.add(goodsFragment);
            fragments.add(serviceFragment);
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
            viewPager.setAdapter(pagerAdapter);
            initMagicIndicator();

            viewPager.setCurrentItem(0);
            // With only two pages, a limit of 2 keeps both pages attached while either one is
            // shown.
            viewPager.setOffscreenPageLimit(2);
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            fl_layout.setVisibility(View.VISIBLE);
            groupFragment = new SendDealFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("groupType", groupType);
            // This fragment gets no productType, so findRestoredFragment could never match it. It
            // is found by its container id below instead.
            bundle3.putString("groupId", groupId);
            bundle3.putString("memberId", memberId);
            groupFragment.setArguments(bundle3);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // After recreation the manager re-adds the fragment to fl_layout itself, so it is
            // looked up there and reused. Adding a new one as well would stack a second fragment
            // in the frame.
            Fragment restored = supportFragmentManager.findFragmentById(R.id.fl_layout);
            if (restored instanceof SendDealFragment) {
                groupFragment = (SendDealFragment) restored;
            } else {
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fl_layout, groupFragment);
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * Scans the fragments attached to the support manager and returns the first SendDealFragment
     * whose arguments contain a productType equal to the request. Fragments with no arguments or
     * no such key are skipped, and null means no match, as on a first launch. A request for 1
     * after rotation returns the restored service page.
     */
    private SendDealFragment findRestoredFragment(int productType) {
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof SendDealFragment && f.getArguments() != null
                        && f.getArguments().containsKey("productType")
                        && f.getArguments().getInt("productType") == productType) {
                    return (SendDealFragment) f;
                }
            }
        }
        return null;
    }

    /**
     * 初始化顶部滚动指示器
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows tabTitles, which is 2 here, so the fragments list must
                // have the same length.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 70dp width set below rather than at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 70));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 4));
                linePagerIndicator.setColors(Color.parseColor("#ff3d6f"));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a BadgePagerTitleView. Auto-cancel is turned off, so a
                // badge goes away only through the explicit setBadgeView(null) in the click
                // handler.
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(UIUtil.dip2px(SendDealAty.this, 15), 0, UIUtil.dip2px(SendDealAty.this, 15), 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9e9fab"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to that index; ViewPagerHelper then
                        // moves the indicator.
                        viewPager.setCurrentItem(index);
                        badgeView.setBadgeView(null);
                    }
                });


                badgeView.setInnerPagerTitleView(simplePagerTitleView);
                badgeView.setAutoCancelBadge(false);
                return badgeView;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // Keeps the indicator's selection and line position in step with swipes and page changes
        // on the pager.
        ViewPagerHelper.bind(tabLayout, viewPager);

    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {

        // This check applies on top of the binding's debouncing, and a tap it rejects is dropped
        // entirely.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // A non-null groupFragment means the single-frame mode. Otherwise the pager index
                // picks the fragment: 0 for goods and any other index for service.
                if (groupFragment != null) {
                    groupFragment.submit();
                } else {
                    if (viewPager.getCurrentItem() == 0) {
                        goodsFragment.submit();
                    } else {
                        serviceFragment.submit();
                    }
                }

                break;
        }
    }

    @Override
    public void setPublishEnabled(boolean enabled) {
        // Called by SendDealFragment through PublishStateListener. true gives the red active color
        // and accepts taps; false restores the grey disabled state set in initViews.
        if (enabled) {
            tvRight.setTextColor(getResources().getColor(R.color.normal_red));
            tvRight.setEnabled(true);
        }else{
            tvRight.setTextColor(getResources().getColor(R.color.base_9E9FAB));
            tvRight.setEnabled(false);
        }
    }
}
