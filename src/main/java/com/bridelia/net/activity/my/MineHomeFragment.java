/*
 * Shows the signed-in member's own home page: profile header, counts and a two-tab pager of posts
 * and collections, with pull-to-refresh. loadMineHomeData fetches the profile on an IO thread, and
 * fillHomeData writes it into the views, caches nickname, gender and avatar in UserModel, and
 * rebuilds the pager and tab strip. The load reruns on pull-to-refresh, and on resume or a
 * RefreshEvent once a first load has filled tabTitleList. Each load also checks identity status
 * for a logged-in member with network, which can open a web dialog leading to identity
 * verification or to a share poster sent through the Umeng share SDK. Tapping the background
 * starts a TakePhoto gallery or camera pick with crop and compression, whose result is uploaded
 * and shown; TakePhoto's lifecycle, result and permission callbacks are forwarded from this
 * fragment.
 */
package com.bridelia.net.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TakePhotoOptions;
import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.activity.login.LoginActivity;
import com.bridelia.net.activity.merrifunction.MerriCameraFunctionAty;
import com.bridelia.net.activity.message.ChatAmplificationActivity;
import com.bridelia.net.activity.message.setting.TwoDimensionalCodeActivity;
import com.bridelia.net.activity.setting.IdentityVerificationAty;
import com.bridelia.net.adapter.TitleFragmentPagerAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.MyHomeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ImageUtils;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.ChoicePopup;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.DrawableCenterTextViewH;
import com.bridelia.net.view.RegisterRedPakageShareBottomDialog;
import com.bridelia.net.view.AutoHeightViewpager;
import com.bridelia.net.view.WebViewDialog;
import com.bridelia.net.weidget.AppBarStateListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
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
 * 个人主页Fragment
 */
@SuppressLint("ValidFragment")
public class MineHomeFragment extends Fragment implements org.devio.takephoto.app.TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener, OnRefreshListener {

    /**
     * Target size of the cropped background in pixels, passed to both buildCropOptions and
     * setCompressConfig; the compressor gets the larger side, 750, as its maximum pixel dimension.
     */
    public static final int IMAGE_WIDTH = 750;
    public static final int IMAGE_HEIGHT = 430;
    /**
     * Compressed upload limit: 200 * 1024 = 204800 bytes.
     */
    public static final int IMAGE_MAX_SIZE = 200 * 1024;
    /**
     * Count of new followers from the last load; non-zero means the +n badge is shown, and the
     * fans click hides the badge only in that case.
     */
    private int addFans;

    /**
     * Failed and cancelled picks are ignored, so the background stays as it was; only takeSuccess
     * leads to an upload.
     */
    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    //id标识Fragment
    public static int fragmentId = IdCounter.nextTaskCode();
    @BindView(R.id.clv_header)
    CircleImageView clvHeader;
    @BindView(R.id.tv_fensi_num)
    TextView tvFensiNum;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_dongtai_num)
    TextView tvDongtaiNum;
    @BindView(R.id.tv_nian_ling)
    DrawableCenterTextViewH tvNianLing;  //年龄
    @BindView(R.id.tv_sheng_gao)
    TextView tvShengGao;     //身高
    @BindView(R.id.tv_zhuan_ye)
    TextView tvZhuanYe;      //职业
    @BindView(R.id.tv_xue_li)
    TextView tvXueLi;        //学历
    @BindView(R.id.tv_xing_zuo)
    TextView tvXingZuo;     //星座
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;     //昵称
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;      //个性签名
    @BindView(R.id.btn_login_friend)
    Button btnLoginFriend;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.lin_toast)
    LinearLayout linToast;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.round_fensi_num)
    TextView roundFensiNum;
    @BindView(R.id.iv_menu)
    ImageView mMenu;
    @BindView(R.id.iv_more)  //二维码
    ImageView mMore;

    private View rootView;

    private Toolbar toolbar;

    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private MagicIndicator magicIndicator;
    private View viewContainer;
    private TextView toolbarTitle;

    private ViewPager viewPager;

    /**
     * Both offset listeners are kept so initViewPager, which runs after every successful load, can
     * remove the earlier pair before adding new ones; without that, each reload would stack
     * another pair on the AppBarLayout.
     */
    private AppBarLayout.OnOffsetChangedListener appBarStateListener;
    private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;

    @BindView(R.id.ll_login)
    LinearLayout mLLogin;
    @BindView(R.id.ic_mine_home_bg)
    ImageView mMineHomeBg;  //主页背景

    /**
     * Last successful profile payload, set in handleNext just before fillHomeData.
     */
    private MyHomeModel.Data homeData;
    /**
     * Avatar and background URLs from the latest load; headerImgUrl is what the avatar tap opens
     * in the image viewer.
     */
    private String headerImgUrl;
    private String backgroundImgUrl;

    /**
     * Identity dialog; its own callbacks dismiss it through this field.
     */
    private WebViewDialog dialog;
    /**
     * Created once by getTakePhoto, first from onCreate, so the pick and compress methods below
     * can use it directly.
     */
    private org.devio.takephoto.app.TakePhoto takePhoto;
    /**
     * Pending call saved by invoke while permission is still being asked, handed back in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Compressed image path from takeSuccess, read by uploadBackground.
     */
    private String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto is given the saved state before super.onCreate; this call is also what creates
        // the instance.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Set by the one-argument constructor; when equal to MyHomeAty.shareActivityId the menu icon
     * acts as back and finishes the host and the QR icon is hidden, otherwise the host is treated
     * as MainActivity.
     */
    private int fragmentType = 0;

    /**
     * No-argument constructor leaves fragmentType at 0.
     */
    public MineHomeFragment() {
    }

    //fragmentType
    public MineHomeFragment(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine_home, container, false);
        ButterKnife.bind(this, rootView);
        // Pairs with unregister in onDestroy; onEvent receives RefreshEvent for as long as the
        // fragment stays registered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initViews(rootView);
        // First load; fillHomeData later builds the pager, so the tabs appear only after this
        // request succeeds.
        loadMineHomeData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out: show the login prompt and hide the refreshable content.
        if (!UserModel.getUserModel().getIsLogin()) {
            linToast.setVisibility(View.VISIBLE);
            mLLogin.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
            tvNone.setText("你还未登录请前去登录");
        } else {
            // tabTitleList is non-null only after fillHomeData has run, so the first resume after
            // onCreateView does not repeat the load already started there.
            if (tabTitleList != null) {
                loadMineHomeData();
            }
            linToast.setVisibility(View.GONE);
            mLLogin.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant arrays and hands the result, together with the invokeParam saved
        // in a(InvokeParam), back to the helper so it can carry on with the pending call.
        org.devio.takephoto.permission.PermissionManager.TPermissionType permissionResult = org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(getActivity(), permissionResult, invokeParam, this);
    }

    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the TakePhoto proxy before a guarded method runs; checks the permissions
        // that method needs.
        org.devio.takephoto.permission.PermissionManager.TPermissionType result = org.devio.takephoto.permission.PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means the system prompt is being shown; the call is kept so it can resume once the
        // user answers.
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(result)) {
            this.invokeParam = invokeParam;
        }
        return result;
    }

    public org.devio.takephoto.app.TakePhoto getTakePhoto() {
        // Lazy creation: the implementation is wrapped by TakePhotoInvocationHandler, so calls on
        // it pass through invoke for permission checks first.
        if (takePhoto == null) {
            takePhoto = (org.devio.takephoto.app.TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 初始化视图
     *
     * @param view
     */
    private void initViews(View view) {
        // Plain findViewById for the views not bound by ButterKnife.
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.tabLayout);
        viewContainer = (View) view.findViewById(R.id.view_container);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        //初始化下拉刷新
        smartRefreshLayout.setOnRefreshListener(this);
        // Load-more is turned off; only pull-down triggers onRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle.Scale));
        header.setColorSchemeColors(new int[]{0xFFFF3D6F});
    }

    private void initViewPager() {
        // The collapsing layout draws no title of its own; toolbarTitle fades in instead through
        // the offset listener below.
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.requestLayout();

        if (appBarStateListener != null) {
            appBarLayout.removeOnOffsetChangedListener(appBarStateListener);
        }
        if (appBarOffsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
        }
        appBarStateListener = new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Icons swap between two sets for the collapsed state, where the toolbar has
                // turned opaque white, and the expanded state; in the shared-home mode the QR icon
                // is hidden in both.
                if (toolbarTitle != null) {
                    if (state == State.COLLAPSED) {
                        if (fragmentType == MyHomeAty.shareActivityId) {
                            mMenu.setImageResource(R.mipmap.fanhui_button_tongyong2x);
                            mMore.setVisibility(View.GONE);
                        } else {
                            mMenu.setImageResource(R.mipmap.wode_gengduo_copy);
                            mMore.setImageResource(R.drawable.erweima_icon_copy);
                        }
                    } else if (state == State.EXPANDED) {
                        if (fragmentType == MyHomeAty.shareActivityId) {
                            mMenu.setImageResource(R.mipmap.fanhui_baise_2x);
                            mMore.setVisibility(View.GONE);
                        } else {
                            mMenu.setImageResource(R.mipmap.wode_gengduo);
                            mMore.setImageResource(R.drawable.erweima_icon_copy_top);
                        }
                    }
                }
            }

            @Override
            public void onScroll(State state, float scrollY) {
                if (scrollY >= 0) {
                    // 让容器重新获得触摸事件
                    viewContainer.setEnabled(true);
                } else {
                    // 让容器失去触摸事件
                    viewContainer.setEnabled(false);
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(appBarStateListener);

        appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha follows how far the bar has collapsed: verticalOffset -100 with a total
                // scroll range of 200 gives ratio 0.5, so white at alpha 127 and a half-visible
                // title; fully collapsed gives ratio 1 and opaque white.
                toolbar.setBackgroundColor(blendColorAlpha(getResources().getColor(R.color.white), (((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange())));
                toolbarTitle.setAlpha((((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange()));
            }
        };
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);


        // Each rebuild creates fresh page fragments with argument 1; the dynamics page shows the
        // member's own posts (status 1), as MineFragment's does.
        fragments = new ArrayList<>();
        MyDynamicsFragment dynamics = new MyDynamicsFragment(1);
        Bundle dynamicsArgs = new Bundle();
        dynamicsArgs.putInt("status", 1);
        dynamics.setArguments(dynamicsArgs);
        fragments.add(dynamics);
        // The collection page receives the pager cast to AutoHeightViewpager, so the layout's
        // viewPager must be of that type or this cast fails.
        fragments.add(new MyCollectionFragment((AutoHeightViewpager) viewPager, 1));

        TitleFragmentPagerAdapter pagerAdapter =
                new TitleFragmentPagerAdapter(getActivity().getSupportFragmentManager(), tabTitles, fragments);

        // Offscreen limit equals the page count, 2, so both pages stay alive when switching tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // Restores the tab saved by onRefresh; on other reloads currentTab keeps its last saved
        // value, 0 at first.
        viewPager.setCurrentItem(currentTab);

        ViewCompat.setOnApplyWindowInsetsListener(viewContainer,
                new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View view,
                                                                  WindowInsetsCompat windowInsets) {
                        // The container consumes the system window insets so they are not passed
                        // on to its children.
                        return windowInsets.consumeSystemWindowInsets();
                    }
                });

        initMagicIndicator();
    }

    public int blendColorAlpha(int color, float ratio) {
        // Keeps the RGB of color and scales only its alpha by ratio, expected in 0..1; alpha 255
        // at ratio 0.25 gives (int) 63.75 = 63.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = (int) (Color.alpha(color) * ratio);
        return Color.argb(a, r, g, b);
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows tabTitles, which fillHomeData rebuilds before calling
                // initViewPager, so the labels carry the latest counts.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getActivity(), 15.0), 0,
                        net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getActivity(), 15.0), 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_9E9FAB));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_new_two));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page and clears its badge; with auto cancel
                        // turned off below, the badge is removed only by this click.
                        viewPager.setCurrentItem(index);
                        badgeView.setBadgeView(null);
                    }
                });
                badgeView.setInnerPagerTitleView(simplePagerTitleView);
                badgeView.setAutoCancelBadge(false);

                return badgeView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // Indicator line is 25dp wide with a 3dp corner radius and a 4dp Y offset, all
                // converted from dp to pixels.
                linePagerIndicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 25.0));
                linePagerIndicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4.0));
                linePagerIndicator.setColors(getResources().getColor(R.color.base_FF3D6F));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds indicator and pager so page scrolls and selections move the indicator.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void fadeView(View view, float endAlpha) {
        // Start and end alpha are the same, with zero duration and fillAfter, so the view jumps to
        // endAlpha at once and stays there.
        AlphaAnimation alphaAnimation = new AlphaAnimation(endAlpha, endAlpha);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Placeholder labels with zero counts until the first load replaces them.
     */
    String[] tabTitles = new String[]{"动态 0", "收藏 0"};
    /**
     * Tab to reselect when initViewPager rebuilds the pager; only onRefresh updates it.
     */
    private int currentTab = 0;

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Remember the visible tab first, since the reload recreates the adapter and would
        // otherwise restore an older currentTab.
        currentTab = viewPager.getCurrentItem();
        loadMineHomeData();
        // The spinner closes at once, without waiting for the request; results arrive later
        // through fillHomeData.
        smartRefreshLayout.finishRefresh();
    }

    /**
     * 请求我的首页信息
     */
    private void loadMineHomeData() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the views can be touched.
        ApiClient
                .create(BrideLiaApi.class)
                .myHome(UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object o) {
                        MyHomeModel data = (MyHomeModel) o;
                        handleNext(data);
                    }

                    public void handleNext(MyHomeModel data) {
                        // On failure the server's message only decides whether a toast appears;
                        // the toast shows the generic connect-failure text, not that message.
                        if (data.success) {
                            homeData = data.data;
                            fillHomeData(homeData);
                        } else {
                            if (data.message != null) {
                                ToastUtils.showToast(R.string.connect_to_server_fail);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
        shareApi = UMShareAPI.get(getActivity());
        // The identity check runs on every load for a logged-in member with network, independent
        // of the profile request's outcome.
        if (UserModel.getUserModel().getIsLogin() && NetworkUtils2.isNetworkAvailable(getActivity())) {
            checkIdentityStatus();
        }
    }

    /**
     * 检查是否完善身份信息
     */
    private void checkIdentityStatus() {
        // tag(this) groups the OkGo request under this fragment; mobile and memberId come from the
        // stored UserModel.
        PostRequest request = OkGo.post(ApiUrls.IDENTITY_STATUS).tag(this)
                .params("mobile", UserModel.getUserModel().getMobile(), new boolean[0])
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0]);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject result = new JSONObject(response.body());
                        // Only a successful response whose data.status is "1" opens the dialog;
                        // any other status does nothing, and an unsuccessful response toasts the
                        // server's message.
                        if (result.optBoolean("success")) {
                            JSONObject data = result.optJSONObject("data");
                            String status = data.optString("status");
                            if (status.equals("1")) {
                                // getString throws if url is absent, and that JSONException is
                                // caught below and only printed; the relative url is appended to
                                // ApiConfig.getBaseUrl().
                                String url = data.getString("url");
                                showIdentityDialog(ApiConfig.getBaseUrl() + url);
                            }
                        } else {
                            ToastUtils.showToast(result.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 显示待完善信息Dialog
     *
     * @param urlContent
     */
    private void showIdentityDialog(String urlContent) {
        // The anonymous dialog refers to itself through the dialog field, which is assigned before
        // any of its callbacks can run.
        dialog = new WebViewDialog(getContext(), urlContent) {
            @Override
            public void onClose() {
                dialog.dismiss();
            }

            @Override
            public void onShare() {
                // The share request starts before dismissal; the poster dialog is opened later
                // from its response.
                requestShareInfo();
                dialog.dismiss();
            }

            @Override
            public void onIdCard() {
                // Verification opens without dismissing this dialog.
                ActivityUtils.startActivity(getContext(), IdentityVerificationAty.class);
            }

            @Override
            public void onShareContent(String title, String content) {
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        dialog.show();
    }

    /**
     * Poster view built by requestShareInfo and captured by shareToPlatform; null until a share
     * response succeeds.
     */
    View shareView;

    /**
     * 请求分享信息
     */
    private void requestShareInfo() {
        // source is "3" and the other ids are sent empty; the response supplies the QR target url,
        // background, avatar, name and amount for the poster.
        PostRequest request = OkGo.post(ApiUrls.SHARE_INFO)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("source", "3", new boolean[0])
                .params("activityId", "", new boolean[0])
                .params("redParcelId", "", new boolean[0])
                .params("articleId", "", new boolean[0])
                .params("atlMemberId", "", new boolean[0])
                .params("orderId", "", new boolean[0]);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject result = new JSONObject(response.body());
                    JSONObject data = result.optJSONObject("data");
                    if (result.optBoolean("success")) {
                        String url = data.optString("url");
                        final String backgroundUrl = data.optString("backgroundUrl");
                        String imgUrl = data.optString("imgUrl");
                        String nickName = data.optString("nickName");
                        int backgroundType = data.optInt("backgroundType");
                        String amount = data.optString("amount");
                        // Poster is inflated with no parent and given the screen's width and
                        // height in pixels.
                        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.share_view1, null, false);
                        DisplayMetrics dm = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        final int width = dm.widthPixels;
                        final int height = dm.heightPixels;
                        ImageUtils.setViewSize(shareView, width, height);
                        final ImageView backgroundView = (ImageView) shareView.findViewById(R.id.iv_background);
                        // The background bitmap is downloaded on a plain thread, and a null result
                        // leaves the view empty; layout changes are posted to the main looper, and
                        // the image view takes the bitmap's own pixel size.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Bitmap bgBitmap = ImageUtils.loadBitmap(backgroundUrl);
                                if (bgBitmap == null) {
                                    return;
                                }
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
                                        params.width = bgBitmap.getWidth();
                                        params.height = bgBitmap.getHeight();
                                        backgroundView.setLayoutParams(params);
                                        backgroundView.setImageBitmap(bgBitmap);
                                    }
                                });
                            }
                        }).start();
                        ((TextView) shareView.findViewById(R.id.tv_amount)).setText("￥" + amount);
                        ((SimpleDraweeView) shareView.findViewById(R.id.sdv_header)).setImageURI(imgUrl);
                        ((TextView) shareView.findViewById(R.id.tv_name)).setText(nickName);
                        ImageView codeView = (ImageView) shareView.findViewById(R.id.iv_code);
                        // QR code for the share url, 400 by 400.
                        codeView.setImageBitmap(ImageUtils.createQrCode(url, 400, 400));
                        // The dialog opens at once, possibly before the background thread has set
                        // the image.
                        showShareDialog();
                    } else {
                        ToastUtils.showToast("分享失败，请重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("分享失败，请重试！");
                }
            }
        });
    }

    /**
     * 分享
     */
    private UMShareAPI shareApi;

    private void showShareDialog() {
        // Each platform option checks that the client app is installed first and toasts otherwise;
        // the dialog stays open after sharing and closes only on cancel.
        final UMShareAPI shareApi = UMShareAPI.get(getActivity());
        final RegisterRedPakageShareBottomDialog shareDialog = new RegisterRedPakageShareBottomDialog(getActivity());
        shareDialog.showAnim(null);
        shareDialog.show();
        shareDialog.setListener(new RegisterRedPakageShareBottomDialog.ShareClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_wechat_friend:
                        if (shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                            shareToPlatform(SHARE_MEDIA.WEIXIN);
                        } else {
                            ToastUtils.showToast("未安装微信客户端...");
                        }
                        break;
                    case R.id.ll_wechat_friend_circle:
                        if (shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            ToastUtils.showToast("未安装微信客户端...");
                        }
                        break;
                    case R.id.ll_qq:
                        if (shareApi.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                            shareToPlatform(SHARE_MEDIA.QQ);
                        } else {
                            ToastUtils.showToast("未安装QQ客户端...");
                        }
                        break;
                    case R.id.ll_weibo:
                        if (shareApi.isInstall(getActivity(), SHARE_MEDIA.SINA)) {
                            shareToPlatform(SHARE_MEDIA.SINA);
                        } else {
                            ToastUtils.showToast("未安装微博客户端...");
                        }
                        break;
                    case R.id.tv_cancel:
                        shareDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Every callback logs the platform; result, error and cancel also toast.
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享取消");
        }
    };

    private void shareToPlatform(final SHARE_MEDIA platform) {
        // Needs shareView from requestShareInfo; this is reached only from the dialog opened after
        // that view was built.
        final ScrollView scrollView = (ScrollView) shareView.findViewById(R.id.scrollView);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Bitmap shareBitmap = ImageUtils.captureView(scrollView);
                UMImage image = new UMImage(getActivity(), shareBitmap);
                new ShareAction(getActivity()).withMedia(image).setPlatform(platform).setCallback(shareListener).share();
            }
        };
        // The capture is posted to this thread's looper, so it runs after the current click
        // finishes; the captured ScrollView bitmap becomes the shared image.
        new Handler().post(runnable);
    }

    private void fillHomeData(MyHomeModel.Data data) {
        // Nickname and gender are written back to the stored UserModel on each load, the nickname
        // as realname.
        MyHomeModel.Info info = data.info;
        tvNickName.setText(info.nickName);
        UserModel userModel = UserModel.getUserModel();
        userModel.setRealname(info.nickName);
        userModel.setGender(info.gender + "");
        UserModel.updateUserModel(userModel);//更新昵称、性别
        HttpLogger.logWarn("------->>>>>>", info.imgUrl);
        headerImgUrl = info.imgUrl;
        backgroundImgUrl = info.imgUrlBack;
        if (!StringUtils.isEmpty(headerImgUrl)) {
            Glide.with(getActivity())
                    .load(headerImgUrl)
                    .placeholder(R.mipmap.ic_preloading)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(clvHeader);
            // The avatar URL is saved only when UserModel has none, so an existing stored URL is
            // not overwritten.
            if (StringUtils.isEmpty(UserModel.getUserModel().getImgUrl())) {
                UserModel userModel2 = UserModel.getUserModel();
                userModel2.setImgUrl(headerImgUrl);
                UserModel.updateUserModel(userModel2);//更新头像URL
            }
        }
        if (!StringUtils.isEmpty(backgroundImgUrl)) {
            HttpLogger.logWarn("-------------------->>", backgroundImgUrl);
            Glide.with(getActivity())
                    .load(backgroundImgUrl)
                    .placeholder(R.mipmap.icon_mine_home_person_bg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(mMineHomeBg);

        }

        // The dynamics count shows likeCounts, while the tab label below uses publishCounts.
        tvDongtaiNum.setText(data.myDynamicMap.likeCounts + "");

        addFans = data.addFans;
        // New followers show as a badge: addFans 3 gives "+3", and 0 hides it.
        if (addFans != 0) {
            roundFensiNum.setVisibility(View.VISIBLE);
            roundFensiNum.setText("+" + addFans);
        } else {
            roundFensiNum.setVisibility(View.GONE);
        }
        tvGuanzhuNum.setText(data.attenCount + "");
        tvFensiNum.setText(data.fansCount + "");
        // Age is the current year (Calendar field 1 is YEAR) minus the number before the first
        // dash; month and day are not used, and a non-numeric year is printed and leaves the age
        // view as it was.
        if (!TextUtils.isEmpty(info.birthday)) {
            String[] birthdays = info.birthday.split("-");
            try {
                int age = Calendar.getInstance().get(1) - Integer.parseInt(birthdays[0]);
                tvNianLing.setText(age + "");
                tvNianLing.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Each optional attribute is shown only when present; this method makes these views
        // visible but does not hide them.
        if (info.height > 0) {
            tvShengGao.setText(info.height + "cm");
            tvShengGao.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(info.eduBackGround)) {
            tvXueLi.setText(info.eduBackGround);
            tvXueLi.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(info.constellation)) {
            tvXingZuo.setText(info.constellation);
            tvXingZuo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(info.occupation)) {
            tvZhuanYe.setText(info.occupation);
            tvZhuanYe.setVisibility(View.VISIBLE);
        }
        toolbarTitle.setText(info.nickName);
        // An empty signature falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(info.signature)) {
            tvJianjie.setText("本宝宝暂时没有想到个性签名");
        } else {
            tvJianjie.setText(info.signature);
        }

        // tabTitleList is reused or created, then copied into tabTitles; its being non-null is
        // what onResume and onEvent check before reloading.
        if (tabTitleList != null) {
            tabTitleList.clear();
            tabTitleList.add("动态 " + data.myDynamicMap.publishCounts);
            tabTitleList.add("收藏 " + data.myDynamicMap.collectCounts);
        } else {
            tabTitleList = new ArrayList<>();
            tabTitleList.add("动态 " + data.myDynamicMap.publishCounts);
            tabTitleList.add("收藏 " + data.myDynamicMap.collectCounts);
        }
        tabTitles = new String[]{tabTitleList.get(0), tabTitleList.get(1)};
        // Rebuilds listeners, pages, adapter and indicator on every successful load.
        initViewPager();
    }

    private List<String> tabTitleList;
    /**
     * Page fragments, recreated in each initViewPager call.
     */
    private List<Fragment> fragments;

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(RefreshEvent event) {
        // Events before the first successful load are ignored, as in onResume.
        if (event.needRefresh && tabTitleList != null) {
            loadMineHomeData();
        }
    }

    @OnClick({R.id.btn_login_friend, R.id.iv_menu, R.id.iv_more, R.id.clv_header, R.id.tv_guanzhu_num,
            R.id.ic_mine_home_bg, R.id.rel_button, R.id.tv_fensi_num})
    public void onViewClicked(View view) {
        // Clicks that ClickUtils reports as too fast are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_menu://菜单
                // In shared-home mode the menu icon closes the host; otherwise the host must be
                // MainActivity or the cast fails.
                if (fragmentType == MyHomeAty.shareActivityId) {
                    ((MyHomeAty) getActivity()).finish();
                } else {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.openMenu();
                }
                break;
            case R.id.btn_login_friend://跳转登录
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.ic_mine_home_bg://主页背景图
                chooseBackground();
                break;
            case R.id.clv_header:  //头像点击放大
                ArrayList<String> lists = new ArrayList<>();
                if (!StringUtils.isEmpty(headerImgUrl)) lists.add(headerImgUrl);
                // With no avatar URL the tap does nothing; otherwise the viewer gets a one-item
                // list under "imgUrl".
                if (lists.size() == 0) return;
                Intent intent = new Intent(getContext(), ChatAmplificationActivity.class);
                intent.putStringArrayListExtra("imgUrl", lists);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            case R.id.iv_more:  //二维码
                Bundle bundle = new Bundle();
                // fragmentId is static, so every instance passes the same value taken from
                // IdCounter when the class is initialised.
                bundle.putInt("fragmentId", fragmentId);
                ActivityUtils.startActivity(getContext(), TwoDimensionalCodeActivity.class, bundle);
                break;
            case R.id.tv_guanzhu_num://关注点击跳转我关注的用户
                ActivityUtils.startActivity(getContext(), AttentionsActivity.class);
                break;
            case R.id.rel_button://拍视频
                startActivity(new Intent(getContext(), MerriCameraFunctionAty.class));
                break;
            case R.id.tv_fensi_num://我的粉丝
                // The +n badge is hidden locally on visiting fans; addFans keeps its value until
                // the next load.
                if (addFans != 0) {
                    roundFensiNum.setVisibility(View.GONE);
                }
                ActivityUtils.startActivity(getContext(), FansActivity.class);
                break;
        }
    }

    /**
     * 压缩配置
     *
     * @param width
     * @param height
     */
    private void setCompressConfig(int width, int height, int maxSize) {
        // Max pixel is the larger side, so 750x430 gives 750; the config is applied to takePhoto
        // and used by the next pick.
        org.devio.takephoto.compress.CompressConfig config = new org.devio.takephoto.compress.CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width >= height ? width : height).create();
        config.enableReserveRaw(false);
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 裁剪配置
     *
     * @param width
     * @param height
     * @return
     */
    private org.devio.takephoto.model.CropOptions buildCropOptions(int width, int height) {
        org.devio.takephoto.model.CropOptions.Builder builder = new org.devio.takephoto.model.CropOptions.Builder();
        // Crop output is fixed at width by height, 750x430 from chooseBackground.
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * 修改背景图
     */
    private void uploadBackground() {
        // Sends the compressed file as multipart field myfiles with loadName "background";
        // imagePath must already be set by takeSuccess.
        PostRequest request = OkGo.post(ApiUrls.UPLOAD_FILE)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("myfiles", new File(imagePath))
                .params("loadName", "background", new boolean[0]);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    SafeJsonObject result = new SafeJsonObject(response.body());
                    // On success the returned url is loaded into the background view; otherwise a
                    // retry toast is shown.
                    if (result.getBoolean("success")) {
                        JSONObject data = result.optJSONObject("data");
                        String url = data.optString("url");
                        Glide.with(getActivity())
                                .load(url)
                                .placeholder(R.mipmap.icon_mine_home_person_bg)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .dontAnimate()
                                .into(mMineHomeBg);
                    } else {
                        ToastUtils.showToast("上传失败，请重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * 选择图片
     */
    private void chooseBackground() {
        // A new file named by the current milliseconds under external storage /temp is the crop
        // target; its parent folder is created if absent.
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        final ChoicePopup choicePopup = new ChoicePopup(getActivity(), "从手机相册选择", "拍一张");
        choicePopup.showAnim(null);
        choicePopup.show();
        choicePopup.setListener(new ChoicePopup.ChoiceClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_first:
                        // Both choices apply the same compression and 750x430 crop with
                        // setCorrectImage(true); only the gallery path also sets
                        // setWithOwnGallery(false).
                        setCompressConfig(IMAGE_WIDTH, IMAGE_HEIGHT, IMAGE_MAX_SIZE);
                        TakePhotoOptions.Builder builder1 = new TakePhotoOptions.Builder();
                        builder1.setWithOwnGallery(false);
                        builder1.setCorrectImage(true);
                        takePhoto.setTakePhotoOptions(builder1.create());
                        takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions(IMAGE_WIDTH, IMAGE_HEIGHT));
                        break;
                    case R.id.tv_second:
                        setCompressConfig(IMAGE_WIDTH, IMAGE_HEIGHT, IMAGE_MAX_SIZE);
                        TakePhotoOptions.Builder builder2 = new TakePhotoOptions.Builder();
                        builder2.setCorrectImage(true);
                        takePhoto.setTakePhotoOptions(builder2.create());
                        takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions(IMAGE_WIDTH, IMAGE_HEIGHT));
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles its own request codes here and then reports through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        // The compressed path, not the original image, is what gets uploaded.
        HttpLogger.logWarn("takeSuccess：" + result.getImage().getCompressPath());
        imagePath = result.getImage().getCompressPath();
        uploadBackground();
    }
}
