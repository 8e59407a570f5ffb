/*
 * Screen where a user finishes an edited short video and publishes it, collecting a title,
 * description, topic, visibility, place and optional linked goods or shop. Publishing is a chain
 * of asynchronous steps: the server screens the text, temporary upload keys go into ObsConfig, the
 * project is composed into an MP4, then the cover, optional device music and the video are
 * uploaded before one release request sends every collected field. Each step starts the next from
 * its success callback. A failing step stores its name in failedStep so the next publish tap
 * resumes there. Upload callbacks report to progressHandler, which merges stage percentages into
 * one dialog value.
 */
package com.bridelia.net.activity.video.complete;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.vod.upload.UploadTask;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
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
import com.dyhdyh.compat.mmrc.MediaMetadataRetrieverCompat;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.circlefriend.LockActivity;
import com.bridelia.net.activity.circlefriend.SelectChallengeAty;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.login.LoginActivity;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.activity.my.shop.ShopDetailInfoAty;
import com.bridelia.net.activity.video.music.EditorMusicActivity;
import com.bridelia.net.adapter.PoiAdapter2;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.editor.GifCommandBuilder;
import com.bridelia.net.model.ClassifyObjectsBean;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.SelectorLabelModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.oss.OssConstants;
import com.bridelia.net.oss.OssCredentialProvider;
import com.bridelia.net.oss.OssUploadCallback;
import com.bridelia.net.oss.OssUploadTask;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.LocationHelper;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.DraftUtil;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.upload.ObsConfig;
import com.bridelia.net.utils.upload.ObsSimpleUploader;
import com.bridelia.net.video.compose.ComposeManager;
import com.bridelia.net.video.editor.VideoEditorDialog;
import com.bridelia.net.video.importor.media.MediaInfo;
import com.bridelia.net.view.CommonDialog;
import com.bridelia.net.view.LoadingDialog;
import com.bridelia.net.view.lockview.PreferenceHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.obs.services.exception.ObsException;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requires the extras read in readIntentExtras, above all the cover thumbnail path. All publish
 * data lives in this activity's fields. So the order in which pickers, location callbacks and the
 * publish chain write those fields decides what the release request finally carries.
 */
public class VideoReleaseActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvClose;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_close)
    ImageView ivBackClose;
    @BindView(R.id.imageView_cover)
    SimpleDraweeView imageViewCover;
    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvFinish;

    /**
     * Intent key for the editing project path that composeVideo hands to the composer; the same
     * extra also fills projectConfigPath.
     */
    public static final String KEY_PROJECT_JSON_PATH = "project_json_path";
    public static final String KEY_VIDEO_PARAM = "video_param";
    /**
     * Intent key for the cover image path; that file is shown as the preview at start and later
     * uploaded as the cover.
     */
    public static final String KEY_SVIDEO_THUMBNAIL = "svideo_thumbnail";

    /**
     * Request code taken once per process from IdCounter and passed as activityId to the location
     * and visibility pickers, so those screens can tell which screen opened them.
     */
    public static final int ACTIVITY_ID = IdCounter.nextRequestCode();

    /**
     * 视频类型 视频
     */
    private static final String VIDEO_TYPE_VALUE = "video";

    /**
     * 视频类型 图片
     */
    private static final String GIF_TYPE_VALUE = "gif";

    /**
     * 日志标签
     */
    private static final String VOD_UPLOAD_TAG = "VOD_UPLOAD";

    /**
     * Holds the same string as KEY_PROJECT_JSON_PATH, so either constant reads the same extra.
     */
    public static final String KEY_PROJECT_JSON_PATH_ALT = "project_json_path";

    @BindView(R.id.editText_title)
    EditText editTextTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.tv_challenge)
    TextView tvChallenge;
    @BindView(R.id.tv_challenge_type)
    TextView tvChallengeType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rel_challenge)
    RelativeLayout relChallenge;
    @BindView(R.id.rel_complete)
    RelativeLayout relComplete;
    @BindView(R.id.rel_lock)
    RelativeLayout relLock;
    @BindView(R.id.rel_shop_address)
    RelativeLayout relShopAddress;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;

    /**
     * Progress dialog shown for the whole publish chain; readIntentExtras creates it
     * non-dismissible, and the error callbacks along the chain close it.
     */
    private LoadingDialog uploadDialog;
    private ProgressDialog progressDialog;
    private String projectJsonPath;
    private String projectConfigPath;
    private String videoFileName;
    private String videoPath;
    private String coverPath;
    private String imageUrl;
    /**
     * Name of the step that last failed: compose, uploadCover, uploadMusic, uploadVideo or
     * releaseService. Empty means the next publish starts with the credential request; an expired
     * VOD token also resets it to empty.
     */
    private String failedStep = "";
    private String videoUrl;
    private String address;
    private String extraText;
    private String title = "";
    private String contentJson = "";
    private String phone = "";
    private String coverJson = "";
    /**
     * Sent unchanged as classifystr in the release request.
     */
    private String classifyStr = "-1";
    /**
     * Coordinates are kept as strings because they go straight into request parameters. They stay
     * 0.0 until a place comes from the place row, the location picker or the default geocode
     * entry.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";
    private String memberId;
    private String gender;
    /**
     * Visibility value sent as jurisdiction. It is 1 until the visibility picker returns; a result
     * without the extra sets it to 0.
     */
    private int jurisdiction = 1;
    private String realname = "";
    private String avatarUrl = "";
    private String musicUrl;
    private String videoId = "";
    private int flag;
    private int isBlack;
    private int isDelete;
    private String pictureUrls;
    private int pageIndex = 1;
    private String labelText = "";
    private String coverUrl;
    private CommonDialog releaseDialog;
    /**
     * Video length in seconds. It is used to cut device music, to format musicTime, and is sent as
     * videoTimes. readIntentExtras replaces the 15 with the intent value, or with -1 when the
     * extra is absent.
     */
    private int videoTimes = 15;
    private ArrayList<SelectorLabelModel.DataBean> labelList;
    private String challengeId = "";
    private String challengeTitle = "";
    private String challengeIntroduce = "";
    private String challengeBonus;
    private String challengeLabel;
    private Bitmap coverBitmap;
    /**
     * The request codes are compared one after another in onActivityResult, so each must differ
     * from all the others, including requestChallengePayCode and requestRelationGoods further
     * down.
     */
    private int requestLocation = 18;
    private int requestChallenge = 10001;
    private int requestLockCode = 10003;
    private String jurisdictionName;
    private String musicName;
    private String vodAccessKeyId = "";
    private String vodAccessKeySecret = "";
    private String vodSecurityToken = "";
    private String vodExpireTime = "";
    private String vodRequestId = null;
    private String musicAuthor;
    private String musicKey;
    private String videoNameKey;
    private String coverKey;
    private Double rewardTotal;
    private int pendingWidth;
    private int pendingHeight;

    private String isAward;
    private int videoWidth;
    private int videoHeight;
    private String musicFileName;

    /**
     * Whether the user may link goods; read from the intent, false when missing.
     */
    private boolean isRich;
    /**
     * Chooses what the goods entry does: 1 offers the merchant application, 2 opens the goods
     * picker. It is 0 when the intent lacks it.
     */
    private int customerType;
    @BindView(R.id.rl_shopping)
    RelativeLayout rlShopping;

    @BindView(R.id.tv_shopping)
    TextView tvShopping;

    @BindView(R.id.iv_shopping_cover)
    SimpleDraweeView ivShoppingCover;

    @BindView(R.id.tv_shopping_right)
    TextView tvShoppingRight;

    //普通视频布局
    @BindView(R.id.lin_video_normal)
    LinearLayout linVideoNormal;

    //商品视频布局
    @BindView(R.id.lin_video_shop)
    LinearLayout linVideoShop;

    //上传进度条 当前进度
    private int progressValue = 0;
    //上传进度条 累计进度
    private int progressRecord = 0;
    //上传进度条 进度递增显示
    private int displayProgress = 0;
    //上传进度条 分成几段
    private int progressDivisor = 2;

    /**
     * 更新进度使用
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        // The handler is built with the activity on the main thread, so messages run there and
        // uploader callbacks from other threads can update the dialog through it. what 0 carries a
        // stage percentage in obj and a mode in arg1. what 1 closes the chain with a failure
        // toast. Other what codes match no case. progressRecord holds the total reached by
        // finished stages, and displayProgress holds the value shown.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    progressValue = (Integer) msg.obj;
                    switch (msg.arg1) {
                        // Compose progress arrives already divided by progressDivisor and becomes
                        // both the shown value and the base for later stages. With divisor 2,
                        // compose at 80 percent arrives as 40 and sets both to 40.
                        case 1:
                            progressRecord = progressValue;
                            displayProgress = progressRecord;
                            HttpLogger.debug("progress - 1" + displayProgress);
                            break;
                        // Additive mode: each message adds its value to the shown total and moves
                        // the base with it. The cover uploader sends 1 per callback, so each cover
                        // progress event raises the bar by one point whatever the real percentage
                        // is.
                        case 2:
                            displayProgress += progressValue;
                            progressRecord = displayProgress;
                            HttpLogger.debug("progress - 2" + displayProgress);
                            break;
                        // Music upload: the percentage is scaled by progressDivisor and laid over
                        // the base without moving it, until the 100 percent message makes the sum
                        // the new base. With base 40, divisor 3 and 60 percent the bar shows 40 +
                        // 20 = 60; at 100 it shows 73, and 73 becomes the base.
                        case 3:
                            int step3 = progressValue / progressDivisor;
                            displayProgress = progressRecord + step3;
                            if (progressValue == 100) {
                                progressRecord = displayProgress;
                                HttpLogger.debug("progress - 3" + "progressRecord" + progressRecord);
                            }
                            HttpLogger.debug("progress - 3" + displayProgress);
                            break;
                        // Video upload: same scaling over the base, but the base is not advanced
                        // and the bar is held at 99, so only mode 5 shows 100. With base 73,
                        // divisor 3 and 90 percent the sum is 103, shown as 99.
                        case 4:
                            int step4 = progressValue / progressDivisor;
                            displayProgress = progressRecord + step4;
                            if (displayProgress >= 100) {
                                displayProgress = 99;
                            }
                            HttpLogger.debug("progress - 4" + displayProgress + " -- progressRecord" + progressRecord);
                            break;
                        // Sent only after the server confirms the release.
                        case 5:
                            displayProgress = 100;
                            break;
                    }
                    // Runs for every what-0 message. When arg1 matches no mode, displayProgress is
                    // unchanged and the dialog just shows the same value again.
                    uploadDialog.setProgress(displayProgress);
                    break;
                // Failure path for the OBS upload steps; each of them stores its failedStep before
                // sending this.
                case 1:
                    if (uploadDialog != null) {
                        uploadDialog.dismiss();
                    }
                    ToastUtils.showShort("上传失败，请稍后重试");
                    break;
            }
        }
    };

    private String musicSource;
    private String musicCover;
    private DownLoadMusicModel musicModel;
    private String isPay = "1";
    private String musicId;
    private boolean hasMusic = false;
    private long cutMusicStartTime;
    private String releasedVideoId;
    private long gifStartTime;
    private String gifPath;
    private String gifUrl;
    private String cutMusicPath;
    private String songPath;
    private Double challengeReward;
    private int requestChallengePayCode = 10005;

    /**
     * 视频合成回调
     */
    private final AliyunIComposeCallBack composeCallback = new AliyunIComposeCallBack() {
        // Compose callbacks may arrive off the main thread, so the error and progress handlers
        // move to it with runOnUiThread. On error the dialog closes and failedStep is set, so the
        // next publish composes again; no toast is shown here.
        @Override
        public void onComposeError(final int errorCode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadDialog.dismiss();
                    failedStep = "compose";
                }
            });
        }

        // Divides the composer's percentage by progressDivisor before sending, so composition
        // fills only its share of the bar: with music (divisor 3) a full composition shows 33.
        @Override
        public void onComposeProgress(final int progress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = progress / progressDivisor;
                    message.arg1 = 1;
                    progressHandler.sendMessage(message);
                }
            });
        }

        // Composition succeeded, so the cover upload starts as the next link of the chain;
        // videoPath now names the finished MP4.
        @Override
        public void onComposeCompleted() {
            uploadCoverImage();
        }
    };

    /**
     * Alibaba VOD client created in readIntentExtras. onPause and onResume pause and resume it,
     * and onDestroy releases it.
     */
    private VODSVideoUploadClient videoUploader;
    private UploadTask pendingUploadTask;
    private AliyunICompose videoComposer;
    private AliyunIImport aliyunImport;
    private AliyunVideoParam videoParam;
    /**
     * Root of the draft folders video, video_edit and cover, which finish and finishPublishAndExit
     * delete.
     */
    private String storageDir = Environment.getExternalStorageDirectory() + "/VideoApp/";
    private List<MediaInfo> mediaInfos;
    private String shopId = "";
    @BindView(R.id.rel_shop_name)
    RelativeLayout relShopName;
    @BindView(R.id.rel_shop_price)
    RelativeLayout relShopPrice;
    @BindView(R.id.rel_shop_url)
    RelativeLayout relShopUrl;
    @BindView(R.id.rel_shop_type)
    RelativeLayout relShopType;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_url)
    TextView tvShopUrl;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.rvLocations)
    RecyclerView rvLocations;

    private String commodityName = "";
    private String commodityPrice = "";
    private String purchaseAddress = "";
    private String commodityUrl = "";

    private int videoType = 1; //视频类型 1;普通视频  2：广告视频（商品视频）

    /**
     * Sent as videoSource; readIntentExtras replaces it with the intent value, 0 when absent.
     */
    private int videoSource = 1;
    private int requestShopName = 10004;
    private int requestShopPrice = 10002;
    private int requestShopUrl = 10006;

    /**
     * Categories of the chosen topic, serialised with fastjson into challengeTypeInfos; replaced
     * on every topic selection.
     */
    private List<ClassifyObjectsBean> challengeTypes = new ArrayList<>();

    private int requestShopType = 10010;
    private String classificationId = "";
    private String classificationName = "";
    private String categoryId = "";
    private String categoryName = "";

    /**
     * JSON object with country, province, city and pecificAddresss, rebuilt whenever a place is
     * chosen and sent as addressJsons.
     */
    private String addressJson = "";

    private String shopIntroduce = ""; //店铺描述
    private String shopUid = ""; //店铺唯一标识
    private String country; //国家
    private double overallRating = 0.0; //店铺评分

    private LocationHelper locationManager;

    private List<BrideLiaPoiInfo> poiList;

    private String shopName = "";
    private String poiTag = "";
    private String poiType = "";
    private String poiPhone = "";

    //内容类型：1商品，其余为店铺
    private int contentType = 0;
    /**
     * IDs returned by the goods picker, sent as contentIdList.
     */
    private String contentIdList = "";
    private int requestRelationGoods = 1008;

    private GeoCoder geoCoder;

    /**
     * Sent as type when fetching upload credentials.
     */
    private int uploadType = 1;

    private PoiAdapter2 poiAdapter;

    /**
     * Main-thread handler that CreateGifTask uses to start the GIF upload after the background
     * work.
     */
    private Handler mainHandler = new Handler();
    /**
     * Video digest read from app preferences at start and sent as videoHash.
     */
    private String videoHash;
    private String challengeLabelUnused;
    private boolean isWillAwardChallenge;

    /**
     * Names the GIF with the current time in milliseconds, so each run uploads under a new object
     * name, then starts the upload.
     */
    private Runnable gifCreatedRunnable = new Runnable() {
        @Override
        public void run() {
            String gifFileName = "videoapp_image_" + String.valueOf(System.currentTimeMillis()) + ".gif";
            uploadGifToOss(gifFileName);
        }
    };

    private BDLocationListener locationListener = new BDLocationListener() {

        // A result marked as a server error is dropped. Any other non-null result is
        // reverse-geocoded into the nearby-place row, whatever its type.
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (location.getLocType() == BDLocation.TypeServerError) {
                    return;
                } else {
                    reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        }
    };

    /**
     * Makes the view focusable and focused, and sets the window to keep the soft keyboard shown
     * while this screen is visible.
     */
    public static void focusEditText(Activity activity, EditText editView) {
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        editView.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * The 查看更多 entry opens the full location picker instead of choosing a place. Any other item
     * overwrites the coordinates, address, name and POI details, clears the introduction,
     * registers the place through submitShopInfo and rebuilds addressJson.
     */
    private void setupPoiClickListener() {
        poiAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if ("查看更多".equals(poiList.get(position).getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("activityId", ACTIVITY_ID);
                    ActivityUtils.startForResult(VideoReleaseActivity.this, SelectLocationAty.class, bundle, requestLocation);
                } else {
                    latitude = "" + poiList.get(position).getLatitude();
                    longitude = "" + poiList.get(position).getLongitude();
                    address = poiList.get(position).getAddress();
                    shopName = poiList.get(position).getName();

                    poiTag = poiList.get(position).getTag();
                    poiType = poiList.get(position).getType();
                    poiPhone = poiList.get(position).getPhoneNum();
                    shopName = poiList.get(position).getName();
                    shopIntroduce = "";
                    shopUid = poiList.get(position).getUid();
                    overallRating = poiList.get(position).getOverallRating();

                    // Runs asynchronously. shopId changes only when the server answers, so a
                    // publish sent before then carries the earlier shopId.
                    submitShopInfo();

                    tvAddress.setText(shopName);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("country", country);
                        object.put("province", poiList.get(position).getProvince());
                        object.put("city", poiList.get(position).getCity());
                        object.put("pecificAddresss", address);
                    } catch (JSONException e) {

                    }
                    addressJson = object.toString();
                }
            }
        });
    }

    /**
     * Must run before readIntentExtras: that method starts locating, and the reverse-geocode
     * listener set here fills poiList and the adapter when a location result arrives.
     */
    private void initLocationViews() {
        rvLocations.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        poiList = new ArrayList<>();
        poiAdapter = new PoiAdapter2(R.layout.item_release_video_location, poiList);
        rvLocations.setAdapter(poiAdapter);
        setupPoiClickListener();
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
            // Only reverse geocoding is requested in this class; this callback returns without
            // effect in both branches.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Errors are only logged; the place row keeps its entries.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    HttpLogger.debug("GeoLog", "GeoError");

                } else {
                    //拿到poi列表
                    if (reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                        List<PoiInfo> pois = reverseGeoCodeResult.getPoiList();
                        if (pois != null && pois.size() > 0) {
                            for (int i = 0; i < pois.size(); i++) {
                                PoiInfo poi = pois.get(i);
                                // Only places with coordinates, an address and a city are listed,
                                // because choosing one copies those values into the request
                                // fields.
                                if (poi.location != null && !TextUtils.isEmpty(poi.address)
                                        && !TextUtils.isEmpty(poi.city)) {
                                    BrideLiaPoiInfo brideLiaPoiInfo = new BrideLiaPoiInfo();
                                    brideLiaPoiInfo.setProvince(poi.getProvince());
                                    brideLiaPoiInfo.setCity(poi.getCity());
                                    brideLiaPoiInfo.setUid(poi.getUid());
                                    brideLiaPoiInfo.setAddress(poi.getAddress());
                                    brideLiaPoiInfo.setPhoneNum(poi.getPhoneNum());

                                    brideLiaPoiInfo.setLatitude(poi.getLocation().latitude);
                                    brideLiaPoiInfo.setLongitude(poi.getLocation().longitude);
                                    brideLiaPoiInfo.setName(poi.getName());
                                    // contains relies on the equals of BrideLiaPoiInfo to spot a
                                    // repeat before adding.
                                    if (!poiList.contains(brideLiaPoiInfo)) {
                                        poiList.add(brideLiaPoiInfo);
                                    }
                                }
                            }
                            // The sentinel has only a name; the click handler and the
                            // default-selection check below both recognise it by that text.
                            BrideLiaPoiInfo brideLiaPoiInfo = new BrideLiaPoiInfo();
                            brideLiaPoiInfo.setName("查看更多");
                            poiList.add(brideLiaPoiInfo);
                            poiAdapter.notifyDataSetChanged();

                            // The first entry becomes the default location, which fills shopName
                            // as the publish button requires. When no POI passed the filter, index
                            // 0 is the "查看更多" entry itself and no default is taken.
                            if ("查看更多".equals(poiList.get(0).getName())) {
                                return;
                            }
                            latitude = "" + poiList.get(0).getLatitude();
                            longitude = "" + poiList.get(0).getLongitude();
                            address = poiList.get(0).getAddress();
                            shopName = poiList.get(0).getName();

                            poiTag = poiList.get(0).getTag();
                            poiType = poiList.get(0).getType();
                            poiPhone = poiList.get(0).getPhoneNum();
                            shopName = poiList.get(0).getName();
                            shopIntroduce = "";
                            shopUid = poiList.get(0).getUid();
                            overallRating = poiList.get(0).getOverallRating();


                            tvAddress.setText(shopName);

                            submitShopInfo();

                            JSONObject object = new JSONObject();
                            try {
                                object.put("country", country);
                                object.put("province", poiList.get(0).getProvince());
                                object.put("city", poiList.get(0).getCity());
                                object.put("pecificAddresss", address);
                            } catch (JSONException e) {

                            }
                            addressJson = object.toString();
                        }
                    }
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
    }

    /**
     * Asks for the first page of up to 10 places within radius 1000 of the position. The answer
     * arrives in the listener set in initLocationViews. A geocoder made here is created without
     * that listener.
     */
    public void reverseGeocode(LatLng location) {
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(location).pageNum(0).pageSize(10).radius(1000);

        if (geoCoder != null) {
            geoCoder.reverseGeoCode(option);
        } else {
            geoCoder = GeoCoder.newInstance();
            geoCoder.reverseGeoCode(option);
        }
    }

    /**
     * Uses the shared location helper from ClickUtils with its default options. onStop unregisters
     * the listener and stops the helper, and this method is called only from readIntentExtras.
     */
    private void startLocating() {
        locationManager = ClickUtils.getInstance().locationHelper;
        locationManager.registerListener(locationListener);
        locationManager.setLocationOption(locationManager.getDefaultLocationOption());
        locationManager.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before any view is touched. readIntentExtras needs the bound
        // preview and topic views, and initViews reads the videoType it sets.
        super.onCreate(savedInstanceState);

        // 键盘弹出时平移窗口内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_video_release);
        ButterKnife.bind(this);
        initLocationViews();
        readIntentExtras();
        initViews();
        // Set once per screen, so a repeated compose step writes the same file name again.
        videoFileName = "VideoApp_Video_" + StoragePaths.currentTimeString() + ".mp4";


    }

    /**
     * Cuts the part of songPath given by cutMusicStartTime and videoTimes into a new file under
     * the cut_music path. CutMusicTask then points songPath at that file.
     */
    private void cutMusic() {
        cutMusicPath = StoragePaths.newFilePath("cut_music");
        VideoEditor editor = new VideoEditor();
        editor.executeCutAudio(songPath, cutMusicStartTime, videoTimes, cutMusicPath);
        editor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                HttpLogger.debug("音乐剪裁" + percent);
            }
        });
    }

    /**
     * 生成预览GIF动图
     */
    private void createGifFromVideo() {
        // The GIF start is held in milliseconds and turned into whole seconds by integer division
        // before the double cast: 2500 ms becomes 2.0, not 2.5.
        gifPath = StoragePaths.newGifPath();
        String[] command = GifCommandBuilder.build(videoPath, gifPath, (double) (gifStartTime / 1000L));
        VideoEditor editor = new VideoEditor();
        editor.executeVideoEditor(command);
        editor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                HttpLogger.debug("生成gif图片" + percent);
            }
        });
    }

    /**
     * Reads the extras and topic preferences, starts locating and creates the composer, VOD client
     * and dialog. Nothing here runs when the intent is null, which leaves those objects unset.
     */
    private void readIntentExtras() {
        Intent intent = this.getIntent();
        if (intent != null) {
            projectJsonPath = this.getIntent().getStringExtra(KEY_PROJECT_JSON_PATH);
            coverPath = this.getIntent().getStringExtra(KEY_SVIDEO_THUMBNAIL);

            if (intent.getStringExtra(KEY_PROJECT_JSON_PATH) != null) {
                projectConfigPath = intent.getStringExtra(KEY_PROJECT_JSON_PATH);
            }
            if (intent.getSerializableExtra(KEY_VIDEO_PARAM) != null) {
                videoParam = (AliyunVideoParam) intent.getSerializableExtra(KEY_VIDEO_PARAM);
            }

            mediaInfos = intent.getParcelableArrayListExtra("key_media_info");
            // Missing source or type extras give 0. initViews shows the normal layout only for
            // videoType 1, so 0 selects the goods layout.
            videoSource = intent.getIntExtra("videoSource", 0);
            videoType = intent.getIntExtra("videoType", 0);
            startLocating();
            videoWidth = intent.getIntExtra("videoWidth", 0);
            videoHeight = intent.getIntExtra("videoHeight", 0);
            videoTimes = intent.getIntExtra("videoTimes", -1);
            HttpLogger.debug("视频 宽：" + videoWidth + " 高：" + videoHeight + "  视频时长：" + videoTimes);

            // coverPath must be non-null here, since new File throws NullPointerException for a
            // null path.
            imageViewCover.setImageURI(Uri.fromFile(new File(coverPath)));

            gifStartTime = intent.getLongExtra("createGifStartTime", 0);


            hasMusic = intent.getBooleanExtra("isHasMusic", false);
            // With music each progress source is divided by 3 instead of 2, leaving room for the
            // music upload share.
            if (hasMusic) {
                musicModel = (DownLoadMusicModel) intent.getSerializableExtra("musicModel");
                cutMusicStartTime = intent.getLongExtra("cutMusicStartTime", 0);

                // musicModel must be present whenever isHasMusic is true, because its fields are
                // read here without a check.
                musicId = String.valueOf(musicModel.musicId);
                musicCover = musicModel.musicCover;
                musicAuthor = musicModel.musicAuthor;
                musicSource = musicModel.musicSource;

                songPath = musicModel.songPath;
                // Prefixing the current time in milliseconds gives the uploaded music file a new
                // name on each screen.
                musicFileName = System.currentTimeMillis() + musicModel.fileName;

                // Only music from the device (本地音乐) is cut to the video length and uploaded later,
                // and its cover becomes the user's avatar. musicSource must be non-null here.
                boolean isLocalMusic = musicSource.equals("本地音乐");
                if (isLocalMusic) {
                    musicCover = UserModel.getUserModel().getImgUrl();
                    new CutMusicTask().execute();
                }
                progressDivisor = 3;
            } else {
                progressDivisor = 2;
            }

            isRich = intent.getBooleanExtra("isRich", false);
            customerType = intent.getIntExtra("customerType", 0);

            // Topic data stored by an earlier screen fills the topic row. A successful release
            // clears id, title and introduce. The isAward preference feeds isPay, while the
            // isAward field stays unset until a topic is picked here.
            challengeId = PreferenceHelper.getString(this, "challenge_id");
            challengeTitle = PreferenceHelper.getString(this, "challenge_title");
            challengeIntroduce = PreferenceHelper.getString(this, "challenge_introduce");
            challengeBonus = PreferenceHelper.getString(this, "challengeBonus");
            challengeLabel = PreferenceHelper.getString(this, "challenge_label");
            isPay = PreferenceHelper.getString(this, "isAward");
            videoHash = AppPreferences.getVideoMd5(this);

            if (!TextUtils.isEmpty(challengeTitle)) {
                tvChallenge.setText("" + challengeTitle);
                if (!TextUtils.isEmpty(challengeLabel)) {
                    tvChallengeType.setVisibility(View.VISIBLE);
                    tvChallengeType.setText(challengeLabel);
                } else {
                    tvChallengeType.setVisibility(View.GONE);
                }
            } else {
                tvChallengeType.setVisibility(View.GONE);
            }


            // The composer comes from the shared ComposeManager instance and is initialised with
            // this activity; onDestroy releases it.
            this.videoComposer = ComposeManager.INSTANCE.getCompose();

            this.videoComposer.init(this);


            videoUploader = new VODSVideoUploadClientImpl(getApplicationContext());

            // 视频发布上传初始化
            videoUploader.init();

            uploadDialog = new LoadingDialog(this);
            uploadDialog.setDismissible(false);

        }
    }


    /**
     * Shows the close icon and a text back label, and picks the form by videoType: 1 shows the
     * normal form, any other value the goods form. The title-bar publish button stays hidden;
     * publishing goes through rel_complete.
     */
    private void initViews() {

        ivBack.setVisibility(View.GONE);
        ivBackClose.setVisibility(View.VISIBLE);
        tvClose.setText("返回");

        if (videoType == 1) {
            tvTitle.setText("发布视频");
            linVideoNormal.setVisibility(View.VISIBLE);
            linVideoShop.setVisibility(View.GONE);
        } else {
            tvTitle.setText("广告视频");
            linVideoNormal.setVisibility(View.GONE);
            linVideoShop.setVisibility(View.VISIBLE);

        }

        tvFinish.setText("发布");
        tvFinish.setVisibility(View.GONE);
        tvFinish.setTextColor(getResources().getColor(R.color.normal_red));

    }


    /**
     * 点击返回弹出对话框
     */
    private void showExitDialog() {
        // Only the confirm button acts: it closes the dialog and finishes, and finish also deletes
        // the video_edit draft.
        releaseDialog = new CommonDialog(mContext, R.style.dialog, "是否放弃发布视频?", new CommonDialog.CommonDialogListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    finish();
                }
            }
        }).setTitle("温馨提示");
        releaseDialog.show();
    }


    /**
     * ButterKnife attaches the click listener only to the views listed here, so a view handled in
     * the switch below must also appear in this list.
     */
    @OnClick({2131297063, 2131299359, 2131298141, 2131298043, 2131296983, 2131298038, 2131298061, 2131298088,
            2131298086, 2131298087, 2131298089, 2131298085, 2131298335})
    public void onViewClick(View view) {
        // This guard covers every case, so a rejected repeated tap does nothing at all, including
        // on the publish button.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_close:
                showExitDialog();
                break;
            case R.id.rel_complete:
                // Checks run in this order: network, login, topic, non-blank title, then a place.
                // publishVideo starts only when all pass. A user who is not logged in is sent to
                // login without a message.
                if (NetworkUtils2.isNetworkAvailable(this)) {
                    if (UserModel.getUserModel().getIsLogin()) {
                        if (TextUtils.isEmpty(challengeId)) {
                            ToastUtils.showShort("请选择或添加话题");
                            return;
                        }

                        if (TextUtils.isEmpty(editTextTitle.getText().toString().trim())) {
                            ToastUtils.showShort("输入想说的话吧，能让更多的人看到～");
                            return;
                        }
                        // shopName is filled by every kind of place choice, including the default
                        // geocode entry, so this stops the publish only when no place has been
                        // chosen yet.
                        if (TextUtils.isEmpty(shopName)) {
                            ToastUtils.showShort("请添加位置");
                            return;
                        }
                        publishVideo();
                    } else {
                        ActivityUtils.start(this, LoginActivity.class);
                    }
                } else {
                    ToastUtils.showShort("当前网络不可用,请检查网络后重试");
                }
                break;
            // The three text fields reuse one editor screen, which TITLE tells which field to
            // edit; each result comes back under NAME.
            case R.id.rel_shop_name: //商品名称
                startActivityForResult(new Intent(this, EditorMusicActivity.class).putExtra("TITLE", "SHOP_NAME"), requestShopName);
                break;
            case R.id.rel_shop_price: //商品价格
                startActivityForResult(new Intent(this, EditorMusicActivity.class).putExtra("TITLE", "SHOP_PRICE"), requestShopPrice);
                break;
            case R.id.rel_shop_type: //商品分类
                Intent intent = new Intent(this, SelectorGoodsLabelAty.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, requestShopType);
                break;
            case R.id.rel_shop_url: //商品地址
                startActivityForResult(new Intent(this, EditorMusicActivity.class).putExtra("TITLE", "SHOP_URL").putExtra("SHOP_URL", commodityUrl), requestShopUrl);
                break;
            case R.id.rel_challenge: //话题
                Intent intent2 = new Intent(this, SelectChallengeAty.class);
                startActivityForResult(intent2, requestChallenge);
                break;
            case R.id.rel_lock:
                Intent lockIntent = new Intent(this, LockActivity.class);
                lockIntent.putExtra("jurisdiction", jurisdiction);
                lockIntent.putExtra("activityId", ACTIVITY_ID);
                startActivityForResult(lockIntent, requestLockCode);
                break;
            // Same picker that the 查看更多 entry in the place row opens.
            case R.id.rl_address:
                Bundle bundle = new Bundle();
                bundle.putInt("activityId", ACTIVITY_ID);
                ActivityUtils.startForResult(this, SelectLocationAty.class, bundle, requestLocation);
                break;

            // Linking goods needs a topic first. Then customerType 1 is offered the merchant
            // application, 2 may link goods only when isRich is set, and any other type does
            // nothing.
            case R.id.rl_shopping:
                if (TextUtils.isEmpty(challengeId)) {
                    ToastUtils.showShort("请先选择或添加话题");
                    return;
                }
                switch (customerType) {
                    case 1:
                        final VideoEditorDialog dialog = new VideoEditorDialog(this);
                        dialog.show();
                        dialog.setListener(new VideoEditorDialog.VideoEditorDialogListener() {
                            @Override
                            public void onConfirm() {
                                //跳转申请商家页面
                                ActivityUtils.start(VideoReleaseActivity.this, ShopDetailInfoAty.class);
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        break;
                    case 2:
                        if (!isRich) {
                            showInsufficientCoinDialog();
                            return;
                        }
                        Intent intent1 = new Intent(this, RelationGoodsAty.class);
                        startActivityForResult(intent1, requestRelationGoods);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * 发布作品分为: 4个步骤： 合成 ， 上传封面图片， 上传视频， 作品发布服务
     */
    private void publishVideo() {

        // Copies the title and the user profile into fields for the release request. flag, isBlack
        // and isDelete are fixed values sent as they are.
        title = editTextTitle.getText().toString();
        phone = UserModel.getUserModel().getMobile();
        memberId = UserModel.getUserModel().getMemberId();
        gender = UserModel.getUserModel().getGender();
        realname = UserModel.getUserModel().getRealname();
        avatarUrl = UserModel.getUserModel().getImgUrl();
        flag = 2;
        isBlack = -1;
        isDelete = 0;
        uploadDialog.show();
        uploadDialog.setMessage("正在发布,请稍等...");
        // From the publish button the title is already non-blank, so this branch is always taken
        // from there. The joined title and description are screened first, and checkSensitiveText
        // then continues at the same point the code below would choose.
        if (!TextUtils.isEmpty(editTextTitle.getText().toString()) || !TextUtils.isEmpty(editContent.getText().toString())) {
            checkSensitiveText(editTextTitle.getText().toString() + editContent.getText().toString());
            return;
        }
        // An empty failedStep means a fresh run; otherwise the chain restarts at the failed step
        // and reuses results that earlier steps left in fields. An unknown value does nothing and
        // leaves the dialog shown.
        if (TextUtils.isEmpty(failedStep)) {
            //先获取视频合成服务STS
            fetchStsCredentials();
            return;
        }
        // 从上次失败的步骤继续
        switch (failedStep) {
            case "releaseService":
                submitVideoRelease();
                break;
            case "compose":
                composeVideo();
                break;
            case "uploadCover":
                uploadCoverImage();
                break;
            case "uploadMusic":
                uploadMusicAsset();
                break;
            case "uploadVideo":
                uploadVideoFile();
                break;
            default:
                break;
        }
    }


    /**
     * 处理各选择页面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picker result is matched by request code and accepted only with RESULT_OK and data.
        // The topic payment code is the exception: it finishes the publish whatever comes back.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestLocation && resultCode == RESULT_OK && null != data) {
            BrideLiaPoiInfo selectLocaitonInfo = (BrideLiaPoiInfo) data.getSerializableExtra("poiInfo");

            latitude = "" + selectLocaitonInfo.getLatitude();
            longitude = "" + selectLocaitonInfo.getLongitude();
            address = selectLocaitonInfo.getAddress();
            shopName = selectLocaitonInfo.getName();
            // The current-position entry is not a real place. Its city becomes the shown name, all
            // shop details are cleared, and no shop record is registered.
            if (TextUtils.equals(shopName, "[当前位置]")) {
                address = selectLocaitonInfo.getAddress();
                shopName = selectLocaitonInfo.getCity();
                shopId = "";
                poiTag = "";
                poiType = "";
                poiPhone = "";
                shopIntroduce = "";
                shopUid = "";
                overallRating = 0.f;

            } else {
                poiTag = selectLocaitonInfo.getTag();
                poiType = selectLocaitonInfo.getType();
                poiPhone = selectLocaitonInfo.getPhoneNum();
                shopName = selectLocaitonInfo.getName();
                shopIntroduce = "";
                shopUid = selectLocaitonInfo.getUid();
                overallRating = selectLocaitonInfo.getOverallRating();

                submitShopInfo();
            }

            tvAddress.setText(shopName);
            JSONObject object = new JSONObject();
            try {
                object.put("country", selectLocaitonInfo.getCountry());
                object.put("province", selectLocaitonInfo.getProvince());
                object.put("city", selectLocaitonInfo.getCity());
                object.put("pecificAddresss", address);
            } catch (JSONException e) {

            }
            addressJson = object.toString();
        }

        // 选择话题
        if (requestCode == requestChallenge && resultCode == RESULT_OK && null != data) {
            SearchChallengeModel.SearchBlurChallResultList challengeModel = (SearchChallengeModel.SearchBlurChallResultList) data.getSerializableExtra("result_list");
            if (challengeModel != null) {
                challengeTitle = challengeModel.challengeTitle;
                challengeId = challengeModel.challengeId;
                challengeIntroduce = challengeModel.challengeIntroduce;
                challengeBonus = challengeModel.challengRewardTotal;
                // Only the first category label is shown; a topic without categories leaves the
                // previous label in place.
                if (challengeModel.classifyObjects != null && !challengeModel.classifyObjects.isEmpty()) {
                    challengeLabel = challengeModel.classifyObjects.get(0).lable;
                }

                challengeTypes.clear();

                if (challengeModel.classifyObjects != null) {
                    challengeTypes.addAll(challengeModel.classifyObjects);
                }

                isAward = challengeModel.isAward;
                isPay = challengeModel.isPay;
                isWillAwardChallenge = challengeModel.isWillAwardChallenge;
                tvChallenge.setText("" + challengeTitle);

                tvChallengeType.setVisibility(View.VISIBLE);
                tvChallengeType.setText(challengeLabel);
                // Topics that will pay a reward hide the goods entry. videoType returns to 1 in
                // both branches, so an earlier goods link is sent with beautyType 1 unless goods
                // are picked again, while contentIdList keeps its value.
                if (isWillAwardChallenge) {
                    rlShopping.setVisibility(View.GONE);   //广告视频入口隐藏
                    videoType = 1;
                } else {
                    rlShopping.setVisibility(View.VISIBLE);
                    videoType = 1;
                }
            }
        }
        // 选择可见对象
        if (requestCode == requestLockCode && resultCode == RESULT_OK && null != data) {
            // A result without the extra sets visibility to 0.
            jurisdiction = data.getIntExtra("jurisdiction", 0);
            jurisdictionName = data.getStringExtra("jurisdictionName");
            tvLock.setText("" + jurisdictionName);
        }


        // Any return from the topic payment screen finishes the publish, whatever the result code
        // or data.
        if (requestCode == requestChallengePayCode) {
            finishPublishAndExit();
        }

        // Each goods field switches to white text once it holds a value.
        if (requestCode == requestShopName && resultCode == RESULT_OK && null != data) {
            commodityName = data.getStringExtra("NAME");
            tvShopName.setText(commodityName);
            tvShopName.setTextColor(getResources().getColor(R.color.white));
        }

        if (requestCode == requestShopPrice && resultCode == RESULT_OK && null != data) {
            commodityPrice = data.getStringExtra("NAME");
            tvShopPrice.setText(commodityPrice);
            tvShopPrice.setTextColor(getResources().getColor(R.color.white));
        }

        if (requestCode == requestShopUrl && resultCode == RESULT_OK && null != data) {
            commodityUrl = data.getStringExtra("NAME");
            tvShopUrl.setText(commodityUrl);
            tvShopUrl.setTextColor(getResources().getColor(R.color.white));
        }

        if (requestCode == requestShopType && resultCode == RESULT_OK && null != data) {
            classificationId = data.getStringExtra("classificationId");
            classificationName = data.getStringExtra("classificationName");
            categoryId = data.getStringExtra("categoryId");
            categoryName = data.getStringExtra("categoryName");
            tvShopType.setText(categoryName);
            tvShopType.setTextColor(getResources().getColor(R.color.white));
        }
        //选择关联商品
        if (requestCode == requestRelationGoods && resultCode == RESULT_OK && null != data) {
            // Linking goods or a shop switches the video to type 2, sent as beautyType.
            // contentType 1 means goods and any other value a shop; here it only changes the
            // button text.
            contentIdList = data.getStringExtra("contentIdList");
            String img = data.getStringExtra("img");
            contentType = data.getIntExtra("contentType", 0);
            videoType = 2;
            tvShopping.setText("");
            ivShoppingCover.setImageURI(img);
            ivShoppingCover.setVisibility(View.VISIBLE);
            tvShoppingRight.setVisibility(View.VISIBLE);
            if (contentType == 1) {
                tvShoppingRight.setText("更换商品");
            } else {
                tvShoppingRight.setText("更换店铺");
            }

            HttpLogger.debug("选择推广项ID集合 -> " + contentIdList + "    封面图片 ->" + img);
        }
    }

    @Override
    protected void onPause() {
        // Pauses the VOD upload while the screen is hidden; onResume resumes it.
        super.onPause();
        if (videoUploader != null) {
            videoUploader.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoUploader != null) {
            videoUploader.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles the cover bitmap if one exists and releases the composer, the VOD client and
        // the geocoder.
        super.onDestroy();
        if (coverBitmap != null && !coverBitmap.isRecycled())
            coverBitmap.recycle();
        videoComposer.release();
        if (videoUploader != null) {
            videoUploader.release();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }

    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    private boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Plain AsyncTask: builds the GIF on a background thread, then posts gifCreatedRunnable to
     * mainHandler to upload it. doInBackground returns null, so onPostExecute hands null on as the
     * Boolean and no success value is checked.
     */
    public class CreateGifTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected synchronized Object doInBackground(Object[] objects) {
            createGifFromVideo();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            onGifCreated((Boolean) o);
        }

        protected void onGifCreated(Boolean result) {
            super.onPostExecute(result);
            HttpLogger.debug("VIDEO CREATE GIF SUCCESS");
            mainHandler.post(gifCreatedRunnable);

        }
    }


    /**
     * Cuts the device music on a background thread. Until onPostExecute runs, songPath still names
     * the uncut song.
     */
    private class CutMusicTask extends android.os.AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected synchronized Object doInBackground(Object[] objects) {
            cutMusic();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            onMusicCut((Boolean) o);
        }

        protected void onMusicCut(Boolean result) {
            super.onPostExecute(result);
            songPath = cutMusicPath;
            HttpLogger.debug("MUSIC CUT SUCCESS " + songPath);
        }
    }

    /**
     * 合成视频
     */
    private void composeVideo() {
        // videoPath is set here, so uploadVideoFile and the GIF and VOD paths that read it depend
        // on compose having run in this screen.
        videoPath = StoragePaths.getVideoPath(videoFileName);
        int compose = this.videoComposer.compose(projectJsonPath, videoPath, composeCallback);
        // Only a zero result lets composeCallback drive the chain; a nonzero code returns with the
        // dialog still shown.
        if (compose != 0) {
            return;
        }
    }

    /**
     * 上传至阿里云点播服务
     */
    private void uploadToVodService() {
        //上传超时时间
        int timeout = 15 * 1000;

        // Two retries and 15-second socket and connection timeouts.
        VodHttpClientConfig config = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setSocketTimeout(timeout)
                .setConnectionTimeout(timeout)
                .build();
        SvideoInfo vodInfo = new SvideoInfo();
        vodInfo.setTitle(UserModel.getUserModel().getMemberId() + "_" + System.currentTimeMillis());

        // Uploads the MP4 and the cover in one VOD session using the vod credential fields, in
        // 512000-byte parts and without transcoding. The title joins the member ID and the current
        // time.
        VodSessionCreateInfo vodRequest = new VodSessionCreateInfo.Builder()
                .setImagePath(coverPath)
                .setVideoPath(videoPath)
                .setAccessKeyId(vodAccessKeyId)
                .setAccessKeySecret(vodAccessKeySecret)
                .setSecurityToken(vodSecurityToken)
                .setRequestID(vodRequestId)
                .setExpriedTime(vodExpireTime)
                .setIsTranscode(false)
                .setSvideoInfo(vodInfo)
                .setPartSize(512000L)
                .setVodHttpClientConfig(config).build();


        videoUploader.uploadWithVideoAndImg(vodRequest, new VODSVideoUploadCallback() {
            /**
             * 上传成功回调
             *
             * @param videoId  视频Id
             * @param imageUrl 封面图片的地址
             */
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                // VOD success fills the same fields as the OBS path: contentJson gets a text entry
                // with an empty url, coverJson and pictureUrls use the returned cover URL, and the
                // release request follows.
                VideoReleaseActivity.this.imageUrl = imageUrl;
                VideoReleaseActivity.this.videoId = videoId;
                HttpLogger.debug("onUploadSucceed videoId: " + videoId + "imageUrl " + imageUrl);
                try {

                    JSONArray contentArray = new JSONArray();
                    JSONObject textObject = new JSONObject();
                    try {
                        textObject.put("url", "");
                        textObject.put("type", 1);
                        textObject.put("text", editTextTitle.getText().toString());
                        textObject.put("flag", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    contentArray.put(textObject);
                    contentJson = contentArray.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject coverObject = new JSONObject();
                try {
                    coverObject.put("url", imageUrl);
                    coverObject.put("type", 0);
                    coverObject.put("text", editContent.getText().toString());
                    coverObject.put("flag", 1);
                    coverObject.put("width", VideoReleaseActivity.this.videoWidth);
                    coverObject.put("height", VideoReleaseActivity.this.videoHeight);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                VideoReleaseActivity.this.coverJson = coverObject.toString();
                // A one-element JSON array built by joining strings: a cover URL u becomes the
                // text ["u"].
                VideoReleaseActivity.this.pictureUrls = "[\"" + imageUrl + "\"]";
                submitVideoRelease();
            }

            /**
             * 上传失败回调
             *
             * @param code    失败错误码
             * @param message 错误信息
             */
            @Override
            public void onUploadFailed(String code, String message) {
                HttpLogger.debug("onUploadFailed code " + code + "message " + message);
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                // Marks the video step for retry; the next publish then calls uploadVideoFile, the
                // OBS upload, rather than this VOD upload.
                failedStep = "uploadVideo";
                ToastUtils.showShort("发布超时，请重新发布");
            }

            /**
             * 上传进度回调
             *
             * @param uploadedSize 已上传的大小
             * @param totalSize    总大小
             */
            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Turns bytes into a percentage, divides it by progressDivisor and sends it in
                // additive mode, so each callback adds to the bar: a report of 40 percent with
                // divisor 2 adds 20.
                long current = uploadedSize * 100L / totalSize;
                HttpLogger.debug("onUploadProgress " + current);
                Message message = new Message();
                message.what = 0;
                message.obj = ((int) current) / progressDivisor;
                message.arg1 = 2;
                progressHandler.sendMessage(message);
            }

            /**
             * 上传凭证过期回调
             */
            @Override
            public void onSTSTokenExpried() {
                Log.d(VOD_UPLOAD_TAG, "onSTSTokenExpried ");
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                // Expired credentials clear failedStep, so the next publish starts over with the
                // credential request.
                failedStep = "";
                ToastUtils.showShort("发布权限已过期，请重新发布");
            }

            @Override
            public void onUploadRetry(String code, String message) {
                Log.d(VOD_UPLOAD_TAG, "onUploadRetry code " + code + "message " + message);
                ToastUtils.showShort("正在重新尝试发布");
            }

            @Override
            public void onUploadRetryResume() {
                Log.d(VOD_UPLOAD_TAG, "onUploadRetryResume");
            }
        });
    }

    /**
     * 上传GIF图片至OSS
     */
    private void uploadGifToOss(final String fileName) {
        HttpLogger.debug("上传gif图片到阿里云");
        // Without a GIF file the upload is skipped and onGifUploaded sets gifUrl to empty.
        if (TextUtils.isEmpty(gifPath)) {
            onGifUploaded(fileName);
        } else {
            OssUploadTask uploadTask = new OssUploadTask(getApplicationContext(), "okdi", fileName, gifPath);
            if (isNotNull(uploadTask)) {
                uploadTask.asyncUpload(new OssUploadCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        HttpLogger.debug("上传GIF成功");
                        onGifUploaded(fileName);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        HttpLogger.debug("上传GIF失败" + clientException.getMessage());
                        Message message = new Message();
                        message.what = 6;
                        progressHandler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Every progress event reports 99 in music mode, so the bar shows base
                        // plus 99 divided by the divisor and stays there: base 30 with divisor 2
                        // shows 79. The base does not move, since the value is never 100.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = 99;
                        message.arg1 = 3;
                        progressHandler.sendMessage(message);
                    }
                });
            }
        }
    }

    /**
     * gifUrl is built from the bucket URL and the object name, not read from the upload result:
     * for name n it is bucketUrl/n. Device music then goes to the OSS music upload, any other case
     * straight to VOD.
     */
    private void onGifUploaded(String fileName) {
        OssCredentialProvider credentialProvider = new OssCredentialProvider(OssConstants.stsServerUrl);
        new OSSClient(getApplicationContext(), "http://oss-cn-beijing.aliyuncs.com", credentialProvider);
        if (TextUtils.isEmpty(gifPath)) {
            gifUrl = "";
        } else {
            gifUrl = OssConstants.bucketUrl + "/" + fileName;
        }
        if (hasMusic && TextUtils.equals(musicSource, "本地音乐")) {
            uploadMusicToOss(songPath);
        } else {
            if (hasMusic) {
                musicName = musicModel.musicName;
            }
            uploadToVodService();
        }
    }

    /**
     * 上传背景音乐至OSS
     */
    private void uploadMusicToOss(String path) {
        File file = new File(path);
        // The upload is skipped only when the path is empty and its file is missing; the chain
        // then continues with musicUrl built from musicFileName.
        if (TextUtils.isEmpty(path) && !file.exists()) {
            file.mkdirs();
            onMusicUploadedToOss(musicFileName);
        } else {
            OssUploadTask uploadTask = new OssUploadTask(getApplicationContext(), "okdi", musicFileName, path);
            if (isNotNull(uploadTask)) {
                uploadTask.asyncUpload(new OssUploadCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        onMusicUploadedToOss(musicFileName);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        HttpLogger.debug("上传音乐失败" + serviceException.getMessage());
                        Message message = new Message();
                        message.what = 6;
                        progressHandler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Message message = new Message();
                        // obj 5 with arg1 left at 0 matches no progress mode, so the dialog just
                        // shows its current value again.
                        message.obj = 5;
                        progressHandler.sendMessage(message);
                    }
                });
            }
        }
    }

    private void onMusicUploadedToOss(String fileName) {
        OssCredentialProvider credentialProvider = new OssCredentialProvider(OssConstants.stsServerUrl);
        new OSSClient(getApplicationContext(), "http://oss-cn-beijing.aliyuncs.com", credentialProvider);
        // Built the same way as gifUrl: for name n it is bucketUrl/n.
        musicUrl = OssConstants.bucketUrl + "/" + fileName;
        submitMusicInfo();
    }

    /**
     * 上传视频至IPFS
     */
    private void uploadVideoToIpfs() {
        // Posts the finished video as a multipart file. The result is only logged, and no step of
        // the publish chain waits for it.
        OkGo.post("http://ipfs.videoapp.example/api/v0/add").tag(this)
                .params("file", new File(videoPath)).execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                HttpLogger.debug("upLoadVideo=====>onSuccess  " + String.valueOf(response.body()));
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                HttpLogger.debug("upLoadVideo=====>onError  " + String.valueOf(response.body()));
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                HttpLogger.debug("upLoadVideo=====>progress  " + progress.fraction);
            }
        });
    }

    /**
     * 上传封面图片
     */
    private void uploadCoverImage() {
        // Second step of the chain, after compose. Uploads coverPath with uploader type 0. Success
        // stores coverUrl and the cover JSON with the width and height from the intent, then goes
        // to the music upload for device music or straight to the video upload.
        ObsSimpleUploader coverUploader = new ObsSimpleUploader(coverPath, 0);
        coverUploader.setListener(new ObsSimpleUploader.ObsSimpleUploadCallback() {
            @Override
            public void onSuccess(String url) {
                coverUrl = url;

                JSONObject coverObject = new JSONObject();
                try {
                    coverObject.put("url", coverUrl);
                    coverObject.put("type", 0);
                    coverObject.put("text", editContent.getText().toString());
                    coverObject.put("flag", 1);
                    coverObject.put("width", VideoReleaseActivity.this.videoWidth);
                    coverObject.put("height", VideoReleaseActivity.this.videoHeight);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                coverJson = coverObject.toString();
                pictureUrls = "[\"" + coverUrl + "\"]";
                HttpLogger.debug(coverPath + " 上传封面图成功" + coverJson);

                // Device music goes through uploadMusicAsset and submitMusicInfo before the video;
                // library music only needs its name copied from the model.
                if (hasMusic && TextUtils.equals(musicSource, "本地音乐")) {
                    uploadMusicAsset();
                } else {
                    if (hasMusic) {
                        musicName = musicModel.musicName;
                    }
                    uploadVideoFile();
                }
            }


            @Override
            public void onError(ObsException e) {
                // Records the step so the next publish uploads only the cover again; what 1 closes
                // the dialog with a failure toast.
                failedStep = "uploadCover";
                Message message = new Message();
                message.what = 1;
                progressHandler.sendMessage(message);
            }

            @Override
            public void onProgress(int i) {
                Message message = new Message();
                message.what = 0;
                // Each callback adds one point in additive mode; the reported percentage i is not
                // used.
                message.obj = (1);
                message.arg1 = 2;
                progressHandler.sendMessage(message);
            }
        });
        coverUploader.start4();
    }

    /**
     * 上传背景音乐
     */
    private void uploadMusicAsset() {
        // Uploads songPath, which for device music is the cut file once CutMusicTask has finished.
        // This upload uses uploader type 1, while the cover and video use 0.
        ObsSimpleUploader musicUploader = new ObsSimpleUploader(songPath, 1);
        musicUploader.setListener(new ObsSimpleUploader.ObsSimpleUploadCallback() {
            @Override
            public void onSuccess(String url) {
                // The returned URL is registered as a new music entry before the video upload
                // starts.
                musicUrl = url;
                submitMusicInfo();
            }

            @Override
            public void onError(ObsException e) {
                failedStep = "uploadMusic";
                Message message = new Message();
                message.what = 1;
                progressHandler.sendMessage(message);
            }

            @Override
            public void onProgress(int i) {
                Message message = new Message();
                message.what = 0;
                message.obj = (i);
                message.arg1 = 3;
                progressHandler.sendMessage(message);
            }
        });
        musicUploader.start4();
    }

    /**
     * 上传视频文件
     */
    private void uploadVideoFile() {
        // Final upload. The local name hides the VOD client field, and only this OBS uploader is
        // used here. Success builds contentJson as a one-element array with the video URL and the
        // title, then sends the release request.
        ObsSimpleUploader videoUploader = new ObsSimpleUploader(videoPath, 0);
        videoUploader.setListener(new ObsSimpleUploader.ObsSimpleUploadCallback() {
            @Override
            public void onSuccess(String url) {
                videoUrl = url;
                try {
                    JSONArray contentArray = new JSONArray();

                    JSONObject videoObject = new JSONObject();
                    try {
                        videoObject.put("url", videoUrl);
                        videoObject.put("type", 1);
                        videoObject.put("text", editTextTitle.getText().toString());
                        videoObject.put("flag", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    contentArray.put(videoObject);
                    contentJson = contentArray.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                submitVideoRelease();

            }

            @Override
            public void onError(ObsException e) {
                failedStep = "uploadVideo";
                Message message = new Message();
                message.what = 1;
                progressHandler.sendMessage(message);
            }

            @Override
            public void onProgress(int i) {
                Message message = new Message();
                message.what = 0;
                message.obj = (i);
                message.arg1 = 4;
                progressHandler.sendMessage(message);
            }
        });
        videoUploader.start4();
    }

    private void submitVideoRelease() {
        // Reads all fields at send time, so a resumed release uses whatever earlier steps stored
        // and fields no step set keep their initial values. The description comes fresh from its
        // input, while the title was copied when publishing began.
        OkGo.post(ApiUrls.releaseVideo)
                .tag(this)
                .params("title", title, new boolean[0])
                .params("content", contentJson, new boolean[0])
                .params("describe", editContent.getText().toString(), new boolean[0])
                .params("phone", phone, new boolean[0])
                .params("cover", coverJson, new boolean[0])
                .params("gifUrl", gifUrl, new boolean[0])
                .params("classifystr", classifyStr, new boolean[0])
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("gender", gender, new boolean[0])
                .params("memberName", UserModel.getUserModel().getRealname(), new boolean[0])
                .params("address", address, new boolean[0])
                .params("memberImage", UserModel.getUserModel().getImgUrl(), new boolean[0])
                .params("musicUrl", musicUrl, new boolean[0])
                .params("videoUrl", videoUrl, new boolean[0])
                .params("longitude", longitude, new boolean[0])
                .params("latitude", latitude, new boolean[0])
                .params("jurisdiction", jurisdiction, new boolean[0])
                .params("flag", flag, new boolean[0])
                .params("isBlack", isBlack, new boolean[0])
                .params("isDelete", isDelete, new boolean[0])
                .params("pictureUrls", pictureUrls, new boolean[0])
                .params("status", "0", new boolean[0])
                .params("imageCounts", "0", new boolean[0])
                .params("textCounts", "0", new boolean[0])
                .params("videoTimes", videoTimes, new boolean[0])
                .params("videoId", videoId, new boolean[0])
                .params("challengeid", challengeId, new boolean[0])
                .params("challengeTitle", challengeTitle, new boolean[0])
                .params("challengeIntroduce", challengeIntroduce, new boolean[0])
                .params("challengeBonus", challengeBonus, new boolean[0])
                .params("isAward", isAward, new boolean[0])
                .params("isPay", isPay, new boolean[0])
                .params("challengeIsDelete", 1, new boolean[0])
                .params("musicId", musicId, new boolean[0])
                .params("musicName", musicName, new boolean[0])
                .params("musicMemberName", musicAuthor, new boolean[0])
                .params("musicImageUrl", musicCover, new boolean[0])
                .params("challengeTypeInfos", JSON.toJSONString(challengeTypes), new boolean[0])
                .params("videoSource", videoSource, new boolean[0])
                .params("beautyType", videoType, new boolean[0])
                .params("commodityName", commodityName, new boolean[0])
                .params("classificationId", classificationId, new boolean[0])
                .params("classificationName", classificationName, new boolean[0])
                .params("categoryId", categoryId, new boolean[0])
                .params("categoryName", categoryName, new boolean[0])
                .params("commodityPrice", commodityPrice, new boolean[0])
                .params("commodityUrl", commodityUrl, new boolean[0])
                .params("purchaseAddress", purchaseAddress, new boolean[0])
                .params("shopId", shopId, new boolean[0])
                .params("rangeAddress", shopName, new boolean[0])
                .params("addressJsons", addressJson, new boolean[0])
                .params("videoHash", videoHash, new boolean[0])
                .params("contentType", contentType, new boolean[0])
                .params("contentIdList", contentIdList, new boolean[0])
                .execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        // Success needs both the top-level success flag and data.result. A false
                        // result shows the server's data.message and marks the release step for
                        // retry.
                        if (obj.optBoolean("success")) {
                            boolean result = obj.optJSONObject("data").optBoolean("result");
                            if (result) {

                                Message message = new Message();
                                message.what = 0;
                                message.obj = (1);
                                message.arg1 = 5;
                                progressHandler.sendMessage(message);

                                if (uploadDialog != null) {
                                    uploadDialog.dismiss();
                                }


                                // Clears the stored topic so the next editing session starts
                                // without it; the challengeBonus, challenge_label and isAward
                                // preferences are left as they are.
                                PreferenceHelper.putString(VideoReleaseActivity.this, "challenge_id", "");
                                PreferenceHelper.putString(VideoReleaseActivity.this, "challenge_title", "");
                                PreferenceHelper.putString(VideoReleaseActivity.this, "challenge_introduce", "");
                                StoragePaths.deleteFile(StoragePaths.videoTempDir);
                                StoragePaths.deleteFile(StoragePaths.audioTempDir);
                                StoragePaths.deleteFile(StoragePaths.imageTempDir);
                                ToastUtils.showShort("发布视频成功");
                                // The new content ID goes into the RefreshEvent that
                                // finishPublishAndExit posts.
                                releasedVideoId = obj.optJSONObject("data").optString("id");

                                finishPublishAndExit();
                            } else {
                                //业务返回的错误消息
                                if (uploadDialog != null) {
                                    uploadDialog.dismiss();
                                }
                                ToastUtils.showShort(obj.optJSONObject("data").optString("message"));
                                failedStep = "releaseService";
                            }
                        } else {//服务端返回失败
                            // On a top-level failure the server message is shown only when the
                            // dialog exists.
                            if (uploadDialog != null) {
                                uploadDialog.dismiss();
                                ToastUtils.showShort(obj.optString("message"));
                            }
                            failedStep = "releaseService";
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        ToastUtils.showShort(R.string.connect_to_server_fail);
                        failedStep = "releaseService";
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort(R.string.connect_to_server_fail);
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                failedStep = "releaseService";
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press asks for confirmation instead of leaving at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 检查标题和内容是否违规
     */
    private void checkSensitiveText(String content) {
        // Screens the text with type 3. data true means it passed, and the chain continues at the
        // point publishVideo would choose; data false shows an alert and stops.
        OkGo.post(ApiUrls.checkSensitiveWords).tag(this)
                .params("context", content, new boolean[0]).params("type", 3, new boolean[0]).execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        if (obj.optBoolean("success")) {
                            boolean data = obj.optBoolean("data");
                            if (data) {
                                if (TextUtils.isEmpty(failedStep)) {
                                    fetchStsCredentials();
                                } else {
                                    // 从上次失败的步骤继续
                                    switch (failedStep) {
                                        case "releaseService":
                                            submitVideoRelease();
                                            break;
                                        case "compose":
                                            composeVideo();
                                            break;
                                        case "uploadCover":
                                            uploadCoverImage();
                                            break;
                                        case "uploadMusic":
                                            uploadMusicAsset();
                                            break;
                                        case "uploadVideo":
                                            uploadVideoFile();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                if (uploadDialog != null) {
                                    uploadDialog.dismiss();
                                }
                                new com.bigkoo.alertview.AlertView("温馨提示", "您发表的标题或内容含有敏感词，请修改后再试", null,
                                        new String[]{"知道了"}, null, VideoReleaseActivity.this,
                                        com.bigkoo.alertview.AlertView.Style.Alert, null).show();
                            }
                        } else {//服务端返回失败
                            if (uploadDialog != null) {
                                uploadDialog.dismiss();
                            }
                            ToastUtils.showShort(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON closes the dialog without any message.
                        e.printStackTrace();
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                ToastUtils.showShort(R.string.connect_to_server_fail);
            }
        });
    }


    private void fetchStsCredentials() {
        // First network step of a fresh run. It fetches temporary OBS keys for uploadType and
        // writes them into the static ObsConfig fields before composition starts, so every later
        // upload in this chain begins after the keys are in place.
        OkGo.post(ApiUrls.obsStsToken).tag(this)
                .params("type", uploadType, new boolean[0]).execute(new ResponseCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        if (obj.optBoolean("success")) {
                            // data must be present when success is true. The keys are read with
                            // optString, so a missing key becomes an empty string.
                            String access = obj.optJSONObject("data").optString("access");
                            String secret = obj.optJSONObject("data").optString("secret");
                            String securityToken = obj.optJSONObject("data").optString("securitytoken");

                            ObsConfig.accessKey = access;
                            ObsConfig.secretKey = secret;
                            ObsConfig.securityToken = securityToken;
                            composeVideo();
                        } else {//服务端返回失败
                            if (uploadDialog != null) {
                                uploadDialog.dismiss();
                            }
                            ToastUtils.showShort(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        ToastUtils.showShort(R.string.connect_to_server_fail);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                ToastUtils.showShort(R.string.connect_to_server_fail);
            }
        });
    }

    @Override
    public void finish() {
        // Every exit, including the exit dialog and a finished publish, deletes the video_edit
        // draft and asks StoragePaths to rescan that path.
        super.finish();
        // 清空视频草稿
        if (DraftUtil.isFileExists(storageDir + "video_edit")) {
            StoragePaths.deleteFile(storageDir + "video_edit");
            StoragePaths.scanFile(this, new File(storageDir + "video_edit"));
        }
        overridePendingTransition(0, R.anim.activity_anim_out);
    }

    /**
     * 提交背景音乐
     */
    private void submitMusicInfo() {
        // SimpleDateFormat treats the number as milliseconds since the epoch in the default time
        // zone: 15 seconds becomes 15000, formatted as 00:15 where the zone offset is a whole
        // number of hours.
        String duration = new SimpleDateFormat("mm:ss").format(Integer.valueOf(videoTimes * 1000));
        // Device music is registered as the user's own sound, so this name replaces the one from
        // the model.
        musicName = UserModel.getUserModel().getRealname() + "创作的原声";
        OkGo.post(ApiUrls.saveMusic)
                .tag(this)
                .params("musicName", musicName, new boolean[0])
                .params("author", UserModel.getUserModel().getRealname(), new boolean[0])
                .params("coprPerson", UserModel.getUserModel().getRealname(), new boolean[0])
                .params("createPersonName", UserModel.getUserModel().getRealname(), new boolean[0])
                .params("createPersonId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("musicUrl", musicUrl, new boolean[0])
                .params("musicSize", musicModel.musicSize, new boolean[0])
                .params("musicTime", duration, new boolean[0])
                .params("singerId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("singerName", UserModel.getUserModel().getRealname(), new boolean[0])
                .execute(new ResponseCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                if (obj.optBoolean("success")) {
                                    // getString throws when id is missing; the catch below then
                                    // closes the dialog.
                                    musicId = obj.optJSONObject("data").getString("id");
                                    uploadVideoFile();
                                } else {
                                    ToastUtils.showShort(R.string.connect_to_server_fail);
                                    if (uploadDialog != null) {
                                        uploadDialog.dismiss();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (uploadDialog != null) {
                                    uploadDialog.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(R.string.connect_to_server_fail);
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Loads the topic's reward total and opens the payment screen with it; any return from that
     * screen finishes the publish in onActivityResult. A reply without success finishes the
     * publish directly. The local challengeId hides the field.
     */
    private void fetchChallengeReward() {
        OkGo.post(ApiUrls.challengeRewardInfo).tag(this)
                .params("challengeId", challengeId, new boolean[0])
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .execute(new ResponseCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                if (obj.optBoolean("success")) {
                                    String challengeId = obj.optJSONObject("data").optString("challengeId");
                                    obj.optJSONObject("data").optString("challengeTitle");
                                    challengeReward = obj.optJSONObject("data").optDouble("challengRewardTotal");
                                    obj.optJSONObject("data").optString("initiatorMemberId");
                                    obj.optJSONObject("data").optString("nickNameOld");

                                    startActivityForResult(
                                            new Intent(VideoReleaseActivity.this, ChallengePayActivity.class)
                                                    .putExtra("challengRewardTotal", challengeReward)
                                                    .putExtra("challengeId", challengeId)
                                            , requestChallengePayCode);
                                    overridePendingTransition(R.anim.push_dialog_bottom_in, R.anim.push_dialog_bottom_out);


                                } else {
                                    finishPublishAndExit();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(R.string.connect_to_server_fail);
                    }
                });
    }

    private void submitShopInfo() {
        // Registers the chosen place as a shop. On success shopId is kept for the release request;
        // on failure or a bad reply the previous shopId stays.
        OkGo.post(ApiUrls.saveShop)
                .tag(this)
                .params("shopName", shopName, new boolean[0])
                .params("longitude", longitude, new boolean[0])
                .params("latitude", latitude, new boolean[0])
                .params("shopAddress", address, new boolean[0])
                .params("shopMobile", poiPhone, new boolean[0])
                .params("baiduType", poiType, new boolean[0])
                .params("baiduTag", poiTag, new boolean[0])
                .params("introduce", shopIntroduce, new boolean[0])
                .params("uid", shopUid, new boolean[0])
                .params("overallRating", overallRating, new boolean[0])
                .execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        if (obj.optBoolean("success")) {
                            shopId = obj.optJSONObject("data").optString("shopId");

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
     * 发布完成后关闭相关页面并清理草稿
     */
    private void finishPublishAndExit() {
        // Finishes every tracked screen except MainActivity and this one, matched by
        // getLocalClassName, then empties the tracking list.
        if (ActivityUtils.activityList != null && ActivityUtils.activityList.size() > 0) {
            for (int i = 0; i < ActivityUtils.activityList.size(); i++) {
                if (ActivityUtils.activityList.get(i) != null && !ActivityUtils.activityList.get(i).getLocalClassName().equals("MainActivity") && !ActivityUtils.activityList.get(i).getLocalClassName().equals("VideoReleaseActivity")) {
                    ActivityUtils.activityList.get(i).finish();
                }
            }
        }
        ActivityUtils.activityList.clear();
        //清除草稿
        DraftUtil.clearDraft(this);
        // Tells listening screens to refresh the home, profile and video lists and to show the
        // upload result with the new content's ID, texts and cover URL.
        RefreshEvent videoUpLoadEvent = new RefreshEvent();
        videoUpLoadEvent.refreshHome = true;
        videoUpLoadEvent.refreshMine = true;
        videoUpLoadEvent.refreshVideoList = true;
        videoUpLoadEvent.isVideoUpload = true;
        videoUpLoadEvent.showUploadResult = true;
        videoUpLoadEvent.contentId = releasedVideoId;
        videoUpLoadEvent.title = editTextTitle.getText().toString();
        videoUpLoadEvent.content = editContent.getText().toString();
        videoUpLoadEvent.coverUrl = coverUrl;
        EventBus.getDefault().post(videoUpLoadEvent);

        // Deletes the draft folders under storageDir; finish then checks video_edit once more.
        if (DraftUtil.isFileExists(storageDir + "video")) {
            StoragePaths.deleteFile(storageDir + "video");
            StoragePaths.scanFile(this, new File(storageDir + "video"));
        }

        if (DraftUtil.isFileExists(storageDir + "video_edit")) {
            StoragePaths.deleteFile(storageDir + "video_edit");
            StoragePaths.scanFile(this, new File(storageDir + "video_edit"));
        }

        if (DraftUtil.isFileExists(storageDir + "cover")) {
            StoragePaths.deleteFile(storageDir + "cover");
            StoragePaths.scanFile(this, new File(storageDir + "cover"));
        }

        finish();
    }

    @Override
    public void onStop() {
        if (locationManager != null) {
            locationManager.unregisterListener(locationListener);
            locationManager.stop();
        }
        super.onStop();
    }

    private void checkMemberStatus() {
        // Posts a member check with type 0. Only the success flag is read and no field changes, so
        // the reply does not affect this screen.
        OkGo.post(ApiUrls.memberCheck).tag(this)
                .params("type", 0, new boolean[0]).params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        new JSONObject(response.body()).optBoolean("success");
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
     * 读取视频宽高后上传封面
     */
    private void loadVideoSize(String path) {
        // Reads two metadata entries from the file. Only when both are nonzero are they stored,
        // crosswise, into videoWidth and videoHeight; otherwise the intent sizes stay. The cover
        // upload starts either way, even after a missing file.
        MediaMetadataRetrieverCompat retriever = new MediaMetadataRetrieverCompat();
        try {
            retriever.setMediaDataSource(path);
            int rawWidth = Integer.parseInt(retriever.extractMetadata(18));
            int rawHeight = Integer.parseInt(retriever.extractMetadata(19));
            retriever.extractMetadata(24);
            if (rawHeight != 0 && rawWidth != 0) {
                videoWidth = rawHeight;
                videoHeight = rawWidth;
                HttpLogger.debug("新视频 宽：" + videoWidth + " 高：" + videoHeight);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        uploadCoverImage();
    }

    /**
     * 美钻余额不足提示
     */
    private void showInsufficientCoinDialog() {
        // Two-button dialog: the first button closes it, the second opens WakuangGameActivity and
        // closes it. Touching outside does not close it.
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        String content = "美钻余额不足，视频无法关联商品?";

        dialog.title("提示")
                .bgColor(Color.parseColor("#ffffff")).cornerRadius(5.0F).style(1)
                .content(content)
                .btnText(new String[]{"知道了", "去挖钻"}).contentGravity(17).titleTextColor(Color.parseColor("#222222"))
                .contentTextColor(Color.parseColor("#222222")).dividerColor(Color.parseColor("#a2a2a2")).btnTextSize(new float[]{15.5F, 15.5F})
                .btnTextColor(new int[]{Color.parseColor("#222222"), Color.parseColor("#ff0000")}).widthScale(0.85F).show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        startActivity(new Intent(VideoReleaseActivity.this, WakuangGameActivity.class));
                        dialog.dismiss();
                    }
                }
        });
    }


}
