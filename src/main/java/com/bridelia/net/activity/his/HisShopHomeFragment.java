/*
 * Shows another member's shop: a Baidu map on top and a RecyclerView bottom sheet whose adapter
 * has no data rows, only a header with shop and owner details and a footer with a tab strip, while
 * tab fragments go into m_footer_frameLayout. onCreateView binds views, initView reads the
 * arguments, builds header and footer and fires loadShopInfo, and setupScrollListener must come
 * after it because it uses backCover from the header. The shop response fills the header, sets
 * coordinates and creatorId, then chains loadHisMemberInfo and loadAvatars; failures fall back to
 * the coordinates and address in the arguments. Clicks lead into switchTab, toggleViewMode, or the
 * chat, follow and phone actions.
 */
package com.bridelia.net.activity.his;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.easeui.domain.EaseUser;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.ChatActivity;
import com.bridelia.net.activity.message.ChatAmplificationActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.activity.my.GovAboutGroupAty;
import com.bridelia.net.activity.my.shop.MyShopContactsFragment;
import com.bridelia.net.adapter.PlaceholderAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.CommodityListFragment;
import com.bridelia.net.fragment.HisDynamicsFragment;
import com.bridelia.net.fragment.HisShopChallengeFragment;
import com.bridelia.net.fragment.HisShopDynamicsFragment;
import com.bridelia.net.fragment.HisShopExtendFragment;
import com.bridelia.net.fragment.MusicOfHisHomeFragment;
import com.bridelia.net.model.HisHomeModel;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.ShopManageModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DensityUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.LogUtils;
import com.bridelia.net.utils.LoginUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.StatusBarUtils;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.DrawableCenterTextViewH;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：他人店铺主页
 */
@SuppressLint("ValidFragment")
public class HisShopHomeFragment extends Fragment implements View.OnClickListener, OnLoadMoreListener {
    /**
     * Taken once from IdCounter when the class loads, so every instance shares the same value; the
     * gov-group click passes it to GovAboutGroupAty in the activityId extra.
     */
    public static final int activityId = IdCounter.nextTaskCode();

    /**
     * ButterKnife wires these ids to this method, and every one of them belongs to a view bound
     * from the fragment layout; views created in code for the list header and footer send their
     * clicks to onClick instead.
     */
    @OnClick({R.id.iv_more, R.id.iv_faxiaoxi, R.id.iv_menu,
            R.id.tv_shop_phone, R.id.tv_gov_group, R.id.ll_header_product,
            R.id.ll_header_dynamics, R.id.ll_header_like, R.id.ll_header_music, R.id.ll_header_challenge})
    public void onViewClicked(View view) {
        // A rapid repeat tap, as judged by ClickUtils.isFastClick, is dropped before any branch
        // runs, so double taps can't open two screens or run two tab switches.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_shop_phone:
                // shopMobile stays null until loadShopInfo succeeds and may also be empty in the
                // response, so a tap before the load or on a shop without a number only shows a
                // toast.
                if (!StringUtils.isEmpty(shopMobile)) {
                    callPhone(shopMobile);
                } else {
                    ToastUtils.showToast("暂无联系电话!");

                }
                break;
            // Messaging needs a logged-in viewer, an owner who is not the viewer, and a creatorId
            // that is neither empty nor "0". memberId is "0" when logged out, but the login check
            // returns before that comparison is reached.
            case R.id.iv_faxiaoxi:
                if (!LoginUtils.isLogin(getContext())) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                if (memberId.equals(creatorId)) {
                    ToastUtils.showToast("自己无法和自己聊天");
                    return;
                }
                if (StringUtils.isEmpty(creatorId) || "0".equals(creatorId)) {
                    ToastUtils.showToast("获取对方信息失败，请刷新后重连！");
                    return;
                } else {
                    // When the page was opened from ChatActivity (fromId equals its launchId) the
                    // host activity is simply finished; otherwise MyShopContactsFragment opens in
                    // the bottomsheet container with the shop id and the owner's member id.
                    if (fromId == ChatActivity.launchId) {
                        getActivity().finish();
                    } else {
                        MyShopContactsFragment fragment = new MyShopContactsFragment();
                        Bundle bundles = new Bundle();
                        bundles.putString("shopId", shopId);
                        bundles.putString("memberId", creatorId);
                        fragment.setArguments(bundles);
                        fragment.show(getChildFragmentManager(), R.id.bottomsheet);
                    }
                }
                break;
            case R.id.iv_more:
                if (!LoginUtils.isLogin(getContext())) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                // hisHomeData is filled only by a successful loadHisMemberInfo, so before that
                // finishes, or for a shop without an owner, the settings screen receives null
                // under hisHomeModelData.
                bundle = new Bundle();
                bundle.putSerializable("hisHomeModelData", hisHomeData);
                ActivityUtils.startActivity(getContext(), HisZiLiaoSettingAty.class, bundle);
                break;
            case R.id.iv_menu:
                getActivity().finish();
                break;
            case R.id.tv_gov_group:
                Bundle bundleGov = new Bundle();
                // The group list is serialized with fastjson only once the shop has loaded;
                // otherwise communityIdList is left out of the bundle. The member id below is read
                // straight from UserModel rather than from the memberId field, which initView sets
                // to "0" when logged out.
                if (shopData != null) {
                    bundleGov.putString("communityIdList", JSON.toJSONString(shopData.getGroupList()));
                }
                bundleGov.putString("memberId", UserModel.getUserModel().getMemberId());
                bundleGov.putString("shopId", shopId);
                bundleGov.putInt("activityId", HisShopHomeFragment.activityId);
                ActivityUtils.startActivity(getContext(), GovAboutGroupAty.class, bundleGov);
                break;
            // Tab indices by header id: dynamics 0, like 1, music 2, challenge 3, product 4.
            // Storing the index in selectedTab first lets toggleViewMode reopen the same tab
            // later.
            case R.id.ll_header_product:
                selectedTab = 4;
                switchTab(4);
                break;
            case R.id.ll_header_dynamics:
                selectedTab = 0;
                switchTab(0);
                break;
            case R.id.ll_header_like:
                selectedTab = 1;
                switchTab(1);
                break;
            case R.id.ll_header_music:
                selectedTab = 2;
                switchTab(2);
                break;
            case R.id.ll_header_challenge:
                selectedTab = 3;
                switchTab(3);
                break;

        }
    }

    @BindView(R.id.ib_location)
    ImageButton ibLocation;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.iv_faxiaoxi)
    RelativeLayout ivFaxiaoxi;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    /**
     * Every unannotated view field is assigned by createHeaderView or createFooterView while
     * initView runs, so all of them are null before onCreateView has reached that point.
     */
    RelativeLayout shopHeaderLayout;
    @BindView(R.id.lay_top)
    LinearLayout layTop;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back_title)
    ImageView ivBackTitle;
    @BindView(R.id.view_statusbar)
    TextView viewStatusbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;
    @BindView(R.id.ll_header_product)
    LinearLayout llHeaderProduct;
    @BindView(R.id.line_header_product)
    View lineHeaderProduct;
    @BindView(R.id.ll_header_dynamics)
    LinearLayout llHeaderDynamics;
    @BindView(R.id.line_header_dynamics)
    View lineHeaderDynamics;
    @BindView(R.id.ll_header_like)
    LinearLayout llHeaderLike;
    @BindView(R.id.line_header_like)
    View lineHeaderLike;
    @BindView(R.id.ll_header_music)
    LinearLayout llHeaderMusic;
    @BindView(R.id.line_header_music)
    View lineHeaderMusic;
    @BindView(R.id.tabLayout_top)
    LinearLayout tabLayoutTop;
    @BindView(R.id.ll_contact_shop)
    LinearLayout llContactShop;
    @BindView(R.id.line_header_challenge)
    View lineHeaderChallenge;
    @BindView(R.id.ll_header_challenge)
    LinearLayout llHeaderChallenge;
    @BindView(R.id.tv_header_commodity)
    TextView tvHeaderCommodity;
    @BindView(R.id.sv_root)
    RecyclerView svRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.ll_header_his_shop_tablayout)
    LinearLayout llHeaderHisShopTablayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null again.
     */
    Unbinder unbinder;
    RelativeLayout shopPersonalHeader;
    LinearLayout shopInfoHeader;
    TextView shopInfoName;
    TextView shopInfoIntro;//店铺介绍
    LinearLayout llLike, llChallenge;
    TextView scannerNum;
    RelativeLayout shopStatusLayout;
    RelativeLayout personalHeaderLayout;
    LinearLayout personStatus;
    CircleImageView header;
    TextView shopIntro;//店铺介绍
    ImageView backCover;
    LinearLayout tabLayout;
    LinearLayout llDynamics;

    @BindView(R.id.tv_gov_group)
    TextView tvGovGroup;
    CircleImageView personalHeader;
    TextView nickName;
    DrawableCenterTextViewH addAttention;
    TextView govLink;
    TextView likeNum;
    TextView followNum;
    TextView fansNum;
    TextView tvAddress;
    DrawableCenterTextViewH age;
    TextView height;
    TextView preNickName;// 名字
    TextView major;
    TextView education;
    TextView zodiac;
    TextView industryType0, industryType1, industryType2, industryType3;
    TextView personalIntro;
    TextView personLevel;//等级
    private TextView pingLunPoint;//店铺评分
    private RatingBar ratingBar;

    // 列表内的tab控件
    View lineProduct;
    LinearLayout llProduct;
    View lineDynamics;
    View lineLike;
    View lineMusic;
    LinearLayout llMusic;
    View lineChallenge;
    LinearLayout footerTabLayout;

    /**
     * Behavior attached to svRoot in initView; it is null only before that, which is why the
     * onClick branches that expand or collapse the sheet check it first.
     */
    private BottomSheetBehavior bottomSheet;
    /**
     * shopData holds the last successful shop response and stays null when the request failed;
     * shopInfo is only written through setShopInfo and the page renders from shopData.
     */
    private ShopManageModel.DataBean shopData, shopInfo;
    /**
     * Comes from setShopId or the shopId argument, and is replaced by the id the server returns
     * once the shop loads, so later tab fragments receive the server's value.
     */
    private String shopId;
    /**
     * An empty value means the shop has no owner account: loadShopInfo then hides the chat, group,
     * phone and avatar views and skips the member-info request.
     */
    private String creatorId;//店主id

    private String easemobUserName;// 环信登录的用户名
    private FragmentManager fragmentManager;
    private HisDynamicsFragment dynamicsFragment;
    private MusicOfHisHomeFragment musicFragment;// 音乐
    private HisShopExtendFragment extendFragment; //商品
    private HisShopChallengeFragment challengeFragment;
    private HisShopDynamicsFragment shopDynamicsFragment; //店铺动态
    /**
     * Filled only by loadHisMemberInfo and handed unchanged to the settings screen from the
     * iv_more click.
     */
    private HisHomeModel.DataBean hisHomeData;
    private String hisNickName, imgUrl;

    private HisHomeModel.DataBean.HisMemberInfoBean hisMemberInfo;

    /**
     * Measured in initView by StatusBarUtils.getTitleHeight and also forced onto layTitle; the
     * cover collapses to this height and the pinned tab strip appears when the footer tabs reach
     * it.
     */
    private int titleHeight = 0;// title的高度
    /**
     * 205dp in pixels, set in initView; it is the full cover height in the scroll listener and the
     * distance switchTab scrolls back up.
     */
    private int headerHeight = 0; //addHeaderView的高度

    /**
     * memberId is the viewer's id, or "0" when logged out, and is sent as the requester in the
     * member-info and chat-state requests. viewMode "1" shows the shop header and "0" the personal
     * one; toggleViewMode flips it and updateTabStyle picks the visible tabs from it.
     */
    private String memberId, viewMode = "1";

    /**
     * Zero until loadShopInfo or loadFromArguments sets them; initMap centres on them and newly
     * created dynamics and challenge fragments receive them as strings.
     */
    private double latitude;
    private double longitude;

    private int attentionState;//关注状态，0：没关注；1：已关注
    /**
     * Sent unchanged with the member-info request together with currentPage; neither value is
     * advanced anywhere in this class.
     */
    private int pageSize = 21;
    private int currentPage = 1;
    private boolean isFriend;//是否是好友
    /**
     * -1 means there is no tab to restore in toggleViewMode; both avatar clicks set it to that
     * value.
     */
    private int selectedTab;//选择中的Tab
    /**
     * -1 when the argument is missing; compared with ChatActivity.launchId to decide whether
     * messaging just finishes the host activity.
     */
    private int fromId;//从哪个界面跳转过来的标志

    /**
     * Fetched again from mMapView on every initMap call.
     */
    private BaiduMap baiduMap;
    private View transView;
    private String shopMobile;

    /**
     * Short factory: without coordinates or address in the arguments, a failed shop load makes
     * loadFromArguments read 0.0 for both coordinates and a null address.
     */
    public static final HisShopHomeFragment newInstance(String shopId, int fromId) {
        HisShopHomeFragment fragment = new HisShopHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putInt("fromId", fromId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds fallback map data that loadFromArguments uses when the shop can't be loaded or has no
     * coordinates. The parameters come in longitude, latitude order but are stored under their own
     * keys, so only callers must respect that order.
     */
    public static final HisShopHomeFragment newInstance(String shopId, int fromId, double longitude, double latitude, String address) {
        HisShopHomeFragment fragment = new HisShopHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putInt("fromId", fromId);
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("address", address);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only takes priority over the shopId argument when called before onCreateView, because
     * initView reads the argument just when this field is still empty.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Only stores the value in shopInfo; header content still comes from shopData fetched in
     * loadShopInfo.
     */
    public void setShopInfo(ShopManageModel.DataBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    /**
     * Order matters: ButterKnife must bind before initView touches bound views, and
     * setupScrollListener reads backCover's layout params, which exist only after initView has run
     * createHeaderView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_his_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initStatusBar();
        initView();
        setupScrollListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view is destroyed before unbind, because unbind clears the bound fields and
        // mMapView would then be null.
        mMapView.onDestroy();
        unbinder.unbind();
    }

    private void initStatusBar() {
        StatusBarUtils2.setTranslucent(getActivity(), 0, null);
    }


    /**
     * Runs after each shop load, in the argument fallback and every time the sheet reaches
     * STATE_EXPANDED; each run recentres on the current latitude and longitude at zoom 19 and adds
     * one more marker overlay without clearing earlier ones.
     */
    private void initMap() {
        LatLng myLocation = new LatLng(latitude, longitude);

        baiduMap = mMapView.getMap();


        UiSettings uiSettings = baiduMap.getUiSettings();
        // All gestures are switched off first and zoom and scroll switched back on after, so
        // exactly those two remain active; reversing the order would let the blanket call override
        // them.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);

        mMapView.showZoomControls(true);
        mMapView.showScaleControl(true);

        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setBuildingsEnabled(true);


        //第一个参数指定所要移动的地图状态
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(myLocation)
                .zoom(19)
                .build());
        baiduMap.setMapStatus(msu);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.weizhitongyong_his);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(myLocation)
                .icon(bitmap)
                .position(myLocation);
        baiduMap.addOverlay(option);
    }

    /**
     * Drives the collapsing cover from list scrolling: cover height and scale follow the scrolled
     * distance, a pinned copy of the tab strip appears once the footer tabs reach the title bar,
     * and load-more turns on only when the last item sits flush with the list bottom.
     */
    private void setupScrollListener() {
        // The same LayoutParams object is changed on every scroll event and handed back through
        // setLayoutParams so the new height is laid out.
        final ViewGroup.LayoutParams params = backCover.getLayoutParams();
        svRoot.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] location = new int[2];
                int distance = getScrollDistance();
                // disOffset is the scroll over which the cover shrinks from headerHeight to
                // titleHeight. With headerHeight 615 and titleHeight 150, the cover collapses once
                // the list has scrolled 465px.
                int disOffset = headerHeight - titleHeight;
                // Three bands: at or beyond disOffset the cover is pinned at titleHeight and the
                // blurred title image shows; at exactly 0 it is full height at the 1.3 scale
                // initView starts with; in between it shrinks step by step. If headerHeight does
                // not exceed titleHeight, the first band covers every non-negative distance.
                if (distance >= disOffset) {
                    params.height = titleHeight;
                    backCover.setLayoutParams(params);
                    ivBackTitle.setVisibility(View.VISIBLE);
                    backCover.setScaleX(1f);
                    backCover.setScaleY(1f);
                } else if (distance == 0) {//下拉阶段
                    ivBackTitle.setVisibility(View.INVISIBLE);
                    params.height = headerHeight;
                    backCover.setLayoutParams(params);
                    backCover.setScaleX(1.3f);
                    backCover.setScaleY(1.3f);
                } else {
                    ivBackTitle.setVisibility(View.INVISIBLE);
                    params.height = headerHeight - distance;
                    // The scale falls from 1.3 toward 1.0 as distance nears disOffset. With
                    // disOffset 465 and distance 93 the height is 615 − 93 = 522 and the scale 1 +
                    // 0.3 × 372 / 465 = 1.24; the product is a float, so the division is not
                    // truncated.
                    float scale = 1 + 0.3f * (disOffset - distance) / disOffset;
                    backCover.setScaleX(scale);
                    backCover.setScaleY(scale);
                }

                backCover.setLayoutParams(params);

                backCover.getLocationInWindow(location);
                LogUtils.log("HisShopHomeFragment===onScrolled===>>>", "disten:" + distance + "/disOffset:" + disOffset);

                int[] location2 = new int[2];
                // tabLayout lives in the list footer; once its on-screen y is at or above
                // titleHeight the pinned tabLayoutTop copy is shown, and it is hidden again when
                // the footer tabs scroll back below that line.
                tabLayout.getLocationOnScreen(location2);
                if (location2[1] <= titleHeight) {
                    tabLayoutTop.setVisibility(View.VISIBLE);
                } else {
                    tabLayoutTop.setVisibility(View.GONE);
                }
                // The result of isScrolledToBottom is only logged here; enabling load-more depends
                // solely on the edge check below.
                HttpLogger.logWarn("------->isSlideToBottom:" + isScrolledToBottom(recyclerView));

                // The last attached child is the lowest laid-out view in this vertical,
                // non-reversed LinearLayoutManager.
                View v = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                final int edge = v.getBottom();
                // listBottom excludes the bottom padding. refreshLayout.b gets true only when v's
                // bottom lands exactly on that padded edge and p equals getItemCount() - 1; either one
                // failing passes false.
                final int listBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int p = recyclerView.getLayoutManager().getPosition(v);
                if (edge == listBottom && p == (recyclerView.getLayoutManager().getItemCount() - 1)) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * Must run after binding: it reads the arguments, sets up refresh and bottom sheet, creates
     * the header and footer that assign most view fields, sizes title and cover, resolves memberId
     * and finally starts loadShopInfo.
     */
    private void initView() {
        // The shopId argument is only read when setShopId has not supplied an id; a missing
        // argument leaves shopId as "".
        if (StringUtils.isEmpty(shopId)) {
            Bundle arguments = getArguments();
            shopId = arguments.getString("shopId", "");
        }

        fromId = getArguments().getInt("fromId", -1);

        // Both pull gestures start off; only the scroll listener switches load-more on, and
        // finishRefresh or finishLoadMore switch it off again.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        svRoot.setLayoutManager(layoutManager);
        // The adapter gets an empty list, so the list holds just the header and footer views added
        // below.
        PlaceholderAdapter placeholderAdapter = new PlaceholderAdapter<>(R.layout.item_challeng_head_view, new ArrayList<String>());
        svRoot.setAdapter(placeholderAdapter);
        // Header first, then footer: getScrollDistance treats position 0 as the header, and the
        // footer with the tab strip has to sit below it.
        placeholderAdapter.addHeaderView(createHeaderView());
        placeholderAdapter.addFooterView(createFooterView());


        // BottomSheetBehavior.from throws unless svRoot sits in a CoordinatorLayout with a
        // BottomSheetBehavior in its layout params. The sheet starts expanded.
        bottomSheet = BottomSheetBehavior.from(svRoot);
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int mapInitHeight = DensityUtils.dip2px(getContext(), 205);
        final ViewGroup.LayoutParams layoutParams = rlMap.getLayoutParams();
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsed or hidden hides the contact bar; reaching expanded recentres the map
                // through initMap and shows the bar again. Dragging and settling states change
                // nothing.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED
                        || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    llContactShop.setVisibility(View.GONE);
                }

                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    initMap();
                    llContactShop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                int[] location = new int[2];

                // The map grows as the sheet drops: at slideOffset 1 it is 205dp tall, and each
                // step toward 0 adds a share of the screen height minus 422dp. On a 1920px screen
                // at density 3, 422dp is 1266 and 205dp is 615, giving 615 at offset 1, 942 at 0.5
                // and 1269 at 0.
                int mapHeight = (int) ((screenHeight - DensityUtils.dip2px(getContext(), 422)) * (1 - slideOffset) + mapInitHeight);

                layoutParams.height = mapHeight;
                rlMap.setLayoutParams(layoutParams);

                rlMap.getLocationInWindow(location);

                Log.e("slideOffset===>>>", "" + slideOffset);

                // Only an offset of exactly 0.0, the collapsed position, shows the compact shop
                // info header; any other offset, including negative ones while hiding, shows the
                // personal header row instead.
                if (slideOffset == 0.0) {
                    shopInfoHeader.setVisibility(View.VISIBLE);
                    shopPersonalHeader.setVisibility(View.GONE);
                } else {
                    shopInfoHeader.setVisibility(View.GONE);
                    shopPersonalHeader.setVisibility(View.VISIBLE);
                }
            }
        });

        // Matches the 1.3 scale the scroll listener uses at distance 0, so the cover looks the
        // same before and after the first scroll event.
        backCover.setScaleX(1.3f);
        backCover.setScaleY(1.3f);
        // Measured once here and also written onto layTitle below, so the collapse target in the
        // scroll listener and the real title bar have the same height.
        titleHeight = StatusBarUtils.getTitleHeight(layTitle);
        //初始化Fragment
        fragmentManager = getChildFragmentManager();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layTitle.getLayoutParams();
        params.height = titleHeight;
        layTitle.setLayoutParams(params);
        // The blurred title background starts from the bundled default image and is replaced by a
        // blurred copy of the shop background once loadShopInfo returns a URL.
        Glide.with(getContext()).load(Integer.valueOf(R.mipmap.icon_mine_home_person_bg)).asBitmap()
                .transform(new BlurTransformation(getContext(), 20))
                .centerCrop().into(ivBackTitle);
        // Same 205dp as the starting map height; serves as the full cover height and as the upward
        // scroll in switchTab.
        headerHeight = DensityUtils.dip2px(getContext(), 205);

        // A logged-out viewer becomes "0", which the messaging click compares with creatorId and
        // the member-info and chat-state requests send as memberId.
        if (UserModel.getUserModel().getIsLogin()) {
            memberId = UserModel.getUserModel().getMemberId();
        } else {
            memberId = "0";
        }
        // Starts in shop mode, matching the initial viewMode "1".
        personalHeaderLayout.setVisibility(View.GONE);
        shopHeaderLayout.setVisibility(View.VISIBLE);
        tvGovGroup.setVisibility(View.VISIBLE);
        tvShopPhone.setVisibility(View.VISIBLE);

        // Called last, so every view the response callback touches already exists.
        loadShopInfo();

    }

    /**
     * 判断是否滑到底部
     */
    protected boolean isScrolledToBottom(RecyclerView recyclerView) {
        // True when the visible extent plus the scrolled offset reaches the total scroll range; a
        // null view counts as not at the bottom.
        if (recyclerView == null) {
            return false;
        } else {
            return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
        }
    }

    //获取recyclerView距离顶部的距离
    private int getScrollDistance() {
        // Estimates how far the list has scrolled as position × height of the first visible item
        // minus its top. For the header at position 0 with top −200 the result is 200. heightHide
        // is set only when the first position is 0, the branch that doesn't add it, so the other
        // branch adds 0 and assumes every earlier item has the current item's height.
        LinearLayoutManager layoutManager = (LinearLayoutManager) svRoot.getLayoutManager();
        int firstVisiablePosition = layoutManager.findFirstVisibleItemPosition();
        int heightHide = 0;
        if (firstVisiablePosition == 0) {
            heightHide = layoutManager.findViewByPosition(0).getHeight();
        }
        View item = layoutManager.findViewByPosition(firstVisiablePosition);
        int itemHeight = item.getHeight();
        return firstVisiablePosition == 0
                ? firstVisiablePosition * itemHeight - item.getTop()
                : firstVisiablePosition * itemHeight - item.getTop() + heightHide;

    }

    /**
     * Inflated against svRoot's parent without attaching, so its layout params resolve. It assigns
     * the footer tab fields that updateTabStyle and showCommodityList use, so it must run before
     * either, and routes the five tab clicks to onClick.
     */
    private View createFooterView() {
        View headerView = getLayoutInflater().inflate(R.layout.activity_his_yingji_footer, ((ViewGroup) svRoot.getParent()), false);

        tabLayout = headerView.findViewById(R.id.tabLayout);

        llProduct = headerView.findViewById(R.id.ll_product);
        lineProduct = headerView.findViewById(R.id.line_product);

        llDynamics = headerView.findViewById(R.id.ll_dynamics);
        footerTabLayout = headerView.findViewById(R.id.ll_footer_his_shop_tablayout);
        tvFooterCommodity = headerView.findViewById(R.id.tv_footer_commodity);
        lineDynamics = headerView.findViewById(R.id.line_dynamics);

        llLike = headerView.findViewById(R.id.ll_like);
        lineLike = headerView.findViewById(R.id.line_like);

        llMusic = headerView.findViewById(R.id.ll_music);
        lineMusic = headerView.findViewById(R.id.line_music);

        llChallenge = headerView.findViewById(R.id.ll_challenge);
        lineChallenge = headerView.findViewById(R.id.line_challenge);

        llProduct.setOnClickListener(this);
        llDynamics.setOnClickListener(this);
        llLike.setOnClickListener(this);
        llMusic.setOnClickListener(this);
        llChallenge.setOnClickListener(this);

        return headerView;
    }

    // 头部view
    private View createHeaderView() {
        // Assigns most of the unannotated view fields and sends their clicks to onClick;
        // setupScrollListener, loadShopInfo and the bottom-sheet callback all rely on these fields
        // being set.
        View headerView = getLayoutInflater().inflate(R.layout.activity_his_yingji_header, ((ViewGroup) svRoot.getParent()), false);
        personalHeaderLayout = headerView.findViewById(R.id.ll_personal_header);
        shopPersonalHeader = headerView.findViewById(R.id.rl_shop_personal_header);
        shopHeaderLayout = headerView.findViewById(R.id.rl_shop_header);
        shopInfoHeader = headerView.findViewById(R.id.ll_shop_info_header);
        shopInfoName = headerView.findViewById(R.id.tv_shop_info_name);
        ratingBar = headerView.findViewById(R.id.room_ratingbar);
        pingLunPoint = headerView.findViewById(R.id.tv_pingLun_point);
        scannerNum = headerView.findViewById(R.id.tv_scanner_num);
        shopInfoIntro = headerView.findViewById(R.id.tv_shop_info_jie_shao);
        shopIntro = headerView.findViewById(R.id.tv_shop_jianjie);
        preNickName = headerView.findViewById(R.id.tv_pre_nick_name);
        personLevel = headerView.findViewById(R.id.tv_person_level);
        backCover = headerView.findViewById(R.id.iv_back_cover);
        transView = headerView.findViewById(R.id.trans_view);
        nickName = headerView.findViewById(R.id.tv_nick_name);
        personalHeader = headerView.findViewById(R.id.clv_personal_header);
        header = headerView.findViewById(R.id.clv_header);
        personStatus = headerView.findViewById(R.id.ll_person_status);
        likeNum = headerView.findViewById(R.id.tv_pre_huo_zan_num);
        followNum = headerView.findViewById(R.id.tv_pre_guanzhu_num);
        fansNum = headerView.findViewById(R.id.tv_pre_fensi_num);
        personalIntro = headerView.findViewById(R.id.tv_presonal_jianjie);
        shopStatusLayout = headerView.findViewById(R.id.rl_shop_status);
        tvAddress = headerView.findViewById(R.id.tv_address);
        addAttention = headerView.findViewById(R.id.tv_add_attention);
        govLink = headerView.findViewById(R.id.tv_gov_link);
        age = headerView.findViewById(R.id.tv_nian_ling);
        height = headerView.findViewById(R.id.tv_sheng_gao);
        major = headerView.findViewById(R.id.tv_zhuan_ye);
        education = headerView.findViewById(R.id.tv_xue_li);
        zodiac = headerView.findViewById(R.id.tv_xing_zuo);
        industryType0 = headerView.findViewById(R.id.tv_industry_type_0);
        industryType1 = headerView.findViewById(R.id.tv_industry_type_1);
        industryType2 = headerView.findViewById(R.id.tv_industry_type_2);
        industryType3 = headerView.findViewById(R.id.tv_industry_type_3);


        shopInfoHeader.setOnClickListener(this);
        personalHeaderLayout.setOnClickListener(this);
        transView.setOnClickListener(this);
        personalHeader.setOnClickListener(this);
        header.setOnClickListener(this);
        followNum.setOnClickListener(this);//我的关注
        fansNum.setOnClickListener(this);//我的粉丝
        addAttention.setOnClickListener(this);//关注
        govLink.setOnClickListener(this);
        tvAddress.setOnClickListener(this);

        return headerView;
    }

    /**
     * Requests the shop by shopId, tagged with this fragment. A successful response with a data
     * body fills the header and picks the tab content; a false success flag, a null data body, a
     * caught JSONException or a network error all fall back to loadFromArguments.
     */
    private void loadShopInfo() {
        PostRequest<String> stringPostRequest = OkGo.<String>post(ApiUrls.QUERY_SHOP_INFO)
                .tag(this)
                .params("shopId", shopId);

        stringPostRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                // All work is skipped once the view is gone, since unbind has already cleared the
                // bound views.
                if (getView() == null) return;
                if (httpResponse != null) {
                    try {
                        SafeJsonObject response = new SafeJsonObject(httpResponse.body());
                        // The success flag is read through SafeJsonObject first, so only a
                        // successful body is mapped into ShopManageModel with fastjson.
                        if (response.optBoolean("success")) {
                            ShopManageModel model = JSON.parseObject(httpResponse.body(), ShopManageModel.class);

                            shopData = model.getData();

                            if (shopData != null) {
                                creatorId = shopData.getCreater();

                                // An owner-less shop hides chat, group, phone and the small avatar
                                // and loads avatars straight away; with an owner the avatars load
                                // only after loadHisMemberInfo completes.
                                if (StringUtils.isEmpty(creatorId)) {
                                    ivFaxiaoxi.setVisibility(View.GONE);
                                    header.setVisibility(View.GONE);
                                    tvGovGroup.setVisibility(View.GONE);
                                    tvShopPhone.setVisibility(View.GONE);
                                    loadAvatars();
                                } else {
                                    tvGovGroup.setVisibility(View.VISIBLE);
                                    tvShopPhone.setVisibility(View.VISIBLE);
                                    ivFaxiaoxi.setVisibility(View.VISIBLE);
                                    header.setVisibility(View.VISIBLE);
                                    loadHisMemberInfo(creatorId);
                                }
                                String profilePic = "";
                                if (shopData != null) {
                                    // The server's id replaces the requested one, turned into a
                                    // string by concatenation.
                                    shopId = shopData.getShopId() + "";
                                    String shopAddress = shopData.getShopAddress();
                                    String shopName = shopData.getShopName();
                                    String shopIntroduce = shopData.getShopIntroduce();
                                    profilePic = shopData.getShopBackGroundUrl();

                                    //产业类型
                                    String updateIndustryType = shopData.getIndustryType();
                                    // Up to four industry names are shown: all four slots are
                                    // hidden first, then slot i shows item i, so a list of two
                                    // shows slots 0 and 1, and items beyond index 3 are ignored.
                                    // An empty or null industryType leaves the slots as they were.
                                    if (!StringUtils.isEmpty(updateIndustryType)) {
                                        List<ShopClassificationModel.DataBean.ChildInfoBean> selectType =
                                                JSON.parseArray(updateIndustryType, ShopClassificationModel.DataBean.ChildInfoBean.class);
                                        industryType0.setVisibility(View.GONE);
                                        industryType1.setVisibility(View.GONE);
                                        industryType2.setVisibility(View.GONE);
                                        industryType3.setVisibility(View.GONE);
                                        if (selectType != null && selectType.size() > 0) {
                                            for (int i = 0; i < selectType.size(); i++) {
                                                switch (i) {
                                                    case 0:
                                                        industryType0.setVisibility(View.VISIBLE);
                                                        industryType0.setText(selectType.get(0).getIndustryName());
                                                        break;
                                                    case 1:
                                                        industryType1.setVisibility(View.VISIBLE);
                                                        industryType1.setText(selectType.get(1).getIndustryName());
                                                        break;
                                                    case 2:
                                                        industryType2.setVisibility(View.VISIBLE);
                                                        industryType2.setText(selectType.get(2).getIndustryName());
                                                        break;
                                                    case 3:
                                                        industryType3.setVisibility(View.VISIBLE);
                                                        industryType3.setText(selectType.get(3).getIndustryName());
                                                        break;
                                                }
                                            }
                                        }
                                    }

                                    //店铺联系方式
                                    shopMobile = shopData.getShopMobile();

                                    // A missing visit count shows as "0"; the rating string goes
                                    // through StringUtils.toFloat and appears both in the rating
                                    // bar and as text.
                                    final String scannerNumStr = StringUtils.isEmpty(shopData.getVistNum()) ? "0" : shopData.getVistNum() + "";//浏览量
                                    float pingLunFen = StringUtils.toFloat(shopData.getOverallRating());//店铺评分

                                    //店铺经纬度
                                    latitude = shopData.getLatitude();
                                    // Both coordinates come straight from the model; an exact 0 on
                                    // either one counts as missing in the check below.
                                    longitude = shopData.getLongitude();

                                    shopInfoIntro.setText("介绍：" + shopIntroduce);
                                    shopIntro.setText("介绍：" + shopIntroduce);
                                    // Without a shop name, the address fills all three name
                                    // fields.
                                    if (StringUtils.isEmpty(shopName)) {
                                        preNickName.setText(shopAddress);
                                        shopInfoName.setText(shopAddress);
                                        tvAddress.setText(shopAddress);
                                    } else {
                                        preNickName.setText(shopName);
                                        shopInfoName.setText(shopName);
                                        tvAddress.setText(shopName);
                                    }

                                    //加载经纬度
                                    if (latitude != 0 && longitude != 0) {
                                        // Both coordinates must be non-zero, otherwise the
                                        // argument fallback runs and overwrites them. With
                                        // coordinates, an owned shop gets the commodity list and
                                        // an owner-less one opens tab 0. initMap below still runs
                                        // afterwards, so on the fallback path the map is centred
                                        // twice.
                                        if (!StringUtils.isEmpty(creatorId)) {
                                            showCommodityList();
                                        } else {
                                            switchTab(0);
                                        }
                                    } else {
                                        loadFromArguments();
                                    }

                                    initMap();

                                    ratingBar.setRating(pingLunFen);
                                    pingLunPoint.setText(pingLunFen + "");
                                    scannerNum.setText(scannerNumStr + "人来过");//店铺 浏览量
                                } else {
                                    loadFromArguments();
                                }


                                // profilePic stays "" when the shop has no background, and the
                                // cover is then hidden; otherwise the same URL feeds the cover
                                // image and a blurred copy in the title bar.
                                if (!StringUtils.isEmpty(profilePic)) {
                                    backCover.setVisibility(View.VISIBLE);

                                    Glide.with(getContext()).load(profilePic)
                                            .placeholder(R.mipmap.icon_mine_home_person_bg)
                                            .into(backCover);

                                    Glide.with(getContext()).load(profilePic).asBitmap()
                                            .transform(new BlurTransformation(getContext(), 20))
                                            .centerCrop().into(ivBackTitle);

                                } else {
                                    backCover.setVisibility(View.GONE);
                                }
                            } else {
                                loadFromArguments();
                            }

                        } else {
                            loadFromArguments();
                        }
                    } catch (JSONException e) {
                        loadFromArguments();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error takes the same fallback as a failed response, unless the view is
                // already gone.
                if (getView() == null) return;
                loadFromArguments();
            }
        });


    }

    /**
     * Replaces the tabs with one commodity list: both tab strips are hidden, the commodity labels
     * shown, and a CommodityListFragment is added to the shared frame. It isn't kept in a field,
     * so hideFragments never hides it.
     */
    private void showCommodityList() {
        //商品列表
        llHeaderHisShopTablayout.setVisibility(View.GONE);
        footerTabLayout.setVisibility(View.GONE);
        tvHeaderCommodity.setVisibility(View.VISIBLE);
        tvFooterCommodity.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        CommodityListFragment fragment = new CommodityListFragment(shopId, 0, creatorId, false);
        transaction.add(R.id.m_footer_frameLayout, fragment);
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * Fallback when the shop can't be shown from the server: takes the coordinates and address
     * from the arguments (0.0 and null after the short newInstance), hides group, phone and chat,
     * centres the map and opens tab 0. Nothing happens when the fragment has no arguments.
     */
    private void loadFromArguments() {
        if (getArguments() != null) {
            latitude = getArguments().getDouble("latitude");
            longitude = getArguments().getDouble("longitude");
            String address = getArguments().getString("address");
            tvAddress.setText(address);
            shopInfoName.setText(address);
            tvGovGroup.setVisibility(View.GONE);
            tvShopPhone.setVisibility(View.GONE);
            ivFaxiaoxi.setVisibility(View.GONE);
            initMap();
            switchTab(0);
        }
    }

    /**
     * 获取他人首页个人信息
     */
    private void loadHisMemberInfo(String creatorId) {
        // Fetches the owner's profile as seen by the viewer. When data's own success flag is true
        // its info text is shown and the method returns before loadAvatars; when it is false the
        // whole body is parsed as HisHomeModel.
        OkGo.<String>post(ApiUrls.HIS_HOME_INFO)
                .tag(getContext())
                .params("memberId", memberId)
                .params("hisMemberId", creatorId)
                .params("pageSize", pageSize)
                .params("currentPage", currentPage)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        if (getView() == null) return;
                        if (httpResponse != null) {
                            try {
                                SafeJsonObject response = new SafeJsonObject(httpResponse.body());
                                if (response.optBoolean("success")) {
                                    JSONObject jsonObject = response.optJSONObject("data");
                                    if (jsonObject.optBoolean("success")) {
                                        ToastUtils.showToast(jsonObject.optString("info"));
                                        return;
                                    } else {
                                        HisHomeModel hisHomeModel = JSON.parseObject(httpResponse.body(), HisHomeModel.class);

                                        hisHomeData = hisHomeModel.getData();

                                        if (hisHomeData != null) {
                                            hisMemberInfo = hisHomeData.getHisMemberInfo();
                                            String isFriendStr = hisHomeData.getIsFriend();
                                            // isFriend is true only for the string "2".
                                            isFriend = "2".equals(isFriendStr);
                                            if (hisMemberInfo != null) {
                                                // imgUrl feeds loadAvatars and the chat contact;
                                                // easemobUserName is the user startChat opens and
                                                // must be non-empty for checkOnlineAndChat to start
                                                // a chat.
                                                imgUrl = hisMemberInfo.getImgUrl();
                                                hisMemberInfo.getGender();
                                                hisMemberInfo.getRichLevel();
                                                easemobUserName = hisMemberInfo.getEasemobUserName();
                                            }

                                        }

                                    }
                                } else {
                                    ToastUtils.showToast("请求失败，请重试！");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        // Reached after a parsed profile, a false top-level flag, a null response
                        // or a caught JSONException; only the early return above skips it.
                        loadAvatars();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getView() == null) return;
                        loadAvatars();
                    }
                });
    }

    /**
     * 加载头像
     */
    private void loadAvatars() {
        // The large personal avatar and the small shop avatar both get the same imgUrl, which is
        // still null before the profile loads or for owner-less shops. SOURCE disk caching stores
        // the downloaded source data.
        Glide.with(getContext()).load(imgUrl)
                .placeholder(R.mipmap.ic_preloading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate()
                .into(personalHeader);

        Glide.with(getContext()).load(imgUrl)
                .placeholder(R.mipmap.ic_preloading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate()
                .into(header);
    }

    /**
     * 切换底部Tab
     */
    private void switchTab(int index) {

        //定位到top
        svRoot.scrollBy(0, (-headerHeight));
        //开启一个Fragment事务
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //隐藏所有Fragment
        hideFragments(transaction);
        // Before this switch the list scrolls up by headerHeight and every tracked tab fragment is
        // hidden. Each tab fragment is created on its first selection with arguments fixed at that
        // moment, so later changes to creatorId or the coordinates don't reach it; afterwards it
        // is only shown. commitAllowingStateLoss lets the switch go through even after state has
        // been saved, at the cost of it being lost on restore.
        switch (index) {
            case 0:
                updateTabStyle(0);
                if (shopDynamicsFragment == null) {
                    shopDynamicsFragment = new HisShopDynamicsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    bundle.putInt("isCommodity", 1);
                    // Coordinates travel as strings, so 30.25 becomes "30.25".
                    bundle.putString("latitude", latitude + "");
                    bundle.putString("longitude", longitude + "");
                    bundle.putString(HisYingJiAty.HIS_MEMBER_ID_KEY, creatorId);
                    shopDynamicsFragment.setArguments(bundle);
                    transaction.add(R.id.m_footer_frameLayout, shopDynamicsFragment);
                } else {
                    transaction.show(shopDynamicsFragment);
                }
                break;
            case 1:
                updateTabStyle(1);
                if (dynamicsFragment == null) {
                    dynamicsFragment = new HisDynamicsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 2);
                    bundle.putString(HisYingJiAty.HIS_MEMBER_ID_KEY, creatorId);
                    dynamicsFragment.setArguments(bundle);
                    transaction.add(R.id.m_footer_frameLayout, dynamicsFragment);
                } else {
                    // An existing likes fragment is resynced to the current viewMode read as an
                    // int ("1" becomes 1); the other tabs are only shown again.
                    dynamicsFragment.setTabIndex(StringUtils.toInt(viewMode));
                    transaction.show(dynamicsFragment);
                }
                break;
            case 2:
                updateTabStyle(2);
                if (musicFragment == null) {
                    musicFragment = new MusicOfHisHomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(HisYingJiAty.HIS_MEMBER_ID_KEY, creatorId);
                    musicFragment.setArguments(bundle);
                    transaction.add(R.id.m_footer_frameLayout, musicFragment);
                } else {
                    transaction.show(musicFragment);
                }

                break;
            case 3:
                updateTabStyle(3);
                if (challengeFragment == null) {
                    challengeFragment = new HisShopChallengeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("latitude", latitude + "");
                    bundle.putString("longitude", longitude + "");
                    bundle.putString(HisYingJiAty.HIS_MEMBER_ID_KEY, creatorId);
                    challengeFragment.setArguments(bundle);
                    transaction.add(R.id.m_footer_frameLayout, challengeFragment);
                } else {
                    transaction.show(challengeFragment);
                }
                break;
            case 4:
                updateTabStyle(4);
                if (extendFragment == null) {
                    extendFragment = new HisShopExtendFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    bundle.putInt("isCommodity", 2);
                    bundle.putString("shopId", shopId);
                    bundle.putString(HisYingJiAty.HIS_MEMBER_ID_KEY, creatorId);
                    extendFragment.setArguments(bundle);
                    transaction.add(R.id.m_footer_frameLayout, extendFragment);
                } else {
                    transaction.show(extendFragment);
                }
                break;

        }
        // 选完Fragment记得提交数据
        transaction.commitAllowingStateLoss();
    }

    /**
     * Resets both tab strips, then sets visibility from viewMode: "1" shows product and challenge
     * and hides like and music, while "" or "0" does the reverse; any other value keeps the
     * previous visibility. The dynamics tab's visibility is never changed here.
     */
    private void updateTabStyle(int pos) {
        // 列表内的tab
        lineProduct.setVisibility(View.GONE);
        lineDynamics.setVisibility(View.GONE);
        lineLike.setVisibility(View.GONE);
        lineMusic.setVisibility(View.GONE);
        lineChallenge.setVisibility(View.GONE);

        llProduct.setSelected(false);
        llDynamics.setSelected(false);
        llLike.setSelected(false);
        llMusic.setSelected(false);
        llChallenge.setSelected(false);


        // 滚出去后顶部显示的tab
        lineHeaderProduct.setVisibility(View.GONE);
        lineHeaderDynamics.setVisibility(View.GONE);
        lineHeaderLike.setVisibility(View.GONE);
        lineHeaderMusic.setVisibility(View.GONE);
        lineHeaderChallenge.setVisibility(View.GONE);

        llHeaderProduct.setSelected(false);
        llHeaderDynamics.setSelected(false);
        llHeaderLike.setSelected(false);
        llHeaderMusic.setSelected(false);
        llHeaderChallenge.setSelected(false);

        if ("1".equals(viewMode)) {
            llProduct.setVisibility(View.VISIBLE);
            llHeaderProduct.setVisibility(View.VISIBLE);

            llChallenge.setVisibility(View.VISIBLE);
            llHeaderChallenge.setVisibility(View.VISIBLE);

            llLike.setVisibility(View.GONE);
            llHeaderLike.setVisibility(View.GONE);

            llMusic.setVisibility(View.GONE);
            llHeaderMusic.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(viewMode) || "0".equals(viewMode)) {
            llChallenge.setVisibility(View.GONE);
            llHeaderChallenge.setVisibility(View.GONE);

            llProduct.setVisibility(View.GONE);
            llHeaderProduct.setVisibility(View.GONE);

            llLike.setVisibility(View.VISIBLE);
            llHeaderLike.setVisibility(View.VISIBLE);

            llMusic.setVisibility(View.VISIBLE);
            llHeaderMusic.setVisibility(View.VISIBLE);
        }

        // Runs after the mode check, so the product tab ends hidden in both strips whatever
        // viewMode is.
        llHeaderProduct.setVisibility(View.GONE);
        llProduct.setVisibility(View.GONE);

        // Underline and selected state mark pos in both strips, using the same indices as
        // switchTab; a value outside 0 to 4 leaves nothing selected.
        switch (pos) {
            case 0:
                lineDynamics.setVisibility(View.VISIBLE);
                lineHeaderDynamics.setVisibility(View.VISIBLE);

                llDynamics.setSelected(true);
                llHeaderDynamics.setSelected(true);
                break;
            case 1:
                lineLike.setVisibility(View.VISIBLE);
                lineHeaderLike.setVisibility(View.VISIBLE);

                llLike.setSelected(true);
                llHeaderLike.setSelected(true);
                break;
            case 2:
                lineMusic.setVisibility(View.VISIBLE);
                lineHeaderMusic.setVisibility(View.VISIBLE);


                llMusic.setSelected(true);
                llHeaderMusic.setSelected(true);
                break;
            case 3:
                lineChallenge.setVisibility(View.VISIBLE);
                llChallenge.setSelected(true);

                lineHeaderChallenge.setVisibility(View.VISIBLE);
                llHeaderChallenge.setSelected(true);
                break;
            case 4:
                lineProduct.setVisibility(View.VISIBLE);
                lineHeaderProduct.setVisibility(View.VISIBLE);

                llProduct.setSelected(true);
                llHeaderProduct.setSelected(true);
                break;
        }
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Covers only the five tab fragments kept in fields; ones not yet created are skipped.
        if (extendFragment != null) {
            transaction.hide(extendFragment);
        }
        if (shopDynamicsFragment != null) {
            transaction.hide(shopDynamicsFragment);
        }
        if (dynamicsFragment != null) {
            transaction.hide(dynamicsFragment);
        }
        if (musicFragment != null) {
            transaction.hide(musicFragment);
        }
        if (challengeFragment != null) {
            transaction.hide(challengeFragment);
        }
    }

    /**
     * 网络请求 关注用户
     */
    private void followUser(long friendsId, String toMemberId, String toMemberName) {
        // Sends the current attentionState and flips it only when both the outer and the data
        // success flags are true, so 0 becomes 1 with the button selected, then posts a
        // RefreshEvent carrying the new state. attentionState starts at 0 and changes only here.
        OkGo.<String>post(ApiUrls.UPDATE_ATTENTION)
                .tag(getContext())
                .params("id", friendsId)
                .params("fromMemberId", UserModel.getUserModel().getMemberId())
                .params("toMemberId", toMemberId)
                .params("toMemberName", toMemberName)
                .params("atteStatus", attentionState)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        if (getView() == null) return;
                        if (httpResponse != null) {
                            try {
                                SafeJsonObject response = new SafeJsonObject(httpResponse.body());
                                if (response.optBoolean("success")) {
                                    JSONObject jsonObject = response.optJSONObject("data");
                                    if (jsonObject.optBoolean("success")) {
                                        RefreshEvent event = new RefreshEvent();
                                        if (attentionState == 0) {
                                            ToastUtils.showToast("已添加关注！");
                                            addAttention.setSelected(true);
                                            addAttention.setText("已关注");
                                            attentionState = 1;

                                        } else if (attentionState == 1) {
                                            ToastUtils.showToast("已取消关注！");
                                            addAttention.setSelected(false);
                                            addAttention.setText("+ 关注");
                                            attentionState = 0;
                                        }
                                        event.attentionChanged = true;
                                        event.attentionState = attentionState;
                                        EventBus.getDefault().post(event);
                                    } else {
                                        ToastUtils.showToast(jsonObject.optString("info"));
                                    }

                                } else {
                                    // A false outer flag shows a failure message worded for the
                                    // current state, which stays unchanged.
                                    if (attentionState == 0) {
                                        ToastUtils.showToast("添加关注失败！");
                                    } else if (attentionState == 1) {
                                        ToastUtils.showToast("取消关注失败！");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Unlike the success path there is no getView check here; it only shows a
                        // toast.
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
     * user still places the call.
     */
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Flips between shop mode "1" and personal mode "0", swaps the header layouts, then opens tab
     * 0 and, when selectedTab isn't -1, the remembered tab. Its only caller sets selectedTab to -1
     * first, so from there only tab 0 opens.
     */
    private void toggleViewMode() {
        //用户身份
        if ("1".equals(viewMode)) {
            viewMode = "0";
            shopHeaderLayout.setVisibility(View.GONE);
            personalHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            viewMode = "1";
            shopHeaderLayout.setVisibility(View.VISIBLE);
            personalHeaderLayout.setVisibility(View.GONE);
        }
        switchTab(0);
        if (selectedTab != -1) {
            this.switchTab(selectedTab);
        }
    }

    /**
     * 打开粉丝 关注列表
     */
    private void openFunsAndAttentions(int index) {
        // index 0 opens the owner's follows list and 1 the fans list, matching the two count
        // clicks in onClick.
        if (!LoginUtils.isLogin(getContext())) {
            ToastUtils.showToast("请先登录哦");
            return;
        }
        Intent intent = new Intent(getContext(), HisFunsAndAttentionsAty.class);
        intent.putExtra("hisMemberId", creatorId);
        intent.putExtra("fromHisFunsOrAttentions", index);
        startActivity(intent);
    }

    /**
     * 显示头像
     */
    private void showImagePreview() {
        // Nothing happens without an avatar URL; otherwise ChatAmplificationActivity opens with a
        // one-item list and the custom transition.
        ArrayList<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(imgUrl)) {
            list.add(imgUrl);
        }
        if (list.size() == 0) {
            return;
        }
        Intent intent = new Intent(getContext(), ChatAmplificationActivity.class);
        intent.putStringArrayListExtra("imgUrl", list);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
    }

    /**
     * 开启单聊
     */
    private void startChat() {
        // Registers the owner as a local chat contact under easemobUserName when none exists, with
        // avatar, nickname and member id; an existing contact is reused as stored, and
        // ChatActivity then opens for that user.
        if (HuanxinUserManager.getInstance().getContact(easemobUserName) == null) {
            EaseUser easeUser = new EaseUser(easemobUserName);
            easeUser.setAvatar(imgUrl);
            easeUser.setNickname(hisNickName);
            easeUser.setMemberId(creatorId);
            HuanxinUserManager.getInstance().saveContact(easemobUserName, easeUser);
        }

        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", easemobUserName);
        startActivity(intent);
    }

    /**
     * 查询聊天状态，点击发消息时开启单聊
     */
    private void checkOnlineAndChat(final int onlineOrNot) {
        // Returns early only when the viewer is logged out and creatorId is empty together; either
        // condition alone still sends the request.
        if (!LoginUtils.isLogin(getContext()) && StringUtils.isEmpty(creatorId)) return;
        OkGo.<String>post(ApiUrls.CHECK_CHAT_STATE)
                .params("memberId", memberId)
                .params("toMemberId", creatorId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response.body());
                            JSONObject jsonData = jsonObj.optJSONObject("data");
                            if (jsonObj.optBoolean("success")) {
                                jsonData.optInt("state");
                                jsonData.optInt("togender");
                                jsonData.optInt("gender");
                                jsonData.optInt("richLevel");
                                // Only the messaging id leads to a chat, and only when the owner
                                // has a chat user name; the values read from data above don't
                                // affect the outcome.
                                if (onlineOrNot == R.id.iv_faxiaoxi) {
                                    //判断是否在线
                                    if (StringUtils.isEmpty(easemobUserName)) {
                                        ToastUtils.showToast("此用户不在线!");
                                        return;
                                    }
                                    startChat();
                                }

                            } else {
                                ToastUtils.showToast("打招呼失败,请重试!");
                            }
                        } catch (JSONException e) {
                            // A body that isn't valid JSON gets the same retry toast as a false
                            // success flag.
                            e.printStackTrace();
                            ToastUtils.showToast("打招呼失败,请重试!");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gov_link:
                if (shopData != null) {
                    String link = shopData.getShopUrl() == null ? "" : shopData.getShopUrl().trim();
                    if (!StringUtils.isEmpty(link)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = link.contains("http") ? Uri.parse(link) : Uri.parse("http://" + link);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }

                break;
            //关注
            case R.id.tv_add_attention:
                if (!LoginUtils.isLogin(getContext())) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                // attentionState decides whether this follows or unfollows; 100 is passed as the
                // request's id parameter.
                followUser(100, creatorId, hisNickName);
                break;
            // Clears selectedTab and hands the owner id to the listener set through setListener;
            // with no listener the tap does nothing.
            case R.id.clv_header:
                selectedTab = -1;
                if (listener != null) {
                    listener.onHeaderAction(R.id.clv_header, creatorId);
                }
                break;
            // Same checks as the messaging branch of onViewClicked, except that a "0" creatorId
            // isn't rejected here, and the last step asks the server through checkOnlineAndChat
            // instead of opening the contacts sheet.
            case R.id.iv_faxiaoxi:
                //发消息
                if (!LoginUtils.isLogin(getContext())) {
                    ToastUtils.showToast("请先登录哦");
                    return;
                }
                if (memberId.equals(creatorId)) {
                    ToastUtils.showToast("自己无法和自己聊天");
                    return;
                }
                if (StringUtils.isEmpty(creatorId)) {
                    ToastUtils.showToast("获取对方信息失败，请刷新后重连！");
                    return;
                } else {
                    if (fromId == ChatActivity.launchId) {
                        getActivity().finish();
                    } else {
                        checkOnlineAndChat(R.id.iv_faxiaoxi);
                    }
                }
                break;
            // 个人状态
            case R.id.tv_pre_guanzhu_num:
                //我的关注
                openFunsAndAttentions(0);
                break;
            case R.id.tv_pre_fensi_num:
                //我的粉丝
                openFunsAndAttentions(1);
                break;
            case R.id.clv_personal_header:
                selectedTab = -1;
                toggleViewMode();
                break;
            // Tapping the compact shop info expands the sheet, while the transparent view and the
            // address collapse it; bottomSheet is null only before initView.
            case R.id.ll_shop_info_header:
                if (bottomSheet != null) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.trans_view:
                if (bottomSheet != null) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.tv_address:
                if (bottomSheet != null) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            // Footer tab clicks mirror the header strip: each stores its index for toggleViewMode
            // and then switches.
            case R.id.ll_product:
                selectedTab = 4;
                switchTab(4);
                break;
            case R.id.ll_dynamics:
                selectedTab = 0;
                switchTab(0);
                break;
            case R.id.ll_like:
                selectedTab = 1;
                switchTab(1);
                break;
            case R.id.ll_music:
                selectedTab = 2;
                switchTab(2);
                break;
            case R.id.ll_challenge:
                selectedTab = 3;
                switchTab(3);
                break;
        }
    }


    /**
     * Set by the host through setListener; while it is null, avatar taps are ignored.
     */
    private OnHeaderActionListener listener;
    /**
     * Assigned in createFooterView and made visible by showCommodityList.
     */
    private TextView tvFooterCommodity;

    /**
     * Ends a load-more with the no-more-data state and turns pulling up off until the scroll
     * listener enables it again at the list bottom.
     */
    public void finishRefresh() {
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.setEnableLoadMore(false);
    }

    public void setListener(OnHeaderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is loaded here. The method only posts an event with loadMore set, and
     * finishLoadMore later ends the loading state.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        RefreshEvent event = new RefreshEvent();
        event.loadMore = true;
        EventBus.getDefault().post(event);
    }

    /**
     * Receives the clicked view id, which onClick only ever sends as clv_header, and the shop
     * owner's id.
     */
    public interface OnHeaderActionListener {
        void onHeaderAction(int id, String creatorId);
    }

    /**
     * Ends the loading state only while a load is running and then disables load-more; if none is
     * in progress, nothing changes.
     */
    public void finishLoadMore() {
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }
    }
}
