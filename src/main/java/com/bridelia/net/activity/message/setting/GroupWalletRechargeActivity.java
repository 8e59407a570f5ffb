/*
 * Shows a balance, takes an amount and sends it as a group-wallet withdrawal (labelFlag 0 or 1) or
 * as a recharge paid from the user's own account (labelFlag 2). onCreate sets the texts and the
 * input filter for the mode and then starts loadBalance. The loaded balance is stored in a field
 * that the click handler checks before it sends the request. On success the screen posts a refresh
 * event and closes.
 */
package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.api.Urls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DecimalInputFilter;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A group wallet's ("communityAccountId") withdraw or recharge, as MasterWalletsFragment opens it
 * ("labelFlag"): 0 withdraws cash to the master's own cash account, 1 withdraws diamonds to the
 * master's own diamonds, 2 pays the user's diamonds into the group wallet. The amount may not pass
 * the balance shown.
 */
public class GroupWalletRechargeActivity extends VideoActionBarActivity {

    @BindView(R.id.tv_the_way)
    TextView tvTheWay;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.edit_text_money)
    EditText editTextMoney;
    @BindView(R.id.bt_withdraw)
    Button btWithdraw;

    /**
     * Defaults to 0 (cash withdrawal) when the intent has no "labelFlag".
     */
    private int labelFlag;
    private String accountId;
    /**
     * Stays 0 until loadBalance succeeds, so until then any positive amount is refused as "余额不足".
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_wallet_recharge);
        ButterKnife.bind(this);
        showBackButton();
        labelFlag = getIntent().getIntExtra("labelFlag", 0);
        accountId = getIntent().getStringExtra("communityAccountId");
        setCenterHtmlTitle(labelFlag == 2 ? "群钱包充值" : "群钱包提现");
        tvTheWay.setText(labelFlag == 0 ? "提现到群主个人现金账户" : labelFlag == 1 ? "提现到群主个人美钻账户" : "从个人美钻余额充值");
        btWithdraw.setText(labelFlag == 2 ? "充值" : "提现");
        // Cash allows two decimal places and diamonds four. The digits are set through the class,
        // not on the filter instance built on the next line.
        DecimalInputFilter.setDecimalDigits(labelFlag == 0 ? 2 : 4);
        editTextMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
        loadBalance();
    }

    /** The balance the amount comes from: the group wallet's, or the user's diamonds to recharge. */
    private void loadBalance() {
        // A recharge reads the user's own account from the wallet-balance URL, and a withdrawal
        // reads the group account passed in the intent.
        boolean recharge = labelFlag == 2;
        PostRequest request = OkGo.post(recharge ? Urls.QUERY_WALLET_BALANCE : ApiUrls.GROUP_WALLET_BALANCE);
        request.params("accountId", recharge ? UserModel.getUserModel().getAccountId() : accountId);
        request.params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject data = new JSONObject(response.body()).optJSONObject("data");
                    if (data != null) {
                        // Cash mode reads "cashBalance" and both diamond modes read "giftBalance".
                        // A missing key gives "0".
                        String shown = data.optString(labelFlag == 0 ? "cashBalance" : "giftBalance", "0");
                        // A non-numeric value leaves the balance at 0, but the raw text is still
                        // shown. For example "12.50" gives 12.5, and "abc" gives 0 while "abc" is
                        // displayed.
                        balance = ScreenUtils.isNumeric(shown) ? Double.parseDouble(shown) : 0;
                        tvMoneyNum.setText((labelFlag == 0 ? "可提现金额：￥" : "可用美钻：") + shown);
                    }
                } catch (JSONException e) {
                    // On bad JSON the balance keeps its earlier value, which is 0 on first load.
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.bt_withdraw})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        String money = editTextMoney.getText().toString().trim();
        // Rejects empty, non-numeric, zero and negative entries with the same prompt.
        if (TextUtils.isEmpty(money) || !ScreenUtils.isNumeric(money) || Double.parseDouble(money) <= 0) {
            ToastUtils.show(mContext, "请输入金额");
            return;
        }
        // With balance 10, the entry "10.01" is refused and "10" passes.
        if (Double.parseDouble(money) > balance) {
            ToastUtils.show(mContext, "余额不足");
            return;
        }
        // The withdrawal and recharge requests both send the group account id; a recharge differs
        // only in its URL.
        PostRequest request = OkGo.post(labelFlag == 2 ? ApiUrls.GROUP_WALLET_RECHARGE : ApiUrls.GROUP_WALLET_WITHDRAW);
        request.params("accountId", accountId);
        request.params("uid", UserModel.getUserModel().getMemberId());
        request.params("money", money);
        // accountType is 0 for cash and 1 for both diamond modes. The amount goes out as the
        // trimmed text typed.
        request.params("accountType", labelFlag == 0 ? 0 : 1);
        GroupRequests.send(this, request, new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                ToastUtils.show(mContext, labelFlag == 2 ? "充值成功" : "提现成功");
                // The event flagged refreshGroupWallet tells listeners to reload the wallet before
                // this screen closes.
                RefreshEvent event = new RefreshEvent();
                event.refreshGroupWallet = true;
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }
}
