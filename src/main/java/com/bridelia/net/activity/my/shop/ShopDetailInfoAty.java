/*
 * Shows the logged-in user's shop details and switches the title-bar button between a create mode
 * and a manage mode. On start it registers with EventBus and posts the member id to the shop query
 * endpoint. A reply whose data reports success fills the views through fillShopInfo and clears
 * isCreateMode; a data block without success keeps create mode. In create mode the button asks the
 * server for a verification status, and handleVerifyFlag turns the returned flag into a dialog or
 * a screen jump; in manage mode it opens ShopManageAty with the cached shopInfo. A RefreshEvent
 * with refreshShopDetail set reloads everything.
 */
package com.bridelia.net.activity.my.shop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import org.devio.takephoto.model.InvokeParam;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.ShopManageAty;
import com.bridelia.net.activity.setting.FaceVerificationAty;
import com.bridelia.net.activity.setting.IdentityVerificationAty;
import com.bridelia.net.activity.setting.WeChatIdentityVerificationAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.ShopDetailInfoModel;
import com.bridelia.net.model.ShopInfoBean;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.TipUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺详情
 */

public class ShopDetailInfoAty extends VideoActionBarActivity {

    @BindView(R.id.rl_shop_name)
    RelativeLayout rlShopName;

    @BindView(R.id.rl_shop_type)
    RelativeLayout rlShopType;

    @BindView(R.id.rl_shop_address)
    RelativeLayout rlShopAddress;

    @BindView(R.id.rl_shop_link)
    RelativeLayout rlShopLink;

    @BindView(R.id.rl_about_group)
    RelativeLayout rlAboutGroup;

    @BindView(R.id.rl_shop_introduction)
    RelativeLayout rlShopIntroduction;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_shop_type)
    TextView tvShopType;

    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;

    @BindView(R.id.tv_shop_link)
    TextView tvShopLink;

    @BindView(R.id.tv_about_group)
    TextView tvAboutGroup;

    @BindView(R.id.tv_shop_introduction)
    TextView tvShopIntroduction;

    @BindView(R.id.iv_shop_back_url)
    ImageView ivShopBackUrl;

    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;

    @BindView(R.id.tv_shop_business_license_status)
    TextView tvShopBusinessLicenseStatus;

    @BindView(R.id.tv_baidu_type)
    TextView tvBaiduType;

    @BindView(R.id.tv_address_text)
    TextView tvAddressText;

    /**
     * Group names from the last loaded shop; cleared and refilled only when a reply carries at
     * least one group, so a reply with none leaves the earlier names in place.
     */
    private ArrayList<String> groupList = new ArrayList<>();
    /**
     * Industry entries parsed from the shop's industry JSON string, refilled under the same
     * non-empty rule as groupList.
     */
    private ArrayList<ShopClassificationModel.DataBean.ChildInfoBean> industryList = new ArrayList<>();

    private org.devio.takephoto.app.TakePhoto httpClient;
    private InvokeParam imageLoader;
    private com.xiasuhuei321.loadingdialog.view.LoadingDialog loadingDialog;
    // 是否是创建模式的标记
    private boolean isCreateMode = true;
    /**
     * Holds the most recent verification dialog; each CommonDialog case in handleVerifyFlag
     * replaces it.
     */
    private CommonDialog confirmDialog;

    /**
     * Null until a successful load; openShopManage hands this same reference to ShopManageAty.
     */
    private ShopInfoBean shopInfo;

    private double shopLatitude, shopLongitude;
    private String baiduType, baiduTypeAlt;
    private String overallRating;
    private String shopAddress, shopName;
    private String shopId;
    private String shopIntroduction;
    private String shopRegion;
    private String shopCity;
    /**
     * Comma-joined group names, reset on every fill; groups A and B give "A,B".
     */
    private String groupNames = "";
    private String shopCategory;
    private String shopBackgroundUrl, shopBusinessImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdetail_info);
        // Binding comes before loadShopInfo so the bound views exist when the reply callback fills
        // them.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without it onEvent never receives a RefreshEvent.
        EventBus.getDefault().register(this);
        loadShopInfo();
        // The reply callback runs later on the main thread, so the 创建 label set here shows first
        // and only a successful reply replaces it with 修改.
        initViews();
    }

    private void initViews() {
        setStatusBar();
        setCenterTitle("店铺详情");
        // The starting label matches the starting value true of isCreateMode.
        setRightButtonText("创建", getResources().getColor(R.color.FF3D6F));
        setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ClickUtils counts as a fast double click, so one press cannot
                // send two verification requests or open two screens.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // isCreateMode changes only in loadShopInfo's reply, so until a reply reports a
                // shop, every press runs the verification check.
                if (isCreateMode) {
                    checkVerifyStatus();
                } else {
                    // 店铺管理
                    openShopManage();
                }
            }
        });

    }

    /**
     * EventBus calls this for every posted RefreshEvent while the activity is registered; events
     * without refreshShopDetail are ignored.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.refreshShopDetail) {
            // 刷新数据
            loadShopInfo();
        }
    }

    // 加载店铺信息
    private void loadShopInfo() {
        // With no login there is no member id to query, so nothing is sent and the screen stays in
        // create mode.
        if (!UserModel.getUserModel().getIsLogin()) {
            return;
        }

        // Tagged with this activity for OkGo's tag-based lookup; the member id goes in the creater
        // parameter.
        OkGo.post(ApiUrls.QUERY_SHOP_INFO).tag(this)
                .params("creater", UserModel.getUserModel().getMemberId())

        .execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        // The top-level success flag is read with SafeJsonObject before the
                        // fastjson parse; a false flag only toasts a retry message, and a
                        // JSONException is only logged.
                        if (new SafeJsonObject(response.body()).optBoolean("success")) {
                            ShopDetailInfoModel model = JSON.parseObject(response.body(), ShopDetailInfoModel.class);
                            ShopDetailInfoModel.DataBean data = model.getData();
                            // A missing data block leaves mode, button and views unchanged.
                            if (data != null) {
                                // data.isSuccess tells an existing shop from none; with none, the
                                // server message is toasted and the screen goes back to create
                                // mode.
                                if (data.isSuccess()) {
                                    // 设置店铺详细信息
                                    shopInfo = data.getShopInfo();
                                    fillShopInfo(shopInfo);
                                    // From here the button opens shop management instead of the
                                    // verification check.
                                    setRightButtonText("修改", getResources().getColor(R.color.FF3D6F));
                                    isCreateMode = false;
                                } else {
                                    // 创建店铺
                                    setRightButtonText("创建", getResources().getColor(R.color.FF3D6F));
                                    isCreateMode = true;
                                    ToastUtils.showToast(data.getMessage());

                                }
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
                // Connection failures only show a toast; mode and views keep their previous state.
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * 处理验证结果
     */
    private void handleVerifyFlag(int flag, String msg) {
        // Flag 0 opens IdentityVerificationAty directly and flag 1 goes straight to shop
        // management; flags 2, 3, 5 and 7 show a CommonDialog whose confirm opens a verification
        // screen, while 4, 6 and any other value only show an AlertView with the server message.
        switch (flag) {
            case 0:
                ActivityUtils.openActivity(this, IdentityVerificationAty.class);
                break;
            case 1:
                openShopManage();
                break;
            case 2:
                confirmDialog = new CommonDialog(mContext, R.style.dialog, msg + "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Confirm starts FaceVerificationAty with isRegister false, type 1,
                            // and the account id, member id and mobile read from UserModel at the
                            // moment of the tap.
                            Intent intent = new Intent(ShopDetailInfoAty.this, FaceVerificationAty.class);
                            intent.putExtra("isRegister", false);
                            intent.putExtra("accountId", UserModel.getUserModel().getAccountId());
                            intent.putExtra("memberId", UserModel.getUserModel().getMemberId());
                            intent.putExtra("mobile", UserModel.getUserModel().getMobile());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            // The dialog is closed only on confirm, after the screen has been
                            // started.
                            dialog.dismiss();
                        }
                    }
                }).setTitle("温馨提示");
                confirmDialog.setSubmitText("去认证");
                confirmDialog.show();
                break;
            case 3:
                confirmDialog = new CommonDialog(mContext, R.style.dialog, msg + "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            ActivityUtils.openActivity(ShopDetailInfoAty.this, IdentityVerificationAty.class);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("温馨提示");
                confirmDialog.setSubmitText("去认证");
                confirmDialog.show();
                break;
            case 4:
                // 提示窗口
                new com.bigkoo.alertview.AlertView("温馨提示", msg + "", null, new String[]{"知道了"},
                        null, this, com.bigkoo.alertview.AlertView.Style.Alert, null).show();
                break;
            case 5:
                confirmDialog = new CommonDialog(mContext, R.style.dialog, msg + "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            ActivityUtils.openActivity(ShopDetailInfoAty.this, IdentityVerificationAty.class);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("温馨提示");
                confirmDialog.setSubmitText("去认证");
                confirmDialog.show();
                break;
            case 6:
                // 提示窗口
                new com.bigkoo.alertview.AlertView("温馨提示", msg + "", null, new String[]{"知道了"},
                        null, this, com.bigkoo.alertview.AlertView.Style.Alert, null).show();
                break;
            case 7:
                // 跳转至微信认证
                confirmDialog = new CommonDialog(mContext, R.style.dialog, msg + "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            ActivityUtils.openActivity(ShopDetailInfoAty.this, WeChatIdentityVerificationAty.class);
                            dialog.dismiss();
                        }
                    }
                }).setTitle("温馨提示");
                confirmDialog.setSubmitText("去认证");
                confirmDialog.show();
                break;
            // Unknown flags fall back to the same informational alert as 4 and 6.
            default:
                new com.bigkoo.alertview.AlertView("温馨提示", msg + "", null, new String[]{"知道了"},
                        null, this, com.bigkoo.alertview.AlertView.Style.Alert, null).show();
                break;

        }
    }

    private void openShopManage() {
        // In create mode shopInfo is still null, so a flag-1 reply passes a null shop_detail_info
        // extra.
        Bundle bundle = new Bundle();
        bundle.putSerializable("shop_detail_info", shopInfo);
        // 跳转至店铺管理
        ActivityUtils.openActivity(this, ShopManageAty.class, bundle);
    }

    /**
     * 创建店铺之前验证
     */
    private void checkVerifyStatus() {
        // Sends only the member id; the reply's data.flag and data.msg decide what
        // handleVerifyFlag shows.
        OkGo.post(ApiUrls.CHECK_VERIFY_STATUS)
                .params("memberId", UserModel.getUserModel().getMemberId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // 解析回调数据
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // optInt returns 0 when flag is absent, which handleVerifyFlag treats as
                        // opening IdentityVerificationAty.
                        int flag = data.optInt("flag");
                        String msg = data.optString("msg");
                        // 显示身份认证对应的弹窗
                        handleVerifyFlag(flag, msg);

                    } else {
                        String message = jsonObject.optString("message");
                        // A failure reply with an empty message shows nothing at all.
                        if (!TextUtils.isEmpty(message)) {
                            TipUtils.showTip(mContext, message);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 填充店铺信息
     */
    private void fillShopInfo(ShopInfoBean shopInfo) {
        this.baiduType = shopInfo.getBaiduType();
        this.baiduTypeAlt = shopInfo.getBaiduType();
        this.overallRating = shopInfo.getOverallRating();
        String shopMobile = shopInfo.getShopMobile();
        // Phone and type are set without an empty check, unlike the fields below, so an empty
        // value clears their text.
        tvShopPhone.setText(shopMobile);
        tvBaiduType.setText(baiduType);

        List<String> groupList = shopInfo.getGroupList();
        groupNames = "";
        if (groupList != null && groupList.size() > 0) {
            // Each name is appended with a trailing comma: [A, B] builds "A,B," before the cut
            // below.
            for (int i = 0; i < groupList.size(); i++) {
                String s = groupList.get(i);
                groupNames += s + ",";
            }
            // The list is non-empty, so at least one comma was added and length - 1 is never
            // negative.
            groupNames = groupNames.substring(0, groupNames.length() - 1);
            this.groupList.clear();
            this.groupList.addAll(groupList);
            if (!StringUtils.isEmpty(groupNames)) {
                // 已关联 is set only when groups exist; with none, the label keeps whatever text it
                // had.
                tvAboutGroup.setText("已关联");
            }
        }
        // fastjson turns the industry JSON string into entries; names are joined with "/" and the
        // last slash cut, so X and Y show as "X/Y".
        List<ShopClassificationModel.DataBean.ChildInfoBean> industryList = JSON.parseArray(shopInfo.getIndustryType(), ShopClassificationModel.DataBean.ChildInfoBean.class);
        // A null or empty parse leaves industryList and the type text from the previous fill.
        if (industryList != null && industryList.size() > 0) {
            this.industryList.clear();
            this.industryList.addAll(industryList);
            String industryNames = "";
            for (int i = 0; i < this.industryList.size(); i++) {
                industryNames += (this.industryList.get(i).getIndustryName() + "/");
            }
            String substring = industryNames.substring(0, industryNames.length() - 1);
            tvShopType.setText(substring);

        }

        shopName = shopInfo.getShopName();
        // Each text field is shown and set only when non-empty; an empty value keeps the view's
        // earlier visibility and text.
        if (!StringUtils.isEmpty(shopName)) {
            tvShopName.setVisibility(View.VISIBLE);
            tvShopName.setText(shopName);
        }
        shopAddress = shopInfo.getShopAddress();
        if (!StringUtils.isEmpty(shopAddress)) {
            tvShopAddress.setVisibility(View.VISIBLE);
            tvShopAddress.setText(shopAddress);
        }
        String shopUrl = shopInfo.getShopUrl();
        if (!StringUtils.isEmpty(shopUrl)) {
            tvShopLink.setVisibility(View.VISIBLE);
            tvShopLink.setText(shopUrl);
        }
        shopIntroduction = shopInfo.getShopIntroduce();
        if (!StringUtils.isEmpty(shopIntroduction)) {
            tvShopIntroduction.setVisibility(View.VISIBLE);
            tvShopIntroduction.setText(shopIntroduction);
        }
        // The background image is the only view hidden with GONE when its value is empty,
        // collapsing its space.
        shopBackgroundUrl = shopInfo.getShopBackGroundUrl();
        if (!StringUtils.isEmpty(shopBackgroundUrl)) {
            ivShopBackUrl.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the asynchronous load to this activity's lifecycle.
            Glide.with(this).load(shopBackgroundUrl).into(ivShopBackUrl);

        } else {
            ivShopBackUrl.setVisibility(View.GONE);
        }
        shopBusinessImgUrl = shopInfo.getShopBusinessImgUrl();
        // The license status is always rewritten, so it tracks the latest reply whether or not an
        // image URL is present.
        if (!StringUtils.isEmpty(shopBusinessImgUrl)) {
            tvShopBusinessLicenseStatus.setText("已上传");
        } else {
            tvShopBusinessLicenseStatus.setText("未上传");
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later RefreshEvents from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
