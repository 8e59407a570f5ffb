/*
 * Asks the server for the member's verification flag each time the screen resumes, so returning
 * from a verification screen shows the new state. The flag is kept in a field that both the status
 * labels and the click handler read. Until a reply arrives it is -1, which counts as not verified.
 * A tap on a row then picks its target from that same flag.
 */
package com.bridelia.net.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.setting.FaceVerificationAty;
import com.bridelia.net.activity.setting.IdentityVerificationAty;
import com.bridelia.net.activity.setting.IdentityVerificationSuccessAty;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的认证: the certification states of the signed-in user, read from verificationStatus's flag
 * as the other screens read it (0, 3, 5: the identity is missing; 2: the face check; 4, 6: under
 * review, msg says so; 7: only the WeChat check; 1: all done). rl_person_confirm is the identity,
 * rl_menwomen_confirm the face check; each opens its verification, a finished identity its success
 * screen.
 */
public class MyCertificationAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvMenwomenStatus;
    RelativeLayout rlMenwomenConfirm;
    TextView tvIdCertificationStatus;
    RelativeLayout rlPersonConfirm;

    /**
     * The flag stays -1 until the first successful reply. identityDone() is false for -1, so an
     * early tap on the identity row opens the verification form.
     */
    private int flag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certification);
        ButterKnife.bind(this);
        tvTitleText.setText("我的认证");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in onCreate refreshes the states after each return from a
        // verification screen.
        init();
    }

    private void init() {
        OkGo.<String>post(ApiUrls.VERIFICATION_STATUS)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject body = new JSONObject(response.body());
                            JSONObject data = body.optJSONObject("data");
                            if (body.optBoolean("success") && data != null) {
                                // optInt gives 0 when data has no flag, which reads as neither
                                // identity nor face verified.
                                flag = data.optInt("flag");
                                boolean reviewing = flag == 4 || flag == 6;
                                // Trace: flag 4 or 6 shows the server's msg. Flag 2 shows 已认证 here
                                // while the face row below shows 未认证. Flag 0 shows 未认证 on both
                                // rows.
                                tvIdCertificationStatus.setText(reviewing ? data.optString("msg") : identityDone() ? "已认证" : "未认证");
                                tvMenwomenStatus.setText(flag == 1 || flag == 7 ? "已认证" : "未认证");
                            } else {
                                // A reply that is unsuccessful or has no data shows the server
                                // message and leaves the previous labels and flag.
                                ToastUtils.showToast(body.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private boolean identityDone() {
        // Flag 2 counts here but not for the face label, so the identity reads as done while the
        // face row does not.
        return flag == 1 || flag == 2 || flag == 7;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_person_confirm:
                // A verified identity opens the success screen with its title instead of the form
                // again.
                if (identityDone()) {
                    startActivity(new Intent(this, IdentityVerificationSuccessAty.class).putExtra("title", "您已通过实名认证"));
                } else {
                    startActivity(new Intent(this, IdentityVerificationAty.class));
                }
                break;
            case R.id.rl_menwomen_confirm:
                // The face row opens verification whatever the flag. It passes isRegister false,
                // type 1, and the account id, member id and mobile from the cached user.
                startActivity(new Intent(this, FaceVerificationAty.class)
                        .putExtra("isRegister", false)
                        .putExtra("accountId", UserModel.getUserModel().getAccountId())
                        .putExtra("memberId", UserModel.getUserModel().getMemberId())
                        .putExtra("mobile", UserModel.getUserModel().getMobile())
                        .putExtra("type", 1));
                break;
        }
    }
}
