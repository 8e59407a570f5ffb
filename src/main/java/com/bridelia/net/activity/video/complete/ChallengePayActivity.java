/*
 * Reads the challenge id and the reward from the starting intent, shows the reward, preselects
 * wallet pay and loads the wallet balance from the server. Each row tap goes through
 * choosePayType, which keeps payType and the three check marks in step. The buy button returns
 * payType and challengeId as the result, and finish plays the bottom-sheet slide-out on every
 * exit.
 */
package com.bridelia.net.activity.video.complete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * The pay sheet for a challenge's reward: shows the amount ("challengRewardTotal") and the wallet
 * balance, lets the user pick wallet, WeChat or Alipay, and answers the chosen way ("payType":
 * 1 wallet, 2 WeChat, 3 Alipay) with the challenge id to the screen that opened it.
 */
public class ChallengePayActivity extends BaseActivity {
    ImageView ivClose;
    TextView tvYue;
    ImageView ivQianbaoCheck;
    RelativeLayout rlQianbaoPay;
    TextView tvWechat;
    ImageView ivWeixinCheck;
    RelativeLayout rlWeixinPay;
    TextView tvAlipay;
    ImageView ivAliCheck;
    RelativeLayout rlAlipay;
    TextView tvNeedPay;
    TextView tvNowBuy;
    RelativeLayout llAll;
    RelativeLayout llBoot;
    TextView tvTitle;
    TextView tvToast;

    /**
     * Starts at 1, wallet, the same choice onCreate marks with choosePayType(1).
     */
    private int payType = 1;
    private String challengeId;
    private double rewardTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_pay);
        ButterKnife.bind(this);
        challengeId = getIntent().getStringExtra("challengeId");
        // A missing extra gives 0. String.valueOf prints the double, so 12.5 shows as "12.5" and a
        // missing reward as "0.0".
        rewardTotal = getIntent().getDoubleExtra("challengRewardTotal", 0);
        tvNeedPay.setText(String.valueOf(rewardTotal));
        choosePayType(1);
        loadBalance();
    }

    private void loadBalance() {
        OkGo.<String>post(ApiUrls.QUERY_BALANCE)
                .params("accountId", UserModel.getUserModel().getAccountId())
                .params("uid", UserModel.getUserModel().getMemberId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only a success reply that has a data object changes the balance. Any
                            // other reply leaves the layout's text, and unreadable JSON is only
                            // logged.
                            if (jsonObject.optBoolean("success") && jsonObject.optJSONObject("data") != null) {
                                // optDouble gives NaN when teleComBalance is absent, and that
                                // shows as "NaN".
                                tvYue.setText(String.valueOf(jsonObject.optJSONObject("data").optDouble("teleComBalance")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void choosePayType(int type) {
        payType = type;
        // Each row's mark is selected only when its number equals type, so exactly one of 1, 2 or
        // 3 is marked.
        ivQianbaoCheck.setSelected(type == 1);
        ivWeixinCheck.setSelected(type == 2);
        ivAliCheck.setSelected(type == 3);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_qianbao_pay:
                choosePayType(1);
                break;
            case R.id.rl_weixin_pay:
                choosePayType(2);
                break;
            case R.id.rl_alipay:
                choosePayType(3);
                break;
            case R.id.tv_now_buy:
                // Only the buy button sets a result. Closing finishes without one, so the opener
                // receives RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("payType", payType).putExtra("challengeId", challengeId));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // finish is overridden so that close, buy and the back key, which calls finish, all play
        // the same slide-out.
        overridePendingTransition(R.anim.push_dialog_bottom_in, R.anim.push_dialog_bottom_out);
    }
}
