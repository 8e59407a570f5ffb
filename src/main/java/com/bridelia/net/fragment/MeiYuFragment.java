/*
 * Builds a location-based screen with four tabbed child lists under one pull-to-refresh container,
 * plus a horizontal row of hot industries that starts hidden. createContentView either takes
 * coordinates from the fragment arguments or waits for a location fix. Only after that does
 * initPages create or restore the child fragments and wire the pager, the tab strip and the
 * refresh listener. Coordinates and filter choices live in static fields, so all instances share
 * them. Every pull gesture, and every autoRefresh call after a filter, label or place change, is
 * routed by onRefresh or onLoadMore to the fragment of the tab now shown.
 */
package com.bridelia.net.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.activity.my.shop.NearbyShopAty;
import com.bridelia.net.activity.video.complete.SelectorGoodsLabelAty;
import com.bridelia.net.adapter.HotIndustryAdapter;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.circlefriends.LabelDialog;
import com.bridelia.net.model.HotIndustryModel;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.location.LocationHelper;
import com.bridelia.net.view.LoadingView;
import com.bridelia.net.view.NearbyGroupSXDialog;
import com.bridelia.net.view.NearbyNewsSXDialog;
import com.bridelia.net.view.NearbyPeopleSXDialog;
import com.bridelia.net.view.NoScrollViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美遇
 */
public class MeiYuFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    /**
     * Request tag taken once from IdCounter when the class loads, so all instances share it; it is
     * sent to SelectLocationAty as the activityId extra.
     */
    public static final int activityId = IdCounter.nextTaskCode();
    /**
     * Current coordinates and place text as strings, static so they outlive one instance and are
     * shared. They are written by the location callback or by the fragment arguments; the place
     * picker result in onActivityResult updates only latitude and longitude.
     */
    public static String longitude;
    public static String latitude;
    public static String address;
    public static String cityCode;
    public static String adCode;
    /**
     * Filter text last chosen in the people, group and news dialogs. Each is assigned even when
     * empty, but a refresh is started only for non-empty text.
     */
    public static String peopleFilter;
    public static String groupFilter;
    public static String newsFilter;
    /**
     * Goods category id returned by SelectorGoodsLabelAty under request code 1; it stays empty
     * until a choice comes back.
     */
    public static String categoryId = "";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_spread)
    View iv_spread;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.view_statusbar)
    View viewStatusbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lay_root)
    LinearLayout lay_root;
    @BindView(R.id.lay_loading)
    LinearLayout lay_loading;
    @BindView(R.id.loadingTv)
    TextView loadingTv;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.refresh_header)
    MaterialHeader materialHeader;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.m_industry_recyclerView)
    RecyclerView mIndustryRecyclerView;
    /**
     * Holds the ButterKnife binding made in createContentView; onDestroyView releases it, and the
     * bound view fields are not to be used after that.
     */
    Unbinder unbinder;
    private RotateAnimation spreadAnimation;
    private MainPagerAdapter pagerAdapter;
    private NearbyNewsFragment newsFragment;
    private NearbyPeopleFragment peopleFragment;
    private NearbyGroupFragment groupFragment;
    private NearbyChallengeFragment challengeFragment;
    private NearbyGoodWuFragmet goodsFragment;
    /**
     * Created only when the fragment must locate itself, so it stays null when the coordinates
     * came through the arguments.
     */
    private LocationHelper locator;
    private final int initialTab = 1;
    /**
     * Pages in pager order: indexes 0 to 3 hold the news, people, group and challenge fragments,
     * matching the four entries of titles.
     */
    private List<Fragment> fragments;
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter navigatorAdapter;
    private HotIndustryAdapter industryAdapter;
    private ArrayList<HotIndustryModel.DataBean> industryList = new ArrayList<>();
    /**
     * Topic label id chosen in LabelDialog on tab 3; it is set just before autoRefresh is called.
     */
    public String labelId = "";

    /**
     * Tab labels read by the navigator adapter both for the tab count and for each title view, so
     * changing an entry and calling notifyDataSetChanged rebuilds the strip.
     */
    private String[] titles = {"动态", "美遇", "群组", "话题"};

    public MeiYuFragment() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the location branches of createContentView create locator, so this check covers the
        // argument branch.
        if (locator != null) {
            locator.stopLocation();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds first; the industry row starts hidden and becomes visible only when
        // loadHotIndustry receives a non-empty list.
        View view = inflater.inflate(R.layout.fragment_meiyu, container, false);
        unbinder = ButterKnife.bind(this, view);
        mIndustryRecyclerView.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // There are three cases. With no arguments, or with arguments where isActivity is not
        // true, this fragment locates itself and shows the status bar spacer. With isActivity true
        // the arguments supply the coordinates, the spacer is hidden and the back arrow is shown.
        // In every case initPages runs only once coordinates exist.
        if (bundle == null) {
            viewStatusbar.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.GONE);
            locator = new LocationHelper(getActivity(), LocationHelper.MODE_REQUEST);
            // Asks for a fix every 1000 ms; the callback stops the client after the first accepted
            // fix, so repeats continue only while fixes are rejected.
            locator.getLocationOption().setScanSpan(1000);
            locator.checkPermissionAndLocate();
            locator.startClient();
            locator.setLocationListener(new LocationHelper.LocationCallback() {
                @Override
                public void onLocationReceived(BDLocation location) {
                    // Only a fix whose type code is 161 is accepted. A null location or any other
                    // code leaves the loading area visible with the failure text, stops its
                    // animation, and does not build the pages.
                    if (location != null && location.getLocType() == 161) {
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                        cityCode = location.getCityCode();
                        adCode = location.getAdCode();
                        // City, district, street and street number are joined with no separator;
                        // initPages shows the result as the title.
                        address = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber();
                        // Stopping before initPages keeps later fixes from building the pages a
                        // second time.
                        locator.stopLocation();
                        initPages(savedInstanceState);
                    } else {
                        loadingTv.setText("定位失败，请检查网络");
                        loadingView.stopLoading();
                    }
                }
            });
        } else {
            if (bundle.getBoolean("isActivity")) {
                viewStatusbar.setVisibility(View.GONE);
                ivLeft.setVisibility(View.VISIBLE);
                // The argument keys differ from the field names: mCityCode and mAdCode feed
                // cityCode and adCode.
                longitude = bundle.getString("longitude");
                latitude = bundle.getString("latitude");
                address = bundle.getString("address");
                cityCode = bundle.getString("mCityCode");
                adCode = bundle.getString("mAdCode");
                initPages(savedInstanceState);
            } else {
                viewStatusbar.setVisibility(View.VISIBLE);
                ivLeft.setVisibility(View.GONE);
                // Same locate-then-build path as the case with no arguments.
                locator = new LocationHelper(getActivity(), LocationHelper.MODE_REQUEST);
                locator.getLocationOption().setScanSpan(1000);
                locator.checkPermissionAndLocate();
                locator.startClient();
                locator.setLocationListener(new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocationReceived(BDLocation location) {
                        if (location != null && location.getLocType() == 161) {
                            longitude = String.valueOf(location.getLongitude());
                            latitude = String.valueOf(location.getLatitude());
                            cityCode = location.getCityCode();
                            adCode = location.getAdCode();
                            address = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber();
                            locator.stopLocation();
                            initPages(savedInstanceState);
                        } else {
                            loadingTv.setText("定位失败，请检查网络");
                            loadingView.stopLoading();
                        }
                    }
                });
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each child is stored under its own key only while attached, and initPages reads the same
        // keys back; a key that was never stored makes getFragment return null on restore.
        if (newsFragment != null && newsFragment.isAdded()) {
            getChildFragmentManager().putFragment(outState, "nearbyNewsFragment", newsFragment);
        }
        if (peopleFragment != null && peopleFragment.isAdded()) {
            getChildFragmentManager().putFragment(outState, "nearbyPeopleFragment", peopleFragment);
        }
        if (groupFragment != null && groupFragment.isAdded()) {
            getChildFragmentManager().putFragment(outState, "nearbyGroupFragment", groupFragment);
        }

        if (challengeFragment != null && challengeFragment .isAdded()) {
            getChildFragmentManager().putFragment(outState, "nearbyChallengeFragment", challengeFragment);
        }

        if (goodsFragment != null && goodsFragment.isAdded()) {
            getChildFragmentManager().putFragment(outState, "nearbyGoodWuFragmet", goodsFragment);
        }

    }

    /**
     * Runs once coordinates exist, either straight from createContentView or from the location
     * callback. It hides the loading area and shows the content. It then restores or creates each
     * child fragment, configures refresh, and wires the pager and the tab strip.
     */
    private void initPages(Bundle savedInstanceState) {
        initIndustryRecycler();
        initHook();
        // Shows the address that createContentView composed or received.
        tvTitle.setText(address);
        loadingView.stopLoading();
        lay_loading.setVisibility(View.GONE);
        lay_root.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();

        // With saved state, each child is looked up by the key written in onSaveInstanceState;
        // without it, a new instance is made.
        if (savedInstanceState != null) {
            newsFragment = (NearbyNewsFragment) getChildFragmentManager().getFragment(savedInstanceState, "nearbyNewsFragment");
        } else {
            newsFragment = NearbyNewsFragment.newInstance();
        }
        if (savedInstanceState != null) {
            peopleFragment = (NearbyPeopleFragment) getChildFragmentManager().getFragment(savedInstanceState, "nearbyPeopleFragment");
        } else {
            peopleFragment = NearbyPeopleFragment.newInstance();
        }

        if (savedInstanceState != null) {
            groupFragment = (NearbyGroupFragment) getChildFragmentManager().getFragment(savedInstanceState, "nearbyGroupFragment");
        } else {
            groupFragment = NearbyGroupFragment.newInstance();
        }

        if (savedInstanceState != null) {
            challengeFragment = (NearbyChallengeFragment) getChildFragmentManager().getFragment(savedInstanceState, "nearbyChallengeFragment");
        } else {
            challengeFragment = NearbyChallengeFragment.newInstance();
        }

        if (savedInstanceState != null) {
            goodsFragment = (NearbyGoodWuFragmet) getChildFragmentManager().getFragment(savedInstanceState, "nearbyGoodWuFragmet");
        } else {
            goodsFragment = NearbyGoodWuFragmet.newInstance();
        }
        // Only the goods fragment falls back to a new instance when the saved-state lookup gives
        // null.
        if (goodsFragment == null) {
            goodsFragment = NearbyGoodWuFragmet.newInstance();
        }

        // Insertion order fixes the tab index that onRefresh, onLoadMore and onPageSelected use
        // for each fragment.
        fragments.add(newsFragment);
        fragments.add(peopleFragment);
        fragments.add(groupFragment);
        fragments.add(challengeFragment);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        // Auto load-more is off, so loading more needs an explicit pull up. The listener set next
        // is this fragment, which routes both gestures by the current tab.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setPrimaryColorId(R.color.base_111823).setAccentColorId(R.color.base_888888));
        // Same pink as the tab indicator line in initMagicIndicator.
        materialHeader.setColorSchemeColors(new int[]{Color.parseColor("#FF3D6F")});
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
        viewPager.setCurrentItem(0, false);
        // With four pages, a limit of 3 keeps every page alive: from page 0, pages 1, 2 and 3 are
        // all within three steps.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScanScroll(false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Ends a refresh or load-more still running for the previous tab, then clears the
                // no-more-data flag so the new tab can load more.
                if (smartRefreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                } else if (smartRefreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
                    smartRefreshLayout.finishLoadMore();
                }
                smartRefreshLayout.setNoMoreData(false);
                // The news fragment is told it is hidden whenever another page is chosen; the
                // goods fragment is told it is visible only for index 4.
                if (position != 0) {
                    newsFragment.onViewPageHiddenChanged(true);
                } else {
                    newsFragment.onViewPageHiddenChanged(false);
                }

                if (position != 4) {
                    goodsFragment.onViewPageHiddenChanged(true);
                } else {
                    goodsFragment.onViewPageHiddenChanged(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    private void initIndustryRecycler() {
        // Horizontal list backed by industryList. The adapter holds the same list object, so
        // loadHotIndustry can refill it and call notifyDataSetChanged.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mIndustryRecyclerView.setLayoutManager(manager);
        industryAdapter = new HotIndustryAdapter<>(R.layout.item_near_industry, industryList, getContext());
        mIndustryRecyclerView.setAdapter(industryAdapter);
        industryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the static coordinates and address at tap time, so a later place pick in
                // onActivityResult changes the latitude and longitude sent here.
                bundle.putString("mLatitude", latitude);
                bundle.putString("mLongitude", longitude);
                bundle.putString("mAddress", address);
                // The tapped item from industryList is passed whole, as a Serializable, under
                // NearbyShopAty.INDUSTRY_BEAN_KEY.
                bundle.putSerializable(NearbyShopAty.INDUSTRY_BEAN_KEY, (Serializable) industryList.get(position));
                ActivityUtils.startActivity(getContext(), NearbyShopAty.class, bundle);

            }
        });
    }

    /**
     * 推荐行业
     */
    private void loadHotIndustry() {
        // The body is read twice: org.json checks the success flag and the message, and fastjson
        // maps the same text to HotIndustryModel.
        OkGo.post(ApiUrls.HOT_INDUSTRY).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    //获取最外层JSON对象
                    JSONObject jsonObject = new JSONObject(response.body());
                    //根据 key success 获取value 并判断是不是true
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        HotIndustryModel hotIndustryModel = JSON.parseObject(response.body(), HotIndustryModel.class);
                        if (hotIndustryModel != null) {
                            List<HotIndustryModel.DataBean> data = hotIndustryModel.getData();
                            // With data, the list is cleared, shown and refilled; with null or
                            // empty data the row is hidden. Either way the adapter is then
                            // notified.
                            if (data != null && data.size() > 0) {
                                industryList.clear();
                                mIndustryRecyclerView.setVisibility(View.VISIBLE);
                                industryList.addAll(data);
                            } else {
                                mIndustryRecyclerView.setVisibility(View.GONE);
                            }
                            industryAdapter.notifyDataSetChanged();
                        }

                    } else {
                        //请求失败，获取错误原因 根据 key message 获取value
                        String message = jsonObject.optString("message");
                        // An empty or absent message shows no toast.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(context, message);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the row keeps what it showed before.
                    e.printStackTrace();
                }
            }

        });
    }

    private void initMagicIndicator() {
        navigatorAdapter = new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles and is zero if titles is null.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view. Auto-cancel is off, so a badge is cleared
                // only by the click handler below.
                final BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(15f);
                // 15 dp of padding on each side; setTabTitle adds both paddings to the measured
                // text width.
                titleView.setPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getActivity(), 15.0), 0,
                        net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getActivity(), 15.0), 0);
                titleView.setNormalColor(Color.parseColor("#73747a"));
                titleView.setSelectedColor(Color.parseColor("#ffffff"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored during a refresh. Otherwise the pager jumps to the tab
                        // without animation and the tab's badge is cleared.
                        if (smartRefreshLayout.getState() != com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                            viewPager.setCurrentItem(index, false);
                            badgeTitleView.setBadgeView(null);
                        }
                    }
                });

                badgeTitleView.setInnerPagerTitleView(titleView);
                badgeTitleView.setAutoCancelBadge(false);

                return badgeTitleView;
            }


            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#ff3d6f"));
                return indicator;
            }
        };

        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(navigatorAdapter);
        tabLayout.setNavigator(navigator);
        // Binds the strip to the pager so page scrolls and selections move the indicator;
        // initPages calls this after the pager adapter is set.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(tabLayout, viewPager);
    }

    /**
     * 设置tab标题
     *
     * @param index
     * @param str
     */
    public void setTabTitle(int index, String str) {
        // Relies on the structure built in getTitleView (a badge wrapper around a
        // SimplePagerTitleView), so call it only after initMagicIndicator.
        BadgePagerTitleView badgePagerTitleView = (BadgePagerTitleView) ((CommonNavigator) tabLayout.getNavigator()).getPagerTitleView(index);
        SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) badgePagerTitleView.getInnerPagerTitleView();
        /**用 SimplePagerTitleView 本尊的 setText() */
        simplePagerTitleView.setText(str);

        ViewGroup.LayoutParams titleViewLy = badgePagerTitleView.getLayoutParams();
        // 根据 文本的宽度 修改 父容器的宽度
        // 为了使得布局中的文字不因长度的变长而出现被隐藏的现象 必须同步调整其父控件的宽度
        TextPaint textPaint = simplePagerTitleView.getPaint();
        // The wrapper width becomes text width plus both paddings. For text measuring 60 px where
        // 15 dp is 45 px, the width is 60 + 45 + 45 = 150 px.
        float textLength = textPaint.measureText(simplePagerTitleView.getText().toString());
        HttpLogger.logWarn("textView getPaint measureText:" + textLength);
        titleViewLy.width = (int) textLength + simplePagerTitleView.getPaddingRight() + simplePagerTitleView.getPaddingLeft();
        badgePagerTitleView.setLayoutParams(titleViewLy);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_choose_location, R.id.lay_loading, R.id.iv_title_layout})
    public void onViewClicked(View view) {
        // Clicks that ClickUtils.isFastClick flags are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left:
                getActivity().finish();
                break;
            // Request code 17 is matched in onActivityResult, which reads a BrideLiaPoiInfo back
            // from the result.
            case R.id.iv_choose_location:
                Intent intent = new Intent(getContext(), SelectLocationAty.class);
                intent.putExtra("activityId", activityId);
                startActivityForResult(intent, 17);
                break;
            // Only restarts the loading animation; no new location request is made.
            case R.id.lay_loading:
                loadingView.startLoading();
                break;
            case R.id.iv_title_layout:
                break;
            case R.id.iv_right:
                // The dialog shown depends on the current page index. The chosen value is stored
                // in the matching field before autoRefresh sends the refresh to that page's
                // fragment.
                if (viewPager.getCurrentItem() == 0) {
                    NearbyNewsSXDialog newsSXDialog = new NearbyNewsSXDialog(getActivity());
                    newsSXDialog.showAnim(null).showAnim(null);
                    newsSXDialog.show();
                    newsSXDialog.setSelectListener(new NearbyNewsSXDialog.NewsSelectListener() {
                        @Override
                        public void onClick(String str) {
                            // 动态筛选
                            newsFilter = str;
                            if (!TextUtils.isEmpty(newsFilter)) {
                                autoRefresh();
                            }
                            newsSXDialog.dismiss();
                        }
                    });
                } else if (viewPager.getCurrentItem() == 1) {
                    // 美遇筛选
                    NearbyPeopleSXDialog peopleSXDialog = new NearbyPeopleSXDialog(getActivity());
                    peopleSXDialog.showAnim(null).showAnim(null);
                    peopleSXDialog.show();
                    peopleSXDialog.setSelectListener(new NearbyPeopleSXDialog.PeopleSelectListener() {
                        @Override
                        public void onClick(View view) {
                            // The clicked view is read as a Button, and its trimmed label becomes
                            // the filter.
                            peopleFilter = ((Button) view).getText().toString().trim();
                            if (!TextUtils.isEmpty(peopleFilter)) {
                                autoRefresh();
                            }
                            peopleSXDialog.dismiss();
                        }
                    });
                } else if (viewPager.getCurrentItem() == 2) {
                    // 群组筛选
                    NearbyGroupSXDialog groupSXDialog = new NearbyGroupSXDialog(getActivity());
                    groupSXDialog.showAnim(null).showAnim(null);
                    groupSXDialog.show();
                    groupSXDialog.setSelectListener(new NearbyGroupSXDialog.GroupSelectListener() {
                        @Override
                        public void onClick(View view) {
                            groupFilter = ((Button) view).getText().toString().trim();
                            if (!TextUtils.isEmpty(groupFilter)) {
                                autoRefresh();
                            }
                            groupSXDialog.dismiss();
                        }
                    });
                } else if (viewPager.getCurrentItem() == 3) {
                    // 话题标签选择
                    LabelDialog labelDialog = LabelDialog.newInstance(getActivity(), getActivity().getSupportFragmentManager());
                    labelDialog.setListener(new LabelDialog.OnLabelSelectedListener() {
                        @Override
                        public void onClick(String id) {
                            labelId = id;
                            // Unlike the other filters, any id, even an empty one, triggers a
                            // refresh, and the dialog is not dismissed here.
                            autoRefresh();
                        }
                    });
                    labelDialog.showDialog(getActivity().getSupportFragmentManager(), "",true);
                }else if (viewPager.getCurrentItem() == 4) {
                    // 选择商品标签
                    Intent intent1 = new Intent(getContext(), SelectorGoodsLabelAty.class);
                    // Request code 1 is handled in onActivityResult, which stores categoryId and
                    // updates titles.
                    intent1.putExtra("type",2);
                    startActivityForResult(intent1,1);
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to locator.
        locator.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts the refresh animation, which calls onRefresh through the listener set in initPages.
     * Before initPages runs no listener is installed, so nothing is dispatched.
     */
    public void autoRefresh() {
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Indexes 0 to 3 go to the four pager fragments in list order, and any other index goes to
        // goodsFragment; the chosen child receives the layout itself.
        int mCurrentTab = viewPager.getCurrentItem();
        if (mCurrentTab == 0) {
            newsFragment.onRefresh(refreshlayout);
        } else if (mCurrentTab == 1) {
            peopleFragment.onRefresh(refreshlayout);
        } else if (mCurrentTab == 2) {
            groupFragment.onRefresh(refreshlayout);
        } else if (mCurrentTab == 3) {
            challengeFragment.onRefresh(refreshlayout);
        }else {
            goodsFragment.onRefresh(refreshlayout);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Same dispatch by current tab as onRefresh.
        int mCurrentTab = viewPager.getCurrentItem();
        if (mCurrentTab == 0) {
            newsFragment.onLoadMore(refreshlayout);
        } else if (mCurrentTab == 1) {
            peopleFragment.onLoadMore(refreshlayout);
        } else if (mCurrentTab == 2) {
            groupFragment.onLoadMore(refreshlayout);
        } else if (mCurrentTab == 3) {
            challengeFragment.onLoadMore(refreshlayout);
        }else {
            goodsFragment.onLoadMore(refreshlayout);
        }
        industryList.size();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the news and goods fragments are told when this fragment is shown or hidden.
        if (newsFragment != null) {
            newsFragment.onParentHiddenChanged(hidden);
        }
        if (goodsFragment!=null){
            goodsFragment.onParentHiddenChanged(hidden);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // -1 equals Activity.RESULT_OK; cancelled results or results without data change
            // nothing.
            if (resultCode == -1 && data != null) {
                String classificationid = data.getStringExtra("classificationId");//分类id
                String classificationName = data.getStringExtra("classificationName");//分类名称
                // categoryId is stored before autoRefresh. The category name then replaces entry 4
                // of titles, and the navigator adapter is notified to redraw the labels.
                categoryId = data.getStringExtra("categoryId");//标签id ，
                autoRefresh();
                String categoryName = data.getStringExtra("categoryName");//标签名称
                titles[4] = categoryName;
                navigatorAdapter.notifyDataSetChanged();


            }
        }else if (requestCode == 17 && resultCode == -1 && data != null) {//选择地点
            BrideLiaPoiInfo brideLiaPoiInfo = (BrideLiaPoiInfo) data.getSerializableExtra("poiInfo");
            // Only latitude and longitude change here; address, cityCode and adCode keep their
            // earlier values.
            latitude = "" + brideLiaPoiInfo.getLatitude();
            longitude = "" + brideLiaPoiInfo.getLongitude();
            // For the entry named [当前位置] the title shows the place's address; for any other entry
            // it shows the name.
            if (TextUtils.equals(brideLiaPoiInfo.getName(), "[当前位置]")) {
                tvTitle.setText(brideLiaPoiInfo.getAddress());
            } else {
                tvTitle.setText(brideLiaPoiInfo.getName());
            }
            autoRefresh();
        }
    }


    /**
     * Turns iv_spread 90 degrees about its center, 0 to 90 when spreading and 90 to 0 when
     * folding, over 30 ms; fill-after keeps the end angle once the animation stops.
     */
    private void rotateSpreadIcon(boolean spread) {
        if (spread) {
            spreadAnimation = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            spreadAnimation = new RotateAnimation(90f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        spreadAnimation.setDuration(30);
        spreadAnimation.setInterpolator(new LinearInterpolator());
        spreadAnimation.setRepeatMode(Animation.REVERSE);
        spreadAnimation.setFillAfter(true);
        iv_spread.startAnimation(spreadAnimation);
    }

    private void initHook() {


    }
}
