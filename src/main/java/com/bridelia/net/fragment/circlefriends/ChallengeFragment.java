/*
 * Drives the challenge screen. The first time the fragment becomes visible it starts a location
 * request. The location callback, on success or failure, loads the label list, and that result
 * builds one ChallengeItemFragment page per label, the tab strip, and a request for the horizontal
 * ranking strip. cityName, latitude and longitude are shared state read by the page arguments and
 * the ranking request. labelId and labelName choose which ranking is fetched and are replaced by
 * the ranking activity's result. Pull-to-refresh and load-more re-request labels or rankings only
 * while those lists are empty. onDestroyView cancels requests tagged with this fragment and
 * detaches the location listener.
 */
package com.bridelia.net.fragment.circlefriends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.adapter.RankingAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.fragment.circlefriends.challenge.ChallengeItemFragment;
import com.bridelia.net.fragment.circlefriends.challenge.LabelPagerAdapter;
import com.bridelia.net.model.BangDanModel;
import com.bridelia.net.model.LabelModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.LocationHelper;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Challenge tab: a horizontal ranking strip above a ViewPager with one ChallengeItemFragment per
 * label. The fragment is its own listener for both refresh callbacks (OnLoadMoreListener, OnRefreshListener) and passes item
 * onDone calls to its RefreshCallback.
 */
public class ChallengeFragment extends BaseFragment implements ChallengeItemFragment.Callback, OnLoadMoreListener, OnRefreshListener {

    /**
     * Tapping this row opens VideoBangDanActivity for a result; see onViewClick and
     * onActivityResult.
     */
    @BindView(R.id.rel_person)
    RelativeLayout relPerson;
    @BindView(R.id.recycler_view_person)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_bang_dan_title)
    TextView tvBangDanTitle;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_person)
    LinearLayout linPerson;
    @BindView(R.id.lay_loading)
    LinearLayout layLoading;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    Unbinder viewUnbinder;

    private View rootView;
    private Unbinder fragmentUnbinder;
    /**
     * Reset to 1 by onRefresh and incremented by onLoadMore.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * 1 after a refresh and 0 after a load-more.
     */
    private int loadType = 1;
    /**
     * Cleared the first time the fragment is visible to the user, so later visibility changes do
     * not restart location.
     */
    private boolean needLoad = true;

    /**
     * Entries shown in the ranking strip. Each successful ranking response clears and refills it,
     * and the item click handler indexes it by adapter position.
     */
    private List<BangDanModel.DataBean.LogListBean> bangDanList = new ArrayList<>();
    /**
     * Three fixed entries with ids 1, 2 and 3, followed by the server's labels. Its size sets the
     * number of pages and tabs, and an empty list makes refresh and load-more fetch labels again.
     */
    private List<LabelModel.DataBean> labelList = new ArrayList<>();
    private List<Fragment> pageFragments = new ArrayList<>();
    private LabelPagerAdapter pagerAdapter;
    /**
     * Set by the host through setCallback. onDone calls it without a null check, so it must be set
     * before any page reports done.
     */
    public RefreshCallback callback;
    /**
     * Sent as pageNum in every ranking request. Nothing shown here changes it from 1.
     */
    private int pageNum = 1;
    /**
     * labelId and labelName are the ranking request's label. onActivityResult replaces both.
     */
    private long labelId = 1;
    private String labelName = "总榜";
    /**
     * Default city until a successful location fix replaces it. It is sent to the ranking request
     * and passed to the ranking activity.
     */
    private String cityName = "北京市";
    /**
     * latitude and longitude stay null until a fix succeeds and are handed to each page as
     * strings.
     */
    private String latitude;
    private String longitude;
    private LocationHelper locationHelper;

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A usable fix (non-null, location type not 167) stores city and coordinates. Labels
            // load only if none are loaded yet, so repeated fixes do not rebuild the pages.
            if (bdLocation != null && bdLocation.getLocType() != 167) {
                cityName = bdLocation.getCity();
                longitude = String.valueOf(bdLocation.getLongitude());
                latitude = String.valueOf(bdLocation.getLatitude());
                if (labelList.size() == 0) {
                    loadLabels();
                }
            } else {
                // On failure labels load anyway, with the default city and null coordinates, so
                // the screen still fills without a location. This branch does not check labelList
                // first.
                ToastUtils.showText("定位失败");
                loadLabels();
            }
        }
    };

    /**
     * Uses the location helper held by the ClickUtils singleton. It registers this fragment's
     * listener and reapplies the helper's current option before starting.
     */
    private void startLocation() {
        locationHelper = ClickUtils.getInstance().locationHelper;

        locationHelper.registerListener(locationListener);
        locationHelper.setOption(locationHelper.getOption());
        locationHelper.start();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the Unbinder so onDestroyView can release these bindings.
        rootView = inflater.inflate(R.layout.fragment_challenge, container, false);
        fragmentUnbinder = ButterKnife.bind(this, rootView);

        DisplayMetrics displayMetrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        int mScreenHeight = displayMetrics.heightPixels;


        // The pager is sized to the screen height less 80dp. For example, on a 1920-pixel-high
        // screen where 80dp is 240px, pages get 1680px.
        int navigationBarHeight = ScreenUtils.dp2px(getActivity(), 80.0f);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = mScreenHeight - navigationBarHeight;
        viewPager.setLayoutParams(params);

        // The fragment itself receives both refresh and load-more callbacks.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        header.setColorSchemeColors(new int[]{Color.parseColor("#FF3D6F")});
        return rootView;
    }


    /**
     * Must run after labelList is filled, because it creates exactly one page per current label.
     * It also requests the ranking strip first.
     */
    private void initViewPager() {
        loadRankList();
        pageFragments.clear();
        for (int i = 0; i < labelList.size(); i++) {
            ChallengeItemFragment fragment = new ChallengeItemFragment();
            fragment.setCallback(this);
            Bundle bundle = new Bundle();
            // Each page receives its label id and text, the current coordinates and its position.
            // Coordinates captured here are not updated later.
            bundle.putLong("labelId", labelList.get(i).lableId);
            bundle.putString("label", labelList.get(i).lable);
            bundle.putString("latitude", latitude);
            bundle.putString("longitude", longitude);
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            pageFragments.add(fragment);
        }
        // The adapter shares labelList and pageFragments with this fragment. Tabs are built
        // afterwards so ViewPagerHelper binds to a pager that already has an adapter.
        pagerAdapter = new LabelPagerAdapter(getChildFragmentManager(), labelList, pageFragments);
        viewPager.setAdapter(pagerAdapter);
        initTabs();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Location starts only when the fragment is shown and needLoad is still true.
        if (isVisibleToUser && needLoad) {
            startLocation();
            needLoad = false;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType = 0;
        page++;
        if (labelList.size() == 0) {
            startLocation();
        }
        // Rankings are re-requested only when the strip is empty. Otherwise existing data stays as
        // it is.
        if (bangDanList.size() == 0) {
            loadRankList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadType = 1;
        page = 1;
        if (refreshLayout != null) {
            // Clears the no-more-data state so load-more can fire again after a refresh.
            refreshLayout.setNoMoreData(false);
        }
        // Refresh loads labels directly with whatever location state is held, without starting a
        // new location request.
        if (labelList.size() == 0) {
            loadLabels();
        }
        if (bangDanList.size() == 0) {
            loadRankList();
        }
    }

    private void loadLabels() {
        // The loading overlay is shown here and hidden in both onSuccess and onError.
        layLoading.setVisibility(View.VISIBLE);
        OkGo.post(ApiUrls.CHALLENGE_LABELS)
                .tag(this)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        layLoading.setVisibility(View.GONE);
                        if (httpResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(httpResponse.body());
                                // Only a response whose success flag is true is parsed into
                                // LabelModel. Otherwise the existing labels and pages stay.
                                if (jsonObject.optBoolean("success")) {
                                    LabelModel labelModel = JSON.parseObject(httpResponse.body(), LabelModel.class);
                                    // Clearing before adding keeps a reload from duplicating tabs.
                                    // For example, four server labels give seven pages, indexed 0
                                    // to 6, with the fixed ids 1 to 3 first.
                                    labelList.clear();
                                    // fixed tabs placed before the labels from the server
                                    LabelModel.DataBean totalRankEntity = new LabelModel.DataBean();
                                    totalRankEntity.lable = "最高";
                                    totalRankEntity.lableId = 1;
                                    labelList.add(totalRankEntity);
                                    LabelModel.DataBean totalRelatedEntity = new LabelModel.DataBean();
                                    totalRelatedEntity.lable = "最新";
                                    totalRelatedEntity.lableId = 2;
                                    labelList.add(totalRelatedEntity);
                                    LabelModel.DataBean localListEntity = new LabelModel.DataBean();
                                    localListEntity.lable = "最近";
                                    localListEntity.lableId = 3;
                                    labelList.add(localListEntity);

                                    labelList.addAll(labelModel.data);
                                    initViewPager();
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON is only logged, and the overlay is
                                // already hidden.
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> httpResponse) {
                        super.onError(httpResponse);
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                        layLoading.setVisibility(View.GONE);
                    }
                });
    }

    private void initTabs() {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // 0.25 sets the pivot point the navigator uses when it scrolls tabs to follow the
        // selection.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads labelList at call time, so the tab count follows the list's current size.
                return labelList == null ? 0 : labelList.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(labelList.get(index).lable);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#99FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap jumps to its page without the scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 16.0));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4.0));
                indicator.setColors(Color.parseColor("#FF3D6F"));
                return indicator;
            }

        });
        tabLayout.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolling and page selection.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(tabLayout, viewPager);
    }

    @OnClick({ R.id.rel_person})
    public void onViewClick(View v) {
        // Rapid repeat taps are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.rel_person:
                // The current city goes to the ranking activity. Its result is matched in
                // onActivityResult by requestCode.
                Intent intent = new Intent(getActivity(), VideoBangDanActivity.class);
                intent.putExtra("city", cityName);
                startActivityForResult(intent, requestCode);
                break;
        }

    }

    /**
     * Posts the current label id and name, type "2", the logged-in member id, pageSize 10, pageNum
     * 1 and cityName.
     */
    private void loadRankList() {
        OkGo.post(ApiUrls.BANG_DAN_LIST).tag(this)
                .params("lableId", labelId)
                .params("type", "2")
                .params("lable", labelName)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("pageSize", pageSize)
                .params("pageNum", pageNum)
                .params("cityName", cityName)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        if (httpResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(httpResponse.body());
                                if (jsonObject.optBoolean("success")) {
                                    BangDanModel bangDanModel = JSON.parseObject(httpResponse.body(), BangDanModel.class);
                                    // Each success replaces the list rather than appending, and a
                                    // new layout manager and adapter are set each time.
                                    bangDanList.clear();
                                    bangDanList.addAll(bangDanModel.data.logList);

                                    // A non-empty list shows the strip, titled with labelName
                                    // after a fixed prefix. An empty list hides it.
                                    if (bangDanList != null && bangDanList.size() != 0) {
                                        linPerson.setVisibility(View.VISIBLE);
                                        tvBangDanTitle.setText("红人榜 · " + labelName);
                                        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        recyclerViewPerson.setLayoutManager(mLinearLayoutManager);
                                        RankingAdapter rankingAdapter = new RankingAdapter(R.layout.item_person_bang_dan, bangDanList);
                                        recyclerViewPerson.setAdapter(rankingAdapter);
                                        rankingAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                                if (ClickUtils.isFastClick()) {
                                                    return;
                                                }
                                                switch (view.getId()) {
                                                    case R.id.sv_header:

                                                        if (ClickUtils.isFastClick()) {
                                                            return;
                                                        }
                                                        // Stops when checkLogin returns false.
                                                        if (!ScreenUtils.checkLogin(getActivity())) {
                                                            return;
                                                        }

                                                        // Compares the logged-in member id with the entry's
                                                        // numeric memberId as a string. Your own entry opens
                                                        // MyHomeAty, and any other opens HisYingJiAty with
                                                        // that member's id, image and name.
                                                        if (UserModel.getUserModel().getMemberId().equals(String.valueOf(bangDanList.get(position).memberId))) {
                                                            ActivityUtils.startActivity(getActivity(), MyHomeAty.class);
                                                        } else {
                                                            Bundle bundle = new Bundle();
                                                            if (bangDanList.get(position) != null) {
                                                                bundle.putLong("hisMemberId", bangDanList.get(position).memberId);
                                                                bundle.putString("hisImgUrl", bangDanList.get(position).memberImage);
                                                                bundle.putString("hisNickName", bangDanList.get(position).memberName);
                                                            }
                                                            ActivityUtils.startActivityWithBundle(getActivity(), HisYingJiAty.class, bundle);
                                                        }
                                                        break;
                                                }
                                            }
                                        });
                                    } else {
                                        linPerson.setVisibility(View.GONE);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> httpResponse) {
                        super.onError(httpResponse);
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * Ties the ranking activity's result to this fragment's launch in onActivityResult.
     */
    private int requestCode = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with the matching request code and non-null data. A missing
        // labelId extra becomes 0.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            if (data != null) {
                labelName = data.getStringExtra("label");
                labelId = data.getLongExtra("labelId", 0);
                // Only the ranking strip reloads. The pages and tabs stay as built.
                loadRankList();
            }
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds views again on the view returned by the base class, keeping a second Unbinder that
        // onDestroyView also releases.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        fragmentUnbinder.unbind();
        // Cancelling requests tagged with this fragment stops their callbacks from touching views
        // that have just been unbound.
        OkGo.getInstance().cancelTag(this);
        if (locationHelper != null) {
            // Detaches the listener before stopping the shared helper, so fixes no longer reach
            // this fragment.
            locationHelper.unregisterListener(locationListener);
            locationHelper.stop();
        }
    }

    @Override
    public void onDone() {
        callback.onDataChanged();
    }

    /**
     * Implemented by the host to hear when a page has finished its data work.
     */
    public interface RefreshCallback {
        void onDataChanged();
    }

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }
}
