/*
 * Shows another member's home page as one RecyclerView. Its first header row holds the cover,
 * avatar, counters and profile fields. Its second row holds a tab strip and a frame for child
 * fragments. onCreateView binds views, builds both rows and requests the page data; the response
 * fills the header and opens tab 0. Scrolling resizes and rescales the cover and shows a floating
 * copy of the tab strip, and both strips call switchTab, which hides every child fragment and then
 * adds or shows one. headerType picks the person or shop layout and the tab set, and load-more is
 * only broadcast over EventBus.
 */
package com.bridelia.net.activity.his;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.message.ChatActivity;
import com.bridelia.net.activity.message.ChatAmplificationActivity;
import com.bridelia.net.activity.message.huanxin.manager.HuanxinUserManager;
import com.bridelia.net.activity.my.GovAboutGroupAty;
import com.bridelia.net.adapter.PlaceholderAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.ChallengeMainFragment;
import com.bridelia.net.fragment.HisDynamicsFragment;
import com.bridelia.net.fragment.MusicOfHisHomeFragment;
import com.bridelia.net.http.ApiUrls;
import com.bridelia.net.model.HisHomeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AppConstants;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DensityUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StatusBarUtils;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.DrawableCenterTextViewH;
import com.bridelia.net.view.WebViewDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 他的主页-个人类型
 */
@SuppressLint("ValidFragment")
public class HisPersonalHomeFragment extends Fragment implements View.OnClickListener, OnLoadMoreListener {
    /**
     * Assigned once, when the class loads, from IdCounter.nextTaskCode() rather than from any
     * screen measurement; switchTab hands it to the challenge fragment as its source type.
     */
    public static int statusBarHeight = IdCounter.nextTaskCode();
    LinearLayout llFooterDynamics;
    View lineFooterLike;
    LinearLayout llFooterLike;
    View lineFooterMusic;
    LinearLayout llFooterMusic;
    /**
     * 底部TabView
     */
    LinearLayout tabLayoutFooter;
    /**
     * 地址
     */
    TextView tvAddress;
    Unbinder unbinder;
    private int initHeight;
    /**
     * Read from the "fromId" argument, -1 when absent; the chat button compares it with
     * ChatActivity.launchId to choose between finishing this page and greeting the member.
     */
    private int fromId;
    /**
     * 他的成员id
     */
    private String hisMemberId;

    /**
     * 我的成员id
     */
    private String memberId;

    /**
     * 他的头像
     */
    private String hisAvatarUrl;

    /**
     * 他的昵称
     */
    private String hisNickName;

    /**
     * 他的详细数据
     */
    private HisHomeModel.DataBean hisHomeData;

    /**
     * 他的成员信息详细数据
     */
    private HisHomeModel.DataBean.HisMemberInfoBean hisMemberInfo;

    /**
     * 是否为好友关系
     */
    private boolean isFriend;
    /**
     * 好友状态
     */
    private String friendStatus;

    /**
     * 我和他之间的关注状态
     * 0 未关注
     * 1 已关注
     */
    private int attentionStatus;

    /**
     * 音频Fragment
     */
    private MusicOfHisHomeFragment musicFragment;

    /**
     * 喜欢Fragment
     */
    private HisDynamicsFragment likeFragment;

    /**
     * 店铺信息
     */
    private HisHomeModel.DataBean.ShopInfoBean shopInfo;

    private FragmentManager childFragmentManager;

    /**
     * 商品
     */
    private HisDynamicsFragment productFragment;

    /**
     * 动态Fragment
     */
    private HisDynamicsFragment dynamicsFragment;

    /**
     * Last tab the user picked: 0 dynamics, 1 like, 2 music, 3 challenge, 4 product. It starts at
     * 0 as an int field; -1 means no remembered tab, which the avatar clicks set before
     * toggleHeaderMode runs.
     */
    private int selectedTab;

    /**
     * 列表第一个条目（头部）的高度
     */
    private int headerHeight;
    /**
     * 封面高度
     */
    private int coverHeight = 0;
    /**
     * 顶部悬浮的Tab栏
     */
    @BindView(R.id.tabLayout_top)
    LinearLayout tabLayoutTop;

    private LinearLayout llFooterChallenge;
    private View lineFooterChallenge;
    private BaiduMap baiduMap;
    private RelativeLayout rlShopPersonalHeader;
    private ChallengeMainFragment challengeFragment;

    @BindView(R.id.iv_back_title)
    ImageView ivBackTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Optional callback supplied by the host; only the personal-header avatar click uses it, and
     * with no listener that click just resets selectedTab.
     */
    private PersonalHeaderClickListener personalHeaderListener;

    /**
     * Stores the member id and the origin id in the arguments bundle. initData reads
     * getArguments() without a null check, so the fragment needs arguments from here or from
     * elsewhere before its view is created.
     */
    public static final HisPersonalHomeFragment newInstance(String memberId, int fromId) {
        HisPersonalHomeFragment fragment = new HisPersonalHomeFragment();
        Bundle requestArguments = new Bundle();
        requestArguments.putString("hisMemberId", memberId);
        requestArguments.putInt("fromId", fromId);
        fragment.setArguments(requestArguments);
        return fragment;
    }

    /**
     * 商家创建者的id
     */
    private String shopCreatorId;
    /**
     * 商家id
     */
    private String shopId;
    /**
     * 商家背景图片
     */
    private String shopBackgroundUrl;
    /**
     * Shows the label derived from richLevel and opens the level dialog when tapped.
     */
    private TextView tvPersonLevel;
    private WebViewDialog levelDialog;
    /**
     * Chat account name taken from the loaded member info; when it is empty, greetUser shows an
     * offline toast instead of opening the chat.
     */
    private String easemobUserName;
    /**
     * Filled from the member info and replaced with "0" when the server sends none, so later
     * string compares never see an empty value from the loaded data.
     */
    private String gender;

    /**
     * Only has an effect if called before onCreateView: a non-empty id set here is kept, and the
     * "hisMemberId" argument is then ignored in initData.
     */
    public void setHisMemberId(String hisMemberId) {
        this.hisMemberId = hisMemberId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_his_home_personal, container, false);
        // Binding comes first because initData and initScrollListener use bound views such as
        // svRoot, refreshLayout and layTitle.
        unbinder = ButterKnife.bind(this, view);
        initStatusBar();
        // initData has to run before initScrollListener: it calls createHeaderView, which assigns
        // ivBackCover, and the listener reads that view's layout params when it is installed.
        initData();
        initScrollListener();
        return view;
    }

    private void initStatusBar() {
        StatusBarUtils2.setStatusBar(getActivity(), 0, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 监听滚动
     */
    private void initScrollListener() {
        // The cover's layout params object is captured once; every scroll event changes its height
        // and applies it again.
        final ViewGroup.LayoutParams layoutParams = ivBackCover.getLayoutParams();
        svRoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int[] location = new int[2];
                // Recomputed from the first visible row on every event instead of summing dy, so
                // the value does not drift when rows change size.
                int distance = getScrollDistance();
                // This is the distance over which the cover shrinks to titleBarHeight. For example,
                // with coverHeight 645 and titleBarHeight 80, h is 565. When h is 0, any
                // non-negative distance takes the first branch, so the division below never sees
                // a zero h.
                int h = coverHeight - titleBarHeight;
                // Fully collapsed: the cover is pinned to the title bar height at normal scale,
                // and the blurred title background is shown over it.
                if (distance >= h) {
                    layoutParams.height = titleBarHeight;
                    ivBackCover.setLayoutParams(layoutParams);
                    ivBackTitle.setVisibility(View.VISIBLE);
                    ivBackCover.setScaleX(1f);
                    ivBackCover.setScaleY(1f);
                } else if (distance == 0) {
                    ivBackTitle.setVisibility(View.INVISIBLE);
                    layoutParams.height = coverHeight;
                    ivBackCover.setLayoutParams(layoutParams);

                    ivBackCover.setScaleX(1.3f);
                    ivBackCover.setScaleY(1.3f);
                } else {

                    // Between the two states, height and scale are interpolated. With coverHeight
                    // 645, titleBarHeight 80 and distance 113, the height becomes 532, percent is
                    // (565 - 113) / 565 = 0.8, and the scale is 1 + 0.8 * 0.3 = 1.24.
                    ivBackTitle.setVisibility(View.INVISIBLE);
                    layoutParams.height = coverHeight - distance;
                    int t = h;
                    float percent = (float) (t - distance) / t;
                    float scale = 1 + percent * 0.3f;
                    ivBackCover.setScaleX(scale);
                    ivBackCover.setScaleY(scale);

                }
                // Runs for all three branches; in the middle branch this is the only place the new
                // height gets applied.
                ivBackCover.setLayoutParams(layoutParams);

                ivBackCover.getLocationInWindow(location);

                int[] point = new int[2];
                // Uses the screen y of the tab strip inside the list. Once it reaches the title
                // bar height or higher, the floating tabLayoutTop is shown, so a tab strip stays
                // on screen while the list scrolls on.
                tabLayoutFooter.getLocationOnScreen(point);
                if (point[1] <= titleBarHeight) {
                    tabLayoutTop.setVisibility(View.VISIBLE);
                } else {
                    tabLayoutTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Measured in initData from the status bar and zero before that; it is the collapsed cover
     * height and the threshold for the floating tabs.
     */
    private int titleBarHeight = 0;
    /**
     * Sent as they are with the home-data request in loadHisHomeData.
     */
    private int pageSize = 21;
    private int currentPage = 1;

    private void initData() {
        if (StringUtils.isEmpty(hisMemberId)) {
            hisMemberId = getArguments().getString("hisMemberId", "");
        }
        fromId = getArguments().getInt("fromId", -1);
        // Pull-to-refresh is turned off; only load-more is wired, and it goes to onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        svRoot.setLayoutManager(linearLayoutManager);
        PlaceholderAdapter mAdapter = new PlaceholderAdapter<String>(R.layout.item_challeng_head_view, new ArrayList<>());
        svRoot.setAdapter(mAdapter);
        // The adapter's data list is empty, so the list content is just this header followed by
        // the footer's tabs, in one row: the tabs' pages go into the footer's frame, which the
        // list lays out only while its row shows, and the header alone can be taller than the list.
        mAdapter.addHeaderView(createHeaderView());
        mAdapter.addHeaderView(createFooterView());
        ivBackCover.setScaleX(1.3f);
        ivBackCover.setScaleY(1.3f);
        // The title bar is sized to this value, so the collapsed cover, the blurred title
        // background and the floating-tab threshold all share one height.
        titleBarHeight = StatusBarUtils.getStatusBarHeight(layTitle);
        childFragmentManager = getChildFragmentManager();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layTitle.getLayoutParams();
        layoutParams.height = titleBarHeight;
        layTitle.setLayoutParams(layoutParams);

        // Blurred local background shown in the title area until loadHisHomeData replaces it with
        // a blurred copy of the avatar.
        Glide.with(getContext()).load(Integer.valueOf(R.mipmap.icon_mine_home_person_bg)).asBitmap()
                .transform(new BlurTransformation(getContext(), 20)).centerCrop().into(ivBackTitle);
        // 215 dp in pixels. This is the cover's expanded height and also the distance switchTab
        // scrolls back up by.
        coverHeight = DensityUtils.dp2px(getContext(), 215);
        // Guests are sent to the server as member "0", so the request always carries a value for
        // memberId.
        if (UserModel.getUserModel().getIsLogin()) {
            memberId = UserModel.getUserModel().getMemberId();
        } else {
            memberId = "0";
        }
        // The request is the last step, so every view its response fills already exists when the
        // response arrives.
        loadHisHomeData();
    }

    /**
     * 算出滑动条滑动的像素值
     */
    private int getScrollDistance() {
        // Row 0 is the tall header. Its height is cached while it is visible, and after it has
        // scrolled off the cached value is added back to the result.
        int height = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) svRoot.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == 0) {
            // findViewByPosition(0) returns a view here because position 0 is the first visible
            // row.
            headerHeight = layoutManager.findViewByPosition(0).getHeight();
        }
        View firstVisibleItem = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisibleItem.getHeight();
        // Example: with the header first and its top at -300, the result is 0 * h + 300 = 300.
        // With position 1, a row height of 1000, a top of -50 and a cached header of 700, the
        // result is 1 * 1000 + 50 + 700 = 1750.
        if (position == 0) {
            height = (position) * itemHeight - firstVisibleItem.getTop();
        } else {
            height = (position) * itemHeight - firstVisibleItem.getTop() + headerHeight;
        }
        return height;
    }

    /**
     * 创建FooterView
     */
    private View createFooterView() {
        // Inflated against svRoot's parent only to get layout params, with attach set to false;
        // initData adds the result as the list's second header row.
        View footerView = getLayoutInflater().inflate(R.layout.activity_his_yingji_footer, (ViewGroup) svRoot.getParent(), false);
        tabLayoutFooter = footerView.findViewById(R.id.tabLayout);
        llFooterProduct = footerView.findViewById(R.id.ll_product);
        lineFooterProduct = footerView.findViewById(R.id.line_product);
        llFooterDynamics = footerView.findViewById(R.id.ll_dynamics);
        lineFooterDynamics = footerView.findViewById(R.id.line_dynamics);
        llFooterLike = footerView.findViewById(R.id.ll_like);
        lineFooterLike = footerView.findViewById(R.id.line_like);
        llFooterMusic = footerView.findViewById(R.id.ll_music);
        lineFooterMusic = footerView.findViewById(R.id.line_music);
        llFooterChallenge = footerView.findViewById(R.id.ll_challenge);
        lineFooterChallenge = footerView.findViewById(R.id.line_challenge);
        // These tabs belong to the strip inside the list. They report to onClick, whose tab cases
        // match the @OnClick cases for the floating strip.
        llFooterProduct.setOnClickListener(this);
        llFooterDynamics.setOnClickListener(this);
        llFooterLike.setOnClickListener(this);
        llFooterMusic.setOnClickListener(this);
        llFooterChallenge.setOnClickListener(this);
        return footerView;
    }

    /**
     * 他的关注数
     */
    TextView tvPreFollowNum;
    /**
     * 他的粉丝数
     */
    TextView tvPreFansNum;
    /**
     * 获赞数
     */
    TextView tvPreLikeNum;
    /**
     * 背景图片
     */
    ImageView ivBackCover;

    /**
     * 顶部布局
     */
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;

    /**
     * 他的人昵称
     */
    TextView tvPreNickName;

    /**
     * 他的人昵称
     */
    TextView tvNickName;

    /**
     * 头像
     */
    CircleImageView civHeader;

    /**
     * Loaded from the shop background URL; tapping it passes the shop creator and shop ids to
     * personalHeaderListener.
     */
    CircleImageView civPersonalHeader;

    /**
     * 个人简介
     */
    TextView tvPersonalIntro;

    /**
     * 店铺简介
     */
    TextView tvShopIntro;

    /**
     * 加关注
     */
    DrawableCenterTextViewH tvAddAttention;

    DrawableCenterTextViewH tvAgeTag;

    /**
     * Link to the member's shop; loadHisHomeData shows it only when the shop info has a creator
     * other than empty or "0".
     */
    private TextView tvHisShop;
    /**
     * 头部个人布局
     */
    RelativeLayout llPersonalHeader;
    /**
     * 商家主页
     */
    RelativeLayout rlShopHeader;
    RelativeLayout rlShopStatus;
    /**
     * 个人资料栏，有年龄、性别、生日或星座时显示
     */
    LinearLayout llPersonStatus;
    /**
     * 查看链接
     */
    TextView tvGovLink;
    /**
     * 性别、年龄
     */
    DrawableCenterTextViewH tvAge;
    /**
     * 身高
     */
    TextView tvHeight;
    /**
     * 职业
     */
    TextView tvOccupation;
    /**
     * 学历
     */
    TextView tvEducation;
    /**
     * 星座
     */
    TextView tvConstellation;

    /**
     * 创建HeaderView
     */
    private View createHeaderView() {
        // Assigns every header field that loadHisHomeData and the scroll listener use later; all
        // of them are null until this runs.
        View headerView = getLayoutInflater().inflate(R.layout.activity_his_yingji_header_personal, (ViewGroup) svRoot.getParent(),
                false);
        llPersonalHeader = headerView.findViewById(R.id.ll_personal_header);
        rlShopPersonalHeader = headerView.findViewById(R.id.rl_shop_personal_header);
        rlShopHeader = headerView.findViewById(R.id.rl_shop_header);
        tvHisShop = headerView.findViewById(R.id.tv_his_shop);
        tvPreNickName = headerView.findViewById(R.id.tv_pre_nick_name);
        ivBackCover = headerView.findViewById(R.id.iv_back_cover);
        tvNickName = headerView.findViewById(R.id.tv_nick_name);
        tvPersonLevel = headerView.findViewById(R.id.tv_person_level);
        civPersonalHeader = headerView.findViewById(R.id.clv_personal_header);
        civHeader = headerView.findViewById(R.id.clv_header);
        llPersonStatus = headerView.findViewById(R.id.ll_person_status);
        tvPreLikeNum = headerView.findViewById(R.id.tv_pre_huo_zan_num);
        tvPreFollowNum = headerView.findViewById(R.id.tv_pre_guanzhu_num);
        tvPreFansNum = headerView.findViewById(R.id.tv_pre_fensi_num);

        tvPersonalIntro = headerView.findViewById(R.id.tv_presonal_jianjie);
        rlShopStatus = headerView.findViewById(R.id.rl_shop_status);
        tvShopIntro = headerView.findViewById(R.id.tv_shop_jianjie);
        tvAddress = headerView.findViewById(R.id.tv_address);


        tvAddAttention = headerView.findViewById(R.id.tv_add_attention);
        tvGovLink = headerView.findViewById(R.id.tv_gov_link);
        tvAge = headerView.findViewById(R.id.tv_nian_ling);
        tvHeight = headerView.findViewById(R.id.tv_sheng_gao);
        tvOccupation = headerView.findViewById(R.id.tv_zhuan_ye);
        tvEducation = headerView.findViewById(R.id.tv_xue_li);
        tvConstellation = headerView.findViewById(R.id.tv_xing_zuo);

        // ButterKnife.bind ran in onCreateView before this header existed, so these views are
        // wired by hand to onClick rather than to onViewClicked.
        llPersonalHeader.setOnClickListener(this);
        civPersonalHeader.setOnClickListener(this);
        civHeader.setOnClickListener(this);
        tvPreFollowNum.setOnClickListener(this);
        tvPreFansNum.setOnClickListener(this);
        tvAddAttention.setOnClickListener(this);
        tvGovLink.setOnClickListener(this);
        tvPersonLevel.setOnClickListener(this);
        tvHisShop.setOnClickListener(this);

        return headerView;
    }

    /**
     * 加载他的首页数据
     */
    private void loadHisHomeData() {

        // Sends both member ids and the paging values. The request is tagged with the context, so
        // OkGo can cancel it by that tag.
        OkGo.post(ApiUrls.HIS_HOME_DATA).tag(getContext()).params("memberId", memberId).params("hisMemberId", hisMemberId).params("pageSize", pageSize).params("currentPage",
                currentPage).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // getView() is null once the view has been destroyed, so a late response is
                // dropped without touching views that are gone.
                if (response != null && getView() != null) {
                    try {
                        SafeJsonObject responseObject = new SafeJsonObject(response.body());
                        // Two success flags are checked: the envelope's flag first, then the flag
                        // inside "data". A true inner flag only shows the "info" text as a toast;
                        // a false one parses the whole body into HisHomeModel.
                        if (responseObject.optBoolean("success")) {
                            JSONObject dataObject = responseObject.optJSONObject("data");
                            if (dataObject.optBoolean("success")) {
                                ToastUtils.show(dataObject.optString("info"));
                            } else {
                                HisHomeModel hisHomeModel = JSON.parseObject(response.body(), HisHomeModel.class);
                                if (hisHomeModel != null) {
                                    hisHomeData = hisHomeModel.getData();

                                    // 设置头部数据
                                    hisMemberInfo = hisHomeData.getHisMemberInfo();
                                    shopInfo = hisHomeData.getShopInfo();
                                    easemobUserName = hisMemberInfo.getEasemobUserName();

                                    // isFriend is true only when the server sends the string "2".
                                    // attentionStatus is turned from a boolean into 1 or 0, the
                                    // form that followUser sends back later.
                                    isFriend = "2".equals(hisHomeData.getIsFriend());
                                    friendStatus = hisHomeData.getFriendStatus();
                                    attentionStatus = hisHomeData.isAttentionStatus() ? 1 : 0;
                                    gender = hisMemberInfo.getGender();
                                    gender = StringUtils.isEmpty(gender) ? "0" : gender;
                                    String birthday = hisMemberInfo.getBirthday();
                                    hisMemberInfo.getImgUrlBack();
                                    String age = "" + hisMemberInfo.getAge();
                                    String constellation = hisMemberInfo.getConstellation();
                                    hisAvatarUrl = hisMemberInfo.getImgUrl();
                                    hisNickName = hisMemberInfo.getNickName();
                                    String height = "" + hisMemberInfo.getHeight();
                                    String occupation = hisMemberInfo.getOccupation();
                                    String eduBackGround = hisMemberInfo.getEduBackGround();
                                    int richLevel = hisMemberInfo.getRichLevel();
                                    String fans = hisHomeData.getHisFans();
                                    String like = hisHomeData.getHisLike();
                                    String signature = hisMemberInfo.getSignature();

                                    hisHomeData.getMovieList();
                                    hisHomeData.getFavorList();
                                    String likeNums = hisHomeData.getMyDynamicMap().getLikeCounts();
                                    StringUtils.isEmpty(hisHomeData.getKarmaValue());
                                    // richLevel 1 to 7 selects one of seven fixed labels; any
                                    // other value leaves tvPersonLevel with whatever text it
                                    // already had.
                                    switch (richLevel) {
                                        case 1:
                                            tvPersonLevel.setText("贫民");
                                            break;
                                        case 2:
                                            tvPersonLevel.setText("蓝领");
                                            break;
                                        case 3:
                                            tvPersonLevel.setText("白领");
                                            break;
                                        case 4:
                                            tvPersonLevel.setText("金领");
                                            break;
                                        case 5:
                                            tvPersonLevel.setText("老板");
                                            break;
                                        case 6:
                                            tvPersonLevel.setText("土豪");
                                            break;
                                        case 7:
                                            tvPersonLevel.setText("大土豪");
                                            break;
                                    }

                                    // 设置下内容 用来控制是哪个布局的数据
                                    if ("1".equals(headerType)) {
                                        // =============================== 商家标识 =========================================
                                        llPersonalHeader.setVisibility(View.GONE);
                                        rlShopHeader.setVisibility(View.VISIBLE);
                                        tvGovGroup.setVisibility(View.VISIBLE);
                                        tvShopPhone.setVisibility(View.VISIBLE);
                                    } else {
                                        // =============================== 个人标识 =========================================
                                        llPersonalHeader.setVisibility(View.VISIBLE);
                                        rlShopHeader.setVisibility(View.GONE);
                                        tvGovGroup.setVisibility(View.GONE);
                                        tvShopPhone.setVisibility(View.GONE);
                                    }
                                    // 加载他对应的数据
                                    switchTab(0);
                                    // Runs only when shop info is present; without it,
                                    // shopCreatorId and shopId stay null, and the shop link and
                                    // avatar callbacks pass those nulls on.
                                    if (shopInfo != null) {
                                        String address = shopInfo.getShopAddress();
                                        String shopName = shopInfo.getShopName();
                                        shopCreatorId = "" + shopInfo.getCreater();
                                        // A creator of "0" or an empty string hides the shop link;
                                        // any other value shows it.
                                        if (StringUtils.isEmpty(shopCreatorId) || "0".equals(shopCreatorId)) {
                                            tvHisShop.setVisibility(View.GONE);
                                        } else {
                                            tvHisShop.setVisibility(View.VISIBLE);
                                        }
                                        shopId = "" + shopInfo.getShopId();
                                        shopBackgroundUrl = shopInfo.getShopBackGroundUrl();
                                        // tvPreNickName is set again with hisNickName further
                                        // down, and that later call decides its final text.
                                        tvPreNickName.setText(shopName);
                                        if (!StringUtils.isEmpty(address)) {
                                            tvAddress.setVisibility(View.VISIBLE);
                                            tvAddress.setText(address);
                                        } else {
                                            tvAddress.setVisibility(View.GONE);
                                        }
                                    }

                                    if (!StringUtils.isEmpty(signature)) {
                                        tvPersonalIntro.setVisibility(View.VISIBLE);
                                        tvPersonalIntro.setText("介绍：" + signature);
                                    } else {
                                        tvPersonalIntro.setVisibility(View.GONE);
                                    }


                                    if (!StringUtils.isEmpty(signature)) {
                                        tvPersonalIntro.setVisibility(View.VISIBLE);
                                        tvPersonalIntro.setText(signature);
                                    } else {
                                        tvPersonalIntro.setVisibility(View.GONE);
                                    }

                                    tvPreNickName.setText(hisNickName);
                                    tvPreLikeNum.setText(likeNums);
                                    tvPreFollowNum.setText(like);
                                    tvPreFansNum.setText(fans);

                                    // The status row appears when any of age, gender, birthday or
                                    // constellation is non-empty. The field views inside are only
                                    // switched on here; none of these branches hides them again.
                                    if (!StringUtils.isEmpty(age) || !StringUtils.isEmpty(gender) || !StringUtils.isEmpty(
                                            birthday) || !StringUtils.isEmpty(constellation)) {
                                        llPersonStatus.setVisibility(View.VISIBLE);
                                        // gender was defaulted to "0" above, so this branch always
                                        // runs. "1" and "2" each put a different icon to the left
                                        // of the age, and any other value hides tvAge.
                                        if (!StringUtils.isEmpty(gender)) {
                                            tvAge.setVisibility(View.VISIBLE);
                                            if (gender.equals("1")) {
                                                tvAge.setVisibility(View.VISIBLE);
                                                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.zhuye_nan);
                                                tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                            } else if (gender.equals("2")) {
                                                tvAge.setVisibility(View.VISIBLE);
                                                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.zhuye_nv);
                                                tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                            } else {
                                                tvAge.setVisibility(View.GONE);
                                            }
                                            tvAge.setText(age == null ? "0" : age);
                                        }
                                        if (!StringUtils.isEmpty(constellation)) {
                                            tvConstellation.setVisibility(View.VISIBLE);
                                            tvConstellation.setText(constellation);
                                        }
                                        // A height of "0" keeps the view hidden; any other value
                                        // gets "cm" appended, so 175 becomes "175cm".
                                        if (!StringUtils.isEmpty(height) && !height.equals("0")) {
                                            tvHeight.setVisibility(View.VISIBLE);
                                            tvHeight.setText(height + "cm");
                                        }
                                        if (!StringUtils.isEmpty(occupation)) {
                                            tvOccupation.setVisibility(View.VISIBLE);
                                            tvOccupation.setText(occupation);
                                        }
                                        if (!StringUtils.isEmpty(eduBackGround)) {
                                            tvEducation.setText(eduBackGround);
                                            tvEducation.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    tvPreLikeNum.setText(likeNums);

                                    // 更新头部数据

                                    // 背景换成头像
                                    Glide.with(getContext()).load(hisAvatarUrl).placeholder(R.mipmap.icon_mine_home_person_bg).into(ivBackCover);
                                    Glide.with(getContext()).load(hisAvatarUrl).asBitmap()
                                            .transform(new BlurTransformation(getContext(), 20)).centerCrop().into(ivBackTitle);
                                    // Sets the follow button to match the loaded status;
                                    // followUser later flips it starting from this value.
                                    if(attentionStatus == 1){
                                        tvAddAttention.setSelected(true);
                                    }else if(attentionStatus == 0){
                                        tvAddAttention.setSelected(false);
                                    }
                                    // 头像
                                    Glide.with(getContext()).load(shopBackgroundUrl).placeholder(
                                            R.mipmap.ic_preloading).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(civPersonalHeader);
                                    Glide.with(getContext()).load(hisAvatarUrl).placeholder(
                                            R.mipmap.ic_preloading).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(civHeader);
                                    // These last calls set the counters' final text. For example,
                                    // fans "12" becomes "12粉丝", which replaces the plain numbers
                                    // set earlier on the same views.
                                    tvPreFansNum.setText(fans + "粉丝");
                                    tvPreFollowNum.setText(like + "关注");
                                    tvPreLikeNum.setText(likeNums + "获赞");
                                    tvPreNickName.setText(hisNickName);

                                }
                            }
                        } else {
                            ToastUtils.show("请求失败，请重试！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showResource(R.string.connect_to_server_fail);
            }
        });
    }


    /**
     * Hides every child fragment that exists, then adds the target into m_footer_frameLayout on
     * first use or shows it again. The fragments are kept once created, so each tab keeps its
     * state across switches.
     */
    private void switchTab(int index) {
        // Scrolls the list back up by the cover height before switching, so the list moves toward
        // the header whenever the tab changes.
        svRoot.scrollBy(0, -coverHeight);
        // Uses the child manager, so these fragments are tied to this fragment's lifecycle, not
        // the activity's.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        hideFragments(transaction);
        switch (index) {
            case 0:
                updateTabSelection(0);
                // The dynamics and product tabs both use HisDynamicsFragment with status 1 and
                // differ only in isCommodity, 1 or 2; the like tab uses status 2 with no
                // isCommodity.
                if (dynamicsFragment == null) {
                    dynamicsFragment = new HisDynamicsFragment();
                    Bundle dynamicsBundle = new Bundle();
                    dynamicsBundle.putInt("status", 1);
                    dynamicsBundle.putInt("isCommodity", 1);
                    dynamicsBundle.putString(HisYingJiAty.HIS_MEMBER_ID_KEY, hisMemberId);
                    dynamicsFragment.setArguments(dynamicsBundle);
                    transaction.add(R.id.m_footer_frameLayout, dynamicsFragment);
                } else {
                    // setHeaderType is passed only when an existing fragment is shown again; a
                    // newly created one receives only its bundle.
                    dynamicsFragment.setHeaderType(StringUtils.toInt(headerType));
                    transaction.show(dynamicsFragment);
                }

                break;
            case 1:
                updateTabSelection(1);
                if (likeFragment == null) {
                    likeFragment = new HisDynamicsFragment();
                    Bundle requestArguments = new Bundle();
                    requestArguments.putInt("status", 2);
                    requestArguments.putString(HisYingJiAty.HIS_MEMBER_ID_KEY, hisMemberId);
                    likeFragment.setArguments(requestArguments);
                    transaction.add(R.id.m_footer_frameLayout, likeFragment);
                } else {
                    likeFragment.setHeaderType(StringUtils.toInt(headerType));
                    transaction.show(likeFragment);
                }
                break;
            case 2:
                updateTabSelection(2);
                if (musicFragment == null) {
                    musicFragment = new MusicOfHisHomeFragment();
                    Bundle requestArguments = new Bundle();
                    requestArguments.putString(HisYingJiAty.HIS_MEMBER_ID_KEY, hisMemberId);
                    musicFragment.setArguments(requestArguments);
                    transaction.add(R.id.m_footer_frameLayout, musicFragment);
                } else {
                    transaction.show(musicFragment);
                }

                break;
            case 3:
                updateTabSelection(3);
                if (challengeFragment == null) {
                    challengeFragment = new ChallengeMainFragment();
                    // The challenge fragment gets type 11 and statusBarHeight as its source type,
                    // and it reads the member id under "his_member_id" rather than
                    // HisYingJiAty.HIS_MEMBER_ID_KEY.
                    challengeFragment.setType(11);
                    challengeFragment.setSourceType(statusBarHeight);
                    Bundle b = new Bundle();
                    b.putString("his_member_id", hisMemberId);
                    challengeFragment.setArguments(b);
                    transaction.add(R.id.m_footer_frameLayout, challengeFragment);
                } else {
                    transaction.show(challengeFragment);
                }

                break;
            case 4:
                updateTabSelection(4);
                if (productFragment == null) {
                    productFragment = new HisDynamicsFragment();
                    Bundle requestArguments = new Bundle();
                    requestArguments.putInt("status", 1);
                    requestArguments.putInt("isCommodity", 2);
                    requestArguments.putString(HisYingJiAty.HIS_MEMBER_ID_KEY, hisMemberId);
                    productFragment.setArguments(requestArguments);
                    transaction.add(R.id.m_footer_frameLayout, productFragment);
                } else {
                    transaction.show(productFragment);
                }
                break;

        }
        // commitAllowingStateLoss lets this run from a network callback after the activity has
        // saved its state, where commit() would throw; this change can then be lost on a state
        // restore.
        transaction.commitAllowingStateLoss();

    }

    /**
     * 重置所有文本的选中状态,然后切换选中状态
     *
     * @param index
     */
    private void updateTabSelection(int index) {
        // The strip inside the list (footer) and the floating strip from the layout (header) are
        // cleared and then set together, so both always show the same selection.
        lineFooterProduct.setVisibility(View.GONE);
        lineFooterDynamics.setVisibility(View.GONE);
        lineFooterLike.setVisibility(View.GONE);
        lineFooterMusic.setVisibility(View.GONE);
        lineFooterChallenge.setVisibility(View.GONE);
        llFooterProduct.setSelected(false);
        llFooterDynamics.setSelected(false);
        llFooterLike.setSelected(false);
        llFooterMusic.setSelected(false);
        llFooterChallenge.setSelected(false);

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

        // Shop mode shows product and challenge and hides like and music. Person mode (empty or
        // "0") shows challenge, like and music and hides product. Dynamics is never touched here,
        // and any other headerType leaves all visibilities as they were.
        if ("1".equals(headerType)) {
            llFooterProduct.setVisibility(View.VISIBLE);
            llHeaderProduct.setVisibility(View.VISIBLE);
            llFooterChallenge.setVisibility(View.VISIBLE);
            llHeaderChallenge.setVisibility(View.VISIBLE);
            llFooterLike.setVisibility(View.GONE);
            llHeaderLike.setVisibility(View.GONE);
            llFooterMusic.setVisibility(View.GONE);
            llHeaderMusic.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(headerType) || "0".equals(headerType)) {
            llFooterChallenge.setVisibility(View.VISIBLE);
            llHeaderChallenge.setVisibility(View.VISIBLE);
            llFooterProduct.setVisibility(View.GONE);
            llHeaderProduct.setVisibility(View.GONE);
            llFooterLike.setVisibility(View.VISIBLE);
            llHeaderLike.setVisibility(View.VISIBLE);
            llFooterMusic.setVisibility(View.VISIBLE);
            llHeaderMusic.setVisibility(View.VISIBLE);
        }
        // Only the chosen index gets its underline and selected state; an index outside 0 to 4
        // leaves every tab unselected.
        switch (index) {
            case 0:
                lineFooterDynamics.setVisibility(View.VISIBLE);
                lineHeaderDynamics.setVisibility(View.VISIBLE);
                llFooterDynamics.setSelected(true);
                llHeaderDynamics.setSelected(true);
                break;
            case 1:
                lineFooterLike.setVisibility(View.VISIBLE);
                lineHeaderLike.setVisibility(View.VISIBLE);
                llFooterLike.setSelected(true);
                llHeaderLike.setSelected(true);
                break;
            case 2:
                lineFooterMusic.setVisibility(View.VISIBLE);
                lineHeaderMusic.setVisibility(View.VISIBLE);
                llFooterMusic.setSelected(true);
                llHeaderMusic.setSelected(true);
                break;
            case 3:
                lineFooterChallenge.setVisibility(View.VISIBLE);
                llFooterChallenge.setSelected(true);
                lineHeaderChallenge.setVisibility(View.VISIBLE);
                llHeaderChallenge.setSelected(true);
                break;
            case 4:
                lineFooterProduct.setVisibility(View.VISIBLE);
                lineHeaderProduct.setVisibility(View.VISIBLE);
                llFooterProduct.setSelected(true);
                llHeaderProduct.setSelected(true);
                break;
        }
    }

    /**
     * 将所有的Fragment都置为隐藏状态
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Fragments not created yet are still null and are skipped, so only the ones already added
        // get hidden.
        if (productFragment != null) {
            transaction.hide(productFragment);
        }
        if (dynamicsFragment != null) {
            transaction.hide(dynamicsFragment);
        }
        if (likeFragment != null) {
            transaction.hide(likeFragment);
        }
        if (musicFragment != null) {
            transaction.hide(musicFragment);
        }
        if (challengeFragment != null) {
            transaction.hide(challengeFragment);
        }

    }

    /**
     * 关注或取消关注
     *
     * @param id           请求参数id
     * @param toMemberId   被关注人id
     * @param toMemberName 被关注人昵称
     */
    private void followUser(long id, String toMemberId, String toMemberName) {
        // Sends the current attentionStatus with the request. The local status is flipped only
        // after a successful reply, so a failed call leaves the button as it was.
        OkGo.post(ApiUrls.ATTENTION_MEMBER)
                .tag(getContext())
                .params("id", id)
                .params("fromMemberId", UserModel.getUserModel().getMemberId())
                .params("toMemberId", toMemberId)
                .params("toMemberName", toMemberName)
                .params("atteStatus", attentionStatus)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                SafeJsonObject responseObject = new SafeJsonObject(response.body());
                                if (responseObject.optBoolean("success")) {
                                    JSONObject dataObject = responseObject.optJSONObject("data");
                                    if (dataObject.optBoolean("success")) {
                                        RefreshEvent refreshEvent = new RefreshEvent();
                                        // On success the status flips, 0 to 1 or 1 to 0, the
                                        // button's selected state follows, and a RefreshEvent
                                        // carrying the new status is posted on the default
                                        // EventBus.
                                        if (attentionStatus == 0) {
                                            ToastUtils.show("已添加关注！");
                                            tvAddAttention.setSelected(true);
                                            attentionStatus = 1;
                                        } else if (attentionStatus == 1) {
                                            ToastUtils.show("已取消关注！");
                                            tvAddAttention.setSelected(false);
                                            attentionStatus = 0;
                                        }
                                        refreshEvent.attentionChanged = true;
                                        refreshEvent.attentionStatus = attentionStatus;
                                        EventBus.getDefault().post(refreshEvent);
                                    } else {
                                        ToastUtils.show(dataObject.optString("info"));
                                    }
                                } else {
                                    // When the envelope reports failure, the message is chosen
                                    // from the status that was sent, which is still unchanged.
                                    if (attentionStatus == 0) {
                                        ToastUtils.show("添加关注失败！");
                                    } else if (attentionStatus == 1) {
                                        ToastUtils.show("取消关注失败！");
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
                        ToastUtils.showResource(R.string.connect_to_server_fail);
                    }
                });

    }

    @BindView(R.id.lay_top)
    LinearLayout layTop;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Single list that carries the whole page; its only rows are the two header views added in
     * initData.
     */
    @BindView(R.id.sv_root)
    RecyclerView svRoot;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * The "header" tab views are the floating strip bound from the fragment layout; the "footer"
     * ones are the strip inside the list, found in createFooterView.
     */
    @BindView(R.id.ll_header_product)
    LinearLayout llHeaderProduct;
    @BindView(R.id.line_header_product)
    View lineHeaderProduct;
    @BindView(R.id.line_header_challenge)
    View lineHeaderChallenge;
    /**
     * Shown only in shop mode, by loadHisHomeData.
     */
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_gov_group)
    TextView tvGovGroup;
    /**
     * 悬浮头部最喜欢TabView
     */
    @BindView(R.id.line_header_like)
    View lineHeaderLike;
    @BindView(R.id.ll_header_like)
    LinearLayout llHeaderLike;
    /**
     * 悬浮头部音乐TabView
     */
    @BindView(R.id.line_header_music)
    View lineHeaderMusic;
    @BindView(R.id.ll_header_music)
    LinearLayout llHeaderMusic;
    /**
     * 悬浮头部动态TabView
     */
    @BindView(R.id.line_header_dynamics)
    View lineHeaderDynamics;
    @BindView(R.id.ll_header_dynamics)
    LinearLayout llHeaderDynamics;
    @BindView(R.id.ll_header_challenge)
    LinearLayout llHeaderChallenge;
    @BindView(R.id.view_statusbar)
    TextView viewStatusbar;

    /**
     * 查看产品
     */
    View lineFooterProduct;
    LinearLayout llFooterProduct;
    /**
     * 底部动态TabView
     */
    View lineFooterDynamics;

    /**
     * 头部类型：0 个人，1 店铺
     */
    private String headerType = "0";

    /**
     * 切换头布局模式
     */
    private void toggleHeaderMode() {
        // After the mode flips, switchTab(0) recomputes which tabs are visible, and a remembered
        // tab is then reopened. The avatar click in onClick sets selectedTab to -1 first, so from
        // there only tab 0 opens.
        if ("1".equals(headerType)) {
            headerType = "0";
            rlShopHeader.setVisibility(View.GONE);
            llPersonalHeader.setVisibility(View.VISIBLE);
        } else {
            headerType = "1";
            rlShopHeader.setVisibility(View.VISIBLE);
            llPersonalHeader.setVisibility(View.GONE);
        }
        switchTab(0);
        if (selectedTab != -1) {
            switchTab(selectedTab);
        }
    }

    /**
     * 进入关注或粉丝列表
     */
    private void startFunsAndAttentions(int type) {
        // The type is 1 from the fans counter and 0 from the follow counter, and it is passed on
        // unchanged as "fromHisFunsOrAttentions".
        if (!ScreenUtils.isLogin(getContext())) {
            ToastUtils.show("请先登录哦");
            return;
        }
        Intent intent = new Intent(getContext(), HisFunsAndAttentionsAty.class);
        intent.putExtra("hisMemberId", hisMemberId);
        intent.putExtra("fromHisFunsOrAttentions", type);
        startActivity(intent);
    }

    /**
     * 预览这位的头像
     */
    private void previewAvatar() {
        // The list holds at most the single avatar URL; with an empty URL the method returns
        // before starting anything.
        ArrayList<String> strings = new ArrayList<>();
        if (!StringUtils.isEmpty(hisAvatarUrl)) {
            strings.add(hisAvatarUrl);
        }
        if (strings.size() == 0) {
            return;
        }
        Intent intent = new Intent(getContext(), ChatAmplificationActivity.class);
        intent.putStringArrayListExtra("imgUrl", strings);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
    }

    /**
     * 开始聊天
     */
    private void startChat() {
        // Stores an EaseUser for this chat account when none is cached, so the chat screen can
        // find the avatar, nickname and member id; an existing entry is left as it is.
        if (HuanxinUserManager.getInstance().getUser(easemobUserName) == null) {
            EaseUser easeUser = new EaseUser(easemobUserName);
            easeUser.setAvatar(hisAvatarUrl);//头像
            easeUser.setNickname(hisNickName);//昵称
            easeUser.setMemberId(hisMemberId);
            HuanxinUserManager.getInstance().saveUser(easemobUserName, easeUser);
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", easemobUserName);
        startActivity(intent);
    }


    /**
     * Handles clicks on views bound from the fragment's own layout, the floating tab strip
     * included; the tabs and header views inside the list go through onClick instead.
     */
    @OnClick({R.id.iv_menu, R.id.iv_more, R.id.iv_faxiaoxi, R.id.tv_gov_group, 2131299429, R.id.ll_header_challenge,
            R.id.ll_header_product, R.id.ll_header_dynamics, R.id.ll_header_like, R.id.ll_header_music})
    public void onViewClicked(View view) {
        // Rapid repeat clicks, as judged by ClickUtils.isFastClick, are dropped before any case
        // runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_menu:
                getActivity().finish();
                break;
            case R.id.iv_more:
                // 他的资料设置
                if (!ScreenUtils.isLogin(getContext())) {
                    ToastUtils.show("请先登录哦");
                    return;
                }
                // Passes the whole loaded data bean, which is null until loadHisHomeData has
                // succeeded.
                Bundle requestArguments = new Bundle();
                requestArguments.putSerializable("hisHomeModelData", hisHomeData);
                ActivityUtils.startActivity(getContext(), HisZiLiaoSettingAty.class, requestArguments);
                break;
            case R.id.iv_faxiaoxi:
                // 聊天
                if (!ScreenUtils.isLogin(getContext())) {
                    ToastUtils.show("请先登录哦");
                    return;
                }
                // The self-chat check runs before the empty-id check; guests have already returned
                // above, so memberId here is a real member id.
                if (memberId.equals(hisMemberId)) {
                    ToastUtils.show("自己无法和自己聊天");
                    return;
                }
                if (StringUtils.isEmpty(hisMemberId)) {
                    ToastUtils.show("获取对方信息失败，请刷新后重连！");
                    return;
                }
                // When this page was opened with ChatActivity's launch id, the page just finishes
                // instead of greeting and opening another chat.
                if (fromId == ChatActivity.launchId) {
                    getActivity().finish();
                } else {
                    greetUser(R.id.iv_faxiaoxi);
                }
                break;
            case R.id.ll_header_dynamics:
                // 动态
                selectedTab = 0;
                switchTab(0);
                break;
            case R.id.ll_header_product:
                // 商品
                selectedTab = 4;
                switchTab(4);
                break;
            case R.id.ll_header_music:
                // 音乐
                selectedTab = 2;
                switchTab(2);
                break;
            case R.id.ll_header_like:
                //喜欢
                selectedTab = 1;
                switchTab(1);
                break;
            case R.id.ll_header_challenge:
                //挑战
                selectedTab = 3;
                switchTab(3);
                break;
            case R.id.tv_gov_group:
                Bundle bundle = new Bundle();
                // Without shop info, the group list key is left out; shopId is always sent as an
                // empty string.
                if (shopInfo != null) {
                    bundle.putString("communityIdList", JSON.toJSONString(shopInfo.getGroupList()));
                }
                bundle.putString("memberId", UserModel.getUserModel().getMemberId());
                bundle.putString("shopId", "");
                ActivityUtils.startActivity(getContext(), GovAboutGroupAty.class, bundle);
                break;

        }
    }

    /**
     * 打招呼
     */
    private void greetUser(final int type) {
        // Returns without any message for guests; both chat-button handlers show the login toast
        // before they reach this call.
        if (!ScreenUtils.isLogin(getContext())) {
            return;
        }
        OkGo.post(ApiUrls.SAY_HELLO)
                .params("memberId", memberId)
                .params("toMemberId", hisMemberId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        try {
                            JSONObject object = new JSONObject(stringHttpResponse.body());
                            JSONObject data = object.optJSONObject("data");
                            if (object.optBoolean("success")) {
                                data.optInt("state");
                                data.optInt("togender");
                                data.optInt("gender");
                                data.optInt("richLevel");

                                // type names the click that started the greeting. Only the chat
                                // button's id goes on to startChat, and only when the member has a
                                // chat account.
                                if (type == R.id.iv_faxiaoxi) {
                                    if (StringUtils.isEmpty(easemobUserName)) {
                                        ToastUtils.show("此用户不在线!");
                                        return;
                                    }
                                    startChat();
                                }

                            } else {
                                ToastUtils.show("打招呼失败,请重试!");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show("打招呼失败,请重试!");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clv_header:
                // Both avatar clicks clear the remembered tab; this one switches the header
                // between person and shop mode.
                selectedTab = -1;
                toggleHeaderMode();
                break;
            case R.id.clv_personal_header:
                selectedTab = -1;
                if (personalHeaderListener != null) {
                    personalHeaderListener.onHeaderClick(R.id.clv_personal_header, shopCreatorId, shopId);
                }
                break;
            // Same checks and order as the matching case in onViewClicked.
            case R.id.iv_faxiaoxi:
                if (!ScreenUtils.isLogin(getContext())) {
                    ToastUtils.show("请先登录哦");
                    return;
                }
                if (memberId.equals(hisMemberId)) {
                    ToastUtils.show("自己无法和自己聊天");
                    return;
                }
                if (StringUtils.isEmpty(hisMemberId)) {
                    ToastUtils.show("获取对方信息失败，请刷新后重连！");
                    return;
                }
                if (fromId == ChatActivity.launchId) {
                    getActivity().finish();
                } else {
                    greetUser(R.id.iv_faxiaoxi);
                }
                break;
            case R.id.ll_challenge:
                selectedTab = 3;
                switchTab(3);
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
            case R.id.ll_product:
                selectedTab = 4;
                switchTab(4);
                break;
            case R.id.tv_add_attention:
                if (!ScreenUtils.isLogin(getContext())) {
                    ToastUtils.show("请先登录哦");
                    return;
                }
                // Sends the fixed id 100L together with the viewed member's id and nickname.
                followUser(100L, hisMemberId, hisNickName);
                break;
            case R.id.tv_gov_link:
                if (shopInfo != null) {
                    String url = shopInfo.getShopUrl() == null ? "" : shopInfo.getShopUrl().trim();
                    if (!StringUtils.isEmpty(url)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = url.contains("http") ? Uri.parse(url) : Uri.parse("http://" + url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_his_shop:
                Bundle bundle = new Bundle();
                // shopId is null until shop info has loaded, and then the bundle carries that
                // null.
                bundle.putString("shopId", shopId);
                ActivityUtils.startActivity(getActivity(), HisShopActivity.class, bundle);
                break;
            case R.id.tv_person_level:
                showLevelDialog(AppConstants.ABC_POP_URL);
                break;
            case R.id.tv_pre_fensi_num:
                startFunsAndAttentions(1);
                break;
            case R.id.tv_pre_guanzhu_num:
                startFunsAndAttentions(0);
                break;
            default:
                break;
        }

    }

    /**
     * Builds a new WebViewDialog for the URL on every call and keeps it in levelDialog so onClose
     * can dismiss it. The share hook opens WakuangGameActivity; the other hooks and the dismiss
     * listener do nothing.
     */
    private void showLevelDialog(String url) {
        levelDialog = new WebViewDialog(getContext(), url) {
            @Override
            public void onShareContent(String title, String content) {

            }

            @Override
            public void onClose() {
                levelDialog.dismiss();
            }

            @Override
            public void onIdCard() {

            }

            @Override
            public void onShare() {
                ActivityUtils.startActivity(getContext(), WakuangGameActivity.class);
            }
        };
        levelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        levelDialog.show();
    }

    /**
     * The host sets this to receive personal-header avatar clicks; passing null turns that
     * callback off.
     */
    public void setPersonalHeaderListener(PersonalHeaderClickListener personalHeaderListener) {
        this.personalHeaderListener = personalHeaderListener;
    }

    /**
     * Implemented by the host. creatorId and shopId are the strings built from shop info, or null
     * when none has loaded.
     */
    public interface PersonalHeaderClickListener {
        /**
         * 用户点击回调事件
         *
         * @param type   点击事件类型
         * @param creatorId 商家创建者id
         * @param shopId    商家id
         */
        public void onHeaderClick(int type, String creatorId, String shopId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Does no paging itself: it posts a RefreshEvent with loadMore set on the default
        // EventBus. finishLoadMore and finishRefreshAndDisableLoadMore are the public ways to end
        // that loading state.
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.loadMore = true;
        EventBus.getDefault().post(refreshEvent);
    }

    public void finishLoadMore() {
        // Ends load-more only while the layout is in the Loading state; calls at any other time
        // are ignored.
        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    public void finishRefreshAndDisableLoadMore() {
        // Marks that there is no more data and then disables load-more altogether, so the layout
        // no longer calls onLoadMore.
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.setEnableLoadMore(false);
    }
}
