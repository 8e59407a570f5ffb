/*
 * Shows one challenge page. The launching intent supplies the challenge id, cover, title and
 * issuer id. onCreate starts four server requests that do not depend on each other: rule, shop
 * info, join check and page info. When the page info arrives, it fills the header, the three tab
 * pages (works, ranking, comments) and a banner pager whose content depends on challengeType:
 * promoted products or shops for 1, trophies for 3. The reply handlers write shared fields such as
 * pageInfo, challengeType, awardStatus, hasTeam, canJoin and introduceHtml, which click handlers
 * and updateViewVisibility read later, so most taps do nothing or fall back to defaults until the
 * matching reply has arrived. A handler advances the banner every five seconds until onDestroy
 * clears its queue.
 */
package com.bridelia.net.activity.circlefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.challenge.WinningResultAty;
import com.bridelia.net.activity.groupmarket.ProductDetialAty;
import com.bridelia.net.activity.his.HisShopActivity;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.merrifunction.OuterChainAty;
import com.bridelia.net.activity.merrifunction.RecordVideoAty;
import com.bridelia.net.activity.picture.EditGraphicAlbumAty;
import com.bridelia.net.adapter.ColonelAdapter;
import com.bridelia.net.adapter.GeneralizePagerAdapter;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.adapter.TakeRewardAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.ChallengeDiscussFragment;
import com.bridelia.net.fragment.ChallengeFriendListFragment;
import com.bridelia.net.fragment.ChallengeListFragment;
import com.bridelia.net.listener.CommentCountListener;
import com.bridelia.net.model.AddToAttentionRelationModel;
import com.bridelia.net.model.ChallengePageInfoModel;
import com.bridelia.net.model.CheckChallengeModel;
import com.bridelia.net.model.DeleteChallengeModel;
import com.bridelia.net.model.GetProductListModel;
import com.bridelia.net.model.InviteeMemberListBean;
import com.bridelia.net.model.ProductBean;
import com.bridelia.net.model.RuleModel;
import com.bridelia.net.model.ShopInfoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.VideoShopModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DisplayUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.common.PhoneUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.video.importor.SelectVideoActivity;
import com.bridelia.net.view.MerriCameraFunctionDialog;
import com.bridelia.net.view.lockview.PreferenceHelper;
import com.bridelia.net.weidget.AppBarStateListener;
import com.bridelia.net.weidget.MarqueeText;
import com.bridelia.net.weidget.RuleDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.othershe.nicedialog.ViewConvertListener;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.json.JSONException;

public class ChallengeHomeActivity extends BaseActivity {

    /**
     * Bundle key under which onActivityResult puts pageInfo.data as a Serializable for
     * EditGraphicAlbumAty.
     */
    public static final String CHALLENGE_HOME_INFO = "challenge_home_info";
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_head_view)
    SimpleDraweeView mHeadView;
    @BindView(R.id.tv_title)
    MarqueeText mChallengeTitle;
    @BindView(R.id.iv_menu)
    RelativeLayout mIvMenuLeft;
    @BindView(R.id.iv_menu_icon)
    ImageView mIvMenuLeftIcon;
    @BindView(R.id.iv_more)
    RelativeLayout mIvMore;
    @BindView(R.id.iv_more_icon)
    ImageView mIvMoreIcon;
    @BindView(R.id.view_partition)
    View view_partition;
    @BindView(R.id.tabLayout)
    MagicIndicator mTabLayout;
    @BindView(R.id.challenge_describe)
    TextView mChallengeDescribe;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.view_container)
    View mContainerView;
    @BindView(R.id.tv_start)
    TextView mStart;
    @BindView(R.id.tv_discuss)
    TextView tv_discuss;
    @BindView(R.id.official_group)
    TextView mOfficialGroup;
    @BindView(R.id.official_link)
    TextView mOfficialLink;
    @BindView(R.id.tv_tackphoto)
    TextView mTackPhoto;
    @BindView(R.id.head_view_bg)
    SimpleDraweeView mHeadViewBg;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_initiator)
    TextView tv_initiator;
    @BindView(R.id.tv_store_phone)
    TextView tv_store_phone;
    @BindView(R.id.tv_spread)
    TextView tv_spread;
    @BindView(R.id.rl_introduce)
    LinearLayout rl_introduce;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.vp_generalize)
    ViewPager vp_generalize;
    @BindView(R.id.tv_bonus)
    TextView tv_bonus;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;
    @BindView(R.id.tv_invitation)
    TextView tv_invitation;
    @BindView(R.id.tv_sucess_residue)
    TextView tv_sucess_residue;
    @BindView(R.id.tv_succeed)
    TextView tv_succeed;
    @BindView(R.id.rv_colonel)
    RecyclerView rv_colonel;
    /**
     * Static, so it is assigned once when the class is loaded and every instance of this screen
     * shares the same value. It is handed to ChallengeListFragment and to EditGraphicAlbumAty as
     * the screen's identifier.
     */
    public static int activityId = IdCounter.next();
    private List<Fragment> fragments;
    private ChallengeDiscussFragment discussFragment;
    private String challengeCover;
    private ChallengePageInfoModel pageInfo;
    private Gson gson;
    /**
     * onActivityResult acts only on results that come back with this request code.
     */
    private int selectRequestCode = 2;
    private String challengeTitle;
    private String challengeIntroduce;
    private String challengeBonus;
    private String isAward;
    /**
     * Overwritten in onCreate from the intent extra, which is null when the extra is absent.
     * loadShopInfo sends it as the shop owner's id.
     */
    private String issuePersonId = "";
    /**
     * Starts empty, not null, so the layout listener and updateViewVisibility can read it before
     * page info arrives. Each successful page-info reply sets it to non-empty HTML.
     */
    private String introduceHtml = "";
    /**
     * Filled by loadShopInfo. It stays empty until that reply arrives, and the phone button shows
     * a toast while it is empty.
     */
    private String shopMobile = "";
    private String shopId = "";
    /**
     * Set from the first classify label of the page info. It is written to preferences before the
     * capture screens open.
     */
    private String challengeLabel = "";
    private boolean hasTeam = false;//是否已有战队，控制战队列表等按钮显示
    /**
     * False means the description is shown on one line with an ellipsis. tv_spread flips it.
     */
    private boolean describeExpanded = false;
    /**
     * Defaults to true, so the photo button works before checkChallengeStatus replies, and again
     * after that request fails.
     */
    private boolean canJoin = true;
    private GetProductListModel productListModel;
    private Handler handler;
    /**
     * Ids of the promoted objects, joined with a trailing comma by loadChallengeInfo; for example,
     * ids 11 and 12 give "11,12,". A non-empty value is what makes the banner visible for
     * challengeType 1.
     */
    private String promoteObjectIds = "";
    /**
     * 1 means product promotion and 2 means shop promotion. The loop in loadChallengeInfo
     * overwrites it on each entry, so the last entry of promoteObjectList decides.
     */
    private int promoteType;
    /**
     * Stays 0 until page info is loaded. After that, the values 1, 2 and 3 select the widgets
     * shown in updateViewVisibility and the action of tv_bonus.
     */
    private int challengeType = 0;
    private int trophyType = 0;
    /**
     * Share of official teams among all teams, rounded to two decimals in loadChallengeInfo and
     * passed to TakeRewardAdapter.
     */
    private double winningRate;
    private int teamTotal;
    private int officialTeamNum;
    private int inviteTeamNum;
    private boolean teamComplete;  //战队人数是否已满
    private String firstProductName;
    /**
     * Set only for challengeType 3 when the trophy list is non-empty. tv_invitation uses only its
     * first element.
     */
    private List<ChallengePageInfoModel.TrophyObjectListBean> trophyList;
    private String videoNums;
    private String commentNums;
    private String participateNums;
    private String initiatorImgUrl;
    private String residueDate;
    private int missingMembers;  //差多少人数成功
    private RuleModel rule;
    private ColonelAdapter colonelAdapter;
    /**
     * Zero means no like threshold is shown. A positive value adds a note in front of the
     * description for type 1 challenges while awardStatus is 1.
     */
    private int minZansNum = 0;
    private TakeRewardAdapter rewardAdapter;
    private GeneralizePagerAdapter generalizeAdapter;
    /**
     * Three HTML tab titles whose indexes match the order of fragments: 0 works, 1 ranking, 2
     * comments. discussCountListener rewrites index 2.
     */
    String[] tabTitles = new String[3];
    private String challengeId = "";
    /**
     * Never changed in this class, so the pager always opens on the first tab.
     */
    private int currentTab = 0;


    /**
     * Keeps the activity only through a WeakReference, and its own handleMessage just defers to
     * Handler. The anonymous subclass created in onCreate overrides handleMessage and reads the
     * activity's fields directly rather than through activityRef.
     */
    private static class WeakActivityHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public WeakActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the next flag, lets the window lay out under the status bar and past the
        // screen edges, so the header image can be drawn behind the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_challeng_home);
        StatusBarUtils2.setupStatusBar(ChallengeHomeActivity.this);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout. Every field access below depends on it.
        ButterKnife.bind(this);
        gson = new Gson();
        // challengeId is needed right away by checkChallengeStatus and loadChallengeInfo, so it
        // must be read before those calls. A missing extra leaves the field null.
        challengeId = getIntent().getStringExtra("challengeId");
        challengeCover = getIntent().getStringExtra("challengeCover");
        challengeTitle = getIntent().getStringExtra("challengeTitle");
        issuePersonId = getIntent().getStringExtra("issuePersonId");
        // This runs on every layout pass. The expand toggle shows only when the measured width of
        // introduceHtml's text, tags left out, is larger than the view's width.
        mChallengeDescribe.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Measures the description as one unwrapped line. For example, if the
                        // plain text measures 900 px in a 600 px view, tv_spread becomes visible.
                        if (introduceHtml != null) {
                            int textWidth = (int) mChallengeDescribe.getPaint()
                                    .measureText(Html.fromHtml(introduceHtml).toString());
                            int viewWidth = mChallengeDescribe.getWidth();


                            if (textWidth <= viewWidth) {
                                // 文字宽度不超过组件宽度
                                tv_spread.setVisibility(View.GONE);
                            } else {
                                tv_spread.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // Message 1 moves the banner forward one page and then posts itself again five seconds
        // later, so the banner keeps rotating without further input until onDestroy removes
        // pending messages.
        handler = new WeakActivityHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    vp_generalize.setCurrentItem(vp_generalize.getCurrentItem() + 1);
                    //发送handler消息
                    handler.sendEmptyMessageDelayed(1, 5000);
                }
            }
        };
        // The first rotation waits two seconds. After that, each step waits the five seconds set
        // in handleMessage.
        handler.sendEmptyMessageDelayed(1, 2000);
        // These requests run independently. Until their replies arrive, rule is null, shopMobile
        // is empty, canJoin keeps its default true, and pageInfo is null.
        loadRule();
        loadShopInfo();
        checkChallengeStatus();


        // The tabs, header text and banner are all built from this reply, so the screen stays
        // unfilled if the request fails or returns no data.
        loadChallengeInfo();
        initClickListeners();
        // Runs after content and status-bar setup, so its system UI flags are the last ones
        // applied to the window.
        applyImmersiveStatusBar();
    }


    /**
     * Wires every tap handler. The more, follow and official-link handlers do nothing until
     * loadChallengeInfo has filled pageInfo.
     */
    private void initClickListeners() {
        mIvMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChallengeHomeActivity.this.finish();
            }
        });

        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler below starts with ClickUtils.isFastClick and returns early when it
                // reports a fast click, so a double tap does not open two screens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!ScreenUtils.isLogin(mContext)) {
                    ToastUtils.show("请先登录哦");
                    return;
                }
                if (pageInfo == null || pageInfo.data == null) {
                    return;
                }
                // Opens the share sheet with the cover, the challenge id and the initiator id
                // under the key logMemberId. Source 10 identifies this screen to the dialog.
                ShareContentDialog shareDialog = ShareContentDialog.obtain(ChallengeHomeActivity.this,
                        getSupportFragmentManager());
                Bundle bundle = new Bundle();
                bundle.putString("shareImage", challengeCover);
                bundle.putString("challengeId", pageInfo.data.challengeId);
                bundle.putString("logMemberId", pageInfo.data.demonstrationChallengeId);
                bundle.putInt("source", 10);
                shareDialog.setArguments(bundle);
                shareDialog.showDialog(getSupportFragmentManager(), "", false);
                shareDialog.setListener(new ShareContentDialog.ShareActionListener() {
                    @Override
                    public void onInform() {
                        Intent intent = new Intent(mContext, ReportAlertActivity.class);
                        intent.putExtra("complainObject", "3");
                        intent.putExtra("objectId", pageInfo.data.challengeId);
                        intent.putExtra("objectName", pageInfo.data.challengeTitle);
                        // The report type depends on isPay: "1" or "2" gives objectType "1", and
                        // any other value, for example "0", gives "3".
                        if (!pageInfo.data.isPay.equals("1") && !pageInfo.data.isPay.equals("2")) {
                            intent.putExtra("objectType", "3");
                        } else {
                            intent.putExtra("objectType", "1");
                        }
                        intent.putExtra("reportedMemberId", pageInfo.data.demonstrationChallengeId);
                        startActivity(intent);

                    }

                    @Override
                    public void onDelete() {
                        // Delete goes through deleteChallenge, which refuses while the challenge
                        // is waiting for its award.
                        deleteChallenge();
                    }

                });
            }
        });
        // Follow button. It needs login and loaded page info, and it sends the current relation so
        // the server can toggle it.
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!ScreenUtils.isLogin(mContext)) {
                    ToastUtils.show("请先登录哦");
                    return;
                }

                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (pageInfo == null || pageInfo.data == null) {
                    return;
                }

                String relation = "";
                // Type "1" is sent when isCanAttentionRelation is true, which the page shows as
                // already followed, and "0" otherwise. toggleAttentionRelation flips the flag when
                // the server accepts.
                if (pageInfo.data.isCanAttentionRelation) {
                    relation = "1";
                } else {
                    relation = "0";
                }
                toggleAttentionRelation(pageInfo.data.demonstrationChallengeId, pageInfo.data.initiatorNickName, relation);

            }
        });

        //官方群
        mOfficialGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!ScreenUtils.isLogin(mContext)) {
                    ToastUtils.show("请先登录哦");
                    return;
                }
                // Needs neither page info nor shop info, only the ids taken from the launching
                // intent.
                Intent intent = new Intent(mContext, FlockListActivity.class);
                intent.putExtra("challengeId", challengeId);
                intent.putExtra("issuePersonId", issuePersonId);
                startActivity(intent);


            }
        });


        //官方链接
        mOfficialLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!ScreenUtils.isLogin(mContext)) {
                    ToastUtils.show("请先登录哦");
                    return;
                }

                if (pageInfo == null || pageInfo.data == null) {
                    return;
                }
                if (pageInfo.data.officialUrl != null && !pageInfo.data.officialUrl.equals("")) {
                    if (pageInfo.data.officialUrl.indexOf("https://") == 0) {
                        Uri uri = Uri.parse(pageInfo.data.officialUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (pageInfo.data.officialUrl.indexOf("http://") == 0) {
                        Uri uri = Uri.parse(pageInfo.data.officialUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "当前话题连接异常", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(mContext, "当前话题没有官方连接", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mTackPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // canJoin is false only after checkChallengeStatus has received a false answer
                // from the server.
                if (!canJoin) {
                    Toast.makeText(mContext, "您已参加该人的另一个有奖话题。", Toast.LENGTH_SHORT).show();
                    return;
                }
                final MerriCameraFunctionDialog cameraDialog = new MerriCameraFunctionDialog(ChallengeHomeActivity.this);
                cameraDialog.showAnim(null).showAnim(null);
                cameraDialog.show();
                cameraDialog.setOnTextClickListener(new MerriCameraFunctionDialog.OnTextClickListener() {
                    @Override
                    public void onClick(String title) {
                        // Stores the challenge fields in preferences before any capture screen
                        // starts, so those screens can read them. Fields that page info has not
                        // filled yet are stored as null.
                        PreferenceHelper.put(ChallengeHomeActivity.this, "challenge_id", challengeId);
                        PreferenceHelper.put(ChallengeHomeActivity.this, "challenge_title", challengeTitle);
                        PreferenceHelper.put(ChallengeHomeActivity.this, "challenge_introduce", challengeIntroduce);
                        PreferenceHelper.put(ChallengeHomeActivity.this, "challengeBonus", challengeBonus);
                        PreferenceHelper.put(ChallengeHomeActivity.this, "isAward", isAward);
                        PreferenceHelper.put(ChallengeHomeActivity.this, "challenge_label", challengeLabel);
                        // The tapped dialog title chooses the screen: "外链上传" opens OuterChainAty,
                        // "相册" opens SelectVideoActivity, and any other title opens RecordVideoAty
                        // without music.
                        if ("外链上传".equals(title)) {
                            startActivity(new Intent(ChallengeHomeActivity.this, OuterChainAty.class));
                        } else if ("相册".equals(title)) {
                            startActivity(new Intent(ChallengeHomeActivity.this, SelectVideoActivity.class));
                        } else {
                            startActivity(new Intent(ChallengeHomeActivity.this, RecordVideoAty.class).putExtra("isHasMusic", false));
                        }
                        cameraDialog.dismiss();
                    }
                });
            }
        });

        mHeadView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (pageInfo == null) {
                    return;
                }
                if (pageInfo.data == null) {
                    return;
                }
                Intent intent = new Intent(mContext, HisYingJiAty.class);
                // The initiator id is sent as a long. A non-numeric id makes Long.parseLong throw
                // NumberFormatException.
                intent.putExtra("hisMemberId", Long.parseLong(pageInfo.data.demonstrationChallengeId));
                intent.putExtra("hisImgUrl", pageInfo.data.initiatorImgUrl);
                intent.putExtra("hisNickName", pageInfo.data.initiatorNickName);
                startActivity(intent);
            }
        });
        tv_bonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Type 1 opens the reward payment screen and type 3 opens the winning result with
                // types taken from pageInfo. Any other type, including 0 before page info arrives,
                // makes the tap do nothing.
                if (challengeType == 1) {
                    //悬赏支付界面
                    Intent intent = new Intent(ChallengeHomeActivity.this, BonusPaymentActivity.class);
                    intent.putExtra("mChallengeId", challengeId);
                    startActivity(intent);

                } else if (challengeType == 3) {//查看中奖结果页面
                    if (productListModel != null) {
                        firstProductName = productListModel.data.get(0).productName;
                    }
                    Intent intent = new Intent(ChallengeHomeActivity.this, WinningResultAty.class);
                    intent.putExtra("challengeId", challengeId);
                    intent.putExtra("trophyType", pageInfo.data.trophyType);
                    intent.putExtra("challengeType", pageInfo.data.challengeType);
                    startActivity(intent);

                }
            }
        });


        tv_spread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Expanding clears the ellipsis and allows multiple lines. Collapsing restores the
                // end ellipsis on one line, and the button label follows the state.
                if (!describeExpanded) {
                    mChallengeDescribe.setEllipsize(null); // 展开
                    mChallengeDescribe.setSingleLine(false);
                    tv_spread.setText("【收起】");
                    describeExpanded = true;
                } else {
                    mChallengeDescribe.setEllipsize(TextUtils.TruncateAt.END); // 收起
                    mChallengeDescribe.setLines(1);
                    tv_spread.setText("【展开】");
                    describeExpanded = false;
                }
            }
        });

        tv_store_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The number comes from loadShopInfo, so the dialog is offered only after that
                // reply has set a non-empty value.
                if (shopMobile != null && !shopMobile.equals("")) {
                    showPhoneDialog();
                } else {
                    Toast.makeText(ChallengeHomeActivity.this, "该用户没有店铺电话", Toast.LENGTH_LONG).show();
                }
            }
        });
        tv_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // rule stays null until loadRule succeeds, so the schedule button does nothing
                // before that.
                if(rule==null ||rule.data==null) return;
                RuleDialog ruleDialog = new RuleDialog(ChallengeHomeActivity.this, rule);
                ruleDialog.show();
            }
        });

        tv_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Only the first trophy is shared. The price and the trophy type are turned into
                // strings by concatenating them with "".
                if (trophyList != null && trophyList.size() > 0) {
                    Intent intent = new Intent(ChallengeHomeActivity.this, ChallengeShareActivity.class);
                    intent.putExtra("cover", trophyList.get(0).trophyImg);
                    intent.putExtra("name", trophyList.get(0).trophyName);
                    intent.putExtra("price", trophyList.get(0).trophyPrice + "");
                    intent.putExtra("challengeId", challengeId);
                    intent.putExtra("trophyType", trophyList.get(0).trophyType + "");
                    intent.putExtra("headUrl", initiatorImgUrl);
                    startActivity(intent);
                } else {
                    Toast.makeText(ChallengeHomeActivity.this, "奖品信息为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Called once from the page-info reply and needs pageInfo.data to be set. Each tab title holds
     * a white label and a smaller grey count; for example, videoNums "12" makes tab 0 read "作品
     * 12".
     */
    private void setupViewPager() {
        videoNums = pageInfo.data.videoNums;
        commentNums = pageInfo.data.commentNums;
        participateNums = pageInfo.data.challengeParticipateInNum + "";
        tabTitles[0] = "<font color='#FFFFFF' ><big>作品 </big></font><font color='#A1A2A7' ><small>" + videoNums + "</small></font>";
        tabTitles[1] = "<font color='#FFFFFF' ><big>榜单 </big></font><font color='#A1A2A7' ><small>" + participateNums + "</small></font>";
        tabTitles[2] = "<font color='#FFFFFF' ><big>评论 </big></font><font color='#A1A2A7' ><small>" + commentNums + "</small></font>";

        // The collapsing title is turned off because toolbar_title shows the challenge title. The
        // layout is then requested again so the toolbar is measured without it.
        mCollapsingToolbar.setTitleEnabled(false);
        //重新测量toolbar
        mCollapsingToolbar.requestLayout();


        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state != State.COLLAPSED) {
                } else if (state == State.EXPANDED) {
                }
            }

            @Override
            public void onScroll(State state, float percentage) {
                // The container is enabled whenever the reported percentage is zero or more.
                if (percentage >= 0f) {
                    mContainerView.setEnabled(true);
                } else {
                    mContainerView.setEnabled(false);
                }


            }


        });


        // toolbar背景随滚动渐变
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The alpha is scaled by how far the bar has collapsed. For example, an offset of
                // -150 with a scroll range of 300 gives a ratio of 0.5, so half of the base
                // color's alpha; fully expanded gives 0, a transparent toolbar.
                mToolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.base_111823),
                        Math.abs(i * 1f) / appBarLayout.getTotalScrollRange()));
            }
        });


        // The comment fragment is kept in a field and given tv_discuss and the page's comment
        // count to count on from; count changes come back through discussCountListener.
        discussFragment = new ChallengeDiscussFragment(challengeId, tv_discuss);
        Bundle discussArgs = new Bundle();
        // The comment fragment's starting count comes from commentNums through StringUtils.toInt.
        discussArgs.putInt("commentNumber", StringUtils.toInt(commentNums));
        discussFragment.setArguments(discussArgs);
        discussFragment.setCommentCountListener(discussCountListener);


        // The order here must match tabTitles, because MainPagerAdapter receives both and pairs
        // them by index.
        fragments = new ArrayList<>();

        fragments.add(new ChallengeListFragment(4, challengeId, activityId));//作品

        fragments.add(new ChallengeFriendListFragment(challengeId, challengeType, residueDate));//榜单
        fragments.add(discussFragment);//评论

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager(), tabTitles, fragments);
        // The limit equals the page count, so all three fragments stay alive and switching tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(mainPagerAdapter.getCount());
        mViewPager.setAdapter(mainPagerAdapter);
        mViewPager.setCurrentItem(currentTab);
        // The container consumes the system window insets so its children do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(mContainerView, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return insets.consumeSystemWindowInsets();
            }
        });

        // Built after the pager has its adapter, because ViewPagerHelper binds the indicator to
        // that pager.
        setupMagicIndicator();

    }

    /**
     * Apply the transparency on a particular color value.
     *
     * @param color the color value
     * @param ratio the transparency ratio
     * @return the transparent color value
     */
    public int blendColor(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = (int) ((float) Color.alpha(color) * ratio);
        return Color.argb(a, r, g, b);
    }


    /**
     * Builds a new navigator from tabTitles on each call. It is called from setupViewPager and
     * again whenever the comment count changes, which is how a changed title reaches the screen.
     */
    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Titles are parsed as HTML so the font colours and sizes in tabTitles take
                // effect.
                simplePagerTitleView.setText(Html.fromHtml(tabTitles[index]));
                simplePagerTitleView.setPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(mContext, 35), 0,
                        net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(mContext, 35), 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches pages and removes that tab's badge. Automatic
                        // badge cancelling is off, so a badge is removed only here.
                        mViewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);


                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 25 dp width set next, whatever the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.base_F8E71C));
                return indicator;
            }


        });
        mTabLayout.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on mViewPager.
        ViewPagerHelper.bind(mTabLayout, mViewPager);

    }


    /**
     * Banner taps open a product for promoteType 1 and a shop for 2. For shops, productId holds
     * the shop id because loadShopProducts stores it there.
     */
    private GeneralizePagerAdapter.OnProductClickListener productClickListener = new GeneralizePagerAdapter.OnProductClickListener() {
        @Override
        public void onProductClick(ProductBean productBean) {
            if (promoteType == 1) {
                Intent intent = new Intent(ChallengeHomeActivity.this, ProductDetialAty.class);
                intent.putExtra("productId", productBean.productId);
                startActivity(intent);
            } else if (promoteType == 2) {
                Intent intent = new Intent(ChallengeHomeActivity.this, HisShopActivity.class);
                intent.putExtra("shopId", productBean.productId);
                startActivity(intent);
            }

        }
    };

    // 评论数变化时更新评论标签
    CommentCountListener discussCountListener = new CommentCountListener() {
        @Override
        public void onCountChanged(int count) {
            // Only the comment title is rewritten with the new count. The navigator is then
            // rebuilt so the tab shows it.
            tabTitles[2] = "<font color='#FFFFFF' ><big>评论 </big></font><font color='#A1A2A7' ><small>" + count + "</small></font>";
            setupMagicIndicator();
        }
    };


    /**
     * 加载话题详情
     */
    private void loadChallengeInfo() {
        ApiClient.create(BrideLiaApi.class).getChallengePageInfo(UserModel.getUserModel().getMemberId(), challengeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onNext(Object value) {
                handleNext((ChallengePageInfoModel) value);
            }

            public void handleNext(ChallengePageInfoModel model) {
                if (model.success) {
                    if (model.data == null) {
                        return;
                    }
                    pageInfo = model;
                    // residueDate must be set before setupViewPager, because the ranking fragment
                    // is constructed with it there.
                    challengeBonus = model.data.challengRewardTotal;
                    residueDate = model.data.residueDate;
                    setupViewPager();
                    challengeType = pageInfo.data.challengeType;
                    trophyType = pageInfo.data.trophyType;
                    awardStatus = pageInfo.data.awardStatus;


                    // Promotion challenge. Each promoted id is added to promoteObjectIds, and the
                    // promoteType of each entry overwrites the field.
                    if (challengeType == 1) {
                        //推广
                        for (int i = 0; i < pageInfo.data.promoteObjectList.size(); i++) {
                            promoteObjectIds = promoteObjectIds + pageInfo.data.promoteObjectList.get(i).promoteObjectId + ",";
                            if (pageInfo.data.promoteObjectList.get(i).promoteType.equals("1")) {
                                promoteType = 1;//商品推广
                            } else {
                                promoteType = 2;//商家推广
                            }
                        }
                        // Only one loader runs, chosen by the final promoteType. Both replace the
                        // banner adapter when their reply arrives.
                        if (promoteObjectIds.length() > 0) {
                            if (promoteType == 1) {
                                loadProductList(promoteObjectIds);
                            }
                            if (promoteType == 2) {
                                loadShopProducts(promoteObjectIds);
                            }
                        }
                    }
                    // Team contest. Official teams are divided by all teams and formatted with US
                    // symbols so the decimal separator is a dot for Double.valueOf; for example, 1
                    // of 3 gives "0.33" and 0.33, and zero teams gives 0.
                    if (challengeType == 3) {
                        //战队比赛
                        teamTotal = pageInfo.data.officialTeamMum;
                        officialTeamNum = model.data.challengeLotteryOfficialNum;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                        String rate = decimalFormat.format(teamTotal > 0 ? officialTeamNum / (float) teamTotal : 0f);
                        winningRate = Double.valueOf(rate);

                        // Teams that are not official are counted as invited teams.
                        inviteTeamNum = teamTotal - officialTeamNum;
                        ChallengePageInfoModel.ChallengeLotteryBean bean = pageInfo.data.challengeLottery;
                        // A team counts as started when the lottery bean and its challParInMembId
                        // are present. missingMembers is the required size minus the invitees; for
                        // example, 5 required and 3 invitees gives 2, and any count at or above 5
                        // gives 0 and marks the team complete.
                        if (bean != null && bean.challParInMembId != null) {
                            if (pageInfo.data.officialTeamMemberMum <= pageInfo.data.challengeLottery.inviteeMemberList.size()) {
                                missingMembers = 0;
                                teamComplete = true;
                            } else {
                                teamComplete = false;
                                missingMembers = pageInfo.data.officialTeamMemberMum - pageInfo.data.challengeLottery.inviteeMemberList.size();
                            }
                            tv_sucess_residue.setText("还差" + missingMembers + "人助力");
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ChallengeHomeActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_colonel.setLayoutManager(layoutManager);
                            // The adapter is given the required member count plus one; for
                            // example, 5 members gives 6.
                            colonelAdapter = new ColonelAdapter(ChallengeHomeActivity.this, pageInfo.data.challengeLottery, pageInfo.data.officialTeamMemberMum + 1);
                            colonelAdapter.setHeadClickListener(colonelClickListener);
                            rv_colonel.setAdapter(colonelAdapter);
                            hasTeam = true;
                        } else {
                            //没有发起的团队赛
                            hasTeam = false;

                        }
                        // The trophy adapter replaces whatever adapter the banner had, and it uses
                        // the rate and counts computed just above.
                        if (pageInfo.data.trophyObjectList != null && pageInfo.data.trophyObjectList.size() > 0) {
                            trophyList = pageInfo.data.trophyObjectList;
                            rewardAdapter = new TakeRewardAdapter(ChallengeHomeActivity.this, trophyList, winningRate, teamTotal, officialTeamNum, awardStatus);
                            rewardAdapter.setListener(trophyClickListener);
                            vp_generalize.setAdapter(rewardAdapter);
                        }

                    }
                    // Only the followed state is written here. Otherwise the button keeps the text
                    // it already has.
                    if (model.data.isCanAttentionRelation) {
                        mStart.setText("已关注");
                    }
                    challengeCover = model.data.challengeCover;
                    mHeadViewBg.setImageURI(challengeCover);
                    initiatorImgUrl = model.data.initiatorImgUrl;
                    if (initiatorImgUrl != null && !initiatorImgUrl.equals("")) {
                        mHeadView.setImageURI(model.data.initiatorImgUrl);
                    }
                    //列表处理
                    if (challengeType == 1 && promoteObjectIds.length() > 0) {
                        // Banner heights are 105 dp for a promotion that has ids and 157 dp for a
                        // team contest. Other cases keep the layout height.
                        vp_generalize.getLayoutParams().height = DisplayUtils.dpToPx(ChallengeHomeActivity.this, 105);
                        vp_generalize.setLayoutParams(vp_generalize.getLayoutParams());

                    }
                    if (challengeType == 3) {
                        vp_generalize.getLayoutParams().height = DisplayUtils.dpToPx(ChallengeHomeActivity.this, 157);
                        vp_generalize.setLayoutParams(vp_generalize.getLayoutParams());

                    }
                    // The threshold is parsed with Integer.parseInt, so a non-numeric value throws
                    // NumberFormatException. An absent or empty value leaves minZansNum unchanged.
                    if (pageInfo.data.minZansNum != null && pageInfo.data.minZansNum.length() > 0) {
                        minZansNum = Integer.parseInt(pageInfo.data.minZansNum);
                    }
                    // 处理 公告
                    if (challengeType == 1 && awardStatus == 1 && minZansNum > 0) {
                        introduceHtml = "<font color=\"#F8E71C\">" + "(得奖需大于" + minZansNum + "个赞) " + "</font>" + "<font color=\"#F0F0F0\">" + model.data.challengeIntroduce + "</font>";
                    } else {
                        introduceHtml = "</font>" + "<font color=\"#F0F0F0\">" + model.data.challengeIntroduce + "</font>";
                    }
                    // The global layout listener measures this same introduceHtml to decide
                    // whether tv_spread is shown.
                    mChallengeDescribe.setText(Html.fromHtml(introduceHtml));

                    challengeTitle = model.data.challengeTitle;

                    mChallengeTitle.setText(challengeTitle);
                    challengeIntroduce = model.data.challengeIntroduce;
                    tv_bonus.setText("奖：" + challengeBonus + " 元");
                    isAward = model.data.isAward;
                    toolbar_title.setText("# " + challengeTitle);
                    // Only the first classify label is used, and the label stays empty when the
                    // list is null or empty.
                    if (model.data.classifyObjects != null && model.data.classifyObjects.size() > 0) {
                        challengeLabel = model.data.classifyObjects.get(0).lable;
                    }
                    tv_label.setText(challengeLabel);
                    tv_initiator.setText("发起人：" + "@" + pageInfo.data.initiatorNickName);

                    // Runs last so it sees challengeType, hasTeam, teamComplete, awardStatus,
                    // promoteObjectIds and introduceHtml as set by this reply.
                    updateViewVisibility();

                } else {
                    Toast.makeText(mContext, model.message, Toast.LENGTH_SHORT).show();

                }
            }


            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(mContext, "请求异常", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Sends the follow request with the given type. When both the outer and the inner success
     * flags are true, it flips pageInfo.data.isCanAttentionRelation and the button text to match.
     * It reads pageInfo.data, which its only caller checks first.
     */
    public void toggleAttentionRelation(String toMemberId, String toMemberName, String type) {
        ApiClient.create(BrideLiaApi.class).addToAttentionRelation(UserModel.getUserModel().getMemberId(), toMemberId, toMemberName, type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onNext(Object value) {
                handleNext((AddToAttentionRelationModel) value);
            }

            public void handleNext(AddToAttentionRelationModel model) {
                if (model.success) {
                    // An outer success with an inner failure shows the server's info text and
                    // leaves the follow state as it was.
                    if (!model.data.success) {
                        Toast.makeText(mContext, model.data.info, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(mContext, model.data.info, Toast.LENGTH_SHORT).show();
                    //判断当前关注还是取关
                    if (pageInfo.data.isCanAttentionRelation) {
                        pageInfo.data.isCanAttentionRelation = false;
                        mStart.setText("+ 关注");
                    } else {
                        pageInfo.data.isCanAttentionRelation = true;
                        mStart.setText("已关注");
                    }

                } else {
                    Toast.makeText(mContext, model.message, Toast.LENGTH_SHORT).show();

                }
            }


            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(mContext, "请求异常", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Bottom dialog with a share entry and a second entry that is Delete for the initiator and
     * Report for anyone else. It reads pageInfo.data when the views are bound, so it needs loaded
     * page info.
     */
    private void showMoreDialog() {
        com.othershe.nicedialog.NiceDialog.init()
                .setLayoutId(R.layout.popup_normal)
                .setConvertListener(
                        new ViewConvertListener() {
                            @Override
                            public void convertView(com.othershe.nicedialog.ViewHolder holder, final com.othershe.nicedialog.BaseNiceDialog niceDialog) {
                                holder.setVisible(R.id.tv_first, Boolean.valueOf(true));
                                holder.setText(R.id.tv_first, "分享");
                                // The current member is compared with the initiator id to choose
                                // which second entry is shown.
                                if (pageInfo.data.demonstrationChallengeId.equals(UserModel.getUserModel().getMemberId())) {
                                    holder.setVisible(R.id.tv_second, Boolean.valueOf(true));
                                    holder.setText(R.id.tv_second, "删除");
                                } else {
                                    holder.setVisible(R.id.tv_second, Boolean.valueOf(true));
                                    holder.setText(R.id.tv_second, "举报");
                                }

                                holder.setOnClickListener(R.id.tv_first, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!ScreenUtils.isLogin(mContext)) {
                                            ToastUtils.show("请先登录哦");
                                            return;
                                        }
                                        if (pageInfo == null) {
                                            Toast.makeText(mContext, "获取话题信息失败", Toast.LENGTH_SHORT).show();
                                        } else {
                                            niceDialog.dismiss();
                                            ShareContentDialog shareDialog = ShareContentDialog.obtain(ChallengeHomeActivity.this,
                                                    getSupportFragmentManager());
                                            Bundle bundle = new Bundle();
                                            bundle.putString("shareImage", challengeCover);
                                            bundle.putString("challengeId", pageInfo.data.challengeId);
                                            bundle.putString("logMemberId", pageInfo.data.demonstrationChallengeId);
                                            bundle.putInt("source", 10);
                                            shareDialog.setArguments(bundle);
                                            shareDialog.showDialog(getSupportFragmentManager(), "", false);
                                            shareDialog.setListener(new ShareContentDialog.ShareActionListener() {
                                                @Override
                                                public void onInform() {
                                                }

                                                @Override
                                                public void onDelete() {
                                                }
                                            });

                                        }

                                    }
                                });

                                holder.setOnClickListener(R.id.tv_second, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The initiator deletes, and anyone else gets the report
                                        // screen, with objectType taken from isPay as in the
                                        // share-sheet handler. The dialog is dismissed after
                                        // either one.
                                        if (pageInfo == null || pageInfo.data.demonstrationChallengeId == null) {
                                            Toast.makeText(mContext, "获取话题信息失败", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (pageInfo.data.demonstrationChallengeId.equals(UserModel.getUserModel().getMemberId())) {
                                                deleteChallenge();
                                            } else {

                                                Intent intent = new Intent(mContext, ReportAlertActivity.class);

                                                intent.putExtra("complainObject", "3");
                                                intent.putExtra("objectId", pageInfo.data.challengeId);
                                                intent.putExtra("objectName", pageInfo.data.challengeTitle);
                                                if (!pageInfo.data.isPay.equals("1") && !pageInfo.data.isPay.equals("2")) {
                                                    intent.putExtra("objectType", "3");
                                                } else {
                                                    intent.putExtra("objectType", "1");
                                                }
                                                intent.putExtra("reportedMemberId", pageInfo.data.demonstrationChallengeId);
                                                startActivity(intent);
                                            }
                                            niceDialog.dismiss();
                                        }
                                    }
                                });
                                holder.setOnClickListener(R.id.tv_cancle, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        niceDialog.dismiss();
                                    }
                                });
                            }
                        })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 2 with RESULT_OK and a non-null intent. The selected paths and
        // the challenge fields then go to EditGraphicAlbumAty, and pageInfo.data must already be
        // loaded.
        if (requestCode == selectRequestCode && resultCode == RESULT_OK && null != data) {
            ArrayList<String> imagePathList = data.getStringArrayListExtra("select_result");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgPathList", imagePathList);
            bundle.putString("challengeId", challengeId);
            bundle.putString("challengeTitle", challengeTitle);
            bundle.putString("challengeBonus", challengeBonus);
            bundle.putString("isAward", isAward);
            bundle.putInt("activityId", activityId);
            bundle.putSerializable(CHALLENGE_HOME_INFO, pageInfo.data);
            bundle.putString("customer_type", "1");
            ActivityUtils.start(ChallengeHomeActivity.this, EditGraphicAlbumAty.class, bundle);
        }
    }

    /**
     * 删除话题
     */
    public void deleteChallenge() {
        if (pageInfo.data != null) {
            if (pageInfo.data.isWillAwardChallenge) {
                Toast.makeText(ChallengeHomeActivity.this, "等待发奖的话题不能删除。", Toast.LENGTH_LONG).show();
                return;
            }
            ApiClient.getInstance().getService(BrideLiaApi.class).deleteChallenge(UserModel.getUserModel().getMemberId(), challengeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
                @Override
                public void onNext(Object value) {
                    handleNext((DeleteChallengeModel) value);
                }

                public void handleNext(DeleteChallengeModel model) {
                    if (model.success) {

                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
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
    }


    /**
     * Looks up the shop owned by the issuer id from the intent. A successful reply with data sets
     * shopMobile and shopId; any other reply leaves their empty defaults.
     */
    public void loadShopInfo() {
        ApiClient.getInstance().getService(BrideLiaApi.class).getShopInfo(issuePersonId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onNext(Object value) {
                handleNext((ShopInfoModel) value);
            }

            public void handleNext(ShopInfoModel model) {
                if (model.success) {
                    if (model.data == null) {
                        return;
                    }
                    if (model.data != null) {
                        shopMobile = model.data.shopMobile;
                        shopId = model.data.shopId;
                    }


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

    /**
     * body is the comma-joined id list from loadChallengeInfo. On success, the model is kept in
     * productListModel, which the type 3 branch of tv_bonus reads, and a new banner adapter is
     * installed.
     */
    private void loadProductList(String body) {
        ApiClient.getInstance().getService(BrideLiaApi.class)
                .getProductList(UserModel.getUserModel().getMemberId(), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object value) {
                        handleNext((GetProductListModel) value);
                    }

                    public void handleNext(GetProductListModel model) {
                        if (model.success) {
                            productListModel = model;

                            generalizeAdapter = new GeneralizePagerAdapter(ChallengeHomeActivity.this, productListModel);
                            generalizeAdapter.setListener(productClickListener);
                            vp_generalize.setAdapter(generalizeAdapter);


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

    /**
     * Posts the comma-joined shop ids as "shopIds", tagged with this activity. The success flag is
     * read first with SafeJsonObject, and only then is the body parsed fully with fastjson.
     */
    private void loadShopProducts(String body) {
        PostRequest stringPostRequest = OkGo.post(ApiUrls.SHOP_LIST_URL).tag(this);
        stringPostRequest.params("shopIds", body, new boolean[0]);
        stringPostRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> t) {
                try {
                    if (t == null) {
                        return;
                    }
                    SafeJsonObject jsonObject = new SafeJsonObject(t.body());
                    boolean success = jsonObject.optBoolean("success");

                    if (success) {
                        VideoShopModel model = JSON.parseObject(t.body(), VideoShopModel.class);
                        GetProductListModel mModel = new GetProductListModel();
                        List<ProductBean> productBeanList = new ArrayList<>();
                        // Each shop is mapped onto the product fields the banner adapter shows:
                        // background to img, name to productName, introduction to specifications,
                        // address to salesPrice and shop id to productId.
                        for (int i = 0; i < model.list.size(); i++) {
                            ProductBean bean = new ProductBean();
                            bean.img = model.list.get(i).shopBackGroundUrl;
                            bean.productName = model.list.get(i).shopName;
                            bean.specifications = model.list.get(i).shopIntroduce;
                            bean.salesPrice = model.list.get(i).shopAddress;
                            bean.productId = model.list.get(i).shopId + "";
                            productBeanList.add(bean);
                        }
                        mModel.data = productBeanList;
                        generalizeAdapter = new GeneralizePagerAdapter(ChallengeHomeActivity.this, mModel);
                        generalizeAdapter.setListener(productClickListener);
                        vp_generalize.setAdapter(generalizeAdapter);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> t) {
                super.onError(t);
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });
    }


    /**
     * On success the rule model is kept for the schedule dialog. On failure rule stays null, so
     * that button does nothing.
     */
    private void loadRule() {

        ApiClient.getInstance().getService(BrideLiaApi.class).getChallengeRule(UserModel.getUserModel().getMemberId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onNext(Object value) {
                handleNext((RuleModel) value);
            }

            public void handleNext(RuleModel model) {
                if (model.success) {
                    rule = model;
                } else {
                    Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Copied from page info in loadChallengeInfo. updateViewVisibility treats 1, 2 and other
     * values differently for both type 1 and type 3 challenges.
     */
    private int awardStatus;

    /**
     * 检查拍摄作品参数
     */
    private void checkChallengeStatus() {
        ApiClient.getInstance().getService(BrideLiaApi.class).checkChallenge(UserModel.getUserModel().getMemberId(), challengeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onNext(Object value) {
                handleNext((CheckChallengeModel) value);
            }

            public void handleNext(CheckChallengeModel model) {
                if (model.data) {
                    canJoin = true;
                } else {
                    canJoin = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                canJoin = true;

            }
        });
    }

    /**
     * 更新视图可见性
     */
    private void updateViewVisibility() {
        if (challengeType == 2) {
            tv_bonus.setVisibility(View.GONE);
            vp_generalize.setVisibility(View.GONE);
            tv_sucess_residue.setVisibility(View.GONE);
            rv_colonel.setVisibility(View.GONE);
            tv_succeed.setVisibility(View.GONE);
            tv_schedule.setVisibility(View.GONE);
            tv_invitation.setVisibility(View.GONE);
        }

        if (challengeType == 1) {
            tv_bonus.setVisibility(View.VISIBLE);
            if (promoteObjectIds.length() > 0) {
                vp_generalize.setVisibility(View.VISIBLE);
            } else {
                vp_generalize.setVisibility(View.GONE);
            }

            tv_sucess_residue.setVisibility(View.GONE);
            rv_colonel.setVisibility(View.GONE);
            tv_succeed.setVisibility(View.GONE);
            tv_schedule.setVisibility(View.GONE);
            tv_invitation.setVisibility(View.GONE);

            // A type 1 challenge whose awardStatus is not 1 changes the bonus text into a link to
            // the winning results. tv_bonus opens the payment screen for type 1 whatever this text
            // says.
            if (awardStatus != 1) {
                tv_bonus.setText("查看中奖结果 >>");
            }

        }
        if (challengeType == 3) {
            //战队赛
            tv_schedule.setVisibility(View.VISIBLE);
            vp_generalize.setVisibility(View.VISIBLE);

            if (hasTeam) {
                rv_colonel.setVisibility(View.VISIBLE);
                tv_invitation.setVisibility(View.VISIBLE);
                tv_sucess_residue.setVisibility(View.VISIBLE);
            } else {
                rv_colonel.setVisibility(View.GONE);
                tv_invitation.setVisibility(View.GONE);
                tv_sucess_residue.setVisibility(View.GONE);
            }
            // A complete team shows the success mark and invites more members to raise the winning
            // chance. An incomplete team hides the mark and invites friends to join.
            if (teamComplete) {
                //队伍成功
                tv_succeed.setVisibility(View.VISIBLE);
                tv_invitation.setText("继续邀请，提高中奖概率");
            } else {
                //队伍不成功
                tv_succeed.setVisibility(View.GONE);
                tv_invitation.setText("邀请好友加入战团");
            }


            // awardStatus 1 hides the result link. Any other value shows it, and 2 also hides the
            // banner and the schedule button.
            if (awardStatus == 1) {
                tv_bonus.setVisibility(View.GONE);
            } else {
                tv_bonus.setVisibility(View.VISIBLE);
                tv_bonus.setText("查看中奖结果 >>");
                if (awardStatus == 2) {
                    vp_generalize.setVisibility(View.GONE);
                    tv_schedule.setVisibility(View.GONE);
                }
            }




        }

        // 处理 公告
        if (introduceHtml.length() > 0) {
            rl_introduce.setVisibility(View.VISIBLE);
        } else {
            rl_introduce.setVisibility(View.GONE);
        }


    }

    /**
     * Shows the whole shopMobile string but dials only its first comma-separated part; for
     * example, "123,456" dials "123".
     */
    private void showPhoneDialog() {
        com.othershe.nicedialog.NiceDialog.init()
                .setLayoutId(R.layout.dialog_phone)
                .setConvertListener(
                        new ViewConvertListener() {
                            @Override
                            public void convertView(com.othershe.nicedialog.ViewHolder holder, final com.othershe.nicedialog.BaseNiceDialog niceDialog) {
                                holder.setOnClickListener(R.id.bt_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        niceDialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.bt_call, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String shopPhone = shopMobile;
                                        String[] shopPhones = shopPhone.split(",");
                                        PhoneUtils.call(ChallengeHomeActivity.this, shopPhones[0]);
                                        niceDialog.dismiss();
                                    }
                                });
                                holder.setText(R.id.tv_phone_number, shopMobile);

                            }
                        })
                .show(getSupportFragmentManager());
    }



    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending banner messages so the self-posting rotation loop stops with the screen.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Chosen by API level. Levels 12 to 18 set the decor view's system UI visibility, levels 19
     * and up set hide-navigation with immersive mode through the window attributes, and levels 11
     * and below change nothing.
     */
    protected void applyImmersiveStatusBar() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = this.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(attributes);
        }
    }

    /**
     * 战队成员头像点击事件
     */
    private ColonelAdapter.OnHeadClickListener colonelClickListener = new ColonelAdapter.OnHeadClickListener() {
        @Override
        public void onHeadClick(InviteeMemberListBean inviteeMemberListBean) {
            Intent intent = new Intent(mContext, HisYingJiAty.class);
            intent.putExtra("hisMemberId", Long.parseLong(inviteeMemberListBean.memberId));
            intent.putExtra("hisImgUrl", inviteeMemberListBean.imgUrl);
            intent.putExtra("hisNickName", inviteeMemberListBean.nickName);
            startActivity(intent);
        }
    };

    /**
     * 奖品点击事件
     */
    private TakeRewardAdapter.OnTrophyClickListener trophyClickListener = new TakeRewardAdapter.OnTrophyClickListener() {
        @Override
        public void onTrophyClick(ChallengePageInfoModel.TrophyObjectListBean trophyObjectListBean) {
            int type = trophyType;
            if (type == 1) {
                //商品
                Intent intent = new Intent(ChallengeHomeActivity.this, ProductDetialAty.class);
                intent.putExtra("productId", trophyObjectListBean.trophyId);
                startActivity(intent);
            }
        }
    };

}
