/*
 * Shows the user's diamond stock screen: a collapsing header with the balance and its value, above
 * a two-tab pager of record fragments driven by a MagicIndicator tab bar. onCreate has to run
 * initViews, then initPagers, then loadWalletInfo. The listeners and the pager need the views
 * found first, and the wallet callback writes into recordFragment, which only exists once
 * initPagers has run. loadWalletInfo stores the balance in giftBalance and on success chains
 * loadNewPrice, which turns that balance into a displayed value. Coming back from either launched
 * screen re-runs both loads so the header shows the latest figures.
 */
package com.bridelia.net.activity.coin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.my.DiamondsShopAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.fragment.DiamondsDetailsLogFragment;
import com.bridelia.net.model.GetNewPriceModel;
import com.bridelia.net.model.QueryWalletInfoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.weidget.AppBarStateListener;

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

public class AboutDiamondsDetailsActivity extends VideoActionBarActivity {


    private TextView diamondCount;
    private TextView devDiamonds;
    private TextView store;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;
    private MagicIndicator magicIndicator;
    private View viewContainer;
    private ViewPager viewPager;
    private TextView newPrice;
    /**
     * Kept as a field so the wallet callback can pass it the balance; it is also the second pager
     * page.
     */
    private DiamondsInAndOutRecordFragment recordFragment;

    private List<Fragment> fragments;

    /**
     * Shared by the pager adapter and the tab navigator, so its length sets the tab count in both
     * places. The surrounding spaces widen each tab title.
     */
    String[] tabTitles = new String[]{"      挖钻记录      ", "      出入库记录      "};
    private String giftBalance;
    /**
     * Initial pager page. It is never changed here, so the first tab is always shown first.
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_diamond_detials);
        showBackButton();
        setCenterHtmlTitle("钻石库存");

        ButterKnife.bind(this);
        initViews();
        initPagers();
        initListeners();
        loadWalletInfo();
    }

    private void initListeners() {
        // Request code 10 marks this launch so onActivityResult refreshes the balance on return.
        devDiamonds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WakuangGameActivity.class);
                startActivityForResult(intent, 10);
            }
        });
        store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DiamondsShopAty.class);
                // Request code 20 is the shop's return path; onActivityResult handles it the same
                // way as code 10.
                startActivityForResult(intent, 20);
            }
        });
    }

    private void initViews() {
        diamondCount = (TextView) findViewById(R.id.diamond_count);
        devDiamonds = (TextView) findViewById(R.id.dev_diamons);
        store = (TextView) findViewById(R.id.store);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        magicIndicator = (MagicIndicator) findViewById(R.id.tabLayout);
        viewContainer = findViewById(R.id.view_container);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        newPrice = (TextView) findViewById(R.id.new_price);
    }

    private void initPagers() {
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.requestLayout();
        appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }

            @Override
            public void onScroll(State state, float percent) {
                // viewContainer is enabled when the reported scroll percent is non-negative and
                // disabled otherwise.
                if (percent >= 0) {
                    viewContainer.setEnabled(true);
                } else {
                    viewContainer.setEnabled(false);

                }
            }
        });
        fragments = new ArrayList<>();

        recordFragment = new DiamondsInAndOutRecordFragment();
        Bundle data = new Bundle();
        // The record fragment reads the account id from its arguments, taken from the current
        // UserModel at creation time.
        data.putString("accountId", UserModel.getUserModel().getAccountId());
        recordFragment.setArguments(data);


        fragments.add(new DiamondsDetailsLogFragment());
        fragments.add(recordFragment);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        // A limit equal to the page count (2 here) keeps both fragments retained while switching
        // tabs, so recordFragment stays the live instance that later receives setBalance.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentTab);
        ViewCompat.setOnApplyWindowInsetsListener(viewContainer, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Consumes the system window insets at viewContainer so they are not passed on to
                // its children.
                return insets.consumeSystemWindowInsets();
            }
        });
        initMagicIndicator();
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 for a null title array, so the navigator would then build no tabs.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title view is wrapped in a badge holder; the click handler clears the
                // badge, since auto-cancel is switched off below.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(UIUtil.dip2px(mContext, 15), 0, UIUtil.dip2px(mContext, 15), 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_9E9FAB));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager. ViewPagerHelper.bind keeps the indicator
                        // in step for swipes as well.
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
                // MODE_EXACTLY draws the underline at the fixed 85dp width set next, not at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 85));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 4));
                linePagerIndicator.setColors(getResources().getColor(R.color.base_FF3D6F));

                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 获取钱包基本信息
     */
    private void loadWalletInfo() {
        // Requests wallet info for the current account and member, runs the network call on the io
        // scheduler and delivers the result on the main thread, so the callbacks can touch views.
        ApiClient.getInstance().create(BrideLiaApi.class).queryWalletInfo(UserModel.getUserModel().getAccountId(), "0", UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleNext(Object o) {
                        handleResult((QueryWalletInfoModel) o);
                    }

                    public void handleResult(QueryWalletInfoModel model) {
                        // A successful response with null data leaves the count text unchanged and
                        // skips the price load.
                        if (model.success) {
                            if (model.data != null) {
                                giftBalance = model.data.giftBalance;
                                // The balance goes to the record fragment first, then to the
                                // header, and only then is the price fetched, because loadNewPrice
                                // reads giftBalance.
                                recordFragment.setBalance(giftBalance);
                                diamondCount.setText(giftBalance + " 克拉");
                                //获取钻石价值
                                loadNewPrice();
                            }


                        } else {
                            // A server-side failure resets the display to zero and shows the
                            // server's error_msg.
                            diamondCount.setText("0 克拉");
                            Toast.makeText(mContext, model.error_msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        diamondCount.setText("0 克拉");
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * 最新的价值
     */
    private void loadNewPrice() {
        // Fetches the latest price for the current member on the io scheduler and handles the
        // result on the main thread.
        ApiClient.getInstance().create(BrideLiaApi.class).getNewPrice(UserModel.getUserModel().getMemberId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleNext(Object o) {
                        handleResult((GetNewPriceModel) o);
                    }

                    public void handleResult(GetNewPriceModel model) {
                        if (model.success) {
                            // The value is giftBalance divided by the price. For example,
                            // giftBalance "2.5" and newPrice 0.5 give 1.0 / 0.5 * 2.5 = 5.0 before
                            // StringUtils.round(..., 4) formats it.
                            newPrice.setText("价值 ：\u00a5 " + StringUtils.round(1.0 / model.data.newPrice * StringUtils.toDouble(giftBalance), 4));


                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回后刷新库存数量以及价值
        if (requestCode == 20) {
            loadNewPrice();
            loadWalletInfo();
        } else if (requestCode == 10) {
            loadNewPrice();
            loadWalletInfo();

        }
    }

}
