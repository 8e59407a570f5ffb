/*
 * Shows the result screen after an identity check. applyIntentData reads the "VerificationType",
 * "isRegister", "title" and "type" extras to pick the message and decide whether the two WeChat
 * Pay buttons and the commit button show. The back key and back icon finish the screen and return
 * RESULT_OK only when isRegister is true. The commit button always returns RESULT_OK. For type 2
 * the user answers whether the ID matches the one bound to WeChat Pay, and submitWeChatStatus
 * posts that answer; a "not the same person" answer then moves on to
 * WeChatIdentityVerificationAty.
 */
package com.bridelia.net.activity.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ClickUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityVerificationSuccessAty extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_atypism)
    TextView tvAtypism;

    /**
     * Set from the "isRegister" extra; decides whether leaving returns RESULT_OK and whether
     * tvCommit is shown.
     */
    private boolean isRegister = false;
    /**
     * Replaced by the extra, with 0 as its default, whenever an Intent exists; 0 or any value
     * outside 1 to 5 leaves the layout's own text and visibility.
     */
    private int verificationType = 1;//认证类型，决定提示文案
    private int weChatStatus = 1;//1=微信支付的认证与您为同一人，2=非同一人

    private int entryType;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_success);
        // Binding must come before applyIntentData, which writes straight into the bound views.
        ButterKnife.bind(this);
        applyIntentData();
    }

    private void applyIntentData() {
        // Default title, replaced further down when a "title" extra is present.
        tvTitleText.setText("认证成功");
        Intent intent = getIntent();
        if (intent != null) {
            verificationType = intent.getIntExtra("VerificationType", 0);
            isRegister = intent.getBooleanExtra("isRegister", false);
            String title = intent.getStringExtra("title");
            switch (verificationType) {
                case 1:
                    tvToast.setText("您已通过实名验证");
                    tvAgreement.setVisibility(View.GONE);
                    tvAtypism.setVisibility(View.GONE);
                    break;
                case 2:
                    tvToast.setText("您已通过实名验证，请确认该身份证与微信支付绑定的身份证是否一致。");
                    tvAgreement.setVisibility(View.VISIBLE);
                    tvAtypism.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvToast.setText("您已通过微信提现认证");
                    tvAgreement.setVisibility(View.GONE);
                    tvAtypism.setVisibility(View.GONE);
                    break;
                case 4:
                    tvToast.setText("您已通过人脸认证");
                    tvAgreement.setVisibility(View.GONE);
                    tvAtypism.setVisibility(View.GONE);
                    break;
                case 5:
                    tvToast.setText("您已转人工审核，请耐心等待审核结果");
                    tvAgreement.setVisibility(View.GONE);
                    tvAtypism.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            if (title != null) {
                tvTitleText.setText("" + title);
            }
            // tvCommit is only ever made visible here, never hidden, so without isRegister it
            // keeps its layout visibility.
            if (isRegister) {
                tvCommit.setVisibility(View.VISIBLE);
            }
            entryType = intent.getIntExtra("type", 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isRegister) {
                    setResult(RESULT_OK);
                }
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_agreement, R.id.tv_atypism})
    public void onViewClick(View view) {
        // Repeat taps are dropped, so one quick double tap on a WeChat button cannot send two
        // submissions.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                if (isRegister) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.tv_commit:
                // Unlike iv_back, commit returns RESULT_OK without checking isRegister.
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.tv_agreement://我已同意，是同一个人
                // The field is set before the call because submitWeChatStatus reads it when it
                // builds the request and again in the callback.
                weChatStatus = 1;
                submitWeChatStatus();
                break;
            case R.id.tv_atypism://我不同意，不是同一个人
                weChatStatus = 2;
                submitWeChatStatus();
                break;
        }
    }

    /**
     * 提交微信支付认证状态
     */
    private void submitWeChatStatus() {
        // Each submission creates a new dialog; the field points at the newest one, which the
        // callback dismisses.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在保存认证信息,请稍等...");
        progressDialog.show();

        // Posts the logged-in member id and the answer, 1 for the same person or 2 for a different
        // one.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.SAVE_WECHAT_STATUS)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("weChatStatus", weChatStatus);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    JSONObject jsonObject = new JSONObject(body);
                    progressDialog.dismiss();
                    // On success, answer 1 just closes the dialog and stays on this screen, while
                    // answer 2 opens the WeChat check and finishes; a false success shows the
                    // server's message.
                    if (jsonObject.optBoolean("success")) {
                        if (weChatStatus == 2) {
                            IdentityVerificationSuccessAty.this.startActivity(new Intent(IdentityVerificationSuccessAty.this, WeChatIdentityVerificationAty.class));
                            finish();
                        }
                    } else {
                        ToastUtils.showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    ToastUtils.showToast("保存失败，请稍后重试");
                }
            }
        });
    }
}
