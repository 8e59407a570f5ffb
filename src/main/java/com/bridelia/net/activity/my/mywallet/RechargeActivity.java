/*
 * Checks a withdrawal amount against the balance passed in and posts it to WITHDRAW with the
 * chosen way. The text watcher sends every edit to showAmount, which mirrors the amount and flags
 * one over the balance. checkAndWithdraw repeats the numeric checks and requires the agreement box
 * before withdraw runs. way is the shared index into WAYS and TRADE_TYPES: the action sheet sets
 * it, and it is read when the request is built and when the detail screen opens. The box is ticked
 * by hand or by a RESULT_OK from AgreementWebView.
 */
package com.bridelia.net.activity.my.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AppConstants;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现: the cash withdrawal form opened from the wallet with the extra "cashBalance". The amount
 * must be above 0 and within the balance, the agreement accepted; the withdrawal goes out with the
 * chosen way (tradeType 6 WeChat, 5 Alipay, the codes of the wallet's orders) and its detail opens.
 * Fields are bound by RechargeActivity_ViewBinding.
 */
public class RechargeActivity extends BaseActivity {
    /**
     * The request code that onActivityResult matches before ticking the agreement box.
     */
    private static final int REQUEST_AGREEMENT = 1;
    /**
     * WAYS and TRADE_TYPES are read with the same index, so both arrays must keep the same order
     * and length.
     */
    private static final String[] WAYS = {"微信", "支付宝"};
    private static final String[] TRADE_TYPES = {"6", "5"};

    ImageView ivBack;
    TextView tvTitleText;
    EditText editTextMoney;
    TextView tvMoneyHint;
    Button button_recharge;
    RelativeLayout rlWithdrawalMethod;
    TextView tvWithdrawalMethod;
    TextView tvWalletMoney;
    LinearLayout layMoney1;
    TextView tvMoneyIn;
    TextView tvMoneyOut;
    LinearLayout layMoney2;
    CheckBox checkbox;
    TextView tvRight;

    private String cashBalance;
    /**
     * Starts at 0, so 微信 is the way until the user picks another.
     */
    private int way;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        tvTitleText.setText("提现");
        tvRight.setText("提现记录");
        button_recharge.setText("提现");
        cashBalance = getIntent().getStringExtra("cashBalance");
        // An absent or empty extra becomes "0.00", so any positive amount then counts as over the
        // balance.
        if (TextUtils.isEmpty(cashBalance)) {
            cashBalance = "0.00";
        }
        tvWalletMoney.setText(cashBalance);
        tvWithdrawalMethod.setText(WAYS[way]);
        editTextMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, with surrounding spaces removed.
                showAmount(s.toString().trim());
            }
        });
        // Called once with an empty amount, so both amount rows and the hint start hidden.
        showAmount("");
    }

    /** Out of the balance goes the amount typed, and as much arrives; past the balance the hint says so. */
    private void showAmount(String amount) {
        boolean typed = !TextUtils.isEmpty(amount);
        layMoney1.setVisibility(typed ? View.VISIBLE : View.GONE);
        layMoney2.setVisibility(typed ? View.VISIBLE : View.GONE);
        tvMoneyOut.setText(amount);
        tvMoneyIn.setText(amount);
        // Compared as numbers: with a balance of "100.00", typing 120 shows the hint and typing
        // 100 does not.
        boolean over = StringUtils.toDouble(amount) > StringUtils.toDouble(cashBalance);
        tvMoneyHint.setText(over ? "输入金额超过可提现余额" : "");
        tvMoneyHint.setVisibility(over ? View.VISIBLE : View.GONE);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_agreement:
                startActivityForResult(new Intent(this, AgreementWebView.class)
                        .putExtra("url", AppConstants.AGREEMENT_POP_Y_URL), REQUEST_AGREEMENT);
                break;
            case R.id.rl_withdrawal_method:
                new com.bigkoo.alertview.AlertView("提现方式", null, "取消", null, WAYS, this, com.bigkoo.alertview.AlertView.Style.ActionSheet,
                        new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object alertView, int position) {
                                // Only non-negative positions change the way; any other position
                                // leaves it as it was.
                                if (position >= 0) {
                                    way = position;
                                    tvWithdrawalMethod.setText(WAYS[way]);
                                }
                            }
                        }).show();
                break;
            case R.id.tv_right:
                // No tab extra is passed, so the record screen opens on its cash page.
                startActivity(new Intent(this, TransactionRecordActivity.class)
                        .putExtra("cashBalance", cashBalance)
                        .putExtra("communityAccountId", UserModel.getUserModel().getAccountId()));
                break;
            case R.id.button_recharge:
                checkAndWithdraw();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the agreement page ticks the box; any other result leaves it as
        // the user set it.
        if (requestCode == REQUEST_AGREEMENT && resultCode == RESULT_OK) {
            checkbox.setChecked(true);
        }
    }

    private void checkAndWithdraw() {
        String amount = editTextMoney.getText().toString().trim();
        double money = StringUtils.toDouble(amount);
        // The checks run in this order, so an empty or zero amount is reported first. For example,
        // 50 against "30.00" gets 余额不足 even with the box ticked.
        if (money <= 0) {
            ToastUtils.show(mContext, "请输入提现金额");
        } else if (money > StringUtils.toDouble(cashBalance)) {
            ToastUtils.show(mContext, "余额不足");
        } else if (!checkbox.isChecked()) {
            ToastUtils.show(mContext, "请先阅读并同意提现协议");
        } else {
            withdraw(amount);
        }
    }

    private void withdraw(final String amount) {
        // The amount goes out trimmed but otherwise as typed, and tradeType comes from the current
        // way.
        OkGo.<String>post(ApiUrls.WITHDRAW)
                .params("accountId", UserModel.getUserModel().getAccountId())
                .params("uid", UserModel.getUserModel().getMemberId())
                .params("money", amount)
                .params("tradeType", TRADE_TYPES[way])
                .params("platform_id", "100005")
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optBoolean("success")) {
                                RefreshEvent refreshEvent = new RefreshEvent();
                                refreshEvent.refreshWallet = true;
                                EventBus.getDefault().post(refreshEvent);
                                // The detail screen receives the way's label, read when the
                                // response arrives, and the typed amount, not figures from the
                                // server.
                                startActivity(new Intent(mContext, TiXianDetailActivity.class)
                                        .putExtra("type", WAYS[way])
                                        .putExtra("price", amount));
                                finish();
                            } else if (!TextUtils.isEmpty(object.optString("error_msg"))) {
                                ToastUtils.show(mContext, object.optString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors leave the form as it was typed.
                        ToastUtils.show(mContext, getString(R.string.connect_to_server_fail));
                    }
                });
    }
}
