/*
 * Runs the face check required at first login. initData reads the memberId, mobile, accountId and
 * type extras, asks for the camera, and starts the face SDK with its license and a liveness
 * configuration. Tapping the scan area opens FaceLivenessExpActivity with requestCodeScan. Its
 * result supplies bestimage_path, and uploadFaceImage posts that photo with a key, an encrypted
 * string and a timestamp. A server flag of 1000 opens IdentityVerificationSuccessAty with
 * requestCodeIdentity, and its RESULT_OK is passed back as this screen's result. Other flags show
 * an alert, and a failed check offers a rescan.
 */
package com.bridelia.net.activity.setting;

import android.annotation.TargetApi;
import android.app.Activity;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.FaceLicenseConfig;
import com.bridelia.net.view.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFaceVerificationAty extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_close)
    ImageView ivBackClose;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.lin_sao_miao)
    LinearLayout linSaoMiao;

    /**
     * Filled with seven actions in initData; the SDK is given its own list, built in
     * configFaceSdk.
     */
    private List<LivenessTypeEnum> livenessTypes = new ArrayList<>();
    private boolean faceVerified = false;
    public static int requestId = IdCounter.nextRequestCode();
    /**
     * Set from the scan result just before uploadFaceImage wraps it in a File.
     */
    private String bestImagePath;

    private ProgressDialog progressDialog;

    private String mobile;
    private String memberId;
    private String accountId;

    private CommonDialog dialogView;

    //身份认证成功页
    private int requestCodeIdentity = 10002;

    /**
     * Overwritten from the "type" extra, which defaults to 0 when it is missing.
     */
    private int entryType = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_verification);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            memberId = intent.getStringExtra("memberId");
            mobile = intent.getStringExtra("mobile");
            accountId = intent.getStringExtra("accountId");
            entryType = intent.getIntExtra("type", 0);
            // The notice text is set only when an Intent is present.
            tvToast.setText("为确保账户资金安全，第一次登录需要进行人脸检测，完成检测可保障账户安全，并获得领取平台奖励的资格，请务必由本人刷脸认证，刷脸照片与账号绑定后不可更改，请慎重操作！");
        }
        // The back arrow is hidden and the close icon shown; only the close icon is wired to a
        // click here.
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

        // The permission request is asynchronous, so the SDK starts up below without waiting for
        // the user's answer.
        requestPermission(99, "android.permission.CAMERA");

        initFaceSdk();
    }

    private void initFaceSdk() {
        //启动本地鉴权
        FaceSDKManager.getInstance().initialize(this, FaceLicenseConfig.appId,
                FaceLicenseConfig.licenseFileName);

        // Configuration follows initialize so the config it reads belongs to the started SDK.
        configFaceSdk();
    }

    private void configFaceSdk() {
        //配置相关
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // Six actions; with random order on and a count of 2 below, a scan draws from this list
        // rather than asking for all six.
        List<LivenessTypeEnum> livenessList = new ArrayList<LivenessTypeEnum>();
        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.HeadUp);
        livenessList.add(LivenessTypeEnum.HeadDown);
        livenessList.add(LivenessTypeEnum.HeadLeft);
        livenessList.add(LivenessTypeEnum.HeadRight);
        // 设置活体动作
        config.setLivenessTypeList(livenessList);
        // 设置动作活体是否随机

        config.setLivenessRandom(true);
        // 设置动作活体的个数
        config.setLivenessRandomCount(2);

        // 设置模糊度阀值
        config.setBlurnessValue(0.5f);
        // 设置最小光照阀值（暗）
        config.setBrightnessValue(40);
        // 设置裁剪图边长
        config.setCropFaceValue(400);
        // 设置 人脸上下偏转角度
        config.setHeadPitchValue(15);
        // 设置 人脸平面内旋转角度
        config.setHeadRollValue(15);
        // 设置 人脸左右偏转角度
        config.setHeadYawValue(15);
        // 设置 最小人脸尺寸
        config.setMinFaceSize(200);
        // 设置 人脸置信度阀值
        config.setNotFaceValue(0.6f);
        // 设置遮挡阈值
        config.setOcclusionValue(0.5f);
        // 设置是否进行质量检测
        config.setCheckFaceQuality(true);
        //设置是否开启语音提示
        config.setSound(true);

        // The changed config is stored in the SDK before any scan is launched from the click
        // handler.
        FaceSDKManager.getInstance().setFaceConfig(config);


    }

    @OnClick({R.id.iv_back_close, R.id.lin_sao_miao})
    public void onViewClick(View view) {
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back_close:
                // Closing returns RESULT_CANCELED so the caller can tell a skipped check from a
                // completed one.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.lin_sao_miao://开始人脸识别
                Intent it = new Intent(LoginFaceVerificationAty.this, FaceLivenessExpActivity.class);
                startActivityForResult(it, requestCodeScan);
                break;
        }
    }

    /**
     * Differs from requestCodeIdentity (10002), so onActivityResult can tell the scan result from
     * the success screen's result.
     */
    public static final int requestCodeScan = 10001;

    /**
     * 动态申请权限
     *
     * @param requestCode 请求码
     * @param permission  权限
     */
    public void requestPermission(int requestCode, String permission) {
        // A null or empty permission name returns without asking.
        if (permission == null || permission.length() <= 0) {
            return;
        }
        try {
            // Below API 23 permissions are granted at install, so there is nothing to ask for at
            // runtime.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    // The rationale result is not used; the request is made either way.
                    shouldShowRequestPermissionRationale(permission);
                    requestPermissions(new String[]{permission}, requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //@param requestCode  请求码
    //@param permissions  权限
    //grantResults 授权结果
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // True if any requested permission was granted. Since only the camera is requested, a
        // denial asks again straight away, while the system would still ask the user.
        boolean showAccess = false;
        // grantResults is indexed in step with permissions.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                showAccess = true;
            }
        }
        // An interrupted request delivers empty arrays, and the length check keeps that case from
        // asking again.
        if (!showAccess && grantResults.length > 0
                && shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            requestPermission(99, "android.permission.CAMERA");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan triggers the upload; a cancelled scan leaves the screen as it
        // was.
        if (requestCode == requestCodeScan && resultCode == Activity.RESULT_OK) {
            //人脸识别成功，获取扫描结果
            bestImagePath = data.getStringExtra("bestimage_path");

            uploadFaceImage();
        }
        // The success screen is launched with isRegister true, so its back or commit return
        // RESULT_OK, which is forwarded before this screen closes.
        if (requestCode == requestCodeIdentity && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 上传人脸照片
     */
    private void uploadFaceImage() {
        // A new dialog is created for each upload, including rescans, and the callback dismisses
        // the newest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在认证身份信息,请稍等...");
        progressDialog.show();
        // The same millisecond string is sent as timeStamp and appended to the key passed to
        // encrypt, so both sides must use one value.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // For example, memberId "12", mobile "555" and accountId "7" give
        // "memberId:12|mobile:555|accountId:7" before encodeKey.
        String str = "memberId:" + memberId + "|mobile:" + mobile + "|accountId:" + accountId;
        String key = ScreenUtils.encodeKey(str);
        // For the same example, the plaintext is "12555", encrypted with the fixed prefix plus
        // timeStamp as the key.
        String encStr = ScreenUtils.encrypt(memberId + mobile, "ENC_KEY_PLACEHOLDER" + timeStamp);

        // The File parameter makes the post carry the photo itself along with the text fields.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.FACE_VERIFICATION)
                .params("key", key)
                .params("encStr", encStr)
                .params("timeStamp", timeStamp)
                .params("type", 1)
                .params("faceImage", new File(bestImagePath));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    JSONObject jsonObject = new JSONObject(body);
                    progressDialog.dismiss();
                    if (jsonObject.optBoolean("success")) {
                        // flag and msg both come from the "data" object; data's own success field
                        // chooses between the flag switch and the rescan alert.
                        int flag = jsonObject.optJSONObject("data").optInt("flag");
                        String message = jsonObject.optJSONObject("data").optString("msg");
                        // 1000 为认证成功，其余结果弹窗提示
                        if (jsonObject.optJSONObject("data").optBoolean("success")) {
                            switch (flag) {
                                case 1001:
                                    AlertView alertDialogBuilder1 = new AlertView("温馨提示", message + "", null, new String[]{"知道了"}, null, LoginFaceVerificationAty.this, AlertView.Style.Alert, null);
                                    alertDialogBuilder1.show();
                                    break;
                                case 1002:
                                    AlertView alertDialogBuilder2 = new AlertView("温馨提示", message + "", null, new String[]{"知道了"}, null, LoginFaceVerificationAty.this, AlertView.Style.Alert, null);
                                    alertDialogBuilder2.show();
                                    break;
                                case 1003:
                                    AlertView alertDialogBuilder3 = new AlertView("温馨提示", message + "", null, new String[]{"知道了"}, null, LoginFaceVerificationAty.this, AlertView.Style.Alert, null);
                                    alertDialogBuilder3.show();
                                    break;
                                case 1004:
                                    AlertView alertDialogBuilder4 = new AlertView("温馨提示", message + "", null, new String[]{"知道了"}, null, LoginFaceVerificationAty.this, AlertView.Style.Alert, null);
                                    alertDialogBuilder4.show();
                                    break;
                                // VerificationType 4 selects the face-check message, and the title
                                // extra replaces the default title on that screen.
                                case 1000:
                                    LoginFaceVerificationAty.this.startActivityForResult(new Intent(LoginFaceVerificationAty.this,
                                            IdentityVerificationSuccessAty.class)
                                            .putExtra("isRegister", true)
                                            .putExtra("title", "您已完成人脸认证")
                                            .putExtra("type", 1)
                                            .putExtra("VerificationType", 4), requestCodeIdentity);
                                    break;
                                default:
                                    AlertView alertDialogBuilder5 = new AlertView("温馨提示", message + "", null, new String[]{"知道了"}, null, LoginFaceVerificationAty.this, AlertView.Style.Alert, null);
                                    alertDialogBuilder5.show();
                                    break;
                            }
                            // The toast runs after the switch, so every flag, including 1000, also
                            // shows the message.
                            ToastUtils.showToast(message);
                        } else {
                            // A failed check shows an alert whose single button starts a new scan
                            // with requestCodeScan, which leads back into upload.
                            AlertView alertDialogBuilder = new AlertView("温馨提示", message + "", null, new String[]{"重新扫描"}, null, LoginFaceVerificationAty.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    Intent it = new Intent(LoginFaceVerificationAty.this, FaceLivenessExpActivity.class);
                                    startActivityForResult(it, requestCodeScan);
                                }
                            });
                            alertDialogBuilder.show();
                        }
                    } else {
                        // An outer success of false shows only the server's message, with no
                        // rescan prompt.
                        ToastUtils.showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A body that does not parse closes the dialog and tells the user it failed.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    ToastUtils.showToast("认证失败，请稍后重试");
                }
            }
        });

    }

}
