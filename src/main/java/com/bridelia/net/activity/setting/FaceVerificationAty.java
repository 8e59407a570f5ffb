/*
 * Drives identity verification by face. It reads member and manual-check parameters from the
 * launching intent, configures the face SDK, asks for camera permission, and on a tap starts
 * FaceLivenessExpActivity for a result. A returned image path is uploaded with the member id,
 * mobile and card id, and the server's data.flag picks the next step, from the success screen to
 * another scan. Flag 7 lets the user send server-returned images through submitManualReview,
 * signed with key, encStr and timeStamp from the intent. Every scan starts with the same request
 * code, so retries and first attempts share one result path.
 */
package com.bridelia.net.activity.setting;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.FaceLicenseConfig;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸识别
 */

public class FaceVerificationAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_close)
    ImageView ivBackClose;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lin_sao_miao)
    LinearLayout linSaoMiao;
    @BindView(R.id.tv_toast)
    TextView tvToast;

    /**
     * Set from the liveness result and read by uploadFaceImage, which wraps it in a File; the
     * image file must still exist when the upload is built.
     */
    private String bestImagePath;
    /**
     * memberId, mobile and cardId come straight from the intent and are posted unchanged; each is
     * null if its extra is absent.
     */
    private String memberId;
    private String mobile;
    private String cardId;
    private String accountId;

    private ProgressDialog progressDialog;

    private List<LivenessTypeEnum> livenessTypes = new ArrayList<LivenessTypeEnum>();
    private boolean isVerifying = false;


    /**
     * Only livenessRequestCode is matched in onActivityResult, and every scan, first or repeated,
     * is launched with it.
     */
    private int livenessRequestCode = 10001;
    private int retryRequestCode = 10002;
    private int verificationType = 1;

    public static int sessionId = IdCounter.nextRequestCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_verification);
        ButterKnife.bind(this);
        // Binding must come before initData, which writes to tvToast and the title views.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            memberId = intent.getStringExtra("memberId");
            mobile = intent.getStringExtra("mobile");
            accountId = intent.getStringExtra("accountId");
            // 人工审核参数
            timeStamp = intent.getStringExtra("timeStamp");
            key = intent.getStringExtra("key");
            encStr = intent.getStringExtra("encStr");
            cardId = intent.getStringExtra("cardId");

            verificationType = intent.getIntExtra("type", 0);
            tvToast.setText("");
        }
        ivBack.setVisibility(View.GONE);
        ivBackClose.setVisibility(View.VISIBLE);
        tvTitleText.setText("人脸认证");
        tvRight.setText("重新拍照");

        livenessTypes.clear();
        livenessTypes.add(LivenessTypeEnum.Eye);
        livenessTypes.add(LivenessTypeEnum.Mouth);
        livenessTypes.add(LivenessTypeEnum.HeadUp);
        livenessTypes.add(LivenessTypeEnum.HeadDown);
        livenessTypes.add(LivenessTypeEnum.HeadLeft);
        livenessTypes.add(LivenessTypeEnum.HeadRight);
        livenessTypes.add(LivenessTypeEnum.HeadLeftOrRight);

        // The permission request is asynchronous and nothing waits for the answer, so the SDK is
        // still initialized and the scan row stays tappable while the prompt is open or after a
        // refusal.
        requestCameraPermission(99, Manifest.permission.CAMERA);
        initFaceSdk();
    }

    /**
     * 初始化sdk配置
     */
    private void initFaceSdk() {
        // Uses the app id and license file name from FaceLicenseConfig; configureFaceConfig runs
        // afterwards and edits the config object the manager returns.
        FaceSDKManager.getInstance().initialize(this, FaceLicenseConfig.appId,
                FaceLicenseConfig.licenseFileName);
        configureFaceConfig();
    }

    /**
     * sdk相关配置
     */
    private void configureFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        List<LivenessTypeEnum> livenessTypeList = new ArrayList<LivenessTypeEnum>();
        livenessTypeList.add(LivenessTypeEnum.Mouth);
        livenessTypeList.add(LivenessTypeEnum.Eye);
        livenessTypeList.add(LivenessTypeEnum.HeadUp);
        livenessTypeList.add(LivenessTypeEnum.HeadDown);
        livenessTypeList.add(LivenessTypeEnum.HeadLeft);
        livenessTypeList.add(LivenessTypeEnum.HeadRight);

        // 设置活体动作
        config.setLivenessTypeList(livenessTypeList);
        // 设置动作活体是否随机
        config.setLivenessRandom(true);
        // Random mode is on with a count of 2, applied to the six actions in the list above.
        config.setLivenessRandomCount(2);
        // 模糊度阈值
        config.setBlurnessValue(0.5f);
        // 光照阈值
        config.setBrightnessValue(40);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸pitch角度
        config.setHeadPitchValue(15);
        // 人脸roll角度
        config.setHeadRollValue(15);
        // 人脸yaw角度
        config.setHeadYawValue(15);
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.6f);
        // 人脸遮挡阈值
        config.setOcclusionValue(0.5f);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 是否开启提示音
        config.setSound(true);

        // The edited config is written back so the SDK uses these values for the next liveness
        // run.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @OnClick({R.id.lin_sao_miao, R.id.iv_back_close})
    public void onViewClick(View view) {
        // ClickUtils.isFastClick gates both actions on top of the binding's debounce, so a quick
        // second tap is ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_back_close:
                finish();
                break;
            case R.id.lin_sao_miao://按钮扫描
                // The liveness screen is started without a type extra, so it reads 0 and hides its
                // hint.
                startActivityForResult(new Intent(this, FaceLivenessExpActivity.class), livenessRequestCode);
                break;
        }
    }

    // 6.0才用到的权限处理，checkSelfPermission 与 requestPermissions
    public void requestCameraPermission(int requestCode, String permission) {

        // A null or empty permission name makes the call a no-op.
        if (permission == null || permission.length() <= 0) {
            return;
        }

        try {
            // Below API 23 permissions are granted at install, so nothing is requested there.
            if (Build.VERSION.SDK_INT >= 23
                    && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // 申请Camera权限
                shouldShowRequestPermissionRationale(permission);
                requestPermissions(new String[]{permission}, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // ifNeed stays true only when no entry was granted, and then the camera request is
        // repeated while the system would still ask the user. An empty result ends it, and
        // requestCode is not checked.
        boolean ifNeed = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                ifNeed = false;
            }
        }

        // Example: a single denied CAMERA entry leaves ifNeed true; if the rationale would still
        // be shown the request is sent again, and once the user chooses not to be asked again the
        // rationale check returns false and the loop ends.
        if (!ifNeed || grantResults.length == 0
                || !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            return;
        }

        requestCameraPermission(99, Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK starts an upload; a cancel, such as a timeout or a failed file write,
        // leaves this screen as it is so the user can scan again.
        if (requestCode == livenessRequestCode) {
            if (resultCode == RESULT_OK) {
                // The only RESULT_OK path in FaceLivenessExpActivity attaches the intent that
                // carries bestimage_path.
                bestImagePath = data.getStringExtra("bestimage_path");
                uploadFaceImage();
            }
        }
    }

    // 上传活体照片
    private void uploadFaceImage() {

        // A new spinner is created for each upload. It is dismissed once the response body parses,
        // before the result is examined, or when the request fails.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在认证身份信息,请稍等...");
        progressDialog.show();
        HttpLogger.logWarn("memberId" + memberId + "\nmobile" + mobile);

        // Adding a File parameter makes OkGo send the form as multipart, with the three identity
        // fields alongside the image.
        OkGo.post(ApiUrls.FACE_VERIFY)
                .params("memberId", memberId)
                .params("mobile", mobile)
                .params("cardId", cardId)
                .params("faceImage", new File(bestImagePath))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final JSONObject json = new JSONObject(response.body());
                            progressDialog.dismiss();
                            // Two flags are checked: the top-level success says the request was
                            // handled, data.success says whether verification passed; a top-level
                            // failure toasts the message field.
                            if (json.optBoolean("success")) {


                                // optInt, optString and optBoolean default to 0, an empty string
                                // and false, so a data object without success takes the rescan
                                // branch, and one with success true but no flag is handled as flag
                                // 0.
                                int flag = json.optJSONObject("data").optInt("flag");
                                String msg = json.optJSONObject("data").optString("msg");
                                boolean judge = json.optJSONObject("data").optBoolean("success");
                                if (judge) {
                                    // Flags 0 and 6 both open the success screen and finish,
                                    // differing only in type and VerificationType (1 versus 2); 1,
                                    // 2 and 4 offer a new scan, 3 and 5 only inform, 7 offers
                                    // manual checking, and any other value shows no dialog.
                                    switch (flag) {
                                        case 0:
                                            startActivity(new Intent(FaceVerificationAty.this, IdentityVerificationSuccessAty.class)
                                                    .putExtra("isRegister", false)
                                                    .putExtra("title", "认证成功")
                                                    .putExtra("type", 1)
                                                    .putExtra("VerificationType", 1));
                                            finish();
                                            break;
                                        case 1:
                                            // 重新扫描
                                            new AlertView("温馨提示", "" + msg, null, new String[]{"重新扫描"}, null, FaceVerificationAty.this, AlertView.Style.Alert, new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object o, int position) {
                                                    startActivityForResult(new Intent(FaceVerificationAty.this, FaceLivenessExpActivity.class), livenessRequestCode);
                                                }
                                            }).show();
                                            break;
                                        case 2:
                                            new AlertView("温馨提示", "" + msg, null, new String[]{"重新扫描"}, null, FaceVerificationAty.this, AlertView.Style.Alert, new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object o, int position) {
                                                    startActivityForResult(new Intent(FaceVerificationAty.this, FaceLivenessExpActivity.class), livenessRequestCode);
                                                }
                                            }).show();
                                            break;
                                        case 3:
                                            // With a null listener the button only closes the
                                            // alert, and the user stays on this screen.
                                            new AlertView("温馨提示", "" + msg, null, new String[]{"知道了"}, null, FaceVerificationAty.this, AlertView.Style.Alert, null).show();
                                            break;
                                        case 4:
                                            new AlertView("温馨提示", "" + msg, null, new String[]{"去检测"}, null, FaceVerificationAty.this, AlertView.Style.Alert, new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object o, int position) {
                                                    startActivityForResult(new Intent(FaceVerificationAty.this, FaceLivenessExpActivity.class), livenessRequestCode);
                                                }
                                            }).show();
                                            break;
                                        case 5:
                                            new AlertView("温馨提示", "" + msg, null, new String[]{"知道了"}, null, FaceVerificationAty.this, AlertView.Style.Alert, null).show();
                                            break;
                                        case 6:
                                            startActivity(new Intent(FaceVerificationAty.this, IdentityVerificationSuccessAty.class)
                                                    .putExtra("isRegister", false)
                                                    .putExtra("title", "认证成功")
                                                    .putExtra("type", 2)
                                                    .putExtra("VerificationType", 2));
                                            finish();
                                            break;
                                        case 7:
                                            //人工审核
                                            tipDialog = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean confirm) {
                                                    if (confirm) {
                                                        dialog.dismiss();
                                                    } else {
                                                        // The fields are read when the button is pressed,
                                                        // which is why json is final and captured by the
                                                        // listener.
                                                        String imageUrl = json.optJSONObject("data").optString("imageUrl");
                                                        String faceImage = json.optJSONObject("data").optString("faceImage");
                                                        String thresholdValue = json.optJSONObject("data").optString("thresholdValue");
                                                        submitManualReview(imageUrl, faceImage, thresholdValue);

                                                        dialog.dismiss();
                                                    }
                                                }
                                            }).setTitle("温馨提示");
                                            tipDialog.setSubmitText("重新扫描");
                                            tipDialog.setCancelText("提交人工审核");
                                            tipDialog.show();
                                            break;
                                    }
                                    // The toast follows every flag branch, including those that
                                    // also show a dialog or have already started the success
                                    // screen and finished.
                                    ToastUtils.showToast(msg);
                                } else {
                                    // 重新扫描
                                    new AlertView("温馨提示", "" + msg, null, new String[]{"重新扫描"}, null, FaceVerificationAty.this, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            startActivityForResult(new Intent(FaceVerificationAty.this, FaceLivenessExpActivity.class), livenessRequestCode);
                                        }
                                    }).show();
                                }


                            } else {
                                ToastUtils.showToast(json.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            ToastUtils.showToast("认证失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request dismisses the spinner and toasts a generic retry
                        // message; no rescan dialog appears, so the user must tap scan again.
                        progressDialog.dismiss();
                        ToastUtils.showToast("认证失败，请稍后重试");
                    }
                });
    }

    /**
     * timeStamp, key and encStr are filled from the intent in initData and sent unchanged by
     * submitManualReview.
     */
    private String timeStamp;//时间戳
    private String key;
    private String encStr;
    /**
     * Holds the flag-7 dialog; each flag-7 response creates a new one.
     */
    private CommonDialog tipDialog;

    //提交人工审核，上传1v1照片
    private void submitManualReview(String imageUrl, String faceImage, String thresholdValue) {

        // No spinner is shown for this request, and only onSuccess is overridden here, so a failed
        // request produces no toast from this code.
        OkGo.post(ApiUrls.MANUAL_REVIEW)
                .params("key", key)
                .params("encStr", encStr)
                .params("timeStamp", timeStamp)
                .params("imageUrl", imageUrl)
                .params("faceImage", faceImage)
                .params("thresholdValue", thresholdValue)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final JSONObject json = new JSONObject(response.body());
                            // On success the success screen opens with only a title extra, unlike
                            // the flag 0 and 6 launches, and this screen closes; failure toasts
                            // the msg field, whereas the upload's top-level failure reads message.
                            if (json.optBoolean("success")) {
                                startActivity(new Intent(FaceVerificationAty.this, IdentityVerificationSuccessAty.class)
                                        .putExtra("title", "您已转人工审核，请耐心等待审核结果"));
                                finish();
                            } else {
                                ToastUtils.showToast(json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            ToastUtils.showToast("提交失败，请稍后重试");
                        }
                    }
                });
    }
}
