/*
 * Lets a user fill in or edit a shop profile and send it to the server. The launching intent may
 * carry a ShopInfoBean; when it does, its values prefill the fields and views, and its shopId
 * makes the final save an update instead of a create. Each row opens a child screen for result,
 * and onActivityResult writes the returned value into a field, its TextView or both; submitShop
 * later reads some values from fields and others from views. submitShop validates and calls
 * createShop or updateShop through OkGo, and a confirmed success posts a RefreshEvent on EventBus
 * and closes the screen. Photo picking goes through TakePhoto, whose permission and result
 * callbacks this activity forwards, and an OSS upload reports back through the handler, which
 * calls submitShop on success.
 */
package com.bridelia.net.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.NormalDialog;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.oss.OssUploadCallback;
import com.bridelia.net.oss.OssUploadTask;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.RegisterShopModel;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.ShopInfoBean;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.FileTypeUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.ChoicePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺管理
 */
public class ShopManageAty extends VideoActionBarActivity implements org.devio.takephoto.app.TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {
    /**
     * Intent extra key for a serialized ShopInfoBean; when present, initData prefills the form and
     * records shopId, which switches submitShop from creating a shop to updating it.
     */
    public static final String SHOP_DETAIL_INFO_KEY = "shop_detail_info";
    @BindView(R.id.rl_shop_name)
    RelativeLayout rlShopName;
    @BindView(R.id.rl_shop_type)
    RelativeLayout rlShopType;
    @BindView(R.id.rl_shop_address)
    RelativeLayout rlShopAddress;
    @BindView(R.id.rl_shop_link)
    RelativeLayout rlShopLink;
    @BindView(R.id.rl_shop_introduction)
    RelativeLayout rlShopIntroduction;
    @BindView(R.id.rl_about_group)
    RelativeLayout rlAboutGroup;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_link)
    TextView tvShopLink;
    @BindView(R.id.tv_shop_introduction)
    TextView tvShopIntroduction;
    @BindView(R.id.tv_about_group)
    TextView tvAboutGroup;
    @BindView(R.id.tv_to_commit)
    TextView tvToCommit;
    @BindView(R.id.iv_shop_back_url)
    ImageView ivShopBackUrl;
    @BindView(R.id.tv_shop_business_license_status)
    TextView tvShopBusinessLicenseStatus;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_baidu_type)
    TextView tvBaiduType;

    /**
     * Original path of the last photo taken or picked through TakePhoto; takeSuccess sets it and
     * previews it in ivShopBackUrl.
     */
    private String takePhotoPath;
    /**
     * Request code taken from IdCounter once when the class loads; it is handed to
     * SelectLocationAty as "activityId" when the address row is tapped.
     */
    public static final int ACTIVITY_ID = IdCounter.nextRequestCode();
    private org.devio.takephoto.app.TakePhoto takePhoto;
    /**
     * Held only after a TakePhoto permission check answers WAIT, so onRequestPermissionsResult can
     * hand the paused call back to the library.
     */
    private InvokeParam invokeParam;
    /**
     * Latitude from the location picker; it stays 0 until a location is chosen on this screen,
     * because fillShopInfo does not load coordinates.
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    private String shopName;
    private String shopIntroduction;
    private String shopAddress;
    private String shopBackUrl;
    /**
     * 营业执照图片
     */
    private String businessLicenseUrl;
    /**
     * 店铺入口
     */
    private String shopUrl;
    /**
     * Group ids as a list, passed to ChooseAboutGroupAty to preselect groups; kept in step with
     * groupIdsString, the comma-joined form sent to the server.
     */
    private ArrayList<String> groupIds = new ArrayList<>();
    /**
     * Null or empty means a new shop, so submitShop creates one; otherwise it updates this shop.
     */
    private String shopId;
    /**
     * Selected industry entries; submitShop serializes the whole list with fastjson into the
     * industryType parameter, and creation refuses an empty list.
     */
    private ArrayList<ShopClassificationModel.DataBean.ChildInfoBean> industryList = new ArrayList<>();
    private String groupIdsString = "";
    private String industryNamesString = "";
    private com.xiasuhuei321.loadingdialog.view.LoadingDialog loadingDialog;
    /**
     * Copied from the picked location or the loaded ShopInfoBean and sent unchanged with every
     * create or update; baiduType is also shown in tvBaiduType.
     */
    private String baiduType;
    private String baiduTag;
    /**
     * Kept as a string; case 17 builds it by appending "" to the picked rating, so 4.5 becomes
     * "4.5".
     */
    private String overallRating;
    //上传图片名
    private String fileName;
    private String audioFileName;
    /**
     * Output size in pixels passed to buildCropOptions for both gallery and camera picks, giving a
     * 750 by 430 background image.
     */
    public static final int CROP_WIDTH = 750;
    public static final int CROP_HEIGHT = 430;
    /**
     * The value 9 serves both as the request code for ShopBusinessLicenseAty and as its
     * EXTRA_URL_TYPE for the background image; it must stay a constant expression because
     * onActivityResult uses it as a case label.
     */
    private final int backgroundRequestCode = 9;
    private static final int MSG_RESERVED = 5;
    private static final int MSG_UPLOAD_FAILED = 6;
    /**
     * Message codes for handler: MSG_SAVE_SUCCESS follows a finished OSS upload and
     * MSG_UPLOAD_FAILED a failed one.
     */
    private static final int MSG_SAVE_SUCCESS = 7;
    /**
     * Created with the no-argument constructor while the activity is built, so it runs on the main
     * thread's looper; upload callbacks post here so the toast, the dialog close and submitShop
     * all run on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    ToastUtils.showToast("店铺背景图片上传成功！");
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                    // Submits right after the upload, when shopBackUrl already holds the URL that
                    // uploadImage set for the uploaded object.
                    submitShop();
                    break;
                case MSG_UPLOAD_FAILED:
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                    ToastUtils.showToast("上传失败，请重试！");
                    break;
                default:
                    break;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before super.onCreate, so an interrupted photo flow
        // can continue after the activity is rebuilt.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage);
        // Views must be bound before initData, because fillShopInfo writes to them.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        initTitleBar();
        // A missing extra leaves shopId null, so the screen starts blank in create mode.
        ShopInfoBean shopDetailInfo = (ShopInfoBean) getIntent().getSerializableExtra(SHOP_DETAIL_INFO_KEY);
        if (shopDetailInfo != null) {
            shopId = shopDetailInfo.getShopId();
            fillShopInfo(shopDetailInfo);
        }
    }

    private void initTitleBar() {
        showBackButton();
        setCenterHtmlTitle("店铺管理");
        // The title-bar save button and the tv_to_commit button both lead to the same submitShop.
        setRightButtonWithListener("保存", R.color.FF3D6F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitShop();
            }
        });

    }

    /**
     * 检查美钻
     */
    private void checkGiftBalance() {

        // Asks the server for the account's gift balance before creating; only a response with
        // success true reaches the threshold check, and any other response does nothing.
        PostRequest requestCheckBalance = OkGo.post(ApiUrls.GIFT_BALANCE)
                .params("accountId", UserModel.getUserModel().getAccountId())
                .params("uid", UserModel.getUserModel().getMemberId());
        requestCheckBalance.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        // getDouble throws JSONException when giftBalance is missing, and the
                        // catch below only prints it.
                        double giftBalance = dataObject.getDouble("giftBalance");
                        // Creation needs a balance of at least 10000: 9999.5 opens the
                        // insufficient-balance dialog, while 10000.0 calls createShop with the
                        // current industry list and group string.
                        if (giftBalance >= 10000.00) {
                            createShop(JSON.toJSONString(industryList), groupIdsString);
                        } else {
                            //美钻不足，无法创建店铺!
                            showInsufficientBalanceDialog();

                        }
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
     * 美钻不足弹框
     */
    private void showInsufficientBalanceDialog() {
        // A two-button dialog: the first button only closes it, and the second opens
        // WakuangGameActivity and then closes it.
        NormalDialog dialog = new NormalDialog(this);
        dialog.title("提示")
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5.0f)
                .style(1)
                .content("美钻余额不够，无法创建店铺!")
                .btnText("知道了", "去挖钻").contentGravity(17)
                .titleTextColor(Color.parseColor("#222222"))
                .contentTextColor(Color.parseColor("#222222"))
                .dividerColor(Color.parseColor("#a2a2a2"))
                .btnTextSize(new float[]{15.5f, 15.5f})
                .btnTextColor(new int[]{Color.parseColor("#222222"), Color.parseColor("#ff0000")})
                .widthScale(0.85f)
                .show();

        // Touching outside does not close the dialog, so the user must choose one of the two
        // buttons.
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
                        startActivity(new Intent(ShopManageAty.this, WakuangGameActivity.class));
                        dialog.dismiss();
                    }
                }
        });
    }

    /**
     * 创建店铺
     */
    private void createShop(String industryType, String groupList) {


        // Does nothing when the user is logged out, and shows no message.
        if (!UserModel.getUserModel().getIsLogin()) {
            return;
        }

        // Every field is sent, including latitude and longitude even while they are still 0; the
        // address and phone come from the TextViews, not from shopAddress.
        PostRequest request = OkGo.post(ApiUrls.ADD_SHOP)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("shopName", shopName)
                .params("addressDetail", tvShopAddress.getText().toString().trim())
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("industryType", industryType)
                .params("shopBackGroundUrl", shopBackUrl)    //店铺背景图url
                .params("shopBusinessImgUrl", businessLicenseUrl)
                .params("shopUrl", shopUrl)
                .params("groupList", groupList)
                .params("shopIntroduce", shopIntroduction)
                .params("shopMobile", tvShopPhone.getText().toString().trim())
                .params("baiduType", baiduType)
                .params("baiduTag", baiduTag)
                .params("overallRating", overallRating);
        request.execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                if (response != null) {

                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        HttpLogger.logWarn("addShopInfo=======>>>>>>", response.body());

                        // Success has two levels: the outer flag says the request was handled, and
                        // data.isSuccess says the shop was created; only the latter notifies
                        // listeners and closes the screen.
                        if (jsonObject.optBoolean("success")) {

                            String bodyString = response.body();
                            RegisterShopModel shopModel = JSON.parseObject(bodyString, RegisterShopModel.class);

                            RegisterShopModel.DataBean data = shopModel.getData();

                            if (data != null) {

                                data.getStatus();
                                boolean success = data.isSuccess(); //true  表示成功注册 false 注册失败

                                if (success) {
                                    notifyShopChanged();
                                    finish();
                                }

                                // The server's message is shown in both outcomes, after finish()
                                // when creation succeeded.
                                ToastUtils.showToast(data.getMessage());
                            }

                        } else {
                            ToastUtils.showToast("请求失败，请重试！");
                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast("注册失败,请重试!");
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
     * Posts a RefreshEvent with shopChanged set on the default EventBus, so subscribers can reload
     * shop data after a create or update.
     */
    private void notifyShopChanged() {
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.shopChanged = true;
        EventBus.getDefault().post(refreshEvent);
    }

    /**
     * 修改店铺信息
     */
    private void updateShop(final String shopId, String industryType, String groupList) {

        // As in createShop, this returns silently when the user is logged out.
        if (!UserModel.getUserModel().getIsLogin()) {
            return;
        }

        PostRequest request = OkGo.post(ApiUrls.UPDATE_SHOP).tag(this);

        // Coordinates and address are sent together only when both coordinates are non-zero. If a
        // loaded shop is edited without picking a location, both stay 0, so the request omits them
        // along with addressDetail.
        if (longitude != 0 && latitude != 0) {

            request.params("longitude", longitude)
                    .params("addressDetail", tvShopAddress.getText().toString().trim())
                    .params("latitude", latitude);
        }

        // The background image goes under shopBackUrl here, while createShop sends it as
        // shopBackGroundUrl; each key must match its own endpoint.
        request.params("shopId", shopId)
                .params("shopName", shopName)
                .params("shopUrl", shopUrl)
                .params("groupList", groupList)
                .params("industryType", industryType)
                .params("shopIntroduce", shopIntroduction)
                .params("shopBackUrl", shopBackUrl)
                .params("shopBusinessImgUrl", businessLicenseUrl)
                .params("shopMobile", tvShopPhone.getText().toString().trim())
                .params("baiduType", baiduType)
                .params("baiduTag", baiduTag)
                .params("overallRating", overallRating);
        request.execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                if (response != null) {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());

                        // Success needs both the outer flag and data.success; otherwise the data
                        // message or a generic retry toast is shown and the screen stays open.
                        if (jsonObject.optBoolean("success")) {
                            JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                            if (dataJsonObject != null) {
                                if (dataJsonObject.optBoolean("success")) {
                                    ToastUtils.showToast("修改成功！");
                                    notifyShopChanged();

                                    finish();

                                } else {
                                    ToastUtils.showToast(dataJsonObject.optString("message"));
                                }
                            } else {
                                ToastUtils.showToast("请求失败，请重试！");
                            }
                        } else {
                            ToastUtils.showToast("请求失败，请重试！");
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

    /**
     * Copies a loaded ShopInfoBean into fields and views; a text row is made visible and filled
     * only when its value is non-empty.
     */
    private void fillShopInfo(ShopInfoBean shopInfoBean) {

        baiduType = shopInfoBean.getBaiduType();
        baiduTag = shopInfoBean.getBaiduTag();
        overallRating = shopInfoBean.getOverallRating();
        String phone = shopInfoBean.getShopMobile();
        tvShopPhone.setText(phone);
        tvBaiduType.setText(baiduType);
        List<String> groupList = shopInfoBean.getGroupList();
        // Groups are joined with commas and the trailing comma is cut: ["12","34"] gives "12,34,"
        // and then "12,34".
        groupIdsString = "";
        if (groupList != null && groupList.size() > 0) {
            for (int i = 0; i < groupList.size(); i++) {
                // This local string shadows the groupIds field only inside the loop; the clear and
                // addAll below act on the field list.
                String groupIds = groupList.get(i);
                groupIdsString = groupIdsString + groupIds + ",";
            }
            groupIdsString = groupIdsString.substring(0, groupIdsString.length() - 1);
            groupIds.clear();
            groupIds.addAll(groupList);
            if (!StringUtils.isEmpty(groupIdsString)) {
                tvAboutGroup.setText("已关联");
            }
        }

        // industryType holds a JSON array of industry entries, and their names are joined with
        // "/", so entries named A and B show as "A/B". The list is appended to, not cleared, so
        // this expects to run once, on the still-empty list from initData.
        List<ShopClassificationModel.DataBean.ChildInfoBean> childInfoBeans1
                = JSON.parseArray(shopInfoBean.getIndustryType(), ShopClassificationModel.DataBean.ChildInfoBean.class);
        if (childInfoBeans1 != null && childInfoBeans1.size() > 0) {
            industryList.addAll(childInfoBeans1);
            industryNamesString = "";
            for (int i = 0; i < industryList.size(); i++) {
                String industryName = industryList.get(i).getIndustryName();
                industryNamesString = industryNamesString + industryName + "/";
            }
            industryNamesString = industryNamesString.substring(0, industryNamesString.length() - 1);
            tvShopType.setText(industryNamesString);
        }

        shopName = shopInfoBean.getShopName();
        if (!StringUtils.isEmpty(shopName)) {
            tvShopName.setVisibility(View.VISIBLE);
            tvShopName.setText(shopName);
        }

        shopAddress = shopInfoBean.getShopAddress();
        if (!StringUtils.isEmpty(shopAddress)) {
            tvShopAddress.setVisibility(View.VISIBLE);
            tvShopAddress.setText(shopAddress);
        }

        shopUrl = shopInfoBean.getShopUrl();
        if (!StringUtils.isEmpty(shopUrl)) {
            tvShopLink.setVisibility(View.VISIBLE);
            tvShopLink.setText(shopUrl);
        }
        shopIntroduction = shopInfoBean.getShopIntroduce();
        if (!StringUtils.isEmpty(shopIntroduction)) {
            tvShopIntroduction.setVisibility(View.VISIBLE);
            tvShopIntroduction.setText(shopIntroduction);
        }

        shopBackUrl = shopInfoBean.getShopBackGroundUrl();
        // Shows the saved background with Glide, or hides the image view when there is none.
        if (!StringUtils.isEmpty(shopBackUrl)) {
            ivShopBackUrl.setVisibility(View.VISIBLE);
            Glide.with(this).load(shopBackUrl).into(ivShopBackUrl);
        } else {
            ivShopBackUrl.setVisibility(View.GONE);

        }

        // Only whether a license URL exists is shown, as an uploaded or not-uploaded status text.
        businessLicenseUrl = shopInfoBean.getShopBusinessImgUrl();
        if (!StringUtils.isEmpty(businessLicenseUrl)) {
            tvShopBusinessLicenseStatus.setText("已上传");
        } else {
            tvShopBusinessLicenseStatus.setText("未上传");
        }
    }


    /**
     * Uploads a local file to OSS under a time-stamped key. On success it stores the object's URL
     * in shopBackUrl and, 500 ms later through handler, submits the shop; on failure it posts
     * MSG_UPLOAD_FAILED.
     */
    private void uploadImage(String imagePath) {

        File file = new File(imagePath);
        // A missing file returns before any upload or message, so no dialog close or toast
        // follows.
        if (!file.exists()) {
            return;
        }

        boolean isAudioFile = FileTypeUtils.isAudioFile(imagePath);

        // Reset on each call; if the path is not a regular file, the name part of the key stays
        // empty.
        fileName = "";
        if (file.isFile()) {

            if (isAudioFile) {
                audioFileName = file.getName();
                fileName = audioFileName;

                HttpLogger.logWarn("audioFileSuffix：：：：", audioFileName);
            } else {
                fileName = file.getName();

                HttpLogger.logWarn("imgFileSuffix：：：：", fileName);

            }
        }

        // The key is "alioss_" followed by the current time in milliseconds and the file name, so
        // a time of 123 and a file "a.jpg" give "alioss_123a.jpg".
        final String objectKey = "alioss_" + System.currentTimeMillis() + fileName;
        final OssUploadTask task = new OssUploadTask(getApplicationContext(), "example-bucket", objectKey, imagePath);
        if (checkNotNull(task)) {
            task.upload(new OssUploadCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                    HttpLogger.logWarn("onSuccess：：：：", "onSuccess::上传成功！");

                    // The URL is built from the same objectKey, so it refers to the object that
                    // was just uploaded.
                    shopBackUrl = "http://example-bucket.oss.example/" + objectKey;

                    Message message = new Message();
                    message.what = MSG_SAVE_SUCCESS;
                    // Delivered after 500 ms on the handler's thread, where it closes the loading
                    // dialog and calls submitShop.
                    handler.sendMessageDelayed(message, 500);

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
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
     * Returns whether o is non-null, and shows a short toast when it is null.
     */
    private boolean checkNotNull(Object o) {

        if (o != null) {
            return true;
        } else {
            Toast.makeText(this, "init Samples fail", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    @OnClick({R.id.rl_shop_name, R.id.rl_shop_type, R.id.rl_shop_address, R.id.rl_shop_phone, R.id.tv_to_commit, R.id.rl_shop_link, R.id.rl_shop_introduction, R.id.rl_shop_back_url, R.id.rl_shop_business_license, R.id.rl_about_group})
    public void onViewClicked(View view) {

        // Taps in quick succession are dropped, so a child screen is not opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            // Each text row opens ChangeNickNameActivity with the current text, a title and a
            // "type" equal to its request code (8 name, 16 phone, 7 link, 6 introduction);
            // onActivityResult reads the edited value back from the "text" extra.
            case R.id.rl_shop_name:     //店铺名称
                String shopNameString = tvShopName.getText().toString().trim();
                Bundle shopNameBundle = new Bundle();
                shopNameBundle.putInt("type", 8);
                shopNameBundle.putString("contentText", shopNameString);
                shopNameBundle.putString("title", "店铺名称");
                ActivityUtils.startActivityForResult(this, ChangeNickNameActivity.class, shopNameBundle, 8);

                break;
            case R.id.rl_shop_type:
                Bundle dataBundle = new Bundle();
                dataBundle.putSerializable(ShopClassificationAty.EXTRA_DATA_KEY, industryList);
                // Passes the current industry list so the picker can show existing choices; the
                // result comes back under request code 3.
                ActivityUtils.startActivityForResult(this, ShopClassificationAty.class, dataBundle, 3);
                break;
            case R.id.rl_shop_address: //店铺地址
                Bundle shopAddressBundle = new Bundle();
                shopAddressBundle.putInt("activityId", ACTIVITY_ID);
                // The chosen place comes back under request code 17 as a "poiInfo" extra.
                ActivityUtils.startActivityForResult(this, SelectLocationAty.class, shopAddressBundle, 17);

                break;
            case R.id.rl_shop_phone:    //店铺电话
                String phoneString = tvShopPhone.getText().toString().trim();
                Bundle phoneBundle = new Bundle();
                phoneBundle.putInt("type", 16);
                phoneBundle.putString("contentText", phoneString);
                phoneBundle.putString("title", "店铺电话");

                ActivityUtils.startActivityForResult(this, ChangeNickNameActivity.class, phoneBundle, 16);

                break;

            case R.id.rl_shop_link:     //店铺网址链接
                String shopLinkString = tvShopLink.getText().toString().trim();
                Bundle shopLinkBundle = new Bundle();
                shopLinkBundle.putInt("type", 7);
                shopLinkBundle.putString("contentText", shopLinkString);
                shopLinkBundle.putString("title", "网址链接");
                ActivityUtils.startActivityForResult(this, ChangeNickNameActivity.class, shopLinkBundle, 7);

                break;

            case R.id.rl_shop_introduction:     //店铺介绍
                String shopIntroString = tvShopIntroduction.getText().toString().trim();
                Bundle shopIntroBundle = new Bundle();
                shopIntroBundle.putInt("type", 6);
                shopIntroBundle.putString("contentText", shopIntroString);
                shopIntroBundle.putString("title", "店铺介绍");
                // The editing screen limits the introduction to 30 characters.
                shopIntroBundle.putInt("maxLength", 30);
                ActivityUtils.startActivityForResult(this, ChangeNickNameActivity.class, shopIntroBundle, 6);

                break;

            case R.id.tv_to_commit:     //提交
                submitShop();
                break;

            case R.id.rl_shop_back_url:
                //店铺背景图
                Bundle shopBackUrlBundle = new Bundle();
                // Both image rows open ShopBusinessLicenseAty with request code 9; the
                // EXTRA_URL_TYPE value, 9 for the background and 8 for the license, comes back in
                // the result and tells onActivityResult which URL to update.
                shopBackUrlBundle.putString(ShopBusinessLicenseAty.EXTRA_LICENSE_URL, shopBackUrl);
                shopBackUrlBundle.putInt(ShopBusinessLicenseAty.EXTRA_URL_TYPE, backgroundRequestCode);
                ActivityUtils.startActivityForResult(this, ShopBusinessLicenseAty.class, shopBackUrlBundle, backgroundRequestCode);

                break;
            case R.id.rl_shop_business_license:
                //营业执照
                Bundle businessLicenseBundle = new Bundle();
                businessLicenseBundle.putString(ShopBusinessLicenseAty.EXTRA_LICENSE_URL, businessLicenseUrl);
                businessLicenseBundle.putInt(ShopBusinessLicenseAty.EXTRA_URL_TYPE, 8);
                ActivityUtils.startActivityForResult(this, ShopBusinessLicenseAty.class, businessLicenseBundle, backgroundRequestCode);
                break;
            case R.id.rl_about_group:   //关联群组
                // The current group ids preselect the choices; the result arrives under request
                // code 1.
                startActivityForResult(new Intent(this, ChooseAboutGroupAty.class).putExtra(ChooseAboutGroupAty.RESULT_INTENT_KEY, groupIds), 1);
                break;
            default:
                break;
        }

    }

    /**
     * 提交店铺信息
     */
    private void submitShop() {

        // Name, address and introduction are checked from the TextViews, so any value shown there,
        // loaded or edited, counts; a single empty one stops submission with a toast.
        if (StringUtils.isEmpty(tvShopName.getText().toString().trim()) || StringUtils.isEmpty(tvShopAddress.getText().toString().trim())
                || StringUtils.isEmpty(tvShopIntroduction.getText().toString().trim())) {
            ToastUtils.showToast("请补全店铺信息后提交！");
            return;
        }

        // An empty shopId creates a shop and requires at least one industry; an existing shop is
        // updated even with an empty industry list, which fastjson sends as "[]".
        if (StringUtils.isEmpty(shopId)) {

            if (industryList.size() == 0) {
                ToastUtils.showToast("请选择行业类别！");
                return;
            }
            createShop(JSON.toJSONString(industryList), groupIdsString);

        } else {
            updateShop(shopId,
                    JSON.toJSONString(industryList), groupIdsString);
        }
    }

    /**
     * Offers the gallery or the camera; either way TakePhoto crops to CROP_WIDTH by CROP_HEIGHT
     * into a new file under temp on external storage, and the result arrives in takeSuccess.
     */
    private void showPhotoPicker() {
        //自定义裁剪保存路径
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder if needed so the crop output can be written.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        String first = "从手机相册选择";
        String second = "拍一张";
        ChoicePopup choicePopup = new ChoicePopup(this, first, second);
        choicePopup.showAnim(null);
        choicePopup.show();
        choicePopup.setListener(new ChoicePopup.ChoiceClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_first:
                        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                        // Gallery picks skip TakePhoto's own gallery, and both paths turn on image
                        // rotation correction.
                        builder.setWithOwnGallery(false);
                        builder.setCorrectImage(true);
                        takePhoto.setTakePhotoOptions(builder.create());
                        takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions(CROP_WIDTH, CROP_HEIGHT));
                        break;

                    case R.id.tv_second:
                        builder = new TakePhotoOptions.Builder();
                        builder.setCorrectImage(true);
                        takePhoto.setTakePhotoOptions(builder.create());
                        takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions(CROP_WIDTH, CROP_HEIGHT));
                        break;
                }
            }
        });
    }

    private org.devio.takephoto.model.CropOptions buildCropOptions(int width, int height) {
        org.devio.takephoto.model.CropOptions.Builder builder = new org.devio.takephoto.model.CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * 获取拍照组件实例
     */
    public org.devio.takephoto.app.TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and wrapped by TakePhotoInvocationHandler, so each call on takePhoto
            // first passes through invoke() for a permission check.
            takePhoto = (org.devio.takephoto.app.TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its in-progress state alongside the activity's own state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the permission outcome with the saved invokeParam so TakePhoto can resume or
        // report the call it paused.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限授权回调处理
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this, org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Shows the chosen image at once from its local path, and takePhotoPath keeps that path.
        HttpLogger.logWarn("takeSuccess：", result.getImage().getOriginalPath());
        takePhotoPath = result.getImage().getOriginalPath();
        Uri.parse("file://" + takePhotoPath);
        ivShopBackUrl.setVisibility(View.VISIBLE);
        Glide.with(this).load(takePhotoPath).into(ivShopBackUrl);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels are only logged, and the screen state is unchanged.
        HttpLogger.logDebug("takeFail:", msg);
    }

    @Override
    public void takeCancel() {
        HttpLogger.logDebug("takeCancel:", "操作被取消");
    }

    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission request is pending, so the parameter is kept for
        // onRequestPermissionsResult; the result is returned either way.
        org.devio.takephoto.permission.PermissionManager.TPermissionType permissionResult = org.devio.takephoto.permission.PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), invokeParam.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(permissionResult)) {
            this.invokeParam = invokeParam;
        }
        return permissionResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees each result first, so camera, gallery and crop results reach takeSuccess;
        // the switch below handles this screen's own request codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1:

                if (resultCode == Activity.RESULT_OK && data != null) {

                    // Groups are rebuilt from the returned list. An empty or missing list clears
                    // the status text and leaves groupIds and groupIdsString empty, while a
                    // cancelled or data-less result changes nothing.
                    groupIds.clear();
                    ArrayList<GroupListModel.DataBean.ListBean> listBeanList = (ArrayList<GroupListModel.DataBean.ListBean>) data.getSerializableExtra("result_intent");
                    groupIdsString = "";
                    if (listBeanList != null && listBeanList.size() > 0) {
                        for (int i = 0; i < listBeanList.size(); i++) {
                            String communityId = listBeanList.get(i).getCommunityId();
                            groupIdsString = groupIdsString + communityId + ",";
                            groupIds.add(listBeanList.get(i).getCommunityId());
                        }
                        groupIdsString = groupIdsString.substring(0, groupIdsString.length() - 1);
                        HttpLogger.logWarn("groupString===>>>", groupIdsString);
                        tvAboutGroup.setText("已关联");
                    } else {
                        tvAboutGroup.setText("");
                    }

                }

                break;
            case 3:

                if (resultCode == Activity.RESULT_OK && data != null) {

                    List<ShopClassificationModel.DataBean.ChildInfoBean> childInfoBeans
                            = (List<ShopClassificationModel.DataBean.ChildInfoBean>) data.getSerializableExtra(ShopClassificationAty.EXTRA_DATA_KEY);

                    HttpLogger.logWarn("dataExtra===>>>", JSON.toJSONString(childInfoBeans));
                    // A returned empty list clears the industries and the type text, which then
                    // blocks creating a new shop in submitShop.
                    industryList.clear();
                    industryNamesString = "";
                    if (childInfoBeans != null && childInfoBeans.size() > 0) {
                        industryList.addAll(childInfoBeans);

                        for (int i = 0; i < childInfoBeans.size(); i++) {
                            String industryName = childInfoBeans.get(i).getIndustryName();
                            industryNamesString = industryNamesString + industryName + "/";
                        }
                        industryNamesString = industryNamesString.substring(0, industryNamesString.length() - 1);
                        HttpLogger.logWarn("industryName===>>>", industryNamesString);
                        tvShopType.setText(industryNamesString);
                    } else {
                        tvShopType.setText("");
                    }
                }

                break;
            case 8:


                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The name is stored even when empty, but the view changes only for a
                    // non-empty name, so the shown name that submitShop checks stays as it was.
                    shopName = data.getStringExtra("text");

                    if (!StringUtils.isEmpty(shopName)) {
                        tvShopName.setVisibility(View.VISIBLE);
                        tvShopName.setText(shopName);

                    }
                }
                break;
            case 7:

                if (resultCode == Activity.RESULT_OK && data != null) {

                    shopUrl = data.getStringExtra("text");

                    if (!StringUtils.isEmpty(shopUrl)) {
                        tvShopLink.setVisibility(View.VISIBLE);
                        tvShopLink.setText(shopUrl);
                    }

                }

                break;

            case 16:

                if (resultCode == Activity.RESULT_OK && data != null) {

                    // Only the TextView holds the phone; both createShop and updateShop read it
                    // from tvShopPhone.
                    String mobile = data.getStringExtra("text");

                    if (!StringUtils.isEmpty(mobile)) {
                        tvShopPhone.setText(mobile);
                    }

                }

                break;

            case 6:

                if (resultCode == Activity.RESULT_OK && data != null) {

                    // As with the name, an empty introduction is stored but leaves the shown text,
                    // which submitShop checks, unchanged.
                    shopIntroduction = data.getStringExtra("text");

                    if (!StringUtils.isEmpty(shopIntroduction)) {
                        tvShopIntroduction.setVisibility(View.VISIBLE);
                        tvShopIntroduction.setText(shopIntroduction);
                    }
                }

                break;

            case 9:
                // A non-OK or data-less result returns at once. The switch below uses
                // EXTRA_URL_TYPE, not the request code, to tell the background from the license,
                // and an unknown type (default -1) changes nothing.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }

                int url_type = data.getIntExtra(ShopBusinessLicenseAty.EXTRA_URL_TYPE, -1);
                switch (url_type) {

                    case backgroundRequestCode:
                        shopBackUrl = data.getStringExtra(ShopBusinessLicenseAty.EXTRA_LICENSE_URL);
                        ivShopBackUrl.setVisibility(View.VISIBLE);
                        Glide.with(this).load(shopBackUrl).into(ivShopBackUrl);

                        break;
                    case 8://营业执照
                        // The license is only recorded and marked as uploaded; no preview is
                        // shown.
                        businessLicenseUrl = data.getStringExtra(ShopBusinessLicenseAty.EXTRA_LICENSE_URL);
                        tvShopBusinessLicenseStatus.setText("已上传");
                        break;

                }

                break;

            case 17:

                if (resultCode == Activity.RESULT_OK && data != null) {

                    BrideLiaPoiInfo poiInfo = (BrideLiaPoiInfo) data.getSerializableExtra("poiInfo");

                    // The picked place replaces the coordinates, name, address, phone and baidu
                    // fields in one go, so a name typed earlier is overwritten.
                    latitude = poiInfo.getLatitude();
                    longitude = poiInfo.getLongitude();
                    shopName = poiInfo.getName();

                    // A place whose name contains the current-location label gets an empty name,
                    // and tvShopName is set even when empty, so a name must be entered before
                    // submitShop will accept the form.
                    if (!StringUtils.isEmpty(shopName) && shopName.contains("当前位置")) {
                        shopName = "";
                    }

                    shopAddress = poiInfo.getAddress();

                    String phoneNum = poiInfo.getPhoneNum();
                    baiduType = poiInfo.getType();
                    baiduTag = poiInfo.getTag();
                    overallRating = poiInfo.getOverallRating() + "";

                    tvShopPhone.setText(phoneNum);
                    tvShopName.setText(shopName);
                    tvBaiduType.setText(baiduType);

                    // Unlike the name and phone, the address view changes only for a non-empty
                    // address.
                    if (!StringUtils.isEmpty(shopAddress)) {

                        tvShopAddress.setVisibility(View.VISIBLE);
                        tvShopAddress.setText(shopAddress);

                    }
                }

                break;
        }
    }

}
