/*
 * Shows the signed-in member's profile screen: a scrolling card with avatar, cover, counts, shop
 * or personal details, and a tab strip whose pages are child fragments in a frame below the card.
 * createContentView builds the header and footer views first, because the scroll listener, tab
 * switching and data binding all write into them. Profile data comes from a Retrofit/RxJava call
 * and several OkGo posts. bindHomeData then picks the shop or personal layout, records it in
 * userType and selects a tab. EventBus RefreshEvents, pull-to-refresh and unhiding the fragment
 * start reloads, and a TakePhoto picker can upload a new cover or avatar.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import org.devio.takephoto.model.TakePhotoOptions;
import com.bridelia.net.R;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.merrifunction.MerriCameraFunctionAty;
import com.bridelia.net.activity.message.setting.TwoDimensionalCodeActivity;
import com.bridelia.net.activity.my.AttentionsActivity;
import com.bridelia.net.activity.my.FansActivity;
import com.bridelia.net.activity.my.FindExChangeCashAty;
import com.bridelia.net.activity.my.MyAndContactsShopActivity;
import com.bridelia.net.activity.my.MyDynamicsFragment;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.activity.my.shop.RelevanceGroupOfShopAty;
import com.bridelia.net.activity.setting.IdentityVerificationAty;
import com.bridelia.net.adapter.PlaceholderAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.FiveDaysCashAwardRecordModel;
import com.bridelia.net.model.MyHomeModel;
import com.bridelia.net.model.PersonalInfoModel;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.AppConstants;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DensityUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ShareHelper;
import com.bridelia.net.utils.StatusBarUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.ChoicePopup;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.RoundAngleFrameLayout;
import com.bridelia.net.view.WebViewDialog;
import com.bridelia.net.view.lockview.PreferenceHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.socialize.UMShareAPI;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the profile home screen. A RecyclerView holds the profile card as its header and a tab
 * strip with a frame for child fragments below it. A second tab strip, tabLayoutTop, is
 * pinned under the title while the footer strip is scrolled up past it.
 */
@SuppressLint("ValidFragment")
public class MineFragment extends BaseFragment implements View.OnClickListener, org.devio.takephoto.app.TakePhoto.TakeResultListener,
        org.devio.takephoto.permission.InvokeListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Height of adapter row 0 (the profile card). getScrollOffset updates it whenever row 0 is the
     * first visible row, so the value is still known after the card scrolls out.
     */
    int firstItemHeight;
    @BindView(R.id.view_statusbar)
    TextView viewStatusbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back_title)
    ImageView ivBackTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;
    @BindView(R.id.lay_top)
    LinearLayout layTop;
    /**
     * The list's adapter has no data rows; its rows are the two header views added in initHeader.
     */
    @BindView(R.id.sv_root)
    RecyclerView svRoot;
    /**
     * Copy of the footer tab strip, shown under the title bar only while the footer strip has
     * scrolled up to or past the title bar's bottom.
     */
    @BindView(R.id.tabLayout_top)
    LinearLayout tabLayoutTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_header_product)
    LinearLayout llHeaderProduct;
    @BindView(R.id.ll_header_dynamics)
    LinearLayout llHeaderDynamics;
    @BindView(R.id.ll_header_like)
    LinearLayout llHeaderLike;
    @BindView(R.id.ll_header_music)
    LinearLayout llHeaderMusic;
    @BindView(R.id.ll_header_challenge)
    LinearLayout llHeaderChallenge;
    @BindView(R.id.line_header_product)
    View lineHeaderProduct;
    @BindView(R.id.line_header_dynamics)
    View lineHeaderDynamics;
    @BindView(R.id.line_header_like)
    View lineHeaderLike;
    @BindView(R.id.line_header_music)
    View lineHeaderMusic;
    @BindView(R.id.line_header_challenge)
    View lineHeaderChallenge;
    /**
     * Stays null unless setSlidingRootNav is called. Every use is null-checked: initHeader and the
     * refreshMineAndCloseNav event close its menu only when it is set.
     */
    private com.yarolegovich.slidingrootnav.SlidingRootNav slidingRootNav;
    /**
     * Binding made in createContentView and released in onDestroyView; unbinding nulls the bound
     * fields, which the network callbacks test before touching views.
     */
    private Unbinder unbinder;
    View lineDynamics;
    LinearLayout llPersonalStatus, llShopStatus;
    // 音乐
    View lineMusic;
    // 挑战
    View lineChallenge;
    /**
     * Holds the ButterKnife binding made in onCreateView against the view BaseFragment returns.
     */
    Unbinder viewUnbinder;
    /**
     * Static, so it is shared by every instance. It is set when the content view is inflated and
     * reset to null in onDestroyView, so other code sees null while no view exists.
     */
    public static RoundAngleFrameLayout roundAngleFrameLayout;

    /**
     * Must be called before the view is created if initHeader is to close the menu; later calls
     * only affect the refreshMineAndCloseNav event.
     */
    public void setSlidingRootNav(com.yarolegovich.slidingrootnav.SlidingRootNav slidingRootNav) {
        this.slidingRootNav = slidingRootNav;
    }

    /**
     * Crop output size in pixels for a picked or captured photo; openImagePicker also uses the
     * larger side, 750, as the compression pixel limit.
     */
    private static final int IMAGE_WIDTH = 750;
    private static final int IMAGE_HEIGHT = 430;
    /**
     * Compression size cap in bytes: 200 * 1024 = 204800.
     */
    private static final int IMAGE_MAX_SIZE = 200 * 1024;


    /**
     * Taken once from IdCounter when the class loads and shared by all instances; it is passed to
     * TwoDimensionalCodeActivity and used as the challenge fragment's source type.
     */
    public static int fragmentId = IdCounter.nextTaskCode();


    private FragmentManager childFragmentManager;

    private List<Fragment> fragments = new ArrayList<>();
    private LinearLayout llTabLayout;

    LinearLayout llLike;
    LinearLayout llMusic;
    private LinearLayout llChallenge;
    private LinearLayout llProduct;
    private View lineProduct;
    private LinearLayout llDynamics;
    private View lineLike;


    private ChallengeMainFragment challengeFragment;

    private ShareHelper shareDialog;

    /**
     * Both heights are set in initHeader. The scroll listener measures the cover's shrink range
     * against them, and selectTab scrolls back by headerScrollHeight.
     */
    private int titleBarHeight = 0;
    private int headerScrollHeight = 0;
    /**
     * Picks the upload target in uploadImage: true sends the photo as "okdiLife" and saves it as
     * the avatar, false sends it as "background" and shows it as the cover.
     */
    private boolean okdiLifeMode;
    private View footerView;
    private int previousTabIndex = -1;
    /**
     * 记录点击切换过来的tab位置
     */
    private int selectedTabIndex = -1;
    private int savedTabIndex;


    /**
     * Views inside the inflated header card; createHeaderView assigns them, so they exist only
     * after initHeader has run.
     */
    private CircleImageView civHeader;
    private ImageView ivBackCover;
    private RelativeLayout llPersonalHeader;
    private TextView tvNickName;
    private TextView tvDiamondsNum;
    private TextView tvPersonLevel;
    private TextView tvShopPhone;
    private TextView tvShopIntro;
    private TextView tvLikeNum;
    private TextView tvFansNum;
    private TextView tvTotalWaitingCash;
    private TextView tvAttentionNum;
    private TextView tvPersonalIntro;
    private TextView tvIndustryType0;
    private TextView tvIndustryType1;
    private TextView tvIndustryType2;
    private TextView tvIndustryType3;
    private TextView tvShopAddress;
    private TextView tvMyShop;
    private LinearLayout llWaitingCash;
    private TextView tvGovLink;
    private TextView tvGovGroup;
    /**
     * Set by scrollToPosition when the target row lies past the last visible child, to record that
     * a smooth scroll toward that row was started and which row it was.
     */
    private boolean scrollPending;
    private int pendingScrollPosition;

    /**
     * TakePhoto asks this before running a picker method. If the permission check answers WAIT,
     * the request is kept in pendingPermission so onRequestPermissionsResult can hand it back once
     * the user answers.
     */
    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(
            org.devio.takephoto.model.InvokeParam permissionRequest) {
        org.devio.takephoto.permission.PermissionManager.TPermissionType permissionState =
                org.devio.takephoto.permission.PermissionManager.checkPermission(
                        org.devio.takephoto.model.TContextWrap.of(this), permissionRequest.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(permissionState)) {
            pendingPermission = permissionRequest;
        }
        return permissionState;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getImagePicker creates the picker lazily here, so the imagePicker field is non-null for
        // later direct uses; the saved state is passed on so the picker can restore its own
        // pending state.
        getImagePicker().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters: initHeader inflates the header and footer views and sizes the title bar,
     * and initScrollListener reads ivBackCover's layout params, so both must run before initViews
     * starts requests whose responses write into those views.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine_home_new, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so each register needs that unregister before the view is created
        // again.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        roundAngleFrameLayout = (RoundAngleFrameLayout) rootView.findViewById(R.id.rfl_RoundAngleFrameLayout);

        initHeader();

        initScrollListener();

        initViews();
        return rootView;
    }

    /**
     * Both requests are asynchronous; each response updates its own part of the header
     * independently, in whatever order they arrive.
     */
    private void initViews() {
        loadHomeData();

        loadWaitingCash();

    }

    /**
     * Any of the four refresh flags reloads home data and waiting cash once.
     * refreshMineAndCloseNav also calls slidingRootNav.closeMenu() when a nav has been set.
     * refreshWaitingCash on its own reloads only the cash.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.refreshMineAndCloseNav || event.refreshMineHome || event.reloadMineInfo || event.updateMineData) {
            loadHomeData();

            loadWaitingCash();
        }

        if (event.refreshMineAndCloseNav) {
            if (slidingRootNav != null)
                slidingRootNav.closeMenu();
        }

        // An event with a reload flag and refreshWaitingCash both set requests the waiting cash
        // twice, once per block.
        if (event.refreshWaitingCash) {
            loadWaitingCash();
        }
    }


    /**
     * The member's home data is fetched on the io scheduler and delivered on the main thread,
     * because the callbacks write to views. The shop popup check below starts at once and does not
     * wait for this response.
     */
    private void loadHomeData() {
        ApiClient.create(BrideLiaApi.class)
                .myHome(UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        // a_ casts its argument to MyHomeModel and passes it to handleHomeModel.
                        handleHomeModel((MyHomeModel) o);
                    }

                    public void handleHomeModel(MyHomeModel data) {
                        // Fields bound by ButterKnife are null after onDestroyView, so a response
                        // arriving after the view is gone returns here without touching views.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Only stops the spinner when a pull-to-refresh is running, so a reload
                        // started by an event leaves the layout's state untouched.
                        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        }
                        if (data.success) {
                            // Kept for the shop group and shop link click handlers, which read
                            // homeData.shopInfo.
                            homeData = data.data;
                            bindHomeData(homeData);
                        } else {
                            // Clears the stored group list so the group click handler does not
                            // read one left from an earlier successful load.
                            PreferenceHelper.put(getContext(), "gov_link_group", (Object) "");
                            if (data.message != null) {
                                ToastUtils.showToast(R.string.connect_to_server_fail);
                            }
                        }
                    }

                    // a stops a running refresh, clears the stored group list as the failure
                    // branch above does, logs the throwable and shows the generic connection
                    // toast.
                    @Override
                    public void a(Throwable e) {
                        if (refreshLayout == null) {
                            return;
                        }
                        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        }
                        PreferenceHelper.put(getContext(), "gov_link_group", (Object) "");
                        e.printStackTrace();
                        HttpLogger.logWarn(e.getMessage());
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });

        // Runs only for a logged-in member with network available; its response may open the
        // verification web dialog.
        if (UserModel.getUserModel().getIsLogin() && NetworkUtils2.isNetworkAvailable(getActivity()))
            loadShopDetailUrl();
    }

    private void loadWaitingCash() {
        // Posts the member id and shows the total amount in the header's waiting-cash row. A false
        // success flag or unparsable JSON shows the connection toast; a null data object changes
        // nothing.
        OkGo.post(ApiUrls.FIVE_DAYS_CASH_AWARD_RECORD).params("memberId", UserModel.getUserModel().getMemberId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                // The body is parsed twice: org.json reads the success flag, then
                                // fastjson maps the same text to the typed model.
                                FiveDaysCashAwardRecordModel.DataBean data = JSON.parseObject(response.body(), FiveDaysCashAwardRecordModel.class).getData();
                                if (data != null) {
                                    String oneAmount = data.getOneAmount();
                                    String twoAmount = data.getTwoAmount();
                                    String threeAmount = data.getThreeAmount();
                                    String fourAmount = data.getFourAmount();
                                    String fiveAmount = data.getFiveAmount();
                                    String sixAmount = data.getSixAmount();
                                    String totalAmount = data.getTotalAmount();
                                    String todayCanAward = data.getTodayCanAward();

                                    // The amount string is shown as returned with the currency
                                    // suffix appended, for example "12.50" becomes "12.50元".
                                    tvTotalWaitingCash.setText(totalAmount + "元");

                                }
                            } else {
                                ToastUtils.showToast(R.string.connect_to_server_fail);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }


    private void loadShopDetailUrl() {
        // Tagged with this fragment so OkGo requests can be cancelled by tag. The server's
        // data.status decides whether the popup is shown.
        OkGo.post(ApiUrls.QUERY_POPUP)
                .tag(this)
                .params("mobile", UserModel.getUserModel().getMobile())
                .params("memberId", UserModel.getUserModel().getMemberId())
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                boolean success = jsonObject.optBoolean("success");
                                if (success) {
                                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                    String status = jsonObject1.optString("status");
                                    // Only status "1" opens the dialog; any other status does
                                    // nothing, and a false success flag toasts the server's
                                    // message instead.
                                    if (status.equals("1")) {
                                        String url = jsonObject1.getString("url");
                                        // The returned url is a path appended to ApiConfig's base
                                        // url, e.g. base plus "/page" gives the full page address.
                                        showVerifyDialog(ApiConfig.getBaseUrl() + url);
                                    }
                                } else {
                                    ToastUtils.showToast(jsonObject.optString("message"));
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
     * Holds the current popup so the anonymous callbacks can dismiss it; each call to
     * showVerifyDialog replaces it.
     */
    private WebViewDialog verifyDialog;

    private void showVerifyDialog(String url) {

        // Close only dismisses; confirm fetches share data and then dismisses; verify opens
        // IdentityVerificationAty and leaves the dialog open; password input is ignored.
        verifyDialog = new WebViewDialog(getContext(),
                url) {
            @Override
            public void onCloseClick() {
                verifyDialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                showShareDialog();
                verifyDialog.dismiss();
            }

            @Override
            public void onPasswordInput(String coinType, String pwd) {

            }

            @Override
            public void onVerifyClick() {
                ActivityUtils.startActivity(getContext(), IdentityVerificationAty.class);
            }
        };
        verifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        verifyDialog.show();
    }


    private void showShareDialog() {
        // Requests share data with source "3" and empty activity, red parcel, article, author and
        // order ids; a successful reply builds and shows a new ShareHelper dialog.
        OkGo.post(ApiUrls.SHARE_INFO)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("source", "3")
                .params("activityId", "")
                .params("redParcelId", "")
                .params("articleId", "")
                .params("atlMemberId", "")
                .params("orderId", "")
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONObject data = jsonObject.optJSONObject("data");
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                final String url = data.optString("url");
                                final String backgroundUrl = data.optString("backgroundUrl");
                                final String imgUrl = data.optString("imgUrl");
                                final String nickName = data.optString("nickName");
                                final int backgroundType = data.optInt("backgroundType");
                                final String amount = data.optString("amount");
                                final String firstAwardType = data.optString("firstAwardType");

                                String exchangeCash = data.optString("exchangeCash");
                                // A new ShareHelper replaces the field each time, built with the
                                // server's background type and filled from the reply before
                                // show().
                                shareDialog = new ShareHelper(getActivity(), backgroundType);
                                shareDialog.setImageUrl(imgUrl);
                                shareDialog.setAmount(amount);
                                shareDialog.setBackgroundUrl(backgroundUrl);
                                shareDialog.setQrContent(url);
                                shareDialog.setUserName(nickName);
                                shareDialog.setShareType(3);
                                shareDialog.setQrType(firstAwardType);
                                // The exchange-cash text is only passed on when firstAwardType is
                                // anything other than "1".
                                if (!TextUtils.equals(firstAwardType, "1")) {
                                    shareDialog.setContentType(exchangeCash);
                                }
                                shareDialog.show();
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


    private int addFans;

    /**
     * Latest successful home data; null until the first successful load, and read by the shop
     * group and shop link click handlers.
     */
    private MyHomeModel.Data homeData;
    /**
     * Local layout code set by bindHomeData: "0" for the shop layout, "1" for the personal one.
     * updateTabState reads it to choose which tabs appear, and the avatar click sends it to
     * UPDATE_SHOW_TYPE.
     */
    private String userType;
    /**
     * Tab pages, each created on first selection in selectTab or recovered by tag in
     * onAttachFragment; selectTab shows an existing page instead of adding a second copy.
     */
    private MyDynamicsFragment myDynamicsFragment;
    private MyDynamicsFragment likeDynamicsFragment;
    private MyDynamicsFragment shopProductFragment;

    private MusicOfHomeFragment musicFragment;

    /**
     * Copies profile basics into the shared UserModel and preferences, then fills the header in
     * one of two layouts. The shop layout needs xmShowType "1" and a non-empty shopInfo; otherwise
     * the personal layout is used. Each branch sets userType before selectTab, because
     * updateTabState reads userType to choose the visible tabs. The method ends by posting
     * mineHomeLoaded.
     */
    private void bindHomeData(MyHomeModel.Data data) {
        MyHomeModel.Info info = data.info;

        UserModel userModel = UserModel.getUserModel();
        // Saves nickname, gender and avatar into the shared user model so other code reading
        // UserModel sees the fresh values.
        userModel.setRealname(info.nickName);
        userModel.setGender(info.gender + "");
        userModel.setImgUrl(info.imgUrl);
        UserModel.updateUserModel(userModel);
        HttpLogger.logWarn("------->>>>>>", info.imgUrl);


        fragments.clear();
        userType = data.xmShowType;
        int userFocus = data.myPeerNum;
        imgUrl = info.imgUrl;
        shopInfo = data.shopInfo;
        String info1 = info.signature;
        int richLevel = info.richLevel;
        // Stores the rich level and signature in preferences.
        PreferenceHelper.put(getContext(), "my_rich_level", richLevel);
        PreferenceHelper.put(getContext(), "my_jian_jie", info1);
        // Levels 1 to 7 each set a fixed label; any other value leaves the label from the previous
        // bind unchanged.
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

        // With no shop, the background url becomes empty, which sends the blurred title background
        // to the bundled image.
        if (shopInfo != null) {
            shopBackgroundUrl = shopInfo.shopBackGroundUrl;
            shopCreator = shopInfo.creater;
        } else {
            shopBackgroundUrl = "";
        }

        // StringUtils.isEmpty decides whether shopInfo counts as present; both conditions must
        // hold for the shop layout.
        if ("1".equals(userType)
                && !StringUtils.isEmpty(shopInfo)) {
            // A server type of "1" with a shop becomes local "0", the value updateTabState uses to
            // show the product tab and hide like and music.
            userType = "0";
            // A tab the user clicked earlier survives reloads; without one, the shop layout opens
            // on tab 0, products.
            if (selectedTabIndex != -1) {
                selectTab(selectedTabIndex);
            } else {
                selectTab(0);
            }
            llWaitingCash.setVisibility(View.GONE);
            llPersonalStatus.setVisibility(View.GONE);
            llShopStatus.setVisibility(View.VISIBLE);
            tvShopPhone.setVisibility(View.VISIBLE);
            //政务群
            PreferenceHelper.put(getContext(), "gov_link_group", JSON.toJSONString(shopInfo.groupList));

            if (!StringUtils.isEmpty(shopInfo.shopIntroduce)) {
                tvPersonalIntro.setVisibility(View.VISIBLE);
                tvPersonalIntro.setText(shopInfo.shopIntroduce);
            }
            tvNickName.setText(shopInfo.shopName);
            final String industryType = shopInfo.industryType;
            if (!StringUtils.isEmpty(industryType)) {
                // industryType holds a JSON array. All four labels are hidden first, then one is
                // shown per entry: two entries show labels 0 and 1 and leave 2 and 3 hidden, and
                // entries past the fourth match no case and are skipped.
                List<ShopClassificationModel.DataBean.ChildInfoBean> childInfo = JSON.parseArray(industryType, ShopClassificationModel.DataBean.ChildInfoBean.class);
                tvIndustryType0.setVisibility(View.GONE);
                tvIndustryType1.setVisibility(View.GONE);
                tvIndustryType2.setVisibility(View.GONE);
                tvIndustryType3.setVisibility(View.GONE);
                if (childInfo != null && childInfo.size() > 0) {
                    for (int i = 0; i < childInfo.size(); i++) {
                        switch (i) {
                            case 0:
                                tvIndustryType0.setVisibility(View.VISIBLE);
                                tvIndustryType0.setText(childInfo.get(0).getIndustryName());
                                break;
                            case 1:
                                tvIndustryType1.setVisibility(View.VISIBLE);
                                tvIndustryType1.setText(childInfo.get(1).getIndustryName());
                                break;
                            case 2:
                                tvIndustryType2.setVisibility(View.VISIBLE);
                                tvIndustryType2.setText(childInfo.get(2).getIndustryName());
                                break;
                            case 3:
                                tvIndustryType3.setVisibility(View.VISIBLE);
                                tvIndustryType3.setText(childInfo.get(3).getIndustryName());
                                break;
                        }
                    }
                }
            }
            Glide.with(getActivity()).load(imgUrl).placeholder(R.mipmap.ic_preloading).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(civHeader);//头像

            HttpLogger.logWarn("-------------------->>", shopBackgroundUrl);
            Glide.with(getActivity()).load(shopBackgroundUrl).placeholder(R.mipmap.icon_mine_home_person_bg).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(ivBackCover);//背景图
            // The title bar's background is a radius-20 blur of the shop background, or of the
            // bundled default image when the shop has no background url.
            if (StringUtils.isEmpty(shopBackgroundUrl)) {

                Glide.with(getActivity()).load(Integer.valueOf(R.mipmap.icon_mine_home_person_bg)).asBitmap()
                        .transform(new BlurTransformation(getActivity(), 20)).dontAnimate().into(ivBackTitle);
            } else {
                Glide.with(getActivity()).load(shopBackgroundUrl).asBitmap().transform(new BlurTransformation(getActivity(), 20)).dontAnimate().into(ivBackTitle);
            }
            //商店介绍
            shopMobile = shopInfo.shopMobile;
            String shopIntroduce = shopInfo.shopIntroduce;
            String shopAddress = shopInfo.shopAddress;
            // The address row is hidden when empty, but its text is still set so it never keeps an
            // old address.
            if (!StringUtils.isEmpty(shopAddress)) {
                tvShopAddress.setVisibility(View.VISIBLE);
            } else {
                tvShopAddress.setVisibility(View.GONE);
            }
            tvShopAddress.setText(shopAddress);
            // The intro text is prefixed with the label "介绍：" whatever its value.
            tvShopIntro.setText("介绍：" + shopIntroduce);
            tvShopPhone.setText(shopMobile);
        } else {

            // Local "1" makes updateTabState show like and music and hide products; the personal
            // layout opens on tab 1 unless the user picked a tab earlier.
            userType = "1";
            if (selectedTabIndex != -1) {
                selectTab(selectedTabIndex);
            } else {
                selectTab(1);
            }
            llWaitingCash.setVisibility(View.VISIBLE);
            llPersonalStatus.setVisibility(View.VISIBLE);
            llShopStatus.setVisibility(View.GONE);
            tvShopPhone.setVisibility(View.GONE);
            tvNickName.setText(info.nickName);

            if (data.myDynamicMap != null) {
                tvLikeNum.setText(data.myDynamicMap.likeCounts + "获赞");
            }
            tvAttentionNum.setText(data.attenCount + "关注");
            tvFansNum.setText(data.fansCount + "粉丝");
            if (!StringUtils.isEmpty(info1)) {
                tvPersonalIntro.setVisibility(View.VISIBLE);
                tvPersonalIntro.setText(info1);
            }
            Glide.with(getActivity()).load(imgUrl).placeholder(R.mipmap.ic_preloading)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(civHeader);//头像
            // In the personal layout the avatar image also serves as the cover picture.
            Glide.with(getActivity()).load(imgUrl).placeholder(R.mipmap.ic_preloading)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(ivBackCover);//背景图

            // Same rule as the shop layout: blur the bundled image when the avatar url is empty,
            // otherwise blur the avatar.
            if (StringUtils.isEmpty(imgUrl)) {

                Glide.with(getActivity()).load(Integer.valueOf(R.mipmap.icon_mine_home_person_bg)).asBitmap()
                        .transform(new BlurTransformation(getActivity(), 20)).dontAnimate().into(ivBackTitle);
            } else {
                Glide.with(getActivity()).load(imgUrl).asBitmap().transform(new BlurTransformation(getActivity(), 20)).dontAnimate().into(ivBackTitle);
            }

        }


        // Set after the branch, so the shop layout also gets the like and attention texts; the fan
        // count is only set in the personal branch.
        if (data.myDynamicMap != null) {
            tvLikeNum.setText(data.myDynamicMap.likeCounts + "获赞");
        }
        addFans = data.addFans;
        tvAttentionNum.setText(data.attenCount + "关注");

        // The year is the text before the first "-". A non-numeric year is caught and logged.
        if (!TextUtils.isEmpty(info.birthday)) {
            String[] b = info.birthday.split("-");
            try {
                int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                int year = Integer.parseInt(b[0]);


            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Tells other EventBus subscribers that the profile has been bound. This fragment's own
        // onEvent does not check mineHomeLoaded, so posting it starts no reload here.
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.mineHomeLoaded = true;
        org.greenrobot.eventbus.EventBus.getDefault().post(refreshEvent);
    }


    private String imgUrl;


    @SuppressLint("NewApi")
    private void initScrollListener() {
        // The cover's layout params are taken once and changed in place on every scroll, so this
        // must run after createHeaderView has assigned ivBackCover.
        final ViewGroup.LayoutParams params = ivBackCover.getLayoutParams();
        svRoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int[] location = new int[2];

                // Pixels the list has scrolled from the top, as computed by getScrollOffset.
                int scollY = getScrollOffset();

                // The distance over which the cover shrinks to the title bar's height. For example,
                // with a header of 645 px and a title bar of 240 px, the cover stops shrinking once
                // the list has scrolled 405 px.
                int fading_length = headerScrollHeight - titleBarHeight;

                // Three cases: at or past the shrink range the cover is as tall as the title bar,
                // unscaled, with the blurred title background shown; at offset 0 it is full height
                // and scaled 1.3; in between height and scale shrink with the offset.
                if (scollY >= fading_length) {   //判断是否滑动超出高度
                    params.height = titleBarHeight;
                    ivBackCover.setLayoutParams(params);
                    ivBackTitle.setVisibility(View.VISIBLE);

                    ivBackCover.setScaleX(1f);
                    ivBackCover.setScaleY(1f);
                } else if (scollY == 0) {
                    ivBackTitle.setVisibility(View.INVISIBLE);
                    //产生拉伸效果
                    params.height = (headerScrollHeight);
                    ivBackCover.setLayoutParams(params);
                    ivBackCover.setScaleX(1.3f);
                    ivBackCover.setScaleY(1.3f);
                } else {
                    ivBackTitle.setVisibility(View.INVISIBLE);

                    // Worked case with a 645 px header and 405 px range: at offset 200 the height
                    // is 445 and the scale is 205 / 405 * 0.3 + 1, about 1.152, falling linearly
                    // to 1.0 at offset 405.
                    params.height = headerScrollHeight - scollY;
                    //对背景图进行缩放
                    float scale = (float) (fading_length - scollY) / fading_length * 0.3f + 1.0f;
                    ivBackCover.setScaleX(scale);
                    ivBackCover.setScaleY(scale);

                }

                // Applied after every branch; the middle branch relies on this line to set the new
                // height.
                ivBackCover.setLayoutParams(params);
                ivBackCover.getLocationInWindow(location);
                //获取tabLayout距离顶部的位置
                int location1[] = new int[2];
                // Screen position of the footer tab strip; once its top reaches titleBarHeight or
                // less, the pinned copy is shown so the tabs stay reachable.
                llTabLayout.getLocationOnScreen(location1);

                if (location1[1] <= titleBarHeight) {
                    //吸顶状态
                    tabLayoutTop.setVisibility(View.VISIBLE);

                } else {
                    //非吸顶状态
                    tabLayoutTop.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Brings row pos to the top of the list. A row above the first visible one, or below the last,
     * is reached with smoothScrollToPosition; a visible row is scrolled by its child's top offset,
     * e.g. a child 300 px from the top scrolls the list by 300 px.
     */
    private void scrollToPosition(RecyclerView recyclerView, int pos) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (pos < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerView.smoothScrollToPosition(pos);
        } else if (pos <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int childIndex = pos - firstItem;
            if (childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(childIndex).getTop();

                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerView.smoothScrollToPosition(pos);
            // Recorded only for the case of a target below the visible rows.
            pendingScrollPosition = pos;
            scrollPending = true;
        }
    }

    /**
     * 返回滚动偏移量
     */
    private int getScrollOffset() {
        // Row 0's offset is minus its top, e.g. a card whose top is at -150 gives 150. For a later
        // first row, the result adds the cached card height to that row's own term.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) svRoot.getLayoutManager();
        int tabPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (tabPosition == 0) {
            firstItemHeight = linearLayoutManager.findViewByPosition(0).getHeight();
        }
        View firstVisibleChildView = linearLayoutManager.findViewByPosition(tabPosition);
        int itemHeight = firstVisibleChildView.getHeight();
        if (tabPosition == 0) {
            return (tabPosition) * itemHeight - firstVisibleChildView.getTop();
        } else {
            return (tabPosition) * itemHeight - firstVisibleChildView.getTop() + firstItemHeight;
        }
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Runs when the child manager attaches a page, including pages it re-creates itself.
        // Matching the tag given in selectTab restores the field, so selectTab shows that page
        // instead of adding a duplicate. Each field is filled only while it is still null.
        if (shopProductFragment == null && childFragment instanceof MyDynamicsFragment && childFragment.getTag().equals("shopProductFragment")) {
            shopProductFragment = (MyDynamicsFragment) childFragment;
        } else if (myDynamicsFragment == null && childFragment instanceof MyDynamicsFragment && childFragment.getTag().equals("myDynamicsFragment")) {
            myDynamicsFragment = (MyDynamicsFragment) childFragment;
        } else if (likeDynamicsFragment == null && childFragment instanceof MyDynamicsFragment && childFragment.getTag().equals("likeDynamicsFragment")) {
            likeDynamicsFragment = (MyDynamicsFragment) childFragment;
        } else if (musicFragment == null && childFragment instanceof MusicOfHomeFragment) {
            musicFragment = (MusicOfHomeFragment) childFragment;

        }
    }

    private View createFooterView() {
        // The parent is passed only for layout params; attachToRoot is false because the adapter
        // adds the view itself.
        View footerView = getActivity().getLayoutInflater()
                .inflate(R.layout.footer_mine_fragment, (ViewGroup) svRoot.getParent(), false);
        llTabLayout = (LinearLayout) footerView.findViewById(R.id.tabLayout);
        llProduct = (LinearLayout) footerView.findViewById(R.id.ll_product);
        lineProduct = (View) footerView.findViewById(R.id.line_product);
        llDynamics = (LinearLayout) footerView.findViewById(R.id.ll_dynamics);
        lineDynamics = (View) footerView.findViewById(R.id.line_dynamics);
        llLike = (LinearLayout) footerView.findViewById(R.id.ll_like);
        lineLike = (View) footerView.findViewById(R.id.line_like);
        llMusic = (LinearLayout) footerView.findViewById(R.id.ll_music);
        lineMusic = (View) footerView.findViewById(R.id.line_music);
        llChallenge = (LinearLayout) footerView.findViewById(R.id.ll_challenge);
        lineChallenge = (View) footerView.findViewById(R.id.line_challenge);


        // All five footer tabs go to onClick, which records the index and calls selectTab.
        llProduct.setOnClickListener(this);
        llDynamics.setOnClickListener(this);
        llLike.setOnClickListener(this);
        llMusic.setOnClickListener(this);
        llChallenge.setOnClickListener(this);
        return footerView;
    }

    /**
     * The adapter list is empty, so the RecyclerView holds only the header view followed by the
     * footer's tabs, in one row: the tabs' pages go into the footer's frame, which the list lays
     * out only while its row shows, and the header alone can be taller than the list.
     */
    private void initHeader() {
        // Only has an effect when setSlidingRootNav was called before the view was created.
        if (slidingRootNav != null)
            slidingRootNav.closeMenu();

        // The footer shows the load-more state; onLoadMore ends that state as soon as it has
        // posted its event.
        refreshLayout.setRefreshFooter(
                new ClassicsFooter(getActivity()).setPrimaryColorId(R.color.base_111823).setAccentColorId(R.color.base_888888));


        header.setColorSchemeColors(new int[]{Color.parseColor("#FF3D6F")});


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        svRoot.setLayoutManager(layoutManager);
        // The footer view is added as a second header view, so it sits at row 1 directly below the
        // card at row 0; getScrollOffset relies on row 0 being the card.
        PlaceholderAdapter placeholderAdapter =
                new PlaceholderAdapter<>(R.layout.item_challeng_head_view, new ArrayList<>());
        svRoot.setAdapter(placeholderAdapter);
        View headerView = createHeaderView();
        placeholderAdapter.addHeaderView(headerView);
        footerView = createFooterView();
        placeholderAdapter.addHeaderView(footerView);

        // Inside MyHomeAty the menu icon becomes a back icon, and its click finishes that activity
        // in onViewClicked.
        if (getActivity() instanceof MyHomeAty) {
            ivMenu.setImageResource(R.mipmap.fanhui_button_tongyong2x);
        }
        childFragmentManager = getChildFragmentManager();

        // Matches the 1.3 scale the scroll listener uses at offset 0, so the cover looks the same
        // before the first scroll event.
        ivBackCover.setScaleX(1.3f);
        ivBackCover.setScaleY(1.3f);

        // The measured height is written back as an explicit layout height, and the scroll
        // listener compares against the same value.
        titleBarHeight = StatusBarUtils.getViewHeight(layTitle);
        //动态设置标题栏的高度
        LinearLayout.LayoutParams qlp = (LinearLayout.LayoutParams)
                layTitle.getLayoutParams();
        qlp.height = titleBarHeight;
        layTitle.setLayoutParams(qlp);

        // Default blurred title background until home data supplies a real image.
        Glide.with(getActivity()).load(Integer.valueOf(R.mipmap.icon_mine_home_person_bg)).asBitmap().transform(new BlurTransformation(getActivity(), 20)).dontAnimate().into(ivBackTitle);

        // Height the cover shrinks from, converted to pixels, e.g. 215 dp at density 2 is 430 px.
        headerScrollHeight = DensityUtils.dp2px(getActivity(), 215);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }


    private View createHeaderView() {
        // Inflated without attaching; the adapter places it as row 0. Every lookup here must
        // succeed before the scroll listener and bindHomeData run, since they use these fields
        // without null checks.
        View headerView =
                getActivity().getLayoutInflater()
                        .inflate(R.layout.fragment_mine_presonal_head_view, (ViewGroup) svRoot.getParent(), false);
        llPersonalHeader = (RelativeLayout) headerView.findViewById(R.id.ll_personal_header);
        ivBackCover = (ImageView) headerView.findViewById(R.id.iv_back_cover);
        tvDiamondsNum = (TextView) headerView.findViewById(R.id.tv_diamonds_num);
        tvNickName = (TextView) headerView.findViewById(R.id.tv_pre_nick_name);
        tvMyShop = (TextView) headerView.findViewById(R.id.tv_my_shop);
        tvPersonLevel = (TextView) headerView.findViewById(R.id.tv_person_level);
        tvShopPhone = (TextView) headerView.findViewById(R.id.tv_shop_phone);
        civHeader = (CircleImageView) headerView.findViewById(R.id.clv_personal_header);
        llWaitingCash = (LinearLayout) headerView.findViewById(R.id.ll_waiting_cash);
        llPersonalStatus = (LinearLayout) headerView.findViewById(R.id.ll_personal_status);
        tvLikeNum = (TextView) headerView.findViewById(R.id.tv_pre_huo_zan_num);
        tvAttentionNum = (TextView) headerView.findViewById(R.id.tv_pre_guanzhu_num);
        tvFansNum = (TextView) headerView.findViewById(R.id.tv_fensi_num);
        tvPersonalIntro = (TextView) headerView.findViewById(R.id.tv_presonal_jianjie);
        llShopStatus = (LinearLayout) headerView.findViewById(R.id.rl_shop_status);
        tvShopIntro = (TextView) headerView.findViewById(R.id.tv_shop_jianjie);
        tvShopAddress = (TextView) headerView.findViewById(R.id.tv_shop_address);
        tvGovGroup = (TextView) headerView.findViewById(R.id.tv_gov_group);
        tvGovLink = (TextView) headerView.findViewById(R.id.tv_gov_link);
        tvTotalWaitingCash = (TextView) headerView.findViewById(R.id.tv_total_waiting_cash);
        tvIndustryType0 = (TextView) headerView.findViewById(R.id.tv_industry_type_0);
        tvIndustryType1 = (TextView) headerView.findViewById(R.id.tv_industry_type_1);
        tvIndustryType2 = (TextView) headerView.findViewById(R.id.tv_industry_type_2);
        tvIndustryType3 = (TextView) headerView.findViewById(R.id.tv_industry_type_3);
        // Header clicks are routed to onClick; the avatar's id reaches its clv_personal_header
        // case, which toggles the show type.
        llPersonalHeader.setOnClickListener(this);
        civHeader.setOnClickListener(this);
        ivBackCover.setOnClickListener(this);
        llWaitingCash.setOnClickListener(this);
        tvAttentionNum.setOnClickListener(this);
        tvFansNum.setOnClickListener(this);
        tvGovGroup.setOnClickListener(this);
        tvGovLink.setOnClickListener(this);
        tvPersonLevel.setOnClickListener(this);
        tvShopPhone.setOnClickListener(this);
        tvMyShop.setOnClickListener(this);


        return headerView;
    }


    /**
     * Fires only when show/hide changes this fragment's hidden state, so the gift balance reloads
     * each time the fragment is shown again, not on first creation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadGiftBalance();
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * After unbinding, the ButterKnife fields are null, which the home data callback checks; the
     * static frame reference is cleared as well.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        roundAngleFrameLayout = null;

    }

    private void showPhotoChooser() {
        // A new file named by the current time in milliseconds under a temp folder on external
        // storage; the folder is created first so the crop output can be written.
        final File file = new File(Environment.getExternalStorageDirectory()
                , "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri uri = Uri.fromFile(file);


        ChoicePopup choicePopup = new ChoicePopup(getActivity(), "从手机相册选择", "拍一张");
        choicePopup.showAnim(null);
        choicePopup.show();
        choicePopup.setListener(new ChoicePopup.ChoiceClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_first:
                        // Compression must be enabled on the picker before the pick call;
                        // imagePicker is set here because onCreate already called getImagePicker.
                        openImagePicker(IMAGE_WIDTH, IMAGE_HEIGHT, IMAGE_MAX_SIZE);

                        // Both choices use the same output file and a 750 x 430 crop; they differ
                        // only in gallery versus camera source, and the gallery path also turns
                        // off TakePhoto's own gallery.
                        TakePhotoOptions.Builder optionsScan = new TakePhotoOptions.Builder();
                        optionsScan.setWithOwnGallery(false);
                        optionsScan.setCorrectImage(true);
                        imagePicker.setTakePhotoOptions(optionsScan.create());
                        imagePicker.onPickFromGalleryWithCrop(uri, buildCropOptions(IMAGE_WIDTH, IMAGE_HEIGHT));
                        break;
                    case R.id.tv_second:
                        openImagePicker(IMAGE_WIDTH, IMAGE_HEIGHT, IMAGE_MAX_SIZE);

                        TakePhotoOptions.Builder options = new TakePhotoOptions.Builder();
                        options.setCorrectImage(true);
                        imagePicker.setTakePhotoOptions(options.create());
                        imagePicker.onPickFromCaptureWithCrop(uri, buildCropOptions(IMAGE_WIDTH, IMAGE_HEIGHT));
                        break;

                }

            }
        });


    }

    /**
     * Fixed crop output size, e.g. 750 x 430, with TakePhoto's own cropper turned off.
     */
    private org.devio.takephoto.model.CropOptions buildCropOptions(int width, int height) {
        org.devio.takephoto.model.CropOptions.Builder optionsBuilder = new org.devio.takephoto.model.CropOptions.Builder();
        optionsBuilder.setOutputX(width).setOutputY(height);
        optionsBuilder.setWithOwnCrop(false);
        return optionsBuilder.create();
    }

    private void openImagePicker(int width, int height, int maxSize) {
        // The pixel limit is the larger of width and height, e.g. 750 for 750 x 430;
        // enableReserveRaw(false) asks TakePhoto not to keep the uncompressed original.
        org.devio.takephoto.compress.CompressConfig config = new org.devio.takephoto.compress.CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width < height ? height : width)
                .create();
        config.enableReserveRaw(false);
        imagePicker.onEnableCompress(config, true);
    }

    /**
     * Set by invoke when a permission check must wait; onRequestPermissionsResult passes it back
     * to TakePhoto.
     */
    org.devio.takephoto.model.InvokeParam pendingPermission;

    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        HttpLogger.logWarn("takeSuccess：" + result.getImage().getCompressPath());
        // The compressed file is what gets uploaded.
        photoPath = result.getImage().getCompressPath();
        uploadImage();

    }

    private void uploadImage() {
        // The upload's loadName and its follow-up both depend on okdiLifeMode.
        String loadName = okdiLifeMode ? "okdiLife" : "background";
        OkGo.post(ApiUrls.UPLOAD_FILE)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("myfiles", new File(photoPath))
                .params("loadName", loadName)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                            // getBoolean on SafeJsonObject can throw JSONException, which the
                            // catch below only logs, with no toast.
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                String url = jsonObject.optJSONObject("data").optString("url");
                                // In okdiLife mode the url is first saved as the avatar through
                                // UPDATE_PERSONAL_INFO, and only a successful save shows it;
                                // otherwise it is shown as the cover right away.
                                if (okdiLifeMode) {
                                    PersonalInfoModel.DataBean.InfoBean infoBean = new PersonalInfoModel.DataBean.InfoBean();
                                    infoBean.setImgUrl(url);
                                    String json = JSON.toJSONString(infoBean);
                                    uploadPersonalInfo(json, url);
                                } else {
                                    loadBackground(url);
                                }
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
     * Shows the url as the cover and as a radius-20 blurred title background, as bindHomeData does
     * for the shop layout.
     */
    private void loadBackground(String url) {

        Glide.with(getActivity()).load(url).placeholder(R.mipmap.icon_mine_home_person_bg)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(ivBackCover);

        Glide.with(getActivity()).load(url).asBitmap().transform(new BlurTransformation(getActivity(), 20)).dontAnimate().into(ivBackTitle);
    }


    /**
     * json holds an InfoBean whose only field set is imgUrl; on a true success flag the uploaded
     * image is shown as the cover.
     */
    private void uploadPersonalInfo(String json, final String url) {

        OkGo.post(ApiUrls.UPDATE_PERSONAL_INFO)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("json", json)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            Gson gson = new Gson();

                            try {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                boolean success = jsonObject.optBoolean("success");
                                if (success) {
                                    loadBackground(url);
                                } else {
                                    ToastUtils.showToast(R.string.connect_to_server_fail);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(R.string.connect_to_server_fail);

                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker gets the result first, so a gallery, capture or crop return reaches
        // takeSuccess; the UMeng share API gets the same result last for share callbacks.
        getImagePicker().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Failure and cancel are ignored: no toast, and photoPath keeps its last value.
     */
    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Created once and reused. TakePhotoInvocationHandler.of(this) wraps TakePhotoImpl, so calls
     * go through this fragment's invoke permission check first.
     */
    public org.devio.takephoto.app.TakePhoto getImagePicker() {
        if (imagePicker == null) {
            imagePicker = (org.devio.takephoto.app.TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this)
                    .bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }

        return imagePicker;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the picker keep its pending capture or crop state across recreation; onCreate
        // restores it.
        getImagePicker().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Empty until bindHomeData runs; an empty value selects the bundled blurred image.
     */
    private String shopBackgroundUrl = "";
    private String photoPath;
    private org.devio.takephoto.app.TakePhoto imagePicker;


    /**
     * Handles the ButterKnife-bound title bar buttons and the pinned tab strip, using the same 0
     * to 4 indexes as the footer tabs. ClickUtils.isFastClick drops rapid repeats, except on the
     * menu button.
     */
    @OnClick({R.id.iv_menu, R.id.iv_more, R.id.iv_picture,
            R.id.ll_header_challenge, R.id.ll_header_dynamics, R.id.ll_header_like, R.id.ll_header_music, R.id.ll_header_product})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_picture:
                if (ClickUtils.isFastClick()) return;
                ActivityUtils.startActivity(getContext(), MerriCameraFunctionAty.class);
                break;
            case R.id.iv_more:
                if (ClickUtils.isFastClick()) return;

                Bundle bundle = new Bundle();
                bundle.putInt("fragmentId", fragmentId);
                ActivityUtils.startActivity(getContext(), TwoDimensionalCodeActivity.class, bundle);
                break;
            case R.id.iv_menu:
                // The menu callback runs first; when hosted by MyHomeAty the button also closes
                // that activity.
                if (menuListener != null) {
                    menuListener.onMenuClick();
                }
                if (getActivity() instanceof MyHomeAty) {
                    ((MyHomeAty) getActivity()).finish();
                }
                break;
            case R.id.ll_header_product:
                if (ClickUtils.isFastClick()) return;

                selectedTabIndex = 0;
                selectTab(0);
                break;
            case R.id.ll_header_dynamics:
                if (ClickUtils.isFastClick()) return;

                selectedTabIndex = 1;
                selectTab(1);
                break;
            case R.id.ll_header_like:
                if (ClickUtils.isFastClick()) return;

                selectedTabIndex = 2;
                selectTab(2);
                break;
            case R.id.ll_header_music:
                //音乐
                if (ClickUtils.isFastClick()) return;

                selectedTabIndex = 3;
                selectTab(3);
                break;
            case R.id.ll_header_challenge:
                //挑战
                if (ClickUtils.isFastClick()) return;

                selectedTabIndex = 4;
                selectTab(4);
                break;

            case R.id.clv_personal_header:
                if (ClickUtils.isFastClick()) return;

                selectedTabIndex = -1;
                updateShowType(userType);
                break;

        }
    }


    /**
     * Set through setListener and told when the menu button is pressed; may stay null.
     */
    MenuListener menuListener;

    public void setListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }


    private void selectTab(int index) {
        // Scrolls up by headerScrollHeight pixels; RecyclerView stops at the top, so from an
        // offset of 200 with a 645 px value it ends at 0.
        svRoot.scrollBy(0, -headerScrollHeight);

        // All pages are hidden and the chosen one is shown or added in one transaction; an index
        // outside 0 to 4 leaves every page hidden.
        FragmentTransaction trasaction = getChildFragmentManager().beginTransaction();
        hideFragments(trasaction);
        switch (index) {

            case 0:
                //商品
                updateTabState(0);
                if (shopProductFragment == null) {
                    shopProductFragment = new MyDynamicsFragment();
                    Bundle bundle = new Bundle();
                    // The "status" argument is what tells the three MyDynamicsFragment pages
                    // apart: 4 for products, 1 for own dynamics, 2 for liked ones.
                    bundle.putInt("status", 4);
                    shopProductFragment.setArguments(bundle);
                    // The tag must match the one onAttachFragment checks, or a re-created page
                    // would not be found and a second copy would be added.
                    trasaction.add(R.id.m_footer_frameLayout, shopProductFragment, "shopProductFragment");
                } else {

                    trasaction.show(shopProductFragment);
                }
                break;
            case 1:
                //我的莓聊
                updateTabState(1);
                if (myDynamicsFragment == null) {
                    myDynamicsFragment = new MyDynamicsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    myDynamicsFragment.setArguments(bundle);
                    trasaction.add(R.id.m_footer_frameLayout, myDynamicsFragment, "myDynamicsFragment");
                } else {

                    trasaction.show(myDynamicsFragment);
                }
                break;

            case 2:
                //喜欢莓聊
                updateTabState(2);
                if (likeDynamicsFragment == null) {
                    likeDynamicsFragment = new MyDynamicsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 2);
                    likeDynamicsFragment.setArguments(bundle);
                    trasaction.add(R.id.m_footer_frameLayout, likeDynamicsFragment, "likeDynamicsFragment");
                } else {
                    trasaction.show(likeDynamicsFragment);
                }
                break;
            case 3:
                updateTabState(3);
                if (musicFragment == null) {
                    musicFragment = new MusicOfHomeFragment();
                    trasaction.add(R.id.m_footer_frameLayout, musicFragment, "musicFragment");
                } else {
                    trasaction.show(musicFragment);
                }
                break;
            case 4:
                updateTabState(4);
                if (challengeFragment == null) {
                    challengeFragment = new ChallengeMainFragment();
                    challengeFragment.setType(11);
                    challengeFragment.setSourceType(fragmentId);
                    trasaction.add(R.id.m_footer_frameLayout, challengeFragment);
                } else {
                    trasaction.show(challengeFragment);
                }
                break;


        }
        // commitAllowingStateLoss lets selectTab run from a network callback after the state was
        // saved without an IllegalStateException, at the cost of the change not being saved.
        trasaction.commitAllowingStateLoss();

    }

    //切换各种footer时设置其他footer不可见
    private void updateTabState(int index) {
        // Both tab strips, footer and pinned, are reset and then marked alike, so they always show
        // the same selection.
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


        // Shop layout ("0"): products shown, like and music hidden. Any other value: the reverse.
        // Dynamics and challenge stay in both. Example: userType "0" with index 0 marks products
        // selected in both strips.
        if ("0".equals(userType)) {
            llLike.setVisibility(View.GONE);
            llHeaderLike.setVisibility(View.GONE);
            llProduct.setVisibility(View.VISIBLE);
            llHeaderProduct.setVisibility(View.VISIBLE);
            llMusic.setVisibility(View.GONE);
            llHeaderMusic.setVisibility(View.GONE);
        } else {
            llLike.setVisibility(View.VISIBLE);
            llHeaderLike.setVisibility(View.VISIBLE);
            llProduct.setVisibility(View.GONE);
            llHeaderProduct.setVisibility(View.GONE);
            llMusic.setVisibility(View.VISIBLE);
            llHeaderMusic.setVisibility(View.VISIBLE);
        }

        // Marks only the chosen tab; an index outside 0 to 4 leaves every tab unmarked.
        switch (index) {
            case 0:
                lineProduct.setVisibility(View.VISIBLE);

                lineHeaderProduct.setVisibility(View.VISIBLE);

                llProduct.setSelected(true);
                llHeaderProduct.setSelected(true);
                break;
            case 1:
                lineDynamics.setVisibility(View.VISIBLE);
                lineHeaderDynamics.setVisibility(View.VISIBLE);

                llDynamics.setSelected(true);
                llHeaderDynamics.setSelected(true);
                break;
            case 2:
                lineLike.setVisibility(View.VISIBLE);
                lineHeaderLike.setVisibility(View.VISIBLE);

                llLike.setSelected(true);
                llHeaderLike.setSelected(true);
                break;
            case 3:
                lineMusic.setVisibility(View.VISIBLE);
                lineHeaderMusic.setVisibility(View.VISIBLE);

                llMusic.setSelected(true);
                llHeaderMusic.setSelected(true);
                break;
            case 4:
                lineChallenge.setVisibility(View.VISIBLE);
                lineHeaderChallenge.setVisibility(View.VISIBLE);

                llChallenge.setSelected(true);
                llHeaderChallenge.setSelected(true);
                break;
        }
    }

    /**
     * 隐藏所有fragment界面
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only pages already created are hidden; the rest are still null.
        if (shopProductFragment != null) {
            transaction.hide(shopProductFragment);
        }
        if (myDynamicsFragment != null) {
            transaction.hide(myDynamicsFragment);
        }
        if (likeDynamicsFragment != null) {
            transaction.hide(likeDynamicsFragment);
        }
        if (musicFragment != null) {
            transaction.hide(musicFragment);
        }

        if (challengeFragment != null) {
            transaction.hide(challengeFragment);
        }

    }

    private void loadGiftBalance() {

        OkGo.post(ApiUrls.GIFT_BALANCE)
                .params("accountId", UserModel.getUserModel().getAccountId())
                .params("uid", UserModel.getUserModel().getMemberId())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                String giftBalance = jsonObject.optJSONObject("data").optString("giftBalance");

                                tvDiamondsNum.setText(giftBalance);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Implemented by the host to learn that the title bar's menu button was pressed.
     */
    public interface MenuListener {
        void onMenuClick();
    }

    /**
     * 更新showType值
     */
    private void updateShowType(String showType) {
        // Sends the current local userType; on success the home data is reloaded, and the layout
        // follows whatever xmShowType the server now returns. After the shop layout, the value
        // sent is "0".
        OkGo.post(ApiUrls.UPDATE_SHOW_TYPE).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("showType", showType)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                                boolean success = jsonObject.optBoolean("success");
                                if (success) {
                                    loadHomeData();
                                } else {
                                    ToastUtils.showToast(R.string.connect_to_server_fail);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(R.string.connect_to_server_fail);

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // TakePhoto turns the raw grant result into a state and, with the request kept in
        // pendingPermission, decides whether to resume it.
        org.devio.takephoto.permission.PermissionManager.TPermissionType grantResultState =
                org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(
                getActivity(), grantResultState, pendingPermission, this);
    }


    /**
     * This reloads home data and waiting cash, then posts a RefreshEvent with refreshMine set.
     */
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        loadHomeData();
        loadWaitingCash();
        // refreshMine is not one of the flags this fragment's onEvent checks, so posting it causes
        // no second reload here. The spinner is stopped by the home data response.
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshMine = true;
        org.greenrobot.eventbus.EventBus.getDefault().post(refreshEvent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the ButterKnife fields against the view BaseFragment returns and keeps this
        // binding in viewUnbinder.
        viewUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

        // Posts mineLoadMore for other subscribers, then ends the load-more state at once instead
        // of waiting for them.
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.mineLoadMore = true;
        org.greenrobot.eventbus.EventBus.getDefault().post(refreshEvent);

        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_waiting_cash:
                //待兑现
                ActivityUtils.startActivity(getContext(), FindExChangeCashAty.class);
                break;
            case R.id.tv_pre_guanzhu_num:
                ActivityUtils.startActivity(getContext(), AttentionsActivity.class);
                break;
            case R.id.tv_fensi_num:
                ActivityUtils.startActivity(getContext(), FansActivity.class);
                break;
            case R.id.ll_product:
                selectedTabIndex = 0;
                selectTab(0);

                break;
            case R.id.ll_dynamics:
                selectedTabIndex = 1;
                selectTab(1);
                break;
            case R.id.ll_like:
                selectedTabIndex = 2;

                selectTab(2);
                break;
            case R.id.ll_music:
                selectedTabIndex = 3;

                selectTab(3);
                break;
            case R.id.ll_challenge:
                selectedTabIndex = 4;

                selectTab(4);
                break;
            case R.id.clv_personal_header:
                selectedTabIndex = -1;

                updateShowType(userType);
                break;

            case R.id.tv_shop_phone:
                // An empty phone number makes the phone row do nothing.
                if (!StringUtils.isEmpty(shopMobile)) {
                    dialPhone(shopMobile);
                }
                break;
            case R.id.tv_gov_group:
                Bundle bundle1 = new Bundle();
                bundle1.putString("communityIdList", PreferenceHelper.get(getContext(), "gov_link_group"));
                bundle1.putString("memberId", UserModel.getUserModel().getMemberId());
                // homeData.shopInfo supplies the shop id, and the preference stored by
                // bindHomeData supplies the group list.
                bundle1.putString("shopId", homeData.shopInfo.shopId);
                ActivityUtils.startActivity(getContext(), RelevanceGroupOfShopAty.class, bundle1);

                break;
            case R.id.tv_gov_link:
                if (homeData.shopInfo != null && homeData.shopInfo != null) {
                    String link = homeData.shopInfo.shopUrl.trim();
                    if (!StringUtils.isEmpty(link)) {

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = link.contains("http") ? Uri.parse(link) : Uri.parse("http://" + link);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.tv_person_level:
                if (ClickUtils.isFastClick()) return;

                // Opens the level info page at AppConstants.ABC_POP_URL in a web dialog; fast
                // repeats are dropped.
                showLevelDialog(AppConstants.ABC_POP_URL);
                break;
            case R.id.tv_my_shop:

                Bundle bundle = new Bundle();
                // Passes the shop's creator as memberId and the whole shopInfo object as a
                // Serializable extra.
                bundle.putString("memberId", shopCreator);
                bundle.putSerializable("myShopInfo", shopInfo);
                ActivityUtils.startActivity(getActivity(), MyAndContactsShopActivity.class, bundle);
                break;

        }
    }

    private String shopCreator;
    private MyHomeModel.ShopInfo shopInfo;

    private void dialPhone(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private WebViewDialog levelDialog;
    private String shopMobile;

    /**
     * Close dismisses the dialog; confirm starts WakuangGameActivity and leaves the dialog open;
     * password input and verify do nothing.
     */
    private void showLevelDialog(String url) {
        levelDialog = new WebViewDialog(getContext(), url) {
            @Override
            public void onCloseClick() {
                levelDialog.dismiss();

            }

            @Override
            public void onConfirmClick() {
                //去挖矿
                ActivityUtils.startActivity(getContext(), WakuangGameActivity.class);

            }

            @Override
            public void onPasswordInput(String coinType, String pwd) {

            }

            @Override
            public void onVerifyClick() {

            }
        };
        levelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                levelDialog.dismiss();
            }
        });
        levelDialog.show();
    }
}
