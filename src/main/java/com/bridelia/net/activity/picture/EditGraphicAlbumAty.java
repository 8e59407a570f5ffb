/*
 * Builds a photo-and-text post from images the user picked. Images are compressed one at a time,
 * screened for QR codes on a worker thread, and passed one by one through an external OCR service.
 * The recognized text goes to the server, and the items it returns join photoList, the list behind
 * the adapter whose flag-1 item is the cover. The main-thread handler ties the stages together:
 * each stage posts a message and the handler starts the next one. Publishing checks the title with
 * the server, uploads each local file to OSS in turn, then MSG_SUBMIT turns local paths into
 * remote addresses and posts the article.
 */
package com.bridelia.net.activity.picture;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavik.ocr.RecognitionService;
import com.mitavik.ocr.RecognitionSettings;
import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import org.devio.takephoto.model.TImage;
import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.activity.ChallengeMainActivity;
import com.bridelia.net.activity.ShareToActivity;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.activity.circlefriend.ChooseChallengeAty;
import com.bridelia.net.activity.circlefriend.LockActivity;
import com.bridelia.net.activity.merrifunction.MerriCameraFunctionAty;
import com.bridelia.net.activity.merrifunction.TakePictureAty;
import com.bridelia.net.activity.message.ChatAmplificationActivity;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.activity.my.SelectLocationAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.activity.video.music.VideoMusicActivity;
import com.bridelia.net.adapter.PhotoVideoAdapter;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ChallengePageInfoModel;
import com.bridelia.net.model.DraftModel;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.MusicPageInfoModel;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.PublishChallengeModel;
import com.bridelia.net.model.SelectorLabelModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.VideoReleaseModel;
import com.bridelia.net.oss.OssUploadCallback;
import com.bridelia.net.oss.OssUploadTask;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.FileTypeUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.LocationHelper;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.QrCodeDetector;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.DraftUtil;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.AddContentPopupWindow;
import com.bridelia.net.view.CommonDialog;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.FaceDialog;
import com.bridelia.net.view.ShareDialog;
import com.bridelia.net.view.lockview.PreferenceHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 编辑图文页面
 */

public class EditGraphicAlbumAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.tv_right_img)
    ImageView tvRightImg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Shows the cover image, which is the item in photoList with flag 1. Tapping it opens an
     * enlarged view of every flag-1 url.
     */
    @BindView(R.id.cvv_videoview)
    ImageView cvvVideoview;
    @BindView(R.id.et_title)
    EditText etTitle;
    private final int CODE_ONE = 1;
    private final int CODE_TWO = 2;
    /**
     * CODE_THREE is the request code for editing the clicked item's text. CODE_FOUR is the request
     * code for images added through the selector. CODE_FOUR is also passed to the compressors as a
     * mode and stored in pendingSelectMode, so the OCR step knows the batch was an addition rather
     * than a full import.
     */
    private final int CODE_THREE = 3;
    private final int CODE_FOUR = 4;
    private final int REQUEST_EDIT_IMAGE = 22;
    /**
     * REQUEST_MUSIC and REQUEST_MUSIC_ALT share the value 19. The music picker is started with
     * REQUEST_MUSIC_ALT, and its result arrives in the REQUEST_MUSIC case of onActivityResult.
     */
    private final int REQUEST_MUSIC = 19;
    private final int REQUEST_ADD_TEXT = 21;
    private final int REQUEST_MUSIC_ALT = 19;
    /**
     * The MSG_ values are handler message codes. They are a separate number space from the
     * REQUEST_ values, which are activity request codes, so an equal number in both groups does
     * not clash.
     */
    private final int MSG_COMPRESS_DONE = 20;
    private final int REQUEST_SELECT_IMAGES = 23;
    private final int CODE_E = 24;
    private final int MSG_UPDATE_QR = 25;
    /**
     * Request code of the PendingIntent that the OCR service fires. Its result comes back through
     * onActivityResult like an activity result.
     */
    private static final int REQUEST_OCR = 36;
    private final int MSG_QR_CHECK_DONE = 32;
    private final int REQUEST_LOCATION = 18;
    private final int REQUEST_CHALLENGE = 35;
    private final int MSG_OCR_PROGRESS = 38;
    private static final int MSG_SUBMIT = 7;
    private static final int MSG_UPLOAD_FAILED = 6;
    private static final int MSG_UPLOAD_PROGRESS = 5;
    /**
     * Index of the last item child the user touched. Later results use it as their target: text
     * edits (CODE_THREE), inserted text or images when insertMode is 1, image replacement
     * (REQUEST_EDIT_IMAGE), and OCR items inserted into the list.
     */
    private int clickedPosition = 0;
    /**
     * Backing list of the adapter, in post order. Drag, move, delete and the activity results all
     * change it in place. Its items keep local file paths, and only copies are rewritten at submit
     * time.
     */
    private ArrayList<PhotoVideoModel> photoList;

    private Gson gson;
    private final int REQUEST_LOCK = 33;
    private final int REQUEST_JURISDICTION = 34;
    @BindView(R.id.tv_tiaozhan_content)
    TextView tvTiaozhanContent;
    @BindView(R.id.tv_yinyue_content)
    TextView tvYinyueContent;
    @BindView(R.id.rl_yinyue)
    RelativeLayout rlYinyue;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_gongkai_content)
    TextView tvGongkaiContent;
    @BindView(R.id.rl_quanxian)
    LinearLayout rlQuanxian;
    @BindView(R.id.tv_biaoqian_content)
    TextView tvBiaoqianContent;
    @BindView(R.id.rl_biaoqian)
    RelativeLayout rlBiaoqian;

    @BindView(R.id.tv_gong_kai)
    DrawableCenterTextView tvGongKai;
    @BindView(R.id.tv_hao_you)
    DrawableCenterTextView tvHaoYou;
    @BindView(R.id.tv_mo_sheng)
    DrawableCenterTextView tvMoSheng;
    @BindView(R.id.tv_si_mi)
    DrawableCenterTextView tvSiMi;

    @BindView(R.id.tv_weixin_haoyou)
    TextView tvWeixinHaoyou;
    @BindView(R.id.tv_share_pengyouquan)
    TextView tvSharePengyouquan;
    @BindView(R.id.dtv_toshare)
    DrawableCenterTextView dtvToshare;
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    @BindView(R.id.sv_scrollview)
    NestedScrollView svScrollView;
    private PhotoVideoAdapter photoAdapter;
    private String userId;
    /**
     * Remote addresses are this base plus an upload key, for example base + "alioss_1700000000000c.jpg".
     */
    String OSS_BASE_URL = "http://media-bucket.oss.example/";
    private int jurisdiction = 1;//权限 1:公开;0:私密;2:好友;3:陌生人
    /**
     * Remote addresses of the non-audio files uploaded in the current round. startUpload clears
     * it. Its size becomes imageCount, and its entries become the pictureUrls JSON array.
     */
    private ArrayList<String> uploadedUrls;
    /**
     * The key each uploaded local path went up under.
     */
    private Map<String, String> uploadedKeys = new HashMap<>();
    /**
     * Location helper shared through the application object. onStart registers this screen's
     * listener on it, and onStop removes it.
     */
    private LocationHelper locationClient;
    private int selectMode = 0;
    /**
     * Sent to the server as classifystr and stored in drafts. In this class only fillDraft sets it
     * to a value other than empty.
     */
    private String classifyString = "";

    private CommonDialog chooseDialog;
    private CommonDialog hintDialog;

    /**
     * Remote address of the cover image. The upload success callback fills it, and it is passed on
     * as the share image after publishing.
     */
    private String shareImageUrl = "";// 分享图片
    private FaceDialog tipDialog;

    /**
     * Decodes only the image header, so no pixel memory is allocated, and returns {width, height}.
     * If the file can't be decoded, BitmapFactory leaves both values at -1.
     */
    public static int[] getImageSize(String file) {
        int[] widthAndHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        widthAndHeight = new int[]{options.outWidth, options.outHeight};
        return widthAndHeight;
    }

    /**
     * 路径转对象
     *
     * @param paths 路径集合
     * @return 图片对象集合
     */
    public static ArrayList<TImage> toImageItems(ArrayList<String> paths, TImage.FromType category) {
        // Each TImage starts with its compress path set to its source path. compressAndAdd later
        // reads the compressor's output back through getCompressPath.
        ArrayList<TImage> imageItems = new ArrayList<>();
        for (String path : paths) {
            TImage m = TImage.of(path, category);
            m.setCompressPath(path);
            imageItems.add(m);
        }
        return imageItems;
    }

    /**
     * Makes the field focusable in touch mode and focuses it. It then asks the window to keep the
     * soft keyboard visible.
     */
    public static void focusEditText(Activity activity, EditText etView) {
        etView.setFocusable(true);
        etView.setFocusableInTouchMode(true);
        etView.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private String defaultString;
    /**
     * Path or url of the cover item. It is set by the scans in tv_right and prepareUpload and in
     * submitOcrResult, and cleared when a deleted cover leaves no image behind. The upload
     * callback looks it up in uploadedKeys, so it must be the same local path that was uploaded.
     */
    private String coverUrl; //封面
    private String musicUrl;
    private int insertMode = -1;// 插入模式：1.在指定位置；2.追加
    private PublishChallengeModel.Data challengeData;
    private ArrayList<String> uploadUrls; // 上传的本地url
    private MusicPageInfoModel.Data musicData;
    private ChallengePageInfoModel.Data challengeHomeData;
    /**
     * Name of the audio file uploaded in this round. When it is non-empty, MSG_SUBMIT sends a
     * music url. The upload callback also compares it with fileSuffix to keep the audio file out
     * of uploadedUrls.
     */
    private String audioFileName;
    private ArrayList<SelectorLabelModel.DataBean> selectedLabels = new ArrayList<>();
    private CommonDialog confirmDialog;
    private double latitude;
    private double longitude;
    private String address;
    private boolean locationValid = true;
    /**
     * Coordinates and address are stored for every result that passes the outer check, except
     * network and criteria failures. Failure types later clear only the address, through
     * resetLocation. Once a place is picked (shown in tvAddress) results change nothing. The
     * string builder is only logged.
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError && TextUtils.isEmpty(tvAddress.getText())) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度

                if (location.getLocType() != BDLocation.TypeNetWorkException
                        && location.getLocType() != BDLocation.TypeCriteriaException) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // The three parts are joined with no separator. For example, city "C1",
                    // district "D2" and street "S3" become "C1D2S3".
                    address = location.getCity() + location.getDistrict() + location.getStreet();
                    Log.d("LogTest", "纬度：" + latitude + "经度：" + longitude + "地址：" + address);
                }

                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                // 位置语义化信息
                sb.append(location.getLocationDescribe());
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                    locationValid = true;
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                    locationValid = true;
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                    locationValid = true;
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    resetLocation();
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                    resetLocation();
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    resetLocation();
                }
                if (locationValid) {

                }
                HttpLogger.logWarn(sb.toString());
            }
        }
    };

    private void resetLocation() {
        locationValid = false;
        address = "";
    }

    /**
     * Both counters are sent as imageCounts and textCounts. MSG_SUBMIT sets them just before it
     * calls publishArticle.
     */
    private int imageCount = 0;
    private int textCount = 0;
    private String jurisdictionName = "";
    private String challengeTitle = "";
    private String challengeId = "";
    private String challengeIntro = "";// 挑战简介
    /**
     * Draft index from the intent, or -1 when the intent has none.
     */
    private int draftPosition;
    /**
     * Makes sure MSG_SUBMIT is sent only once per upload round. It is set before the message is
     * posted. publishArticle sets it back to false on every failure path so a later attempt can
     * submit again. On success the screen finishes.
     */
    private boolean publishing = false;

    /**
     * Built while the activity is constructed on the main thread, so every stage's messages run on
     * the UI thread. Cases that return true consume the message. Cases that break fall through to
     * return false, which also lets Handler.handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_PROGRESS: {// 上传进度
                    // arg1 is the number of files finished. For example, with 3 files in the
                    // round, the first success shows "1/3".
                    loadingDialog.setLoadingText("音视频文件较大，努力上传中，请稍等~\n" + msg.arg1 + "/" + totalUploadCount + "共");
                    return true;
                }
                case MSG_UPLOAD_FAILED:
                    // onFailure does not start the next file, so the upload chain stops here.
                    // Publishing again starts a new round through startUpload, which clears
                    // uploadedUrls.
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                    ToastUtils.show("上传失败，请重试！");
                    return true;
                case MSG_SUBMIT: {// 全部上传完成，提交发布
                    // Closes the import dialog if it is still open. The upload dialog is closed
                    // later, in publishArticle's callbacks.
                    if (progressDialog != null) {
                        progressDialog.close();
                        progressDialog = null;
                    }
                    String title = etTitle.getText().toString().trim();
                    String describe = etContent.getText().toString().trim();
                    String pictureUrlItems = "";
                    // Without an uploaded audio file musicUrl is sent empty. With one, it is
                    // OSS_BASE_URL plus the track's upload key.
                    String musicFullUrl = !StringUtils.isEmpty(audioFileName) ? OSS_BASE_URL + uploadedKeys.get(musicUrl) : "";
                    // Each item is copied field by field, so rewriting urls to remote addresses
                    // changes only the copies. photoList keeps its local paths, which uploadedKeys
                    // and coverUrl use as keys.
                    ArrayList<PhotoVideoModel> contentList = new ArrayList<>();
                    for (PhotoVideoModel model : photoList) {
                        PhotoVideoModel copy = new PhotoVideoModel();
                        copy.setFlag(model.getFlag());
                        copy.setUrl(model.getUrl());
                        copy.setText(model.getText());
                        copy.setHeight(model.getHeight());
                        copy.setWidth(model.getWidth());
                        copy.setType(model.getType());
                        contentList.add(copy);
                    }
                    String coverJson = "";
                    textCount = 0;
                    for (PhotoVideoModel model : contentList) {
                        String url = model.getUrl();
                        if (!StringUtils.isEmpty(model.getText())) {
                            // Counts items that carry text. The counter is a field and is reset at
                            // the start of every submit.
                            ++textCount;
                        }
                        if (!StringUtils.isEmpty(url)) {
                            // An uploaded local path becomes OSS_BASE_URL plus its upload key. Any
                            // other keeps only the file name: "/a/b/c.jpg" becomes OSS_BASE_URL +
                            // "c.jpg". Text items with no url stay as they are.
                            model.setUrl(OSS_BASE_URL + (uploadedKeys.containsKey(url) ? uploadedKeys.get(url) : url.substring(url.lastIndexOf("/") + 1)));
                        }
                        // coverJson holds the last flag-1 copy, serialized after its url was
                        // rewritten. It stays "" when no item is flagged.
                        if (model.getFlag() == 1) {
                            coverJson = gson.toJson(model);
                        }
                    }
                    String contentJson = gson.toJson(contentList);
                    // imageCount counts uploaded non-audio files, not list items, because only
                    // those enter uploadedUrls.
                    imageCount = uploadedUrls.size();
                    String pictureUrls;
                    if (imageCount > 0) {
                        // Each url is quoted and followed by a comma, and the last comma is then
                        // cut. Example: uploads A and B give "\"A\",\"B\"," and then ["A","B"] in
                        // quotes. With no uploads an empty string is sent instead of "[]".
                        for (int i = 0; i < uploadedUrls.size(); i++) {
                            pictureUrlItems = pictureUrlItems + "\"" + uploadedUrls.get(i) + "\",";
                        }
                        pictureUrls = "[" + pictureUrlItems.substring(0, pictureUrlItems.length() - 1) + "]";
                    } else {
                        pictureUrls = "";
                    }
                    publishArticle(title, contentJson, describe, coverJson, classifyString, musicFullUrl, pictureUrls);
                    return true;
                }
                // Opens a new import dialog that blocks back and shows the current compressed and
                // total counts.
                case 19: {// 显示导入进度框
                    progressDialog = new LoadingDialog(EditGraphicAlbumAty.this).setInterceptBack(true);
                    progressDialog.setLoadingText(compressedCount + "/" + totalImageCount + "共");
                    progressDialog.show();
                    break;
                }
                // Every finished compression posts this message, whether it succeeded or failed.
                // When compressedCount reaches totalImageCount, QR screening starts. Example: with
                // 4 images, the fourth message calls filterValidImages.
                case MSG_COMPRESS_DONE: {
                    HttpLogger.logWarn("onCompressSuccess……CLOSE_DIALOG", "" + compressedCount);
                    progressDialog.setLoadingText("正在导入" + compressedCount + "/" + totalImageCount + "共");
                    if (compressedCount == totalImageCount) {
                        filterValidImages();
                    }
                    break;
                }
                case MSG_UPDATE_QR: {
                    HttpLogger.logWarn("onCompressSuccess……UPDATE_QR_DIALOG", "" + compressedCount);
                    // arg1 is the 1-based index of the image being checked, posted from the
                    // screening thread.
                    progressDialog.setLoadingText("正在检测违规图片……" + msg.arg1 + "/" + totalImageCount + "共");
                    break;
                }
                // totalImageCount is set to the number of images left after QR screening, so OCR
                // progress counts only those. Example: 5 imported and 1 removed gives "x/4".
                case MSG_QR_CHECK_DONE: {// 违规图片检测完成，开始文字识别
                    ocrResults.clear();
                    totalImageCount = pendingImages.size();
                    recognizeNextImage();
                    break;
                }
                case MSG_OCR_DONE:
                    progressDialog.close();
                    // Every OCR result, including failures and cancellations, adds one model, so
                    // this list is empty only when no image reached OCR. Then nothing is sent to
                    // the server and only the warning dialog is shown.
                    if (ocrResults.size() > 0) {
                        String ocrResultJson = JSON.toJSONString(ocrResults);
                        submitOcrResult(ocrResultJson);
                        break;
                    }
                    showTipDialog("温馨提示", "因此次上传的图片中有" + invalidPictureCount + "张违规图片，已被系统屏蔽，多次发违规图片将封停账号");
                    break;
                case MSG_OCR_PROGRESS: {
                    progressDialog.setLoadingText("正在检测违规文字……" + msg.arg1 + "/" + totalImageCount + "共");
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    // eventBus回调
    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Finishes every tracked activity whose local class name isn't MainActivity, then clears
        // the list. It then posts a refresh event with refreshList set and afterPublish cleared.
        // closeEditPage only finishes this screen.
        if (event.backToMain == true) {
            if (ActivityUtils.activityList != null) {
                if (ActivityUtils.activityList.size() > 0) {
                    for (int i = 0; i < ActivityUtils.activityList.size(); i++) {
                        if (ActivityUtils.activityList.get(i) != null) {
                            if (!ActivityUtils.activityList.get(i).getLocalClassName().equals("MainActivity")) {
                                ActivityUtils.activityList.get(i).finish();
                            }
                        }
                    }
                }
            }
            ActivityUtils.activityList.clear();
            RefreshEvent refreshEvent = new RefreshEvent();
            refreshEvent.refreshList = true;
            refreshEvent.afterPublish = false;
            EventBus.getDefault().post(refreshEvent);
        } else if (event.closeEditPage == true) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        // Registers the listener, applies the helper's default option and starts the helper on
        // every start. A location result can therefore arrive each time the screen returns to
        // view.
        super.onStart();
        locationClient = ((MerriApp) getApplication()).locationHelper;
        locationClient.registerListener(locationListener);
        locationClient.setLocationOption(locationClient.getDefaultOption());
        locationClient.start();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes onStart's register; the shared helper is left running for the screen now shown.
        locationClient.unregisterListener(locationListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Events posted after this point no longer reach
        // the screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photovediotoshare);
        ButterKnife.bind(this);

        userId = MerriApp.getUserId(this);
        // Registered before initData, so events posted while the first import runs already reach
        // onEvent.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * 客户类型 key
     */
    public static final String CUSTOMER_TYPE_KEY = "customer_type";

    /**
     * 文字识别回传的 bundle key
     */
    public static final String RELEASE_BUNDLE_KEY = "release_graphicalbum_bundle";
    /**
     * 文字识别回传的 model key
     */
    public static final String RELEASE_MODEL_KEY = "release_graphicalbum_model";

    /**
     * Assigned once, when the class loads, from IdCounter. It is passed as "activityId" to other
     * screens and to MultiImageSelector so they can tell that this screen started them.
     */
    public static final int appActivityId = IdCounter.nextRequestCode();
    /**
     * Extra key for the image URI. The URI travels inside the PendingIntent handed to the OCR
     * service.
     */
    private static final String OCR_IMAGE_URI_KEY = "com.mitavik.mobile.ocr4.IMAGE_URI";
    private LoadingDialog progressDialog;
    /**
     * Paths from the intent extra imgPathList. compressImages removes each path as it finishes, so
     * the list is empty once the import ends.
     */
    private ArrayList<String> uploadPaths;
    /**
     * When the value is "2", the next step shows a choice between the normal release screen and
     * the ad release screen.
     */
    private String customerType;
    /**
     * Models from the current import batch before QR screening. They are cleared at the start of
     * each batch and become the OCR queue once flagged items are removed.
     */
    private ArrayList<PhotoVideoModel> compressedPhotos;
    private int compressedCount = 0;
    /**
     * Size of the current batch. MSG_QR_CHECK_DONE resets it to the number of images that survived
     * screening.
     */
    private int totalImageCount = 0;
    private int sourceActivityId;
    private int totalUploadCount = 0;
    private ArrayList<String> originalUrls = new ArrayList<>();
    /**
     * Set to CODE_FOUR while an added batch goes through OCR, and -1 otherwise. submitOcrResult
     * reads it to decide between inserting and appending, then resets it.
     */
    private int pendingSelectMode = -1;
    /**
     * Reads challenge, music and draft context from preferences and the intent, sets up the title
     * limit and the draggable list, then starts importing the intent's images. The first
     * compressed image becomes the cover.
     */
    private void initData() {

        initTitleBar();
        // Preference values act as defaults. When the intent comes from a challenge screen, its
        // values replace them below.
        challengeId = PreferenceHelper.getString(this, "challenge_id");
        challengeTitle = PreferenceHelper.getString(this, "challenge_title");
        challengeIntro = PreferenceHelper.getString(this, "challenge_introduce");


        final Intent intent = getIntent();
        sourceActivityId = intent.getIntExtra("activityId", -1);
        draftPosition = intent.getIntExtra("editDraftOfPosition", -1); // 草稿位置
        if (sourceActivityId == ChallengeMainActivity.activityId) {
            challengeData = (PublishChallengeModel.Data) getIntent().getSerializableExtra("challenge_info");
            challengeId = challengeData.challengeId;
            challengeTitle = challengeData.challengeTitle;
            challengeIntro = challengeData.challengeIntroduce;
        } else if (sourceActivityId == MusicHomeActivity.activityId) {
            musicData = (MusicPageInfoModel.Data) intent.getSerializableExtra(MusicHomeActivity.musicDataKey);
        } else if (sourceActivityId == ChallengeHomeActivity.activityId) {
            challengeId = intent.getStringExtra("challengeId");
            challengeTitle = intent.getStringExtra("challengeTitle");
            challengeHomeData = (ChallengePageInfoModel.Data) intent.getSerializableExtra("challenge_home_info");
        }
        // The challenge label is filled only when both the id and the title are present.
        if (StringUtils.isEmpty(challengeId) || StringUtils.isEmpty(challengeTitle)) {
        } else {
            tvTiaozhanContent.setText(challengeTitle);
        }

        //检测标题字数
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 20) {
                    ToastUtils.show("标题最多20个字！");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 25 characters cuts the title to 20 and moves the cursor to the end. The
                // setText call runs this watcher again, but the length is then 20, so it stops.
                // The counter shows 20 minus the trimmed length, so "  hello" leaves 15.
                if (s.length() > 20) {
                    String title = etTitle.getText().toString().trim();
                    etTitle.setText(title.substring(0, Math.min(20, title.length())));
                    etTitle.setSelection(etTitle.getText().toString().trim().length());//光标移到最后
                }
                tvTitleNum.setText(20 - etTitle.getText().toString().trim().length() + "");
            }
        });

        //默认选中公开
        tvGongKai.setSelected(true);

        gson = new Gson();
        photoList = new ArrayList<>();
        uploadedUrls = new ArrayList<>();
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayout.setSmoothScrollbarEnabled(false);
        rvRececlerView.setLayoutManager(linearLayout);
        rvRececlerView.setItemAnimator(new DefaultItemAnimator());
        photoAdapter = new PhotoVideoAdapter(R.layout.item_photovideo, photoList);

        //拖拽回调
        com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback callBack = new com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback(photoAdapter);
        //用来控制Item的拖拽和滑动 ItemTouchHelper
        ItemTouchHelper helper = new ItemTouchHelper(callBack);
        //ItemTouchHelper绑定RecyclerView
        helper.attachToRecyclerView(rvRececlerView);
        rvRececlerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(this);
        rvRececlerView.setNestedScrollingEnabled(false);
        //为RecyclerView添加尾布局
        photoAdapter.addFooterView(createFooterView(), -1, 1);
        //开启拖拽
        photoAdapter.enableDragItem(helper);
        photoAdapter.setOnItemDragListener(new com.chad.library.adapter.base.listener.OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });

        // The intent must carry imgPathList. Its size is read at once and it is handed to
        // compressImages, which needs at least one path.
        uploadPaths = intent.getStringArrayListExtra("imgPathList");
        customerType = intent.getStringExtra(CUSTOMER_TYPE_KEY);    // 区分普通和广告
        compressedPhotos = new ArrayList<>();
        totalImageCount = uploadPaths.size();

        progressDialog = new LoadingDialog(this).setInterceptBack(true);
        progressDialog.setLoadingText("正在导入" + compressedCount + "/" + totalImageCount + "共");
        progressDialog.setLoadSpeed(LoadingDialog.Speed.SPEED_TWO);
        progressDialog.show();

        // The first call uses multiSelectMode 0 and the camera screen's id, so the first image
        // gets flag 1 and becomes the cover.
        compressImages(0, uploadPaths, MerriCameraFunctionAty.activityId);
    }

    /**
     * Runs QR detection on a new thread over compressedPhotos and posts 1-based progress for each
     * image. Flagged images are dropped, and the rest become pendingImages before
     * MSG_QR_CHECK_DONE starts OCR.
     */
    private void filterValidImages() {
        final ArrayList<PhotoVideoModel> invalidPhotoTemp = new ArrayList<>();
        invalidPictureCount = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < compressedPhotos.size(); i++) {
                    Message msg = new Message();
                    msg.what = MSG_UPDATE_QR;
                    msg.arg1 = i + 1;
                    handler.sendMessage(msg);
                    String imagePath = compressedPhotos.get(i).getUrl();
                    boolean isQrCode = QrCodeDetector.isQrCodeInFile(imagePath);
                    if (isQrCode) {
                        invalidPhotoTemp.add(compressedPhotos.get(i));
                    }
                }
                invalidPictureCount = invalidPhotoTemp.size();
                // Removes every item whose url equals a flagged url, so duplicates of a flagged
                // path are removed as well.
                Iterator<PhotoVideoModel> iterator = compressedPhotos.iterator();
                while (iterator.hasNext()) {
                    String pathA = iterator.next().getUrl();
                    for (int j = 0; j < invalidPhotoTemp.size(); j++) {
                        String pathB = invalidPhotoTemp.get(j).getUrl();
                        if (pathB.equals(pathA)) {
                            iterator.remove();
                        }
                    }
                }
                pendingImages.clear();
                pendingImages.addAll(compressedPhotos);
                handler.sendEmptyMessage(MSG_QR_CHECK_DONE);
            }
        }).start();
    }

    /**
     * Number of QR-flagged images in the last screening. It appears in the warning dialog after
     * OCR.
     */
    private int invalidPictureCount;

    /**
     * Creates one single-thread executor on first use, so submitted tasks run one after another in
     * order.
     */
    public void submitTask(Runnable runnable) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.submit(runnable);
    }

    /**
     * The footer's add button sets insertMode 2, so images or text chosen from its popup go to the
     * end of the list.
     */
    private View createFooterView() {
        View footer = getLayoutInflater().inflate(R.layout.item_graphic_album_footer, (ViewGroup) rvRececlerView.getParent(), false);
        ImageView ivAddPhotoVideo = (ImageView) footer.findViewById(R.id.iv_add_photovideo);
        LinearLayout llAddcontent = (LinearLayout) footer.findViewById(R.id.ll_add_content);
        ImageView ivAddTextContent = (ImageView) footer.findViewById(R.id.iv_add_textcontent);
        ImageView ivAddPicContent = (ImageView) footer.findViewById(R.id.iv_add_piccontent);
        ivAddPhotoVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertMode = 2;
                showAddPopup(ivAddPhotoVideo);
            }
        });
        return footer;
    }

    /**
     * Restores title, text, cover, tags, visibility and items from a draft. buildDraft stores the
     * tag text with a trailing comma, which is cut off here: "travel" is saved as "travel," and
     * shown as "travel". A jurisdiction outside 0 to 3 leaves the highlighted button unchanged.
     */
    private void fillDraft(DraftModel draftItem) {

        if (draftItem != null) {
            etTitle.setText(draftItem.getTitle());
            etContent.setText(draftItem.getContenText());
            Glide.with(this).load(draftItem.getCover()).into(cvvVideoview);
            String existingTagsString = draftItem.getTabText();
            classifyString = draftItem.getClassifystr();
            if (existingTagsString != null && existingTagsString.length() > 0) {
                tvBiaoqianContent.setText(existingTagsString.substring(0, existingTagsString.length() - 1));
            }
            jurisdiction = draftItem.getJurisdiction();
            if (jurisdiction == 1) {
                selectJurisdiction(tvGongKai);
            } else if (jurisdiction == 2) {
                selectJurisdiction(tvHaoYou);
            } else if (jurisdiction == 0) {
                selectJurisdiction(tvSiMi);
            } else if (jurisdiction == 3) {
                selectJurisdiction(tvMoSheng);
            }
            ArrayList<PhotoVideoModel> photos = draftItem.getContent();
            if (photos != null && photos.size() > 0) {
                // Draft items are appended to whatever photoList already holds.
                photoList.addAll(photos);
            }
        }

    }

    private void initTitleBar() {
        showBackButton();
        tvTitleText.setText("编辑图文");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("下一步");
        tvRight.setTextColor(getResources().getColor(R.color.base_FF3D6F));
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_biaoqian, R.id.rl_quanxian, R.id.rl_address, R.id.cvv_videoview,
            R.id.rl_yinyue, R.id.tv_share_pengyouquan, R.id.tv_weixin_haoyou, R.id.dtv_toshare, R.id.rl_gongkai_fanwei,
            R.id.tv_gong_kai, R.id.tv_hao_you, R.id.tv_si_mi, R.id.rl_tiaozhan, R.id.tv_mo_sheng})
    public void onViewClicked(View view) {
        // Ignores taps that ClickUtils treats as too quick after the last one, for all the views
        // bound below.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Publish chain: network check, then a non-empty title, then the server-side title
            // check in checkTitleSensitive, then prepareUpload and the OSS uploads, then
            // MSG_SUBMIT.
            case R.id.dtv_toshare:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (NetworkUtils2.isNetworkAvailable(this)) {
                    String titleCurrentText = etTitle.getText().toString().trim();
                    if (TextUtils.isEmpty(titleCurrentText)) {
                        ToastUtils.show("请输入标题后发布！");
                    } else {
                        checkTitleSensitive(titleCurrentText);
                    }
                } else {
                    ToastUtils.show("当前网络不可用,请检查网络后重试");
                }
                break;
            case R.id.iv_back:
                // Same behaviour as onBackPressed. Unless the screen came from the photo-taking
                // screen, back reopens the selector instead of leaving.
                if (sourceActivityId == TakePictureAty.activityId) {
                    finish();
                } else {
                    originalUrls.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String originalImgUrl = photoList.get(i).getOriginalImgUrl();
                        if (!StringUtils.isEmpty(originalImgUrl)) {
                            originalUrls.add(originalImgUrl);
                        }
                    }
                    // Reopens the selector for up to 99 images with the current originals
                    // preselected. Its result arrives as REQUEST_SELECT_IMAGES, which rebuilds the
                    // whole list.
                    MultiImageSelector.create(EditGraphicAlbumAty.this)
                            .showCamera(true)
                            .count(99)
                            .multi()
                            .origin(originalUrls)
                            .start(EditGraphicAlbumAty.this, REQUEST_SELECT_IMAGES, appActivityId);
                }
                break;
            // Each visibility button sets the jurisdiction value and the highlight together, so
            // the two stay in step.
            case R.id.tv_si_mi:
                jurisdiction = 0;
                selectJurisdiction(tvSiMi);
                break;
            case R.id.tv_gong_kai:
                jurisdiction = 1;
                selectJurisdiction(tvGongKai);
                break;
            case R.id.tv_hao_you:
                jurisdiction = 2;
                selectJurisdiction(tvHaoYou);
                break;
            case R.id.tv_mo_sheng:
                jurisdiction = 3;
                selectJurisdiction(tvMoSheng);
                break;
            // 下一步
            case R.id.tv_right:

                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Collects each item with a url. coverUrl is taken from the flag-1 item; if
                // several carry flag 1, the last one wins.
                uploadUrls = new ArrayList<>();
                for (int i = 0; i < photoList.size(); i++) {
                    String url = photoList.get(i).getUrl();
                    if (!StringUtils.isEmpty(url)) {
                        uploadUrls.add(url);
                    }
                    if (photoList.get(i).getFlag() == 1) {
                        coverUrl = url;
                    }
                }

                // The no-image dialog is built on first use and reused. Its confirm button opens
                // the selector for up to 9 images through CODE_FOUR.
                if (uploadUrls.size() == 0) {
                    if (noImageDialog != null) {
                        noImageDialog.show();
                    } else {
                        noImageDialog = new CommonDialog(mContext, R.style.dialog, "请至少选择一张图片", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    MultiImageSelector.create(EditGraphicAlbumAty.this)
                                            .showCamera(true)
                                            .count(9)
                                            .multi()
                                            .origin(new ArrayList<String>())
                                            .start(EditGraphicAlbumAty.this, CODE_FOUR);
                                }
                            }
                        }).setCancelText("取消").setSubmitText("添加图片").setTitle("提示");
                        noImageDialog.show();
                    }

                } else {

                    if (StringUtils.isEmpty(coverUrl)) {
                        ToastUtils.show("请选择封面后发布！");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("titleText", etTitle.getText().toString().trim());
                    bundle.putString("coverUrl", coverUrl);
                    // A challenge opened from the main challenge screen passes the original model.
                    // One opened from the challenge home passes the home data. Otherwise a model
                    // is built from the current challenge fields, which may be empty.
                    if (sourceActivityId == ChallengeMainActivity.activityId) { // 挑战主界面发布
                        bundle.putSerializable("challenge_info", challengeData);
                    } else if (sourceActivityId == ChallengeHomeActivity.activityId) { // 挑战主页发布
                        bundle.putSerializable("challenge_home_info", challengeHomeData);
                    } else {
                        PublishChallengeModel.Data model = new PublishChallengeModel.Data();
                        model.challengeId = challengeId;
                        model.challengeTitle = challengeTitle;
                        model.challengeIntroduce = challengeIntro;
                        bundle.putSerializable("challenge_info", model);
                    }

                    if (sourceActivityId == MusicHomeActivity.activityId) { // 音乐主页
                        bundle.putSerializable(MusicHomeActivity.musicDataKey, musicData);
                    }
                    bundle.putSerializable("uploadImgList", uploadUrls);
                    bundle.putSerializable("photoVideoList", photoList);
                    // Ad customers choose in ShareDialog: position 0 opens the normal release
                    // screen and position 1 the ad screen. Other positions do nothing.
                    if ("2".equals(customerType)) {
                        ShareDialog dialog = new ShareDialog(EditGraphicAlbumAty.this);
                        dialog.showAt(tvRight);
                        dialog.setOnTypeSelectListener(new ShareDialog.OnTypeSelectListener() {
                            @Override
                            public void onSelect(int checkPosition) {
                                if (checkPosition == 0) {
                                    ActivityUtils.startWithBundle(EditGraphicAlbumAty.this, ReleaseGraphicAlbumAty.class, bundle);
                                } else if (checkPosition == 1) {
                                    ActivityUtils.startWithBundle(EditGraphicAlbumAty.this, ADReleaseGraphicAlbumAty.class, bundle);
                                }
                            }
                        });

                    } else {
                        ActivityUtils.startWithBundle(this, ReleaseGraphicAlbumAty.class, bundle);
                    }
                }
                break;
            // The picked place comes back as REQUEST_LOCATION. It then overrides the automatic
            // location.
            case R.id.rl_address:
                Bundle locationBundle = new Bundle();
                locationBundle.putInt("activityId", appActivityId);
                ActivityUtils.startForResult(this, SelectLocationAty.class, locationBundle, REQUEST_LOCATION);
                break;
            case R.id.rl_tiaozhan: // 选择发起的挑战
                Intent intent = new Intent(EditGraphicAlbumAty.this, ChooseChallengeAty.class);
                startActivityForResult(intent, REQUEST_CHALLENGE);
                break;
            case R.id.rl_yinyue:
                AppPreferences.setChooseMusicPlay(this, 0);
                Bundle musicBundle = new Bundle();
                musicBundle.putInt("activityId", appActivityId);
                // The result arrives in the REQUEST_MUSIC case because both constants are 19.
                ActivityUtils.startForResult(EditGraphicAlbumAty.this, VideoMusicActivity.class, musicBundle, REQUEST_MUSIC_ALT);
                break;
            case R.id.cvv_videoview:
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoVideoModel photoVideoModel = photoList.get(i);
                    if (photoVideoModel.flag == 1) {
                        urls.add(photoVideoModel.getUrl());
                    }
                }
                if (urls.size() > 0) {
                    Intent intent1 = new Intent(EditGraphicAlbumAty.this, ChatAmplificationActivity.class);
                    intent1.putStringArrayListExtra("imgUrl", urls);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                }
                break;
            case R.id.rl_gongkai_fanwei: // 公开权限
                Intent intent2 = new Intent(EditGraphicAlbumAty.this, LockActivity.class);
                intent2.putExtra("jurisdiction", jurisdiction);
                intent2.putExtra("activityId", appActivityId);
                // LockActivity returns the chosen jurisdiction and its label through
                // REQUEST_JURISDICTION.
                startActivityForResult(intent2, REQUEST_JURISDICTION);
                break;
            default:
                break;
        }
    }

    private CommonDialog noImageDialog;

    /**
     * Does the same scan as the next-step button. It needs at least one image but, unlike that
     * path, no cover before the upload starts.
     */
    private void prepareUpload() {
        uploadUrls = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            String url = photoList.get(i).getUrl();
            if (!StringUtils.isEmpty(url)) {
                uploadUrls.add(url);
            }
            if (photoList.get(i).getFlag() == 1) {
                coverUrl = url;
            }
        }
        if (uploadUrls.size() == 0) {
            if (noImageDialog != null) {
                noImageDialog.show();
            } else {
                noImageDialog = new CommonDialog(mContext, R.style.dialog, "请至少选择一张图片", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            MultiImageSelector.create(EditGraphicAlbumAty.this)
                                    .showCamera(true)
                                    .count(9)
                                    .multi()
                                    .origin(new ArrayList<String>())
                                    .start(EditGraphicAlbumAty.this, CODE_FOUR);
                        }
                    }
                }).setCancelText("取消").setSubmitText("添加图片").setTitle("提示");
                noImageDialog.show();
            }

        } else {
            startUpload(uploadUrls);
        }
    }

    /**
     * The server answers data true when the title passes, and only then does the upload begin. A
     * reply that can't be parsed is only printed, and no toast is shown.
     */
    private void checkTitleSensitive(final String title) {
        PostRequest request = OkGo.post(ApiUrls.CHECK_SENSITIVE_WORDS).tag(EditGraphicAlbumAty.this);
        request.params("context", title, new boolean[]{});
        request.params("type", 3, new boolean[]{});
        request.execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            boolean sensitiveCheck = jsonObject.optBoolean("data");
                            if (sensitiveCheck) {
                                prepareUpload();
                            } else {
                                ToastUtils.show("您发表的标题含有敏感词，请修改后再试");
                            }
                        } else {
                            ToastUtils.showRes(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * The parameter is a list of paths, and it hides the photoList field. The music path is
     * appended to it, so music uploads last and counts in totalUploadCount. The caller's list,
     * uploadUrls, changes too.
     */
    private void startUpload(ArrayList<String> photoList) {
        uploadedUrls.clear();
        if (!StringUtils.isEmpty(musicUrl)) {
            photoList.add(musicUrl);
        }

        totalUploadCount = photoList.size();
        loadingDialog = new LoadingDialog(this)
                .setLoadingText("音视频文件较大，努力上传中，请稍等~\n0/" + totalUploadCount + "共")
                .setInterceptBack(true);
        loadingDialog.show();
        uploadFiles(photoList);
    }

    /**
     * Builds a release model from the screen fields and the current user, posts it in a
     * startRelease event, and opens the main screen.
     */
    private void sendReleaseEvent(ArrayList<String> uploadImgList) {
        VideoReleaseModel singleModel = new VideoReleaseModel(coverUrl, "", etTitle.getText().toString(), ""
                , UserModel.getUserModel().getMobile(), "", classifyString, UserModel.getUserModel().getMemberId(), UserModel.getUserModel().getGender()
                , UserModel.getUserModel().getRealname(), address, UserModel.getUserModel().getImgUrl(), "", ""
                , String.valueOf(longitude), String.valueOf(latitude), jurisdiction, 1, -1, 0, "", 0, 0, etContent.getText().toString(), 0
                , uploadImgList, photoList, musicUrl);
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.startRelease = true;
        refreshEvent.releaseModel = singleModel;
        EventBus.getDefault().post(refreshEvent);
        startActivity(new Intent(EditGraphicAlbumAty.this, MainActivity.class));
    }

    /**
     * Snapshot of the editor for a draft. The tag text gets a trailing comma, which fillDraft
     * removes again. The date is the current time in milliseconds.
     */
    private DraftModel buildDraft(String cover) {
        DraftModel draftItem = new DraftModel();
        draftItem.setTitle(etTitle.getText().toString().trim());
        draftItem.setContenText(etContent.getText().toString().trim());
        draftItem.setClassifystr(classifyString);
        draftItem.setTabText(tvBiaoqianContent.getText().toString().trim() + ",");
        draftItem.setJurisdiction(jurisdiction);
        draftItem.setContent(photoList);
        draftItem.setDate("" + System.currentTimeMillis());
        draftItem.setCover(cover);
        return draftItem;
    }

    /**
     * 退出时确认是否放弃发布
     */
    private void showDiscardDialog(final Context context) {
        final com.flyco.dialog.widget.NormalDialog saveDialog = new com.flyco.dialog.widget.NormalDialog(context);
        saveDialog.isTitleShow(false)
                .bgColor(Color.parseColor("#383838"))
                .titleTextColor(5).content("是否放弃发布图文?").contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#ffffff"))
                .dividerColor(Color.parseColor("#222222"))
                .btnTextSize(new float[]{15.5f, 15.5f})
                .btnTextColor(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")})
                .btnPressColor(Color.parseColor("#2B2B2B"))
                .widthScale(0.85f)
                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit());

        saveDialog.show();
        saveDialog.setCanceledOnTouchOutside(false);
        // The first listener only closes the dialog. The second also sets a dismiss listener,
        // which clears the draft being edited and finishes the screen.
        saveDialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        saveDialog.dismiss();
                    }
                },
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        saveDialog.dismiss();
                        saveDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // 退出时删除正在编辑的草稿
                                DraftUtil.clearEditingDraft(EditGraphicAlbumAty.this);
                                finish();
                            }
                        });
                    }
                }
        });
    }

    /**
     * 选择权限
     *
     * @param v
     */
    private void selectJurisdiction(View v) {
        // All four are cleared before v is selected, so when v is one of them exactly one
        // visibility button shows as selected.
        tvGongKai.setSelected(false);
        tvHaoYou.setSelected(false);
        tvSiMi.setSelected(false);
        tvMoSheng.setSelected(false);
        v.setSelected(true);
    }

    /**
     * Upload progress dialog. It is separate from progressDialog, which covers import and
     * screening.
     */
    private LoadingDialog loadingDialog;


    /**
     * Uploads paths one at a time by recursion. Each call handles the head of the list, and the
     * next call starts only after that file's success callback. When the list runs empty,
     * MSG_SUBMIT is posted once.
     */
    private void uploadFiles(final List<String> filePaths) {
        if (filePaths.size() <= 0) {
            return;
        }

        final String filePath = filePaths.get(0);

        // Empty entries are dropped without counting as progress.
        if (TextUtils.isEmpty(filePath)) {
            filePaths.remove(0);
            uploadFiles(filePaths);
            return;
        }

        File file = new File(filePath);
        // A missing file is skipped. If it was the last one, the submit message is sent here,
        // because no success callback will follow.
        if (!file.exists()) {
            filePaths.remove(0);
            if (filePaths.size() == 0 && !publishing) {
                publishing = true;
                handler.sendEmptyMessage(MSG_SUBMIT);
            }
            uploadFiles(filePaths);
            return;
        }

        boolean isAudio = FileTypeUtils.isAudioFile(filePath);
        // Reset for each file. For a path that is not a regular file it stays empty, and the key
        // is just "alioss_" plus the time.
        fileSuffix = "";

        if (file.isFile()) {
            if (isAudio) {
                audioFileName = file.getName();
                fileSuffix = audioFileName;
                HttpLogger.logWarn("audioFileSuffix：：：：", audioFileName);
            } else {
                fileSuffix = file.getName();
                HttpLogger.logWarn("imgFileSuffix：：：：", fileSuffix);
            }
        }

        final String bucket = "media-bucket";
        final String type = fileSuffix;
        // For example, a file "p.jpg" uploaded at time 1000 gets the key "alioss_1000p.jpg".
        final String name = "alioss_" + System.currentTimeMillis() + type;

        // 创建上传
        OssUploadTask upload = new OssUploadTask(getApplicationContext(), bucket, name, filePath);
        if (checkNotNull(upload)) {
            upload.upload(new OssUploadCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest requst, PutObjectResult result) {
                    // The head is removed only on success. The local path is mapped to its key, so
                    // MSG_SUBMIT and the share image can find the remote address.
                    filePaths.remove(0);
                    uploadedKeys.put(filePath, name);
                    HttpLogger.logWarn("onSuccess：：：：", "onSuccess::上传成功！");
                    if (audioFileName == null || !fileSuffix.equals(audioFileName)) {
                        // The remote address is OSS_BASE_URL plus the upload key. MSG_SUBMIT
                        // points item urls at the same keys.
                        uploadedUrls.add(OSS_BASE_URL + name);
                    }
                    // shareImageUrl comes from the cover's upload key, not from the file that just
                    // finished, once the cover is up. It is recomputed after every successful file.
                    if (!StringUtils.isEmpty(coverUrl)) {
                        File usageFile = new File(coverUrl);
                        if (usageFile.isFile() && uploadedKeys.containsKey(coverUrl)) {
                            shareImageUrl = OSS_BASE_URL + uploadedKeys.get(coverUrl);
                        }
                    }
                    Message msg = new Message();
                    // Files done equal the total minus those left. Example: 3 files with 1 left
                    // gives 2.
                    msg.arg1 = totalUploadCount - filePaths.size();
                    msg.what = MSG_UPLOAD_PROGRESS;
                    handler.sendMessage(msg);
                    // The publishing guard lets a late last callback through without a second
                    // submit.
                    if (filePaths.size() == 0) {
                        if (publishing == true) {
                            return;
                        }
                        publishing = true;
                        handler.sendEmptyMessage(MSG_SUBMIT);
                    }
                    uploadFiles(filePaths);
                }

                @Override
                public void onFailure(PutObjectRequest requst, ClientException clientExcepion, ServiceException serviceException) {
                    HttpLogger.logWarn("onFailure：：：：", "onFailure::上传失败！");
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                }

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
        }

    }


    /**
     * Posts the article with user data from UserModel, the location fields, the challenge fields,
     * the counters set in MSG_SUBMIT and fixed flag values. The reply decides whether the screen
     * closes or the user may try again.
     */
    private void publishArticle(String title, String content, String describe, String cover, String classifyString, String musicUrl,
                                String pictureUrls) {
        PostRequest request = OkGo.post(ApiUrls.PUBLISH_ARTICLE).tag(EditGraphicAlbumAty.this);
        request.params("title", title, new boolean[]{});
        request.params("content", content, new boolean[]{});
        request.params("describe", describe, new boolean[]{});
        request.params("phone", UserModel.getUserModel().getMobile(), new boolean[]{});
        request.params("cover", cover, new boolean[]{});
        request.params("classifystr", classifyString, new boolean[]{});
        request.params("memberId", UserModel.getUserModel().getMemberId(), new boolean[]{});
        request.params("gender", UserModel.getUserModel().getGender(), new boolean[]{});
        request.params("memberName", UserModel.getUserModel().getRealname(), new boolean[]{});
        request.params("address", address, new boolean[]{});
        request.params("memberImage", UserModel.getUserModel().getImgUrl(), new boolean[]{});
        request.params("musicUrl", musicUrl, new boolean[]{});
        request.params("videoUrl", "", new boolean[]{});
        request.params("status", "0", new boolean[]{});
        request.params("imageCounts", imageCount, new boolean[]{});
        request.params("textCounts", textCount, new boolean[]{});
        request.params("videoTimes", 0, new boolean[]{}); // 视频时长
        request.params("challengeid", challengeId, new boolean[]{});
        request.params("challengeTitle", challengeTitle, new boolean[]{});
        request.params("challengeIntroduce", challengeIntro, new boolean[]{});
        request.params("longitude", longitude, new boolean[]{});
        request.params("latitude", latitude, new boolean[]{});
        request.params("jurisdiction", jurisdiction, new boolean[]{}); // 权限 1:公开;0:私密;2:好友;3:陌生人
        request.params("flag", 1, new boolean[]{});
        request.params("isBlack", -1, new boolean[]{});
        request.params("isDelete", 0, new boolean[]{});
        request.params("pictureUrls", pictureUrls, new boolean[]{});
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the upload dialog as soon as any reply arrives.
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
                if (response != null) {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        // Success needs success true, a data object and data.result true. Every
                        // other outcome resets publishing and shows the server message or a
                        // generic failure.
                        if (success) {
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            if (jsonData != null) {
                                boolean result = jsonData.optBoolean("result");
                                if (result) {
                                    String articleId = jsonData.optString("id");
                                    ToastUtils.show("发布成功！");
                                    loadingDialog.close();

                                    // Tells listeners to refresh after the post, then opens the
                                    // user's home with the new article id, title, text and share
                                    // image before this screen finishes.
                                    RefreshEvent refresh = new RefreshEvent();
                                    refresh.articlePublished = true;
                                    refresh.refreshList = true;
                                    refresh.afterPublish = true;
                                    EventBus.getDefault().post(refresh);
                                    Bundle b = new Bundle();
                                    b.putInt("activityId", appActivityId);
                                    b.putString("id", articleId);
                                    b.putString("title", etTitle.getText().toString());
                                    b.putString("content", etContent.getText().toString());
                                    b.putString("shareImage", shareImageUrl);
                                    ActivityUtils.startWithBundle(EditGraphicAlbumAty.this, MyHomeAty.class, b);
                                    finish();
                                } else {
                                    publishing = false;
                                    ToastUtils.show(jsonData.optString("msg"));
                                }
                            } else {
                                publishing = false;
                                ToastUtils.show("发布失败！");
                            }
                        } else {
                            publishing = false;
                            ToastUtils.show(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        publishing = false;
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                publishing = false;
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * Asks the server for a share link for the article. On success it opens the share screen with
     * the link, the cover's remote address and the current title and text.
     */
    private void shareArticle(String id, String memberId) {
        PostRequest postRequest = OkGo.post(ApiUrls.SHARE_ARTICLE).tag(this);
        postRequest.params("memberId", UserModel.getUserModel().getMemberId(), new boolean[]{});
        postRequest.params("source", "2", new boolean[]{});
        postRequest.params("articleId", id, new boolean[]{});
        postRequest.params("atlMemberId", memberId, new boolean[]{});
        postRequest.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            String url = jsonData.getString("url");
                            Intent shotIntent = new Intent(EditGraphicAlbumAty.this, ShareToActivity.class);
                            shotIntent.putExtra("ShareUrl", "" + url);
                            shotIntent.putExtra("shareImage", "" + shareImageUrl);
                            shotIntent.putExtra("activityId", "" + appActivityId);
                            shotIntent.putExtra("title", "" + etTitle.getText().toString().trim());
                            shotIntent.putExtra("content", "" + etContent.getText().toString().trim());
                            startActivity(shotIntent);
                        } else {
                            ToastUtils.show(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Only when the screen came from the photo-taking screen does back close it. Otherwise the
        // selector opens with the current originals, and its result rebuilds the list through
        // REQUEST_SELECT_IMAGES.
        if (sourceActivityId == TakePictureAty.activityId) {
            finish();
        } else {
            originalUrls.clear();
            for (int i = 0; i < photoList.size(); i++) {
                String originalImgUrl = photoList.get(i).getOriginalImgUrl();
                if (!StringUtils.isEmpty(originalImgUrl)) {
                    originalUrls.add(originalImgUrl);
                }
            }
            MultiImageSelector.create(EditGraphicAlbumAty.this)
                    .showCamera(true)
                    .count(99)
                    .multi()
                    .origin(originalUrls)
                    .start(EditGraphicAlbumAty.this, REQUEST_SELECT_IMAGES, appActivityId);
        }
    }

    // ----------------   MITAVIK OCR识别相关代码   --------------------------

    private boolean checkNotNull(Object reference) {
        // On null it shows a short toast and returns false, so the caller skips the upload.
        if (reference == null) {
            Toast.makeText(this, "init Samples fail", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Posted by recognizeNextImage when the queue is already empty, or 200 ms after the last OCR
     * result.
     */
    private static final int MSG_OCR_DONE = 37;
    private ExecutorService executor;


    /**
     * Sends every OCR model as a JSON array in the "s" parameter. The models in the server's
     * returned list are added to photoList, and the cover is repaired when no item carries flag 1.
     */
    private void submitOcrResult(String ocrResultJson) {
        PostRequest request = OkGo.post(ApiUrls.FILTER_IMAGE_TEXT).tag(EditGraphicAlbumAty.this);
        request.params("s", ocrResultJson, new boolean[]{});
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            ArrayList<PhotoVideoModel> mock = new ArrayList<>();
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            JSONArray jsonArray = jsonData.optJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Object obj = jsonArray.get(i);
                                PhotoVideoModel img = gson.fromJson(obj.toString(), PhotoVideoModel.class);
                                mock.add(img);
                            }
                            // Only an added batch started from an item's add button is inserted.
                            // Example: clickedPosition 2 and three returned items place them at 2
                            // to 4, and the old item 2 moves to 5. Full imports and footer
                            // additions append.
                            if (pendingSelectMode == CODE_FOUR && insertMode == 1) {
                                photoList.addAll(clickedPosition, mock);        // 在插入位置
                            } else {
                                photoList.addAll(mock);         // 追加
                            }
                            pendingSelectMode = -1;
                            boolean hasCover = false;
                            // The first flag-1 item gives coverUrl. When there is none, the first
                            // item with a url is flagged and its image shown as cover.
                            for (int i = 0; i < photoList.size(); i++) {
                                if (photoList.get(i).getFlag() == 1) {
                                    coverUrl = photoList.get(i).getUrl();
                                    hasCover = true;
                                    break;
                                }
                            }

                            if (!hasCover && photoList.size() > 0) {
                                for (int i = 0; i < photoList.size(); i++) {
                                    String url = photoList.get(i).getUrl();
                                    if (!StringUtils.isEmpty(url)) {
                                        photoList.get(i).setFlag(1);
                                        Glide.with(EditGraphicAlbumAty.this).load(photoList.get(i).getUrl()).into(cvvVideoview);
                                        break;
                                    }
                                }
                            }

                            if (photoList.size() == 0) {
                                Glide.with(EditGraphicAlbumAty.this).load("").into(cvvVideoview);
                            }

                            photoAdapter.notifyDataSetChanged();
                            // The QR warning is shown after the list update, only when screening
                            // removed at least one image.
                            if (invalidPictureCount > 0) {
                                showTipDialog("温馨提示", "因此次上传的图片中有" + invalidPictureCount + "张违规图片，已被系统屏蔽，多次发违规图片将封停账号");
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
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * The dialog is built again on every call, so it shows the title and message given.
     */
    private void showTipDialog(String title, String content) {
        // A dialog still on screen is closed first, so only the newest shows. Because it can't be
        // cancelled, only its button closes it.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        FaceDialog.FaceDialogBuilder builder = new FaceDialog.FaceDialogBuilder(this);
        builder.setTitle(title).setMessage(content)
                .setButton("知道了", (dialogInterface, i) -> {
                    tipDialog.dismiss();
                });
        tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /**
     * Allows one recognition at a time. recognizeNextImage sets it, and the REQUEST_OCR result
     * clears it.
     */
    private boolean ocrRunning = false;
    /**
     * OCR queue. The head is the image being recognized, and it is removed only when its result
     * arrives.
     */
    private ArrayList<PhotoVideoModel> pendingImages = new ArrayList<>();
    private ArrayList<PhotoVideoModel> ocrResults = new ArrayList<>();

    /**
     * Starts recognition of the queue head unless one is already running. An empty queue ends OCR
     * straight away with MSG_OCR_DONE.
     */
    private void recognizeNextImage() {
        if (pendingImages.size() == 0) {
            handler.sendEmptyMessage(MSG_OCR_DONE);
            return;
        }
        RecognitionSettings.setRecognitionTarget(RecognitionSettings.RecognitionTarget.TEXT);
        if (!ocrRunning) {
            PhotoVideoModel model = pendingImages.get(0);
            Uri imageUri = Uri.parse("file://" + model.getUrl());
            Intent intent = new Intent();
            intent.putExtra(OCR_IMAGE_URI_KEY, imageUri);
            Bundle bundle = new Bundle();
            // The model travels inside the PendingIntent, so the result hands back the very item
            // it belongs to.
            bundle.putSerializable(RELEASE_MODEL_KEY, model);
            intent.putExtra(RELEASE_BUNDLE_KEY, bundle);
            // Using createPendingResult with REQUEST_OCR makes the service's reply arrive in
            // onActivityResult. FLAG_ONE_SHOT lets the intent be sent only once.
            PendingIntent pendingIntent = createPendingResult(REQUEST_OCR, intent, PendingIntent.FLAG_ONE_SHOT);
            RecognitionService.start(getApplicationContext(), imageUri, pendingIntent);
            ocrRunning = true;
        }
    }

    private String fileSuffix;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

        // Stored before the fast-click check, so even an ignored tap moves the target position
        // used by later results.
        clickedPosition = i;
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) { // 增加内容
            case R.id.iv_add_photovideo:
                View clickView = photoAdapter.getViewByPosition(rvRececlerView, i, R.id.iv_add_photovideo);
                // An item's own add button sets insertMode 1, so new content goes in at this
                // item's position.
                insertMode = 1;
                showAddPopup(clickView);
                break;
            case R.id.iv_delete_item:
                PhotoVideoModel tempMdoel = photoList.get(i);
                int flag = tempMdoel.getFlag();
                photoList.remove(i);
                // When the deleted item was the cover, the first remaining item with a url gets
                // flag 1. Example: deleting the cover from [cover, text, B] flags B. If only text
                // remains, the preview is emptied and coverUrl cleared.
                if (flag == 1) {
                    String url = "";
                    if (photoList.size() > 0) {
                        for (int k = 0; k < photoList.size(); k++) {
                            url = photoList.get(k).getUrl();
                            if (!StringUtils.isEmpty(url)) {
                                photoList.get(k).setFlag(1);
                                Glide.with(EditGraphicAlbumAty.this).load(url).into(cvvVideoview);
                                break;
                            }
                        }
                        if (StringUtils.isEmpty(url)) {
                            Glide.with(EditGraphicAlbumAty.this).load("").into(cvvVideoview);
                            coverUrl = "";
                        }
                    }
                }
                if (photoList.size() == 0) {
                    Glide.with(EditGraphicAlbumAty.this).load("").into(cvvVideoview);
                    coverUrl = "";
                }
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_check_shefengmian:
                // The clicked item becomes flag 1 and every other item flag 0. A text item with no
                // url shows a toast and stops.
                for (int k = 0; k < photoList.size(); k++) {
                    if (k == i) {
                        if (StringUtils.isEmpty(photoList.get(k).getUrl())) {
                            ToastUtils.show("无图片，请选择其他图片作为封面");
                            return;
                        }
                        if (photoList.get(k).getFlag() == 0) {
                            photoList.get(k).setFlag(1);
                        }
                        Glide.with(this).load(photoList.get(k).getUrl()).into(cvvVideoview);
                    } else {
                        photoList.get(k).setFlag(0);
                    }
                }
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_toup:
                moveItem(1, i);
                break;
            case R.id.iv_todown:
                moveItem(2, i);
                break;
            case R.id.tv_textcontent: // 编辑文本内容
                Bundle b = new Bundle();
                // The result arrives as CODE_THREE and replaces the text of the item at
                // clickedPosition.
                b.putString("editContentText", photoList.get(i).getText());
                ActivityUtils.startForResult(this, PhotoVideoEditTextAty.class, b, CODE_THREE);
                break;
            case R.id.rl_img:  // 查看大图片
                ArrayList<String> urls = new ArrayList<>();
                if (photoList.size() > 0) {
                    urls.add(photoList.get(i).getUrl());
                }
                if (urls.size() > 0) {
                    Intent intent = new Intent(EditGraphicAlbumAty.this, ChatAmplificationActivity.class);
                    intent.putStringArrayListExtra("imgUrl", urls);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示添加图片或者文字的popUpWindow
     *
     * @param clickView
     */
    private void showAddPopup(View clickView) {
        // Pictures come from the selector, up to 9, through CODE_FOUR, and text from the text
        // editor through REQUEST_ADD_TEXT. The insertMode set by the caller decides where either
        // lands.
        AddContentPopupWindow popupWindow = new AddContentPopupWindow(this, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, R.layout.popupwindow_addcontent_photovideo);
        popupWindow.setPicListener(new AddContentPopupWindow.OnPicAddListener() {
            @Override
            public void onPicAdd() {
                MultiImageSelector.create(EditGraphicAlbumAty.this)
                        .showCamera(true)
                        .count(9)
                        .multi()
                        .origin(new ArrayList<String>())
                        .start(EditGraphicAlbumAty.this, CODE_FOUR);
            }
        });
        popupWindow.setTextListener(new AddContentPopupWindow.OnTextAddListener() {
            @Override
            public void onTextAdd() {
                ActivityUtils.startForResult(EditGraphicAlbumAty.this, PhotoVideoEditTextAty.class, REQUEST_ADD_TEXT);
            }
        });

        popupWindow.showAtAnchor(clickView, 330);
    }

    // 移动图文顺序( 1 上移 2 下移 )
    public void moveItem(int direction, int position) {
        // The target is the next position above or below. Example: moving up from 2 gives 1, so
        // the loop swaps items 2 and 1 once.
        int temp;
        if (direction == 1) {// 上移
            temp = position - 1;
        } else {
            temp = position + 1;
        }
        // A move past either end shows a toast instead. Example: moving up at 0 gives -1, which is
        // not a valid position.
        if (isValidPosition(position) && isValidPosition(temp)) {
            if (position < temp) {
                for (int i = position; i < temp; i++) {
                    Collections.swap(photoList, i, i + 1);
                }
            } else {
                for (int j = position; j > temp; j--) {
                    Collections.swap(photoList, j, j - 1);
                }
            }
            photoAdapter.notifyItemMoved(position, temp);
        } else {
            if (direction == 1) {
                ToastUtils.show("已到最顶部！");
            } else {
                ToastUtils.show("已到最底部！");
            }
        }
    }

    /**
     * True for indexes 0 through size minus 1 of photoList.
     */
    private boolean isValidPosition(int position) {
        return position >= 0 && position < photoList.size();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is checked only for location, jurisdiction, challenge and OCR. The other
        // cases key only on data being present.
        switch (requestCode) {

            case CODE_THREE:// 编辑文本内容
                if (data != null) {
                    String editedText = data.getStringExtra("editContentText");
                    // Writes to the item at clickedPosition, which is the item whose text view was
                    // tapped.
                    photoList.get(clickedPosition).setText(editedText);
                    photoAdapter.notifyItemChanged(clickedPosition);
                }
                break;

            case CODE_FOUR: // 继续添加图片
                if (data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    // Starts a new batch: counters and compressedPhotos are reset, and a dialog
                    // that blocks back is shown. The batch then goes through compression, QR
                    // screening and OCR before its items reach photoList.
                    compressedCount = 0;
                    totalImageCount = paths.size();
                    compressedPhotos.clear();
                    progressDialog = new LoadingDialog(this).setInterceptBack(true);
                    progressDialog.setLoadSpeed(LoadingDialog.Speed.SPEED_TWO);
                    progressDialog.setLoadingText("正在导入" + compressedCount + "/" + totalImageCount + "共");
                    progressDialog.show();
                    pendingSelectMode = CODE_FOUR;
                    compressImages(0, paths, CODE_FOUR);
                }
                break;

            case REQUEST_LOCATION:
                if (resultCode == RESULT_OK && data != null) {
                    BrideLiaPoiInfo poiInfo = (BrideLiaPoiInfo) data.getSerializableExtra("poiInfo");
                    // Setting tvAddress makes later location results leave the fields alone, so
                    // the picked place is what gets published.
                    tvAddress.setText(poiInfo.getAddress());
                    address = poiInfo.getAddress();
                    latitude = poiInfo.getLatitude();
                    longitude = poiInfo.getLongitude();
                }
                break;

            case REQUEST_MUSIC:// 跳转到音乐界面（ACTIVITY：VideoMusicActivity）
                if (data != null) {
                    // musicUrl is a local path. startUpload appends it to the upload list.
                    musicUrl = data.getStringExtra("VideoMusic");
                    String musicName = data.getStringExtra("fileName");
                    if (!StringUtils.isEmpty(musicName)) {
                        tvYinyueContent.setText(musicName);
                    }
                }
                break;

            case REQUEST_ADD_TEXT:// 添加文字 （ACTIVITY:PhotoVideoEditTextAty）

                if (data != null) {
                    String content = data.getStringExtra("editContentText");
                    // insertMode 1 inserts at the clicked item and 2 appends. With any other value
                    // the text is dropped, though the list is still refreshed.
                    if (insertMode == 1) {
                        photoList.add(clickedPosition, new PhotoVideoModel("2", 0, content));
                    } else if (insertMode == 2) {
                        photoList.add(new PhotoVideoModel("2", 0, content));
                    }
                    photoAdapter.notifyDataSetChanged();
                    if (insertMode == 2) {
                        // Posted to run after the refresh lays out the new item, so the scroll
                        // reaches the real bottom.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                svScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                }
                break;

            case REQUEST_EDIT_IMAGE:// 回调图片
                // compressAndAdd with this mode replaces the url and size of the item at
                // clickedPosition.
                compressAndAdd(data.getStringArrayListExtra("select_result"), REQUEST_EDIT_IMAGE);
                break;

            case REQUEST_SELECT_IMAGES:// 重新选择图片
                if (data != null) {
                    // The old list is cleared and the chosen images are imported from scratch,
                    // with the first one as cover, as in initData.
                    photoAdapter.notifyDataSetChanged();
                    photoList.clear();
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    compressedPhotos.clear();
                    compressedCount = 0;
                    totalImageCount = path.size();
                    progressDialog = new LoadingDialog(this).setInterceptBack(true);
                    progressDialog.setLoadingText("正在导入" + compressedCount + "/" + totalImageCount + "共");
                    progressDialog.setLoadSpeed(LoadingDialog.Speed.SPEED_TWO);
                    progressDialog.show();
                    compressImages(0, path, MerriCameraFunctionAty.activityId);
                }
                break;

            case REQUEST_LOCK:

                break;

            case REQUEST_JURISDICTION:
                if (resultCode == RESULT_OK && data != null) {
                    // Falls back to 0 when the extra is missing.
                    jurisdiction = data.getIntExtra("jurisdiction", 0);
                    jurisdictionName = data.getStringExtra("jurisdictionName");
                    tvGongkaiContent.setText("" + jurisdictionName);
                }
                break;

            case REQUEST_CHALLENGE:// 更改挑战信息
                if (resultCode == RESULT_OK && data != null) {
                    challengeTitle = data.getStringExtra("challengeTitle");
                    challengeId = data.getStringExtra("challengeId");
                    challengeIntro = data.getStringExtra("challengeDes");
                    tvTiaozhanContent.setText("" + challengeTitle);
                } else {
                    challengeTitle = "";
                    challengeId = "";
                    challengeIntro = "";
                    tvTiaozhanContent.setText("");
                }
                break;

            case REQUEST_OCR:
                // The service is stopped after each image, and recognizeNextImage starts it again
                // for the next one.
                ocrRunning = false;
                RecognitionService.stop(getApplicationContext());
                Bundle ocrModelBundle = data.getBundleExtra(RELEASE_BUNDLE_KEY);
                PhotoVideoModel ocrModel = (PhotoVideoModel) ocrModelBundle.getSerializable(RELEASE_MODEL_KEY);
                if (resultCode == Activity.RESULT_OK) {
                    // Only a successful result fills the model's image text, trimmed.
                    ocrModel.setImgContentText(data.getStringExtra("com.mitavik.mobile.ocr4.sample.RECOGNITION_RESULT").trim());
                } else if (data.hasExtra("com.mitavik.mobile.ocr4.sample.THROWABLE_PROXY")) {
                    String exceptionClassName = data.getStringExtra("com.mitavik.mobile.ocr4.sample.THROWABLE_CLASS");
                    Exception proxyException = (Exception) data.getSerializableExtra("com.mitavik.mobile.ocr4.sample.THROWABLE_PROXY");
                    Throwable rebuilt = null;
                    // Tries to rebuild the original exception type through its String constructor,
                    // keeping the stack trace. If that fails, the proxy exception is shown
                    // instead.
                    try {
                        // 按原异常类型重建异常，失败时使用代理异常
                        rebuilt = (Throwable) Class.forName(exceptionClassName).getConstructor(String.class)
                                .newInstance(proxyException.getMessage());
                        rebuilt.setStackTrace(proxyException.getStackTrace());
                    } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException
                            | IllegalAccessException | InstantiationException e1) {
                    }
                    dispatchRecognitionError(rebuilt != null ? rebuilt : proxyException);
                } else {
                    onRecognitionCancelled();
                }
                // Added whatever the outcome, so failed or cancelled images still go to the
                // server, without text.
                ocrResults.add(ocrModel);
                int n = ocrResults.size();
                // Example with 3 queued images: the first result shows "1/3" and starts the
                // second. The third empties the queue, sends a second progress message with the
                // same count, then MSG_OCR_DONE 200 ms later.
                if (pendingImages.size() > 0) {
                    Message msg = new Message();
                    msg.arg1 = n;
                    msg.what = MSG_OCR_PROGRESS;
                    pendingImages.remove(0);
                    handler.sendMessage(msg);
                }
                if (pendingImages.size() == 0) {
                    Message msg = new Message();
                    msg.arg1 = n;
                    msg.what = MSG_OCR_PROGRESS;
                    handler.sendMessage(msg);
                    handler.sendEmptyMessageDelayed(MSG_OCR_DONE, 200);
                } else {
                    recognizeNextImage();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * A null argument throws at once. Otherwise the exception's message, or its string form, is
     * shown in a long toast.
     */
    private void dispatchRecognitionError(Throwable ex) {
        if (ex == null) {
            throw new NullPointerException("dispatchRecognitionFailed() argument is null");
        }
        String message = ex.getMessage();
        Toast.makeText(this, message != null ? message : ex.toString(), Toast.LENGTH_LONG).show();
    }

    private void onRecognitionCancelled() {
        HttpLogger.logWarn("dispatchRecognitionCancelled()");
    }

    /**
     * Compresses paths one at a time by recursion, removing each head once it is done, and needs
     * at least one path. Images are kept under about 500 KB and 1200 pixels, and the raw file is
     * kept. multiSelectMode is 0 only on the first call, so only the first image can become the
     * cover.
     */
    private void compressImages(final int multiSelectMode, final ArrayList<String> paths, final int mode) {
        org.devio.takephoto.compress.CompressConfig config = new org.devio.takephoto.compress.CompressConfig.Builder()
                .setMaxSize(500 * 1024)
                .setMaxPixel(1200)
                .enableReserveRaw(true)
                .create();
        new org.devio.takephoto.compress.CompressImageUtil(this, config).compress(paths.get(0), new org.devio.takephoto.compress.CompressImageUtil.CompressListener() {
            @Override
            public void onCompressSuccess(String path) {
                compressedCount++;
                HttpLogger.logWarn("onCompressSuccess", path);
                HttpLogger.logWarn("onCompressSuccess……currentNum", "" + compressedCount);
                // 获取图片的长和宽
                int[] wh = EditGraphicAlbumAty.getImageSize(paths.get(0));
                // In a full import the first image gets flag 1. In an added batch it gets flag 1
                // only when photoList is empty. Every other image gets flag 0.
                if (multiSelectMode == 0 && mode == MerriCameraFunctionAty.activityId) {
                    // 新的封面
                    compressedPhotos.add(new PhotoVideoModel(path, paths.get(0), "0", 1, wh[0], wh[1]));
                    Glide.with(EditGraphicAlbumAty.this).load(path).into(cvvVideoview);
                } else if (mode == CODE_FOUR) {
                    if (photoList.size() == 0 && multiSelectMode == 0) {
                        compressedPhotos.add(new PhotoVideoModel(path, paths.get(0), "0", 1, wh[0], wh[1]));
                        Glide.with(EditGraphicAlbumAty.this).load(path).into(cvvVideoview);
                    } else {
                        compressedPhotos.add(new PhotoVideoModel(path, paths.get(0), "0", 0, wh[0], wh[1]));
                    }
                } else {
                    compressedPhotos.add(new PhotoVideoModel(path, paths.get(0), "0", 0, wh[0], wh[1]));
                }
                // The message is posted before the next image starts, so the handler counts images
                // as they finish.
                handler.sendEmptyMessage(MSG_COMPRESS_DONE);
                paths.remove(0);
                if (paths.size() > 0) {
                    compressImages(-1, paths, mode);
                }
            }

            @Override
            public void onCompressFailed(String path, String msg) {
                HttpLogger.logWarn("onCompressFailed", path);
                // A failed image still counts as finished, so the total is reached and screening
                // begins. The image itself is left out of compressedPhotos.
                compressedCount++;
                handler.sendEmptyMessage(MSG_COMPRESS_DONE);
                paths.remove(0);
                if (paths.size() > 0) {
                    compressImages(-1, paths, mode);
                }
            }
        });
    }

    /**
     * Compresses the whole list in one batch and writes the results straight into photoList. The
     * mode decides whether items become the cover, are inserted, appended, or replace the item at
     * clickedPosition.
     */
    private void compressAndAdd(ArrayList<String> paths, final int mode) {
        org.devio.takephoto.compress.CompressImageImpl.of(this,
                new org.devio.takephoto.compress.CompressConfig.Builder()
                        .setMaxSize(500 * 1024)
                        .enableReserveRaw(true)
                        .create(),
                toImageItems(paths, TImage.FromType.OTHER),
                new org.devio.takephoto.compress.CompressImage.CompressListener() {
                    @Override
                    public void onCompressSuccess(ArrayList<TImage> compressedImages) {
                        // The counter goes up once per batch, not once per image.
                        ++compressedCount;
                        for (int i = 0; i < paths.size(); i++) {
                            int[] wh = EditGraphicAlbumAty.getImageSize(paths.get(i));
                            String compressedPath = compressedImages.get(i).getCompressPath();
                            // 新的封面
                            if (mode == MerriCameraFunctionAty.activityId && i == 0) {
                                photoList.add(new PhotoVideoModel(compressedPath, "0", 1, wh[0], wh[1]));
                                Glide.with(EditGraphicAlbumAty.this).load(compressedPath).into(cvvVideoview);
                            } else if (mode == CODE_FOUR) {
                                // In an added batch the first image becomes the cover only when
                                // the list is empty. The others follow insertMode.
                                if (photoList.size() == 0 && i == 0) {
                                    photoList.add(new PhotoVideoModel(compressedPath, "0", 1, wh[0], wh[1]));
                                    Glide.with(EditGraphicAlbumAty.this).load(compressedPath).into(cvvVideoview);
                                } else {
                                    if (insertMode == 1) {
                                        photoList.add(clickedPosition, new PhotoVideoModel(compressedPath, "0", 0, wh[0], wh[1]));
                                    } else if (insertMode == 2) {
                                        photoList.add(new PhotoVideoModel(compressedPath, "0", 0, wh[0], wh[1]));
                                    }
                                }
                            } else if (mode == REQUEST_EDIT_IMAGE) {
                                // Replaces the url and size of the item in place. The cover
                                // preview is reloaded when that item is the cover.
                                PhotoVideoModel photoVideoModel = photoList.get(clickedPosition);
                                if (photoVideoModel.getFlag() == 1) {
                                    Glide.with(EditGraphicAlbumAty.this).load(compressedPath).into(cvvVideoview);
                                }
                                photoVideoModel.setWidth(wh[0]);
                                photoVideoModel.setHeight(wh[1]);
                                photoVideoModel.setUrl(compressedPath);
                                photoList.set(clickedPosition, photoVideoModel);
                            } else {
                                photoList.add(new PhotoVideoModel(compressedPath, "0", 0, wh[0], wh[1]));
                            }
                            HttpLogger.logWarn("onCompressSuccess", compressedPath);
                        }
                        photoAdapter.notifyDataSetChanged();
                        // An append scrolls to the bottom after layout so the new images can be
                        // seen.
                        if (insertMode == 2) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    svScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCompressFailed(ArrayList<TImage> images, String msg) {
                        HttpLogger.logWarn("onCompressFailed", msg);
                    }
                }).compress();
    }

}
