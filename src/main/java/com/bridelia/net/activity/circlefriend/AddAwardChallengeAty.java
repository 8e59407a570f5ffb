/*
 * Collects a new topic's title, type label, cover image, location, linked groups, link, promoted
 * goods and reward scheme, then uploads the cover to object storage and publishes the topic
 * through the API. Pressing the publish button validates the form and calls
 * uploadCoverThenPublish; that shows the progress dialog and starts ObsUploader, whose success
 * callback stores coverUrl and calls publishChallenge, which posts everything and closes the
 * screen with RESULT_OK on success. Child screens report back through onActivityResult, keyed by
 * request code and, where two screens share request code 1 or coverRequestCode, by result code as
 * well. The location helper feeds coordinates into the MerriApp statics and starts a reverse
 * geocode that fills the horizontal POI list.
 */
package com.bridelia.net.activity.circlefriend;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import com.bridelia.net.R;
import com.bridelia.net.activity.challenge.ChoosePrizesAty;
import com.bridelia.net.activity.my.ChangeNickNameActivity;
import com.bridelia.net.activity.my.ChooseAboutGroupAty;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.activity.my.mywallet.RechargeMoneyActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.activity.video.complete.RelationGoodsAty;
import com.bridelia.net.adapter.PoiAdapter2;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.model.AwardSettingModel;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.PublishChallengeModel;
import com.bridelia.net.model.UploadModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.LocationHelper;
import com.bridelia.net.utils.QrCodeDetector;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.common.ToastHelper;
import com.bridelia.net.utils.upload.ObsUploader;
import com.obs.services.exception.ObsException;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述：发布有奖话题
 * </p>
 */
public class AddAwardChallengeAty extends VideoActionBarActivity implements org.devio.takephoto.app.TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {
    /**
     * 悬赏设置标识
     */
    private int awardMode = 2;
    /**
     * Reward sub-type, used only when awardMode is 3: 2 means red packets and 1 means a product
     * count. The click handlers set it to 0 for the no-reward mode (awardMode 2, the default) and
     * for the ranking mode (awardMode 1).
     */
    private int awardType;
    /**
     * 2不设置奖励，1设置奖励
     */
    private int publishType;
    /**
     * 互动戳集合
     */
    private ArrayList<String> selectedGroupIds = new ArrayList<>();
    /**
     * 奖品ID和商品图片标识
     */
    private String productId = "";
    /**
     * URL of the chosen prize's image, returned by the prize picker and shown in sdv_cover.
     */
    private String productUrl = "";
    /**
     * 悬赏相关参数
     */
    private AwardSettingModel awardSetting;
    /**
     * Every field in this group is cleared and then rebuilt on each publishChallenge call from the
     * current mode and inputs, so a value computed for one mode is never sent under another.
     */
    private String detailJson;
    private String bonusTime;
    private String awardProductId;
    private int groupNumber;
    private int peopleNumber;
    private int trophyCount;
    private int bonusAmount;

    /**
     * Hint for the count field, rebuilt by updateAwardViews so the hint matches the red-packet or
     * product wording.
     */
    private SpannableString hintText;

    /**
     * Read from tv_link at publish time, with spaces stripped. tv_link itself is filled from
     * AppPreferences when the link editor returns.
     */
    private String link;
    /**
     * Comma-separated community ids sent to the API as one string, rebuilt from the group picker's
     * result; ids a, b and c become "a,b,c".
     */
    private StringBuffer communityIds = new StringBuffer();
    private Context context;
    private String memberId;
    private String realName;
    private String generalizeInfo;
    private String generalizeJson;
    /**
     * Type of the promoted content returned by the goods screen: 1 labels it as goods, and any
     * other value, including the default 0, labels it as a shop.
     */
    private int contentType;
    private String title;
    private String describe;
    /**
     * Chosen place, set by the first reverse-geocoded POI, by a tap on a list entry, or by a
     * result from SelectLocationAty.
     */
    private String address;
    private String latitude;
    private String longitude;
    /**
     * Remote URL of the uploaded cover. It is set only in the upload success callback, just before
     * publishChallenge reads it.
     */
    private String coverUrl;
    private String labelId;
    /**
     * Minimum like count, taken from awardSetting in ranking mode and 0 in every other mode.
     */
    private int minZans;
    @BindView(R.id.add_cover_photo)
    RelativeLayout mAddCoverPhoto; //添加照片

    @BindView(R.id.add_award)
    RelativeLayout mAddAward; //添加悬赏

    @BindView(R.id.award_challenge_position)
    RelativeLayout mAwardChallengePosition; //话题位置

    @BindView(R.id.award_challenge_group)
    RelativeLayout mAwardChallengeGroup; //话题群，互动戳

    @BindView(R.id.complete)
    TextView mComplete; //发布话题活动

    @BindView(R.id.challenge_title)
    EditText mChallengeTitle; //话题标题

    private String labelName;

    @BindView(R.id.group_award)
    TextView mGroupAward; //群聊奖励

    @BindView(R.id.challenge_describe)
    EditText mChallengeDescribe; //话题描述

    @BindView(R.id.check_photo)
    TextView mCheckPhoto; //选择封面照片

    @BindView(R.id.iv_cover)
    ImageView iv_cover; //选择封面照片

    @BindView(R.id.challenge_group)
    TextView mChallengeGroup; //话题群，互动戳

    @BindView(R.id.challenge_position)
    TextView mChallengePosition; //话题位置


    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rvLocations)
    RecyclerView rvLocations;
    /**
     * Backing list for rvLocations: qualifying POIs from the last reverse geocode, followed by a
     * final 查看更多 entry.
     */
    private List<BrideLiaPoiInfo> locationList;
    private PoiAdapter2 locationAdapter;
    /**
     * Place returned by SelectLocationAty. Its coordinates overwrite the MerriApp statics and its
     * address becomes the topic address.
     */
    private BrideLiaPoiInfo selectedPoi; //选择的地址信息
    /**
     * Created in initLocationList with the result listener attached, and destroyed and nulled in
     * onDestroy.
     */
    private GeoCoder geoCoder;
    /**
     * Shared LocationHelper taken from the ClickUtils singleton. This screen registers its
     * listener in initLocation and removes it in onStop.
     */
    private LocationHelper locationManager;

    @BindView(R.id.cb_no_award)
    CheckBox cb_no_award;
    @BindView(R.id.cb_rank_award)
    CheckBox cb_rank_award;
    @BindView(R.id.cb_money_award)
    CheckBox cb_money_award;
    @BindView(R.id.cb_product_award)
    CheckBox cb_product_award;

    @BindView(R.id.rl_set_trophy)
    RelativeLayout rl_set_trophy;
    @BindView(R.id.rl_set_bonus)
    RelativeLayout rl_set_bonus;
    @BindView(R.id.rl_people_number)
    RelativeLayout rl_people_number;
    @BindView(R.id.rl_group_number)
    RelativeLayout rl_group_number;
    @BindView(R.id.rl_trophy_count)
    RelativeLayout rl_trophy_count;
    @BindView(R.id.et_bonus)
    EditText et_bonus;
    @BindView(R.id.et_people_number)
    EditText et_people_number;
    @BindView(R.id.et_group_number)
    EditText et_group_number;
    @BindView(R.id.et_trophy_count)
    EditText et_trophy_count;
    @BindView(R.id.sdv_cover)
    SimpleDraweeView sdv_cover;
    @BindView(R.id.tv_trophy_type)
    TextView tv_trophy_type;
    @BindView(R.id.tv_trophy_text)
    TextView tv_trophy_text;

    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.rl_link)
    RelativeLayout rl_link;

    @BindView(R.id.tv_generalize)
    TextView tv_generalize;
    @BindView(R.id.rl_generalize)
    RelativeLayout rl_generalize;

    @BindView(R.id.rl_challenge_type)
    RelativeLayout rl_challenge_type;
    @BindView(R.id.tv_challenge_type)
    TextView tv_challenge_type;

    /**
     * Created lazily by getImagePicker. onCreate calls that first, so the dialog handlers can use
     * this field directly.
     */
    private org.devio.takephoto.app.TakePhoto imagePicker;
    /**
     * Shared by two child screens: the cover viewer answers with result code 6 and the award
     * settings screen answers with RESULT_OK, and onActivityResult tells them apart that way.
     */
    private final int coverRequestCode = 6;

    /**
     * Shown when the cover upload starts and dismissed on each way out: upload error, empty URL,
     * publish response or publish error.
     */
    private ProgressDialog progressDialog;

    /**
     * Local path of the chosen cover. An empty value blocks publishing, and a path is kept only
     * after it passes the QR code check.
     */
    private String coverPath = "";
    private Gson gson = new Gson();

    /**
     * Request code for the full location picker opened from the 查看更多 entry. Its result goes
     * through the same branch as request code 3.
     */
    private int locationRequestCode = 18;
    private String groupsJson;
    /**
     * JSON of the group list last returned by the group picker, written in onActivityResult.
     */
    private String groupsJsonCache;

    /**
     * 获取关联商品requestCode
     */
    private int generalizeRequestCode = 998;
    /**
     * 奖品requestCode
     */
    private int prizeRequestCode = 698;

    /**
     * Passed to SelectLocationAty in the bundle when 查看更多 is tapped.
     */
    public static final int activityId = IdCounter.nextRequestCode();

    private int tempCount;

    public AddAwardChallengeAty() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the picker can restore its own state from the saved
        // bundle, and so imagePicker exists before any dialog handler uses it.
        getImagePicker().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_award_challenge);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because it touches bound views. With the default
        // awardMode of 2, it shows the no-reward layout.
        updateAwardViews();

        actionBarLayout.setBackgroundResource(R.color.add_challenge_black);
        centerText.setTextColor(getResources().getColor(R.color.white));
        showBackButton();
        setCenterHtmlTitle("发起话题");
        context = this;
        // initLocationList runs before initLocation because a location fix leads to
        // reverseGeocode, and the results need the geocoder listener and the adapter already in
        // place.
        bindClickListeners();
        initLocationList();
        initLocation();
        initProgressDialog();
    }

    private void bindClickListeners() {
        rl_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click handler on this screen drops repeated taps that come too fast, so a
                // child screen cannot be opened twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                //话题链接
                Intent intent = new Intent(AddAwardChallengeAty.this, ChangeNickNameActivity.class);
                // Opens the shared text editor in type 3 with request code 4. The edited link
                // comes back through AppPreferences, not through the result intent.
                intent.putExtra("type", 3);
                startActivityForResult(intent, 4);
            }
        });

        mAddCoverPhoto.setOnClickListener(new View.OnClickListener() { //封面照片
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                //选择封面
                showPickImageDialog();
            }
        });

        iv_cover.setOnClickListener(new View.OnClickListener() { //选择封面照片
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                //查看当前封面图片
                ArrayList<String> imgList = new ArrayList<>();
                // The viewer opens only when a cover exists; with no cover the click does nothing.
                if (!StringUtils.isEmpty(coverPath)) {
                    imgList.add(coverPath);
                }
                if (imgList.size() == 0) return;
                Intent intent = new Intent(mContext, ChallengeCoverActivity.class); //当前封面
                intent.putStringArrayListExtra("imgUrl", imgList);

                // A replacement cover comes back with result code 6 and is handled in the cover
                // branch of onActivityResult.
                startActivityForResult(intent, coverRequestCode);

                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);

            }
        });
        mCheckPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                //选择封面
                showPickImageDialog();
            }
        });
        mAddAward.setOnClickListener(new View.OnClickListener() { //添加悬赏
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(AddAwardChallengeAty.this, SetAwardActivity.class); //悬赏
                //上个界面点击的悬赏跳转后，再次点击，需要保持数据
                if (!(awardSetting == null) && !mGroupAward.getText().toString().trim().equals("")) {
                    // Earlier settings are sent back for editing only when a model exists and the
                    // summary text is non-empty. That text is set right after awardSetting is
                    // parsed.
                    intent.putExtra("award_data", new Gson().toJson(awardSetting));
                }
                // Reuses coverRequestCode; the RESULT_OK answer is parsed as an AwardSettingModel
                // in the last branch of onActivityResult.
                startActivityForResult(intent, coverRequestCode);
            }
        });
        //话题位置
        mAwardChallengePosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(AddAwardChallengeAty.this, SelectLocationAty.class);
                // Type 1 with request code 3; the chosen place comes back as a serializable
                // poiInfo extra.
                intent.putExtra("type", 1);
                startActivityForResult(intent, 3);
            }
        });
        mAwardChallengeGroup.setOnClickListener(new View.OnClickListener() { //话题群，互动戳
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(AddAwardChallengeAty.this, ChooseAboutGroupAty.class);

                // Passes the current ids so the picker can show them as selected. Request code 1
                // is also used by the type picker, which answers with result code 1 instead of
                // RESULT_OK.
                intent.putExtra("result_intent", selectedGroupIds);
                intent.putExtra("flag", "1");
                startActivityForResult(intent, 1);
            }
        });

        mComplete.setOnClickListener(new View.OnClickListener() { //完成，发布话题活动
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Checks run in a fixed order: title, type, cover, then the fields of the active
                // reward mode. The first failure shows a toast and stops, so nothing is uploaded
                // until every check passes.
                if (mChallengeTitle.getText().toString().trim().length() == 0) {
                    ToastUtils.show(mContext, "话题标题不能为空");
                    return;
                }
                //话题类型
                if (tv_challenge_type.getText().toString().trim().length() == 0) {
                    ToastUtils.show(mContext, "话题类型不能为空");
                    return;
                }
                //判断封面不为空
                if (coverPath != null && !coverPath.equals("")) {
                    // Ranking mode needs the award summary, and that summary is only set after the
                    // settings screen returns. This also guarantees awardSetting is non-null when
                    // publishChallenge reads it.
                    if (awardMode == 1 && mGroupAward.getText().toString().trim().length() == 0) {
                        Toast.makeText(mContext, "奖金不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Group modes need either a prize and a count, or an amount and a red-packet
                    // count, plus a group size and a draw group count.
                    if (awardMode == 3) {
                        if (awardType == 1) {
                            if (productId.trim().length() == 0) {
                                ToastUtils.show(mContext, "奖品不能为空");
                                return;
                            }
                            if (et_trophy_count.getText().toString().trim().length() == 0) {
                                ToastUtils.show(mContext, "奖品数量不能为空");
                                return;
                            }
                        } else {
                            if (et_bonus.getText().toString().trim().length() == 0) {
                                ToastUtils.show(mContext, "奖金不能为空");
                                return;
                            }
                            if (et_trophy_count.getText().toString().trim().length() == 0) {
                                ToastUtils.show(mContext, "红包数量不能为空");
                                return;
                            }
                        }
                        if (et_people_number.getText().toString().trim().length() == 0) {
                            ToastUtils.show(mContext, "成团人数不能为空");
                            return;
                        }
                        // Group size must lie between 2 and 50 inclusive: 1 and 51 are rejected,
                        // while 2 and 50 pass. The draw group count after it is checked only for
                        // being present.
                        if (Integer.parseInt(et_people_number.getText().toString().trim()) < 2
                                || Integer.parseInt(et_people_number.getText().toString().trim()) > 50) {
                            ToastUtils.show(mContext, "成团人数必须在2到50人之间");
                            return;
                        }
                        if (et_group_number.getText().toString().trim().length() == 0) {
                            ToastUtils.show(mContext, "开奖参团数不能为空");
                            return;
                        }
                    }

                    // Publishing happens later, in the upload's success callback, so the cover URL
                    // is known before the request is built.
                    uploadCoverThenPublish(coverPath);

                } else { //提示封面不能为空
                    ToastUtils.show(mContext, "封面照片不能为空");
                }
            }
        });
        rl_challenge_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                //话题类型
                Intent intent = new Intent(AddAwardChallengeAty.this, ChallengeLabelActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        //选择关联商品
        rl_generalize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(AddAwardChallengeAty.this, RelationGoodsAty.class);
                startActivityForResult(intent, generalizeRequestCode);
            }
        });

        //无悬赏
        cb_no_award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No reward: mode 2 with sub-type 0. updateAwardViews then leaves only this box
                // checked and hides every reward row.
                awardMode = 2;
                awardType = 0;
                updateAwardViews();
            }
        });
        //排名悬赏
        cb_rank_award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ranking reward: mode 1 with sub-type 0, which shows the award settings and
                // promotion rows.
                awardMode = 1;
                awardType = 0;
                updateAwardViews();
            }
        });
        //按红包类型悬赏
        cb_money_award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Red-packet reward: mode 3 with sub-type 2, which shows the amount, count, group
                // size and draw count rows.
                awardMode = 3;
                awardType = 2;
                updateAwardViews();
            }
        });
        //按商品数量悬赏
        cb_product_award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Product reward: mode 3 with sub-type 1, which shows the prize picker instead of
                // the amount row.
                awardMode = 3;
                awardType = 1;
                updateAwardViews();
            }
        });

        //选择商品
        rl_set_trophy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The chosen prize's id and image URL return under prizeRequestCode.
                Intent intent = new Intent(AddAwardChallengeAty.this, ChoosePrizesAty.class);
                startActivityForResult(intent, prizeRequestCode);
            }
        });


    }

    /**
     * 发布话题（悬赏）
     */
    public void publishChallenge() {
        // awardMode 2 publishes with type 2, and modes 1 and 3 with type 1. Award fields are
        // cleared first, so values stored by an earlier call are not sent again.
        bonusTime = null;
        // Resetting all award fields up front lets each mode set only what it needs, while the
        // remaining fields go out as null or 0.
        detailJson = null;
        minZans = 0;
        generalizeInfo = null;
        awardProductId = null;
        groupNumber = 0;
        peopleNumber = 0;
        trophyCount = 0;
        bonusAmount = 0;
        // publishType is 2 only in the no-reward mode; both reward modes below set it to 1.
        if (awardMode == 2) {
            publishType = 2;
        }

        if (awardMode == 1) {
            publishType = 1;
            // bonusTime is re-formatted from the first pattern to the second by
            // DateUtils2.convertFormat.
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
            SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // awardSetting is non-null here because the ranking-mode check in the publish click
            // requires the summary text that is set alongside it.
            bonusTime = DateUtils2.convertFormat(awardSetting.bonusTime, sdfInput, sdfOutput);
            detailJson = gson.toJson(awardSetting.detailModels);
            minZans = awardSetting.minZansNum;
            // The promoted goods JSON is sent only in ranking mode, which is also the only mode
            // that shows the promotion row.
            generalizeInfo = generalizeJson;
        }

        if (awardMode == 3) {
            publishType = 1;
            // These parses rely on the publish click having rejected empty fields for the group
            // modes.
            groupNumber = Integer.parseInt(et_group_number.getText().toString().trim());
            peopleNumber = Integer.parseInt(et_people_number.getText().toString().trim());
            trophyCount = Integer.parseInt(et_trophy_count.getText().toString().trim());
            if (awardType == 1) {
                // Product mode sends the prize id and leaves detailJson null.
                awardProductId = productId;
            }
            if (awardType == 2) {
                // bonusAmount is not a parameter of the API call; the amount reaches the server
                // only inside detailJson. An amount of 100 gives
                // [{"rankingNum":1,"rewardAmount":100,"awardCollectionType":1}].
                bonusAmount = Integer.parseInt(et_bonus.getText().toString().trim());
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("rankingNum", 1);//红包名次
                    jsonObject.put("rewardAmount", bonusAmount);//红包金额
                    jsonObject.put("awardCollectionType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
                detailJson = jsonArray.toString();
            }
        }
        // Member id and real name come from the logged-in user model at the moment of publishing.
        memberId = UserModel.getUserModel().getMemberId();
        realName = UserModel.getUserModel().getRealname();
        title = mChallengeTitle.getText().toString();
        describe = mChallengeDescribe.getText().toString();
        // Coordinates come from the MerriApp statics, so the last writer wins: a location fix or a
        // place picked on SelectLocationAty.
        longitude = MerriApp.longitude;
        latitude = MerriApp.latitude;
        link = tv_link.getText().toString();
        link = link.replaceAll(" ", ""); // 去除话题链接中的所有空格
        // Arguments are positional and must keep the order of BrideLiaApi.publishChallenge's
        // parameters.
        ApiClient.create(BrideLiaApi.class).publishChallenge(
                publishType,
                memberId,
                realName,
                title,
                describe,
                longitude,
                latitude,
                address,
                communityIds.toString(),
                bonusTime,
                detailJson,
                link,
                labelId,
                generalizeInfo,
                awardMode,
                awardType,
                awardProductId,
                groupNumber,
                peopleNumber,
                minZans,
                trophyCount,
                coverUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    // The request runs on the IO scheduler, and this observer runs on the main
                    // thread, so it can touch views and finish the activity.
                    @Override
                    public void onNext(Object result) {
                        handleNext((PublishChallengeModel) result);
                    }

                    public void handleNext(PublishChallengeModel model) {
                        // On success the returned model goes back to the caller as the
                        // challenge_info extra with RESULT_OK, and the screen closes.
                        if (model.success) {
                            ToastHelper.showMessage("话题创建成功");
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("challenge_info", model);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        } else if (model.code != null && model.code.equals("50001")) {
                            showRechargeDialog(model.message);
                        } else {
                            ToastHelper.showMessage(model.message);
                        }
                        // The progress dialog opened in uploadCoverThenPublish is closed here for
                        // every response, and in onError below.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastHelper.showMessageRes(R.string.connect_to_server_fail);
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so camera, gallery and crop results reach the picker, which then calls
        // takeSuccess, takeFail or takeCancel.
        getImagePicker().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Prize result: the id and URL are stored even when the URL is empty, and the placeholder
        // text is hidden either way.
        if (requestCode == prizeRequestCode && resultCode == RESULT_OK && data != null) {
            productId = data.getStringExtra("productId");
            productUrl = data.getStringExtra("productUrl");
            if (productUrl != null && productUrl.length() > 0) {
                sdv_cover.setImageURI(productUrl);
            }
            tv_trophy_text.setVisibility(View.GONE);
            sdv_cover.setVisibility(View.VISIBLE);
            tv_hint.setText("更换商品");
        }
        if (requestCode == generalizeRequestCode && resultCode == RESULT_OK && data != null) {
            // The promoted items are kept as the raw jsonArray string and sent as generalizeInfo
            // in ranking mode.
            generalizeJson = data.getStringExtra("jsonArray");
            contentType = data.getIntExtra("contentType", 0);
            if (contentType == 1) {
                tv_generalize.setText("已选择推广商品");
            } else {
                tv_generalize.setText("已选择推广店铺");
            }
        }
        //具体实现绑定话题链接
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // The link is read from preferences and then cleared, so a later return from the
            // editor cannot show a stale value.
            String link = AppPreferences.getLink(this);
            AppPreferences.setLink(this, "");
            tv_link.setText(link);
        }

        //选择封面
        if (requestCode == coverRequestCode && resultCode == coverRequestCode) {
            // Cover viewer result, marked by result code 6. Paths of five characters or fewer are
            // ignored, and the return skips the branches below.
            String resultImage = data.getStringExtra("mCoverImage");
            if (resultImage != null && resultImage.length() > 5) {
                // A cover that contains a QR code is rejected, and the previous cover stays in
                // place.
                if (QrCodeDetector.isQrCodeInFile(resultImage)) {
                    Toast.makeText(this, "话题封面里不能含有二维码", Toast.LENGTH_LONG).show();
                } else {
                    coverPath = resultImage;
                    Glide
                            .with(this)
                            .load(coverPath)
                            .error(R.mipmap.icon_message_imageloader_error_bg)
                            .placeholder(R.mipmap.icon_message_imageloader_error_bg)
                            .into(iv_cover);
                }
            }
            return;
        }

        //设置话题标签
        if (requestCode == 1 && resultCode == 1) {
            // Type picker result, marked by result code 1; the extra keys are spelled lableId and
            // lable.
            labelId = data.getStringExtra("lableId");
            labelName = data.getStringExtra("lable");
            tv_challenge_type.setText(labelName);
            return;
        }

        // Both the small location picker (3) and the full picker opened from 查看更多 (18) end here.
        // They write the MerriApp coordinates that publishChallenge sends.
        if ((requestCode == 3 || requestCode == locationRequestCode) && resultCode == RESULT_OK) { //选择话题位置
            selectedPoi = (BrideLiaPoiInfo) data.getSerializableExtra("poiInfo");
            if (selectedPoi != null) {
                MerriApp.longitude = selectedPoi.getLongitude() + "";
                MerriApp.latitude = selectedPoi.getLatitude() + "";
                address = selectedPoi.getAddress();
                mChallengePosition.setText(address);
            }
        } else if (requestCode == 1) { //话题群
            // Reached only for request code 1 with a result code other than 1, which is the group
            // picker's RESULT_OK.
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<GroupListModel.DataBean.ListBean> listBeans =
                        (ArrayList<GroupListModel.DataBean.ListBean>) data.getSerializableExtra("result_intent");
                //本地缓存选择的 互动戳
                if (listBeans != null) {
                    // Both the id string and the selection list are rebuilt, so the returned list
                    // replaces the previous choice rather than adding to it.
                    communityIds = new StringBuffer();
                    selectedGroupIds.clear();
                    // The comma is written only between ids, so three ids give "a,b,c" with no
                    // trailing comma. An empty list gives an empty string and clears the label
                    // below.
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (i == listBeans.size() - 1) {
                            communityIds.append(listBeans.get(i).getCommunityId());
                        } else {
                            communityIds.append(listBeans.get(i).getCommunityId() + ",");
                        }
                        selectedGroupIds.add(listBeans.get(i).getCommunityId());
                    }
                    groupsJsonCache = gson.toJson(listBeans);
                    Log.e("--->>>", "" + groupsJsonCache);
                }
                // If the picker returned no list, communityIds keeps its previous value, and the
                // label reflects that value.
                mChallengeGroup.setText(communityIds.length() > 0 ? "已关联" : "");
            }
        } else if (requestCode == coverRequestCode && resultCode == RESULT_OK && data != null) { //悬赏金额
            // Award settings result: coverRequestCode with RESULT_OK, since the viewer's result
            // code 6 was handled above. The summary text set here is what the ranking-mode check
            // looks for.
            awardSetting = gson.fromJson(data.getStringExtra("result_intent"), AwardSettingModel.class);
            mGroupAward.setText(awardSetting.bonusRental + " 美票");
        }
    }

    /**
     * 获取 ImagePicker
     */
    public org.devio.takephoto.app.TakePhoto getImagePicker() {
        // The TakePhotoInvocationHandler proxy sends picker calls through invoke below for
        // permission checks; this activity serves as both the take-result listener and the invoke
        // listener.
        if (imagePicker == null) {
            //初始化 ImagePicker
            imagePicker = (org.devio.takephoto.app.TakePhoto) TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return imagePicker;
    }

    /**
     * 选择封面
     */
    private void showPickImageDialog() {
        // A new file under external storage /temp, named by the current milliseconds. The camera
        // and gallery options both use its URI as the crop output.
        final File outputImage = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        // Missing parent folders are created first, so the picker can write to the URI.
        if (!outputImage.getParentFile().exists()) {
            outputImage.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(outputImage);
        com.othershe.nicedialog.NiceDialog.init().setLayoutId(R.layout.popup_normal).setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(ViewHolder holder, com.othershe.nicedialog.BaseNiceDialog dialog) {
                // Cancel only closes the dialog.
                holder.setOnClickListener(R.id.tv_cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Camera option: compress to about 200 KB with a 980 px longest side, correct the
                // photo's rotation, then crop to 980 by 980.
                holder.setOnClickListener(R.id.tv_first, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        setCropOptions(980, 980, 200 * 1024);
                        TakePhotoOptions.Builder builder1 = new TakePhotoOptions.Builder();
                        builder1.setCorrectImage(true);
                        imagePicker.setTakePhotoOptions(builder1.create());
                        imagePicker.onPickFromCaptureWithCrop(imageUri, buildImageConfig(980, 980));
                    }
                });
                // Gallery option: the same compression and crop, picking through the system
                // gallery instead of the library's own.
                holder.setOnClickListener(R.id.tv_second, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        setCropOptions(980, 980, 200 * 1024);
                        TakePhotoOptions.Builder builder1 = new TakePhotoOptions.Builder();
                        builder1.setWithOwnGallery(false);
                        imagePicker.setTakePhotoOptions(builder1.create());
                        imagePicker.onPickFromGalleryWithCrop(imageUri, buildImageConfig(980, 980));
                    }
                });
            }
        }).setShowBottom(true).show(getSupportFragmentManager());
    }

    /**
     * 配置图片的大小和尺寸上限
     */
    private void setCropOptions(int mOutputX, int mOutputY, int maxSize) {
        // The pixel cap is the larger of the two sizes; 980 by 980 gives 980.
        org.devio.takephoto.compress.CompressConfig scaleConfig = new org.devio.takephoto.compress.CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(mOutputX > mOutputY ? mOutputX : mOutputY)
                .create();
        // Only the compressed file is kept, not the raw capture, and takeSuccess reads the
        // compressed path.
        scaleConfig.enableReserveRaw(false);

        // Sets compression on the picker, so it applies to the pick that follows.
        imagePicker.onEnableCompress(scaleConfig, true);
    }


    /**
     * 构建图片参数
     */
    private org.devio.takephoto.model.CropOptions buildImageConfig(int mOutputX, int mOutputY) {
        // Both output sizes are fixed, so the crop result has the given dimensions.
        org.devio.takephoto.model.CropOptions.Builder builder = new org.devio.takephoto.model.CropOptions.Builder();
        builder.setOutputX(mOutputX)
                .setOutputY(mOutputY);
        // False selects an external crop screen instead of the library's own.
        builder.setWithOwnCrop(false);
        org.devio.takephoto.model.CropOptions config = builder.create();
        return config;
    }

    /**
     * 照相或相册选择之后的回调函数
     */
    @Override
    public void takeSuccess(TResult imageResult) {
        // Only the first image is used, through its compressed path. Paths of five characters or
        // fewer are ignored.
        String path = imageResult.getImage().getCompressPath();//暂时只使用一张图片
        if (path != null && path.length() > 5) {
            // Same QR code rule as the viewer result: a rejected image leaves coverPath unchanged.
            if (QrCodeDetector.isQrCodeInFile(path)) {
                Toast.makeText(this, "话题封面里不能含有二维码", Toast.LENGTH_LONG).show();
            } else {
                coverPath = path;
                Glide
                        .with(this)
                        .load(coverPath)
                        .error(R.mipmap.icon_message_imageloader_error_bg)
                        .placeholder(R.mipmap.icon_message_imageloader_error_bg)
                        .into(iv_cover);
                // Swaps the pick prompt for the preview, which also makes the viewer reachable
                // through iv_cover.
                iv_cover.setVisibility(View.VISIBLE); //显示封面
                mCheckPhoto.setVisibility(View.GONE); //隐藏选择封面
            }
        }
    }

    /**
     * 用户权限处理,
     * 如果要兼容Android6.0以上版本的照相功能的话
     */
    private InvokeParam pendingPermissionRequest;

    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam request) {
        // WAIT means a permission request has been started. The picker call is kept so
        // onRequestPermissionsResult can resume it once the user answers.
        org.devio.takephoto.permission.PermissionManager.TPermissionType result = org.devio.takephoto.permission.PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), request.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(result)) {
            this.pendingPermissionRequest = request;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the user's answer and the saved call back to the library, which resumes or drops
        // the pending pick.
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this, org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingPermissionRequest, this);
    }

    /**
     * A failed or cancelled pick leaves the current cover as it was.
     */
    @Override
    public void takeFail(TResult imageResult, String errorMsg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * 上传封面图片接口
     *
     * @param uri
     */
    public void uploadCover(String uri) {
        // A multipart upload of one file that only reports failures; it neither stores the
        // returned URL nor publishes.
        ArrayList<String> localPaths = new ArrayList<>();
        localPaths.add(uri);

        RequestBody descriptionPart = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");
        Map<String, RequestBody> fileUploadParams = new HashMap<>();
        // Extra form fields are sent beside the file part: a fixed fileName value and the current
        // member id.
        fileUploadParams.put("fileName", RequestBody.create(null, "returnGoods"));
        fileUploadParams.put("memberId", RequestBody.create(null, UserModel.getUserModel().getMemberId()));
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("创建话题封面图片中...");
        loadingDialog.show();
        // The loading dialog is closed on both the response path and the error path.
        ApiClient.getInstance().createService(BrideLiaApi.class)
                .upload(descriptionPart, ClickUtils.toMultipartParts(localPaths), fileUploadParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object response) {
                        handleNext((UploadModel) response);
                    }

                    public void handleNext(UploadModel result) {
                        if (!result.success) {
                            Toast.makeText(mContext, result.message, Toast.LENGTH_LONG).show();
                        }
                        loadingDialog.close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 显示充值对话框
     */
    private void showRechargeDialog(String message) {
        // Closing or cancelling only dismisses the dialog. Confirming opens the recharge screen
        // without waiting for a result, so publishing must be started again by the user.
        com.othershe.nicedialog.NiceDialog.init().setLayoutId(R.layout.dialog_meipiao_pay).setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(ViewHolder holder, com.othershe.nicedialog.BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.bt_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.bt_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AddAwardChallengeAty.this, RechargeMoneyActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                // Shows the server's message as it was received.
                holder.setText(R.id.tv_text, message);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Registered in initLocation and removed in onStop.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Fixes that report a server error are skipped. Every other fix overwrites the
            // MerriApp coordinates, including a point picked on the location screen, and refreshes
            // the POI list.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                MerriApp.longitude = location.getLongitude() + "";
                MerriApp.latitude = location.getLatitude() + "";
                // LatLng takes latitude first, so the reverse geocode receives the fix in the
                // right order.
                reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    };

    private void initLocation() {
        // Registration happens only here in onCreate, while onStop unregisters the listener and
        // stops the shared helper.
        locationManager = ClickUtils.getInstance().locationHelper;
        locationManager.registerListener(locationListener);
        locationManager.setLocationOption(locationManager.getDefaultLocationClientOption());
        locationManager.start();
    }

    private void initLocationList() {
        // A horizontal row of POI names that share the adapter's item layout.
        rvLocations.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        locationList = new ArrayList<>();
        locationAdapter = new PoiAdapter2(R.layout.item_release_video_location, locationList);
        rvLocations.setAdapter(locationAdapter);
        setLocationItemClick();
        // 获取地址描述数据
        geoCoder = GeoCoder.newInstance();
        // Only the reverse geocode callback does any work; the forward geocode callback returns in
        // all cases.
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

            //根据地址转换为详细坐标
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
            }

            //获取地址描述数据
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A failed lookup is logged and leaves the current list and address unchanged.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址获取失败
                    HttpLogger.logWarn("GeoLog", "GeoError");
                    return;
                }

                // An empty POI page also leaves the list as it was, so 查看更多 is only rebuilt when
                // POIs arrive.
                if (result.getPoiList() == null || result.getPoiList().size() <= 0) {
                    return;
                }
                List<PoiInfo> poiList = result.getPoiList();
                locationList.clear();
                for (int i = 0; i < poiList.size(); i++) {
                    PoiInfo poi = poiList.get(i);
                    // Only POIs with a location, an address and a city are listed, and only their
                    // city and name are copied; taps then use the name as the address.
                    if (poi.location != null && !TextUtils.isEmpty(poi.address) && !TextUtils.isEmpty(poi.city)) {
                        BrideLiaPoiInfo poiInfo = new BrideLiaPoiInfo();
                        poiInfo.setCity(poi.getCity());
                        poiInfo.setName(poi.getName());
                        locationList.add(poiInfo);
                    }
                }
                // A 查看更多 entry always goes last, and the item click handler recognises it by this
                // name. The list is cleared above, so each reverse geocode replaces the previous batch.
                BrideLiaPoiInfo poiInfo = new BrideLiaPoiInfo();
                poiInfo.setName("查看更多");
                locationList.add(poiInfo);
                locationAdapter.notifyDataSetChanged();
                // The first entry becomes the default address, unless no POI qualified and that
                // entry is 查看更多 itself.
                if (locationList.size() > 1) {
                    address = locationList.get(0).getName();
                    mChallengePosition.setText(address);
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
    }

    private void setLocationItemClick() {
        // Taps are told apart by name: the 查看更多 entry opens the full picker, and any other entry
        // becomes the address.
        locationAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                if ("查看更多".equals(locationList.get(i).getName())) {
                    //查看更多
                    Bundle bundle = new Bundle();
                    // The full picker answers under locationRequestCode and takes the same
                    // onActivityResult branch as request code 3.
                    bundle.putInt("activityId", activityId);
                    ActivityUtils.startForResult(AddAwardChallengeAty.this, SelectLocationAty.class, bundle, locationRequestCode);
                } else {
                    // Choosing a listed POI changes only the address text; the coordinates stay as
                    // they were.
                    address = locationList.get(i).getName();
                    mChallengePosition.setText(address);
                }
            }
        });
    }

    /**
     * 逆地理编码
     *
     * @param point
     */
    public void reverseGeocode(LatLng point) {
        // Asks for the first page of ten POIs within 1000 metres of the point.
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(point)
                .pageNum(0)
                .pageSize(10)
                .radius(1000);
        // The results reach the listener from initLocationList only through the geocoder created
        // there; a new instance made here has no listener attached.
        if (geoCoder != null) {
            geoCoder.reverseGeoCode(option);
        } else {
            geoCoder = GeoCoder.newInstance();
            geoCoder.reverseGeoCode(option);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the shared helper also stops updates for any other user of it, and this screen
        // does not register again until it is created anew.
        if (locationManager != null) {
            locationManager.unregisterListener(locationListener);
            locationManager.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the geocoder and nulls the field, so later calls see it as gone.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }

    /**
     * 上传封面到obs
     *
     * @param imagePath 封面的本地路径
     */
    private void uploadCoverThenPublish(final String imagePath) {

        // Shown before the upload starts; each callback path below or in publishChallenge
        // dismisses it.
        progressDialog.show();
        // The second constructor argument is passed to ObsUploader unchanged.
        ObsUploader _ObsUploader = new ObsUploader(imagePath, 2);
        _ObsUploader.setCallback(new ObsUploader.ObsUploadCallback() {
            @Override
            public void onProgress(int part) {

            }

            @Override
            public void onError(ObsException error) {
                // An upload failure closes the dialog with a message, and nothing is published.
                error.printStackTrace();
                ToastHelper.showMessageRes(R.string.connect_to_server_fail);
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(String url) {
                // The URL is stored first because publishChallenge reads coverUrl rather than
                // taking it as a parameter.
                coverUrl = url;
                // An empty URL counts as a failure: a toast is shown, the dialog closes, and
                // nothing is published.
                if (coverUrl != null && !coverUrl.equals("")) {
                    // 上传成功后发布话题
                    publishChallenge();
                } else {
                    Toast.makeText(AddAwardChallengeAty.this, "话题封面不能为空!", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }
        });
        _ObsUploader.start();
    }

    private void initProgressDialog() {
        // Touches outside do not close the dialog, so it stays up until a callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在上传话题,请稍等...");
    }

    private boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();//滚动的距离
        // scrollRange is the text layout height minus the visible content height: with a 600 px
        // layout in a 400 px view with 20 px top and bottom padding, the visible height is 360 and
        // the range is 240.
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());//控件内容的总高度与实际显示高度的差值
        // A range of 0 means the text fits exactly; a negative range, from text shorter than the
        // view, falls through and also gives false below.
        if (scrollRange == 0) {//如果为0，证明没有滚动
            return false;
        }
        // With a range of 240, a scrollY of 0 gives true because 0 < 239; a range of 1 with
        // scrollY 0 gives false.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Maps each mode pair to the visible rows and the one checked box; any pair not listed here
     * changes nothing.
     */
    private void updateAwardViews() {
        // No reward: every reward, promotion and group row is hidden.
        if (awardMode == 2) { // 无奖励话题
            mAddAward.setVisibility(View.GONE);
            rl_generalize.setVisibility(View.GONE);
            rl_set_bonus.setVisibility(View.GONE);
            rl_set_trophy.setVisibility(View.GONE);
            rl_people_number.setVisibility(View.GONE);
            rl_group_number.setVisibility(View.GONE);
            rl_trophy_count.setVisibility(View.GONE);

            // The other three boxes are cleared explicitly, so only the box for the current mode
            // remains checked whichever one was tapped.
            cb_rank_award.setChecked(false);
            cb_product_award.setChecked(false);
            cb_money_award.setChecked(false);
            cb_no_award.setChecked(true);
        } else if (awardMode == 1) { // 排名悬赏
            mAddAward.setVisibility(View.VISIBLE);
            rl_generalize.setVisibility(View.VISIBLE);
            rl_set_bonus.setVisibility(View.GONE);
            rl_set_trophy.setVisibility(View.GONE);
            rl_people_number.setVisibility(View.GONE);
            rl_group_number.setVisibility(View.GONE);
            rl_trophy_count.setVisibility(View.GONE);

            cb_no_award.setChecked(false);
            cb_product_award.setChecked(false);
            cb_money_award.setChecked(false);
            cb_rank_award.setChecked(true);
        } else if (awardMode == 3 && awardType == 2) { // 按红包类型悬赏
            mAddAward.setVisibility(View.GONE);
            rl_generalize.setVisibility(View.GONE);
            rl_set_bonus.setVisibility(View.VISIBLE);
            rl_set_trophy.setVisibility(View.GONE);
            rl_people_number.setVisibility(View.VISIBLE);
            rl_group_number.setVisibility(View.VISIBLE);
            rl_trophy_count.setVisibility(View.VISIBLE);
            // The shared count row is relabelled per mode, and the publish check reports a missing
            // value under the same wording.
            tv_trophy_type.setText("红包数量");
            hintText = new SpannableString("请输入红包数量");
            et_trophy_count.setHint(hintText);

            cb_no_award.setChecked(false);
            cb_rank_award.setChecked(false);
            cb_product_award.setChecked(false);
            cb_money_award.setChecked(true);
        } else if (awardMode == 3 && awardType == 1) { // 按商品数量悬赏
            mAddAward.setVisibility(View.GONE);
            rl_generalize.setVisibility(View.GONE);
            rl_set_bonus.setVisibility(View.GONE);
            rl_set_trophy.setVisibility(View.VISIBLE);
            rl_people_number.setVisibility(View.VISIBLE);
            rl_group_number.setVisibility(View.VISIBLE);
            rl_trophy_count.setVisibility(View.VISIBLE);
            // Product mode reuses the count row for the number of prizes and shows the prize
            // picker row.
            tv_trophy_type.setText("奖品数量");
            hintText = new SpannableString("请输入奖品数量");
            et_trophy_count.setHint(hintText);

            cb_no_award.setChecked(false);
            cb_rank_award.setChecked(false);
            cb_money_award.setChecked(false);
            cb_product_award.setChecked(true);
        }
    }

}
