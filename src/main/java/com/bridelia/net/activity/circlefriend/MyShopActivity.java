/*
 * Shows a shop's home page for the member id in the launching intent. onCreate lays the window out
 * edge to edge, binds views, registers with EventBus and calls loadShopInfo, whose network result
 * fills the header (name, address, labels, background, avatar, introduction) and then calls
 * setupContent. setupContent wires the collapsing-header listeners, builds the three pager pages
 * and calls setupMagicIndicator, which builds the tab strip and binds it to the pager. Click
 * handlers read shopId, shopName, shopPhone and the coordinates set by that response, so before it
 * arrives they send nulls. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.goods.SearchCommodityAty;
import com.bridelia.net.activity.message.SendDealAty;
import com.bridelia.net.activity.my.AdCommodityListFragment;
import com.bridelia.net.activity.my.shop.MyShopContactsFragment;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.adapter.ShopLabelAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.fragment.CommodityListFragment;
import com.bridelia.net.model.ShopHomeModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.weidget.AppBarStateListener;
import com.bridelia.net.weidget.MarqueeText;

import java.util.ArrayList;
import java.util.List;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shop home screen whose header collapses over a three-page commodity pager.
 */
public class MyShopActivity extends BaseActivity {

    @BindView(R.id.iv_menu_icon)
    ImageView ivMenuIcon;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_flock)
    TextView tv_flock;
    @BindView(R.id.tv_add_product)
    TextView tv_add_product;
    @BindView(R.id.tabLayout)
    MagicIndicator mTabLayout;
    @BindView(R.id.challenge_describe)
    TextView mChallengeDescribe;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.view_container)
    View mContainerView;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.iv_head_view)
    SimpleDraweeView iv_head_view;
    @BindView(R.id.head_view_bg)
    SimpleDraweeView head_view_bg;
    @BindView(R.id.tv_title)
    MarqueeText tv_title;
    @BindView(R.id.tv_spread)
    TextView tv_spread;
    @BindView(R.id.rv_label)
    RecyclerView rv_label;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.ll_introduce)
    LinearLayout ll_introduce;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Tab labels, in the same order as the pages added to fragments in setupContent; index 1 is
     * the page onEvent jumps to.
     */
    String[] tabTitles = new String[]{"橱窗", "所有商品", "广告"};
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.search_content)
    TextView searchContent;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    private List<Fragment> fragments;
    /**
     * Only read by setupContent to pick the first page shown; nothing here changes it from 0.
     */
    private int currentTab = 0;
    private String shopName;
    private String shopIntroduce;
    /**
     * Tracks whether the introduction is shown in full; only the tv_spread click flips it.
     */
    private boolean isExpanded = false;
    /**
     * shopId, shopName, latitude, longitude and shopPhone below are filled only from a successful
     * shop response and are then passed on by the click handlers.
     */
    private String shopId;
    private String memberId;
    private String latitude;
    private String longitude;
    private ShopLabelAdapter labelAdapter;
    private LinearLayoutManager labelLayoutManager;
    private String shopPhone;


    /**
     * Taken once from IdCounter when the class is initialised and shared by every instance; sent
     * to the search screen as "activityId".
     */
    public static final int activityId = IdCounter.nextRequestCode();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two flags let the window lay out over the status bar area, so the header image can
        // sit behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_shop);
        StatusBarUtils2.setStatusBar(this);
        // Must follow setContentView, because binding looks up the annotated views in the layout
        // just inflated.
        ButterKnife.bind(this);

        // Runs on every layout pass and decides whether the expand toggle is needed. It measures
        // the whole introduction as one line and compares it with the view width; e.g. text
        // measuring 520px in a 300px wide view shows tv_spread, while 250px hides it.
        mChallengeDescribe.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Before the shop response arrives shopIntroduce is null, so early layout passes
                // leave tv_spread as the layout defines it.
                if (null == shopIntroduce || shopIntroduce.equals("")) {
                    return;
                } else {
                    TextPaint paint = mChallengeDescribe.getPaint();
                    int width = (int) paint.measureText(shopIntroduce);
                    if (width <= mChallengeDescribe.getWidth()) {
                        tv_spread.setVisibility(View.GONE);
                    } else {
                        tv_spread.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Needed for onEvent to receive RefreshEvent posts; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        loadShopInfo();
    }

    /**
     * 获取店铺信息
     */
    private void loadShopInfo() {
        // Read from the launching intent; if the extra is missing this is null and the request is
        // sent with null.
        memberId = getIntent().getStringExtra("memberId");
        // The request runs on an IO thread and the result is delivered on the main thread, which
        // handleShop relies on because it updates views directly.
        ApiClient
                .getInstance()
                .create(BrideLiaApi.class)
                .findShopsDetailByCreater(memberId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ShopHomeModel>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // Every failure, network or otherwise, shows the same no-network message.
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ShopHomeModel baseResult) {
                        handleShop(baseResult);
                    }

                    // A response with success false shows the server message. A successful
                    // response with null data changes nothing. Shop fields and the avatar are
                    // handled independently, so either can be present without the other.
                    public void handleShop(ShopHomeModel baseResult) {
                        if (baseResult.success) {
                            if (baseResult.data == null)
                                return;

                            if (baseResult.data.shopInfo != null) {
                                ShopHomeModel.ShopInfoBean shopInfoBean = baseResult.data.shopInfo;
                                // String concatenation turns the id into text for the Bundle
                                // extras and the fragments.
                                shopId = shopInfoBean.shopId + "";
                                shopName = shopInfoBean.shopName;
                                latitude = shopInfoBean.latitude;
                                longitude = shopInfoBean.longitude;
                                // industryType is parsed as a JSON array for the horizontal label
                                // list. If it is empty or fails to parse, no new adapter is built,
                                // and setAdapter below still runs with whatever labelAdapter
                                // already holds.
                                if (shopInfoBean.industryType != null && !shopInfoBean.industryType.equals("")) {
                                    JSONArray jsonArray = null;
                                    try {
                                        jsonArray = new JSONArray(shopInfoBean.industryType);
                                        labelLayoutManager = new LinearLayoutManager(MyShopActivity.this);
                                        labelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        rv_label.setLayoutManager(labelLayoutManager);
                                        labelAdapter = new ShopLabelAdapter(MyShopActivity.this, jsonArray);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                rv_label.setAdapter(labelAdapter);
                                //店铺电话
                                shopPhone = shopInfoBean.shopMobile;
                                if (shopInfoBean.shopBackGroundUrl != null && !shopInfoBean.shopBackGroundUrl.equals("")) {
                                    head_view_bg.setImageURI(shopInfoBean.shopBackGroundUrl);
                                }
                                tv_title.setText(shopName);
                                toolbar_title.setText(shopName);
                                tv_location.setText(shopInfoBean.shopAddress);
                                // shopIntroduce is assigned before setText, so the layout pass
                                // triggered by setText sees the new text in the global-layout
                                // listener.
                                shopIntroduce = shopInfoBean.shopIntroduce;
                                mChallengeDescribe.setText(shopIntroduce);
                                // Only reached when shopInfo is present; otherwise the pager and
                                // tabs are never set up.
                                setupContent(shopId);
                            }
                            // The avatar comes from a separate member block and is set even when
                            // shopInfo is null.
                            ShopHomeModel.IgomoMemberInfo igomoMemberInfo = baseResult.data.igomoMemberInfo;
                            if (igomoMemberInfo != null) {
                                String imgUrl = igomoMemberInfo.imgUrl;
                                iv_head_view.setImageURI(imgUrl);
                            }
                        } else {
                            Toast.makeText(mContext, baseResult.message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * A RefreshEvent with refresh true switches the pager to index 1, the second page added in
     * setupContent.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.refresh) {
            mViewPager.setCurrentItem(1);
        }
    }


    private void setupContent(String shopId) {

        // The collapsing layout's own title is turned off; toolbar_title is shown instead once the
        // bar collapses.
        mCollapsingToolbar.setTitleEnabled(false);
        mCollapsingToolbar.requestLayout();

        // COLLAPSED swaps the search box for the shop name in the toolbar, and EXPANDED swaps
        // back. Any other state keeps the current visibility, so the swap happens only at the two
        // ends of the scroll.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    toolbar_title.setVisibility(View.VISIBLE);
                    searchContent.setVisibility(View.GONE);
                } else if (state == State.EXPANDED) {
                    toolbar_title.setVisibility(View.GONE);
                    searchContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScroll(State state, float scroll) {
                // The container is enabled while the reported scroll is non-negative and disabled
                // otherwise.
                if (scroll >= 0) {
                    mContainerView.setEnabled(true);
                } else {
                    mContainerView.setEnabled(false);
                }
            }
        });

        // Fades the toolbar background in as the header collapses. The offset i is 0 when fully
        // expanded and -totalScrollRange when collapsed. With a range of 400 and i = -100 the
        // ratio is 0.25, so the colour gets a quarter of its alpha, e.g. 255 becomes 63.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                mToolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.base_111823), Math.abs(1f * i) / appBarLayout.getTotalScrollRange()));
            }
        });


        // The order here must match tabTitles, since the adapter pairs titles and pages by index.
        fragments = new ArrayList<Fragment>();

        CommodityListFragment commdityFragment = new CommodityListFragment(shopId, 0, memberId);
        fragments.add(commdityFragment);

        CommodityListFragment recommendFragment = new CommodityListFragment(shopId, 1, memberId);
        fragments.add(recommendFragment);

        // The ad page gets the member id through fragment arguments rather than a constructor, as
        // the other two pages do.
        AdCommodityListFragment adFragment = new AdCommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        adFragment.setArguments(bundle);
        fragments.add(adFragment);

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        // The limit equals the page count (3), so all pages stay alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentTab);
        // Returns the insets with the system window part consumed, so the container does not pass
        // the status bar inset on to its content.
        ViewCompat.setOnApplyWindowInsetsListener(mContainerView, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return insets.consumeSystemWindowInsets();
            }
        });

        setupMagicIndicator();
    }

    /**
     * Builds one title per tabTitles entry and a line indicator, then binds the navigator to the
     * pager so page scrolls move the indicator and blend the title colours.
     */
    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge holder; because auto-cancel is off, a badge is
                // cleared only by the click handler below.
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context);

                // The title colour moves from normal_gray to white as its page becomes selected.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(UIUtil.dip2px(mContext, 15), 0, UIUtil.dip2px(mContext, 15), 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.normal_gray));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page by index and removes any badge on that
                        // title.
                        mViewPager.setCurrentItem(index);
                        badgeView.setBadgeView(null);
                    }
                });
                badgeView.setInnerPagerTitleView(simplePagerTitleView);
                badgeView.setAutoCancelBadge(false);
                return badgeView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.base_FF3D6F));
                return indicator;
            }
        });
        mTabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTabLayout, mViewPager);
    }


    /**
     * Click ids with no case in the switch do nothing.
     */
    @OnClick({R.id.iv_menu_icon, R.id.tv_flock, R.id.tv_add_product, R.id.tv_phone, R.id.tv_spread, R.id.search_content, R.id.rl_title, 2131296520})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu_icon://返回
                finish();
                break;
            case R.id.tv_phone:
                // A null or empty number shows a toast instead of opening the dialer.
                if (!StringUtils.isEmpty(shopPhone)) {
                    dialPhone(shopPhone);
                } else {
                    ToastUtils.showToast("暂无联系电话!");
                }
                break;
            case R.id.tv_flock:
                // Opens the contacts sheet inside the bottomsheet layout, passing the shop and
                // member ids loaded earlier.
                MyShopContactsFragment myShopContactsFragment = new MyShopContactsFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", shopId);
                bundle1.putString("memberId", memberId);
                myShopContactsFragment.setArguments(bundle1);
                myShopContactsFragment.show(getSupportFragmentManager(), R.id.bottomsheet);
                break;
            case R.id.tv_spread:
                // Expanding removes the ellipsis and the single-line limit. Collapsing restores
                // one line ending in an ellipsis, and the toggle label changes to match.
                if (!isExpanded) {
                    mChallengeDescribe.setEllipsize(null);
                    mChallengeDescribe.setSingleLine(false);
                    tv_spread.setText("【收起】");
                    isExpanded = true;
                } else {
                    mChallengeDescribe.setEllipsize(TextUtils.TruncateAt.END);
                    mChallengeDescribe.setLines(1);
                    tv_spread.setText("【展开】");
                    isExpanded = false;
                }
                break;
            case R.id.tv_add_product://添加商品
                // Opens the posting screen with groupType 1 and the shop's coordinates under the
                // keys "mLatitude" and "mLongitude"; these are null until the shop response has
                // set them.
                Bundle bundle = new Bundle();
                bundle.putInt("groupType", 1);
                bundle.putString("shopId", shopId);
                bundle.putString("memberId", memberId);
                bundle.putString("shopName", shopName);
                bundle.putString("mLatitude", latitude);
                bundle.putString("mLongitude", longitude);
                ActivityUtils.startActivity(this, SendDealAty.class, bundle);
                break;
            case R.id.search_content:
                // The search screen receives this class's shared activityId together with the
                // member id.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("activityId", activityId);
                bundle2.putString("memberId", memberId);
                //跳转到搜索页面
                ActivityUtils.startActivity(this, SearchCommodityAty.class, bundle2);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so it needs no
     * call permission.
     */
    private void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Keeps the colour's red, green and blue and scales only its alpha by radio, e.g. alpha 255
     * with radio 0.5 gives 127. A radio of 0 is fully transparent and 1 is the original colour.
     */
    public int blendColor(int fromColor, float radio) {
        int red1 = Color.red(fromColor);
        int green1 = Color.green(fromColor);
        int blue1 = Color.blue(fromColor);
        int alpha1 = Color.alpha(fromColor);

        int a = (int) (alpha1 * radio);
        int red = red1;
        int green = green1;
        int blue = blue1;

        return Color.argb(a, red, green, blue);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
