/*
 * Runs the three-page circle home screen: a friends page, a recommend page and a challenge list in
 * a view pager, with a collapsible header of shortcut icons above them and a login GIF.
 * createContentView binds the views and then calls initViewPager. That call registers with the
 * default EventBus, builds the pages, wires page-change styling and, for a logged-in user with a
 * network, asks the server for a red-envelope page to show in a web dialog; that dialog's confirm
 * button fetches share-poster data. Tab styling is applied both from the page-change listener and
 * from the click handler, so the two copies must stay in step. The header is toggled by a 500 ms
 * delayed task after onCreate, by the more button, and closed by page 2 or by scroll callbacks
 * from the challenge page.
 */
package com.bridelia.net.fragment.circlefriends;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.activity.ChallengeMainActivity;
import com.bridelia.net.activity.circlefriend.AddAwardChallengeAty;
import com.bridelia.net.activity.circlefriend.RecommendSearchAty;
import com.bridelia.net.activity.coin.CollectCoinsActivity;
import com.bridelia.net.activity.coin.FansCommunicationGroupActivity;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.goods.CommodityListsAty;
import com.bridelia.net.activity.login.LoginActivity;
import com.bridelia.net.activity.merrifunction.MerriCameraFunctionAty;
import com.bridelia.net.activity.my.DiamondsShopAty;
import com.bridelia.net.activity.my.FindExChangeCashAty;
import com.bridelia.net.activity.setting.IdentityVerificationAty;
import com.bridelia.net.activity.video.music.VideoMusicActivity;
import com.bridelia.net.adapter.HeaderGuanZhuAdapter;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.fragment.circlefriends.challenge.ChallengeItemFragment;
import com.bridelia.net.fragment.circlefriends.label.ChooseLabelActivity;
import com.bridelia.net.model.HeaderGuanZhuResModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ExpandableViewAnimator;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.ShareHelper;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.view.NoScrollViewPager;
import com.bridelia.net.view.WebViewDialog;
import com.bridelia.net.weidget.CircleSelectBottomDialog;
import com.bridelia.net.weidget.OnIndexSelectedListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子模块主页面
 */
public class HomePageFragment extends BaseFragment implements GoodFriendsFragment.Callback, RecommendFragment.Callback, ChallengeItemFragment.ScrollListener {

    @BindView(R.id.iv_home_label_more)
    ImageView ivHomeLabelMore;
    @BindView(R.id.view_statusbar)
    View viewStatusBar;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_home_more)
    ImageView ivHomeMore;
    @BindView(R.id.tv_re_commend)
    TextView tvReCommend;
    @BindView(R.id.iv_right_menu)
    ImageView ivRightMenu;
    @BindView(R.id.iv_right_menu1)
    ImageView ivRightMenu1;
    @BindView(R.id.lin_home_title)
    LinearLayout linHomeTitle;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvHeader;
    @BindView(R.id.iv_add_challenge)
    ImageView ivAddChallenge;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.tv_challenge)
    TextView tvChallenge;
    @BindView(R.id.tv_near)
    TextView tvNear;
    /**
     * GIF shown over the title bar; onResume and the page listener keep it visible only on page 1.
     */
    @BindView(R.id.login_red)
    SketchImageView loginRed;
    /**
     * Small red dot on the follow tab, shown by a RefreshEvent with showFollowRedPoint and hidden
     * again only by hideRedPoint.
     */
    @BindView(R.id.iv_gz_small_red_point)
    ImageView iv_gz_small_red_point;

    private MainPagerAdapter pagerAdapter;
    /**
     * Page order is fixed: 0 is GoodFriendsFragment, 1 is RecommendFragment and 2 is the challenge
     * list. onPageSelected and onHiddenChanged cast index 0 to GoodFriendsFragment, so reordering
     * this list breaks them.
     */
    private List<Fragment> fragments;
    /**
     * Drawn once per class load from IdCounter and passed as "activityId" when the music screen
     * opens. The requestCode parameters of onRequestPermissionsResult and onActivityResult shadow
     * it.
     */
    public static final int requestCode = IdCounter.nextTaskCode();
    /**
     * Static, so it outlives this fragment; only the tv_near click sets it, to true, and nothing
     * in this class sets it back.
     */
    public static boolean nearSelected = false;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * Replaced by a new ShareHelper on each successful share-poster reply.
     */
    private ShareHelper shareDialog;
    @Override
    public void onResume() {
        // Runs on every resume, so the permission prompt and the login GIF state are refreshed
        // each time the screen returns.
        super.onResume();
        checkPermissions();

        // ButterKnife's unbind nulls bound fields, so this guard skips the GIF update when no view
        // is bound.
        if (loginRed != null) {
            // Logged out: the GIF is reloaded and animates only on page 1. Logged in: decoding is
            // turned off, but visibility still follows page 1.
            if (!UserModel.getUserModel().getIsLogin()) {
                loginRed.displayResourceImage(R.mipmap.login_gif);
                if (viewPager.getCurrentItem() == 1) {
                    loginRed.getOptions().setDecodeGifImage(true);
                    loginRed.setVisibility(View.VISIBLE);
                } else {
                    loginRed.getOptions().setDecodeGifImage(false);
                    loginRed.setVisibility(View.GONE);
                }
            } else {
                loginRed.getOptions().setDecodeGifImage(false);
                if (viewPager.getCurrentItem() == 1) {
                    loginRed.setVisibility(View.VISIBLE);
                } else {
                    loginRed.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; anything that runs later and touches them
        // needs its own check.
        unbinder.unbind();
    }

    Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewPager; because it sits in onDestroy, the
        // fragment keeps receiving events between onDestroyView and onDestroy.
        EventBus.getDefault().unregister(this);
    }

    View rootView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must come before initViewPager, which uses viewPager, loginRed, linTop and
        // rvHeader straight away.
        unbinder = ButterKnife.bind(this, view);
        initViewPager();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //延迟切换顶部栏的展开状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A value of 0 means the status bar view has not been measured yet; once a
                // non-zero height is read it is kept for later toggles.
                if (statusBarHeight == 0) {
                    statusBarHeight = viewStatusBar.getHeight();
                }
                // headerHeight comes from the global layout listener in initHeader; if that
                // listener has not fired yet the animator receives 0.
                ExpandableViewAnimator.create(getActivity(), linTop, ivHomeMore, viewStatusBar, headerHeight, statusBarHeight, rvHeader).toggle();
            }
        }, 500);
    }

    /**
     * Rebuilt from scratch on each checkPermissions call, so it holds only the permissions missing
     * at that moment.
     */
    List<String> missingPermissions = new ArrayList<>();
    /** Set once the user denies any of the permissions; the prompt is then not shown again. */
    private boolean permissionsDenied;

    private int defaultTab = 1;
    /**
     * Tab titles in page order; the navigator's getCount returns their length, 3.
     */
    private String[] titles = {"关注", "推荐", "话题"};
    /**
     * Login state captured when the view is built; used only to decide whether to request the
     * red-envelope page.
     */
    private boolean isLoggedIn;

    /**
     * 初始化ViewPage
     */
    private void initViewPager() {
        //判断当前是否登录
        isLoggedIn = UserModel.getUserModel().getIsLogin();


        // Registration is tried each time the content view is created, and skipped when a previous
        // view already registered. The matching unregister is in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A fresh set of pages is created each time the view is rebuilt; callbacks are set before
        // the pages are handed to the adapter.
        fragments = new ArrayList<Fragment>();
        RecommendFragment recommendFragment = new RecommendFragment();
        recommendFragment.setCallback(this);
        GoodFriendsFragment goodFriendsFragment = new GoodFriendsFragment();
        goodFriendsFragment.setCallback(this);

        fragments.add(goodFriendsFragment);
        fragments.add(recommendFragment);
        ChallengeItemFragment fragment = new ChallengeItemFragment();
        fragment.setScrollListener(this);
        // Fixed arguments for the challenge page: labelId 1, label "最高", index 0.
        Bundle b = new Bundle();
        b.putLong("labelId", 1);
        b.putString("label", "最高");
        b.putInt("index", 0);
        fragment.setArguments(b);
        fragments.add(fragment);

        // Uses the child fragment manager, so the pages belong to this fragment and follow its
        // lifecycle.
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScanScroll(true);

        initNavigator();

        // Selected before the listener below is set, so this first move to page 1 does not run
        // onPageSelected; the initial tab styling comes from the layout and from the code after
        // the listener.
        viewPager.setCurrentItem(1, false);//默认显示"推荐"页面
        // With three pages a limit of 2 keeps every page alive: from page 0 the farthest page, 2,
        // is exactly two away.
        viewPager.setOffscreenPageLimit(2);

        //页面滚动时监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The friends page is told it is inactive whenever any other page is selected, and
                // active again on page 0.
                if (position != 0) {
                    ((GoodFriendsFragment) fragments.get(0)).setPageInactive(true);
                } else {
                    ((GoodFriendsFragment) fragments.get(0)).setPageInactive(false);
                }

                // Restyles the title bar for the new page; tv_near, tv_re_commend, tv_challenge
                // and login_red in onViewClicked set the same values.
                switch (position) {
                    case 0:
                        ivHomeMore.setVisibility(View.VISIBLE);
                        ivRightMenu.setVisibility(View.INVISIBLE);
                        ivRightMenu1.setVisibility(View.INVISIBLE);
                        ivAddChallenge.setVisibility(View.INVISIBLE);
                        tvReCommend.setTextColor(getResources().getColor(R.color.white_50));
                        tvNear.setTextColor(getResources().getColor(R.color.white));
                        tvChallenge.setTextColor(getResources().getColor(R.color.white_50));
                        tvReCommend.setTextSize(14);
                        tvNear.setTextSize(15);
                        ivHomeLabelMore.setVisibility(View.GONE);
                        linHomeTitle.setBackgroundResource(R.drawable.shape_circle_recommend);
                        loginRed.setVisibility(View.GONE);
                        break;
                    case 1:
                        ivHomeMore.setVisibility(View.VISIBLE);
                        ivRightMenu.setVisibility(View.INVISIBLE);
                        ivRightMenu1.setVisibility(View.INVISIBLE);
                        ivAddChallenge.setVisibility(View.INVISIBLE);
                        tvReCommend.setTextColor(getResources().getColor(R.color.white));
                        tvNear.setTextColor(getResources().getColor(R.color.white_50));
                        tvChallenge.setTextColor(getResources().getColor(R.color.white_50));
                        tvReCommend.setTextSize(15);
                        tvNear.setTextSize(14);
                        ivHomeLabelMore.setVisibility(View.VISIBLE);
                        linHomeTitle.setBackgroundResource(R.drawable.shape_circle_recommend);
                        loginRed.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // The challenge page always starts with the header closed.
                        hideTopBar();
                        ivHomeMore.setVisibility(View.INVISIBLE);
                        ivRightMenu.setVisibility(View.INVISIBLE);
                        ivRightMenu1.setVisibility(View.INVISIBLE);
                        ivAddChallenge.setVisibility(View.VISIBLE);
                        tvReCommend.setTextColor(getResources().getColor(R.color.white_50));
                        tvNear.setTextColor(getResources().getColor(R.color.white_50));
                        tvChallenge.setTextColor(getResources().getColor(R.color.white));
                        tvChallenge.setTextSize(15);
                        tvReCommend.setTextSize(14);
                        tvNear.setTextSize(14);
                        ivHomeLabelMore.setVisibility(View.GONE);
                        linHomeTitle.setBackgroundColor(getActivity().getResources().getColor(R.color.base_111823));
                        loginRed.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //如果已经登录且是有网络的状态，请求红包弹窗
        if (isLoggedIn && NetworkUtils2.isNetworkConnected(getActivity())) {
            requestRedEnvelopeUrl();
        }
        // Either branch decodes and shows the login GIF here; onResume then narrows it to page 1.
        if (!UserModel.getUserModel().getIsLogin()) {
            loginRed.getOptions().setDecodeGifImage(true);
            loginRed.displayResourceImage(R.mipmap.login_gif);
            loginRed.setVisibility(View.VISIBLE);
        } else {
            loginRed.getOptions().setDecodeGifImage(true);
            loginRed.displayResourceImage(R.mipmap.login_gif);
            loginRed.setVisibility(View.VISIBLE);
        }

        initHeader();
    }

    /**
     * Height of linTop passed to ExpandableViewAnimator; first read from getHeight, then replaced
     * by the measured height after the first layout pass.
     */
    int headerHeight = 0;
    /**
     * Filled lazily from viewStatusBar the first time a toggle needs it.
     */
    private int statusBarHeight = 0; // 状态栏高度

    /**
     * 初始化头列表
     */
    private void initHeader() {

        // Ten shortcut entries. The click handler dispatches on the name string, so a label
        // changed here must also be changed in the matching branch.
        ArrayList<HeaderGuanZhuResModel> HeaderGuanZhuResModels = new ArrayList<>();
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_pick_up_drill, "领钻"));
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_drill, "挖钻"));
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_drillmarket, "钻市"));
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_challenge, "话题"));
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_shopping, "商品"));
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_task, "任务"));
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_community, "社群"));
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_list, "榜单"));
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_pick_up_money, "领钱"));
        HeaderGuanZhuResModels.add(new HeaderGuanZhuResModel(R.mipmap.icon_attention_top_music, "音乐"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHeader.setLayoutManager(linearLayoutManager);
        HeaderGuanZhuAdapter guanZhuAdapter = new HeaderGuanZhuAdapter(R.layout.item_header_guanzhu_res, HeaderGuanZhuResModels);

        rvHeader.setAdapter(guanZhuAdapter);

        // Each tap is dropped if it follows too closely on the last one or if the user is not
        // logged in. Otherwise the screen for that name opens and the tapped entry moves to the
        // front.
        guanZhuAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!ScreenUtils.isLogin(getContext())) {
                    //没有登录
                    ToastUtils.show("请先登录哦");
                    return;
                }
                // position indexes HeaderGuanZhuResModels, the list handed to the adapter, which
                // is reordered after each tap.
                String name = HeaderGuanZhuResModels.get(position).name;
                if (name.equals("领钻")) {
                    startActivity(new Intent(getActivity(), CollectCoinsActivity.class));
                } else if (name.equals("话题")) {
                    startActivity(new Intent(getActivity(), ChallengeMainActivity.class));
                } else if (name.equals("音乐")) {
                    // Stores 1 as the music-choice preference before the music screen opens, and
                    // passes this class's requestCode as "activityId".
                    AppPreferences.setChooseMusicPlay(getContext(), 1);
                    //进入选择音乐界面
                    Bundle bundle = new Bundle();
                    bundle.putInt("activityId", requestCode);
                    ActivityUtils.startActivityWithExtras(getActivity(), VideoMusicActivity.class, bundle);
                } else if (name.equals("挖钻")) {
                    startActivity(new Intent(getContext(), WakuangGameActivity.class));
                } else if (name.equals("钻市")) {
                    ActivityUtils.startActivity(getContext(), DiamondsShopAty.class);
                } else if (name.equals("社群")) {
                    ActivityUtils.startActivity(getContext(), FansCommunicationGroupActivity.class);
                } else if (name.equals("任务")) {
                    ActivityUtils.startActivity(getContext(), RedTaskActivity.class);
                } else if (name.equals("领钱")) {
                    ActivityUtils.startActivity(getContext(), FindExChangeCashAty.class);
                } else if (name.equals("榜单")) {
                    // The ranking screen receives the app's current city under the extra "city".
                    Intent intent = new Intent(getActivity(), VideoBangDanActivity.class);
                    intent.putExtra("city", MerriApp.currentCity);
                    startActivity(intent);
                } else if (name.equals("商品")) {
                    ActivityUtils.startActivity(getActivity(), CommodityListsAty.class);
                }
                // Move-to-front: for example, tapping 钻市 at position 2 turns 领钻, 挖钻, 钻市, … into
                // 钻市, 领钻, 挖钻, …. The order lives only in this list and is rebuilt on the next view
                // creation.
                HeaderGuanZhuResModel model = new HeaderGuanZhuResModel(HeaderGuanZhuResModels.get(position).resId, HeaderGuanZhuResModels.get(position).name);
                HeaderGuanZhuResModels.remove(position);
                HeaderGuanZhuResModels.add(0, model);
                guanZhuAdapter.notifyDataSetChanged();

            }
        });

        // Measures linTop with no size limit. getHeight reflects the last layout, which is 0
        // before the first pass, so the listener below supplies the real value.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        linTop.measure(w, h);
        headerHeight = linTop.getHeight();
        linTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removes itself first, so the height is stored once, after the first global
                // layout.
                linTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //计算后的高度 measuredHeight
                headerHeight = linTop.getMeasuredHeight();
            }
        });
    }

    /**
     * 初始化navigator
     */
    private void initNavigator() {
        // Builds a navigator adapter with one badge-wrapped title per entry in titles and a white
        // 25 dp line indicator.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(UIUtil.dip2px(getActivity(), 15), 0, UIUtil.dip2px(getActivity(), 15), 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ccFFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                // A title tap switches page without animation and clears that title's badge. It
                // also clears the friend red-dot preference for index 0 and the focus one for
                // index 1; index 2 clears none.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index, false);
                        badgeView.setBadgeView(null);
                        if (index == 0) {
                            AppPreferences.setRedDotHomepageFriend(HomePageFragment.this.context, false);
                        } else if (index == 1) {
                            AppPreferences.setRedDotHomepageFocus(HomePageFragment.this.context, false);
                        }
                    }
                });
                badgeView.setInnerPagerTitleView(simplePagerTitleView);
                // With auto-cancel off, a badge is removed only by the title click above.
                badgeView.setAutoCancelBadge(false);
                return badgeView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });


    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // This runs on every onResume. Only permissions still missing are requested, so once all
        // three are granted no prompt appears, and none once the user has denied one.
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};

        // Start empty so permissions granted since the last resume are not asked for again.
        missingPermissions.clear();

        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(getActivity(), permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        if (missingPermissions.size() > 0 && !permissionsDenied) {
            // Request code 0 is the only code onRequestPermissionsResult acts on.
            requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, leaves
        // permissionsDenied unchanged.
        if (requestCode == 0 && grantResults.length > 0) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            //有权限被拒绝了
            permissionsDenied = deniedPermissions.size() > 0;
            // After a denial, shouldShowRequestPermissionRationale returns false only when the
            // user chose not to be asked again. For example, camera denied that way and audio
            // granted gives a list holding CAMERA, and the settings toast is shown.
            if (deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //有权限被永久拒绝了
                ArrayList<String> neverAskPermission = new ArrayList<>();
                for (int i = 0; i < deniedPermissions.size(); i++) {
                    String permission = deniedPermissions.get(i);
                    boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(permission);
                    if (!shouldShowRequestPermissionRationale) {
                        neverAskPermission.add(permission);
                    }
                }
                if (neverAskPermission.size() > 0) {
                    Toast.makeText(getActivity(), "您需要去应用的设置界面手动开启权限", Toast.LENGTH_SHORT).show();
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shared by both dialog builders; each call replaces the previous instance, and the callbacks
     * dismiss whichever instance is current.
     */
    private WebViewDialog redEnvelopeDialog;

    private void requestRedEnvelopeUrl() {
        // Tagged with this fragment, so the request can be cancelled through OkGo by that tag; it
        // sends the user's mobile and memberId.
        PostRequest postRequest = OkGo.post(ApiUrls.RED_ENVELOPE_DIALOG)
                .tag(this)
                .params("mobile", UserModel.getUserModel().getMobile())
                .params("memberId", UserModel.getUserModel().getMemberId())
                ;
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> objectHttpResponse) {
                // Only success true with data.status equal to "1" opens the dialog, with the
                // relative data.url appended to ApiConfig.getBaseUrl(). A false success shows the
                // server's message; a body that is not JSON is only printed.
                if (objectHttpResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(objectHttpResponse.body());
                        boolean aBoolean = jsonObject.optBoolean("success");
                        if (aBoolean) {
                            String status = jsonObject.optJSONObject("data").optString("status");
                            if (status.equals("1")) {
                                String mUrl = jsonObject.optJSONObject("data").getString("url");
                                showRedEnvelopeDialog(ApiConfig.getBaseUrl() + mUrl);
                            }
                        } else {
                            String message = jsonObject.optString("message");
                            ToastUtils.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> objectHttpResponse) {
                super.onError(objectHttpResponse);

            }
        });
    }

    private void showRedEnvelopeDialog(String url) {
        // Close dismisses. Confirm starts the share-data request and then dismisses. Verify opens
        // identity verification and leaves the dialog open.
        redEnvelopeDialog = new WebViewDialog(getContext(), url) {
            @Override
            public void onCloseClick() {
                redEnvelopeDialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                requestShareData();
                redEnvelopeDialog.dismiss();
            }

            @Override
            public void onVerifyClick() {
                //进入实名认证
                ActivityUtils.startActivity(getContext(), IdentityVerificationAty.class);
            }

            @Override
            public void onWebShare(String url, String imgUrl) {

            }
        };
        redEnvelopeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        redEnvelopeDialog.show();
    }

    /**
     * 请求分享信息
     */
    private void requestShareData() {
        // Sends source 3 and empty strings for the other ids; the same source value is set on the
        // ShareHelper below.
        PostRequest postRequest = OkGo.post(ApiUrls.SHARE_POSTER)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("source", 3)
                .params("activityId", "")
                .params("redParcelId", "")
                .params("articleId", "")
                .params("atlMemberId", "")
                .params("orderId", "");

        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> objectHttpResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(objectHttpResponse.body());
                    JSONObject data = jsonObject.optJSONObject("data");
                    boolean booleanResult = jsonObject.optBoolean("success");
                    // A false or absent success flag, or a reply that is not JSON, shows the
                    // failure toast.
                    if (booleanResult) {

                        String activityLogoUrl = data.optString("url");
                        String backgroundUrl = data.optString("backgroundUrl");
                        String logoImgUrl = data.optString("imgUrl");
                        String nickName = data.optString("nickName");
                        int backgroundType = data.optInt("backgroundType");
                        String amount = data.optString("amount");
                        String firstAwardType = data.optString("firstAwardType");
                        String exchangeCash = data.optString("exchangeCash");
                        // A new helper is built per reply, with the background type fixed at
                        // construction and the other fields set afterwards.
                        shareDialog = new ShareHelper(getActivity(), backgroundType);
                        shareDialog.setImgUrl(logoImgUrl);
                        shareDialog.setAmount(amount);
                        shareDialog.setBackgroundUrl(backgroundUrl);
                        shareDialog.setUrl(activityLogoUrl);
                        shareDialog.setNickName(nickName);
                        shareDialog.setSource(3);
                        shareDialog.setFirstAwardType(firstAwardType);
                        // TextUtils.equals is null-safe; exchange cash is passed on only when
                        // firstAwardType is not "1".
                        if (!TextUtils.equals(firstAwardType, "1")) {
                            shareDialog.setExchangeCash(exchangeCash);
                        }

                        shareDialog.show();
                    } else {
                        ToastUtils.show("分享失败，请重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("分享失败，请重试！");
                }
            }
        });
    }

    @OnClick({R.id.tv_near, R.id.tv_challenge, R.id.tv_re_commend, R.id.iv_home_more, R.id.iv_right_menu, R.id.iv_right_menu1, R.id.iv_home_label_more, R.id.login_red, R.id.iv_xiang_ji, R.id.view_left, R.id.iv_add_challenge})
    public void onViewClicked(View view) {
        // Every click listed in the annotation first passes this fast-click guard.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Mirrors onPageSelected case 0 and also sets the static nearSelected flag.
            case R.id.tv_near:
                nearSelected = true;
                ivHomeMore.setVisibility(View.VISIBLE);
                ivRightMenu.setVisibility(View.INVISIBLE);
                ivRightMenu1.setVisibility(View.INVISIBLE);
                ivAddChallenge.setVisibility(View.INVISIBLE);
                tvReCommend.setTextColor(getResources().getColor(R.color.white_50));
                tvChallenge.setTextColor(getResources().getColor(R.color.white_50));
                tvNear.setTextColor(getResources().getColor(R.color.white));
                tvReCommend.setTextSize(14);
                tvNear.setTextSize(15);
                viewPager.setCurrentItem(0, false);
                ivHomeLabelMore.setVisibility(View.GONE);
                linHomeTitle.setBackgroundResource(R.drawable.shape_circle_recommend);
                loginRed.setVisibility(View.GONE);
                break;
            case R.id.tv_re_commend:
                ivHomeMore.setVisibility(View.VISIBLE);
                ivRightMenu.setVisibility(View.INVISIBLE);
                ivRightMenu1.setVisibility(View.INVISIBLE);
                ivAddChallenge.setVisibility(View.INVISIBLE);
                tvReCommend.setTextColor(getResources().getColor(R.color.white));
                tvNear.setTextColor(getResources().getColor(R.color.white_50));
                tvChallenge.setTextColor(getResources().getColor(R.color.white_50));
                tvReCommend.setTextSize(15);
                tvNear.setTextSize(14);
                viewPager.setCurrentItem(1, false);
                ivHomeLabelMore.setVisibility(View.VISIBLE);
                linHomeTitle.setBackgroundResource(R.drawable.shape_circle_recommend);
                loginRed.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_challenge:
                hideTopBar();
                ivHomeMore.setVisibility(View.INVISIBLE);
                ivRightMenu.setVisibility(View.INVISIBLE);
                ivRightMenu1.setVisibility(View.INVISIBLE);
                ivAddChallenge.setVisibility(View.VISIBLE);
                tvReCommend.setTextColor(getResources().getColor(R.color.white_50));
                tvNear.setTextColor(getResources().getColor(R.color.white_50));
                tvChallenge.setTextColor(getResources().getColor(R.color.white));
                tvChallenge.setTextSize(15);
                tvReCommend.setTextSize(14);
                tvNear.setTextSize(14);
                viewPager.setCurrentItem(2, false);
                ivHomeLabelMore.setVisibility(View.GONE);
                linHomeTitle.setBackgroundColor(getActivity().getResources().getColor(R.color.base_111823));
                loginRed.setVisibility(View.GONE);
                break;
            // Toggles the header open or closed, reading the status bar height once if it is still
            // 0.
            case R.id.iv_home_more:
                //展开收起
                if (statusBarHeight == 0) {
                    statusBarHeight = viewStatusBar.getHeight();
                }
                ExpandableViewAnimator.create(getActivity(), linTop, ivHomeMore, viewStatusBar, headerHeight, statusBarHeight, rvHeader).toggle();
                break;
            case R.id.iv_right_menu:
                showCircleSelectDialog();
                break;
            case R.id.iv_right_menu1:
                //标签编辑
                ActivityUtils.startActivity(getActivity(), ChooseLabelActivity.class);
                break;
            // Search opens only for a logged-in user; otherwise a toast is shown and nothing
            // opens.
            case R.id.view_left:
                if (!ScreenUtils.isLogin(context)) {
                    //没有登录
                    ToastUtils.show("请先登录哦");
                    return;
                }
                ActivityUtils.startActivity(getContext(), RecommendSearchAty.class);

                break;
            case R.id.iv_home_label_more:
                //点击标签更多
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The label dialog gets the current page index under "position" and is shown on
                // the activity's fragment manager.
                LabelDialog labelDialog = LabelDialog.newInstance(getActivity(), getActivity().getSupportFragmentManager());
                Bundle bundle = new Bundle();
                bundle.putInt("position", viewPager.getCurrentItem());
                labelDialog.setArguments(bundle);
                labelDialog.showDialog(getActivity().getSupportFragmentManager(), "", true);

                break;
            // Logged in opens the camera screen with a fade transition; logged out goes straight
            // to login.
            case R.id.iv_xiang_ji:
                if (UserModel.getUserModel().getIsLogin()) {
                    startActivity(new Intent(context, MerriCameraFunctionAty.class));
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    //未登录直接去登陆界面
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // Tapping the GIF jumps to the challenge page, with the same styling as the
            // tv_challenge branch.
            case R.id.login_red:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                hideTopBar();
                ivHomeMore.setVisibility(View.INVISIBLE);
                ivRightMenu.setVisibility(View.INVISIBLE);
                ivRightMenu1.setVisibility(View.INVISIBLE);
                ivAddChallenge.setVisibility(View.VISIBLE);
                tvReCommend.setTextColor(getResources().getColor(R.color.white_50));
                tvNear.setTextColor(getResources().getColor(R.color.white_50));
                tvChallenge.setTextColor(getResources().getColor(R.color.white));
                tvChallenge.setTextSize(15);
                tvReCommend.setTextSize(14);
                tvNear.setTextSize(14);
                viewPager.setCurrentItem(2, false);
                ivHomeLabelMore.setVisibility(View.GONE);
                linHomeTitle.setBackgroundColor(getActivity().getResources().getColor(R.color.base_111823));
                loginRed.setVisibility(View.GONE);
                break;
            // Creating a challenge requires login; otherwise only a toast is shown.
            case R.id.iv_add_challenge:
                if (!ScreenUtils.isLogin(context)) {
                    //没有登录
                    ToastUtils.show("请先登录哦");
                    return;
                }
                startActivity(new Intent(getActivity(), AddAwardChallengeAty.class));
                break;
        }
    }

    private void showRegisteredRedEnvelopesDialog(String url) {
        HttpLogger.logWarn("showRegisteredRedEnvelopesDialog" + url);
        redEnvelopeDialog = new WebViewDialog(getContext(), url) {

            @Override
            public void onCloseClick() {
                redEnvelopeDialog.dismiss();
                loginRed.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConfirmClick() {
                if (!ScreenUtils.isLogin(getContext())) {
                    //没有登录
                    redEnvelopeDialog.dismiss();
                    loginRed.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVerifyClick() {

            }

            @Override
            public void onWebShare(String mRedTitle, String url) {

            }
        };

        redEnvelopeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        redEnvelopeDialog.setCancelable(false);
        redEnvelopeDialog.show();
    }

    private void showCircleSelectDialog() {
        // Three options in order 全部, 好友, 关注; the listener receives 1 to 3 for them.
        final CircleSelectBottomDialog dialog = new CircleSelectBottomDialog(context,
                R.mipmap.icon_pengyouquan_quanbu,
                R.mipmap.icon_pengyouquan_haoyou,
                R.mipmap.icon_pengyouquan_guanzhu,
                "全部",
                "好友",
                "关注");


        // The dialog is dismissed first. Indexes 1, 2 and 3 post a RefreshEvent with
        // showAllCircle, showFriendCircle or showFollowCircle set; any other index posts nothing.
        // onEvent here does not read these flags.
        dialog.setOnIndexSelectedListener(new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {
                dialog.dismiss();
                switch (index) {
                    case 1:
                        RefreshEvent channge = new RefreshEvent();
                        channge.showAllCircle = true;
                        EventBus.getDefault().post(channge);
                        break;
                    case 2:
                        RefreshEvent guanzhu = new RefreshEvent();
                        guanzhu.showFriendCircle = true;
                        EventBus.getDefault().post(guanzhu);
                        break;
                    case 3:
                        RefreshEvent tuijian = new RefreshEvent();
                        tuijian.showFollowCircle = true;
                        EventBus.getDefault().post(tuijian);
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the result-code check, so the share SDK sees every result, including
        // cancelled ones.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 20 with RESULT_OK is handled: "togo" equal to "toChat" asks the host
        // MainActivity to switch to chat, and "toChallenge" shows page 2.
        switch (requestCode) {
            case 20:
                if (data != null) {
                    String toGo = data.getStringExtra("togo");
                    if (toGo.equals("toChat")) {
                        ((MainActivity) getActivity()).switchToChat();
                    } else if (toGo.equals("toChallenge")) {
                        viewPager.setCurrentItem(2, false);
                    }
                }
                break;
        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; the view updates below
     * need events posted from the main thread.
     */
    @Subscribe
    public void onEvent(RefreshEvent data) {
        // The flags are checked independently, so one event can switch the page, rename the
        // recommend tab and show the red dot at once.
        if (data.switchToRecommend) {
            if (null != viewPager) {
                viewPager.setCurrentItem(1, false);
            }
        }
        if (data.changeRecommendTitle) {
            String tabName = data.recommendTitle;
            tvReCommend.setText(tabName);

        }
        if (data.showFollowRedPoint) {
            iv_gz_small_red_point.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关注红点隐藏
     */
    public void hideRedPoint() {
        if (iv_gz_small_red_point.getVisibility() == View.VISIBLE) {
            iv_gz_small_red_point.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles only while linTop is visible, so repeated calls, such as every scroll from the
     * challenge page, only close the header and never reopen it.
     */
    private void hideTopBar() {
        if (linTop.getVisibility() == View.VISIBLE) {
            ExpandableViewAnimator.create(getActivity(), linTop, ivHomeMore, viewStatusBar, headerHeight, statusBarHeight, rvHeader).toggle();
        }
    }

    /**
     * Scroll callback from the challenge page; closes the header.
     */
    @Override
    public void onScroll() {
        hideTopBar();
    }

    @Override
    public void onRecommendRefresh() {
        clearState();
    }

    /**
     * Forwards the hidden state to the friends page. When the fragment is shown again with the
     * header gone, the header is toggled back open after 500 ms.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (fragments.get(0) != null) {
            ((GoodFriendsFragment) fragments.get(0)).onParentHiddenChanged(hidden);
        }
        if (hidden == false && linTop.getVisibility() == View.GONE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (statusBarHeight == 0) {
                        statusBarHeight = viewStatusBar.getHeight();
                    }
                    ExpandableViewAnimator.create(getActivity(), linTop, ivHomeMore, viewStatusBar, headerHeight, statusBarHeight, rvHeader).toggle();
                }
            }, 500);
        }
    }

    /**
     * Unlike the other page switches this one animates. It runs the page 2 styling through
     * onPageSelected and does nothing if page 2 is already showing.
     */
    public void showChallengeTab() {
        if (viewPager != null && viewPager.getCurrentItem() != 2) {
            viewPager.setCurrentItem(2);
        }
    }

    private void clearState() {
    }
}
