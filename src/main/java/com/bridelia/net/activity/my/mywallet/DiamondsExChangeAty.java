/*
 * Exchanges the user's income balance or ticket balance for 美钻. onCreate binds the views and
 * starts loadBalance, which shows both balances and the rate and computes how many 美钻 each balance
 * can buy. The user picks a source and enters an amount; submit checks the amount against that
 * source's limit and calls exchange with the matching trade type. A successful exchange posts a
 * wallet RefreshEvent on EventBus and closes the screen.
 */
package com.bridelia.net.activity.my.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.common.ToastHelper;
import com.bridelia.net.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美钻兑换页面
 */
public class DiamondsExChangeAty extends BaseActivity {


    /**
     * Balances are kept as the strings the server returns and are parsed only when the limits are
     * computed.
     */
    private String cashBalance;
    private String giftBalance;
    private String teleComBalance;
    /**
     * Read from piao2zuanPrice; the rate text shows it as how many 美票 one 美钻 costs.
     */
    private double exchangeRate;
    private double diamondPrice;
    private int exchangeType = 1;// 兑换方式. 1.收入兑换 2.美票兑换
    /**
     * Set from the input field on each submit and sent as the money parameter.
     */
    private int exchangeAmount = 0;// 兑换数目.

    /**
     * Both limits stay 0 until loadBalance succeeds, so before then every positive amount is
     * rejected as an insufficient balance.
     */
    private int ticketDiamonds = 0;// 美票可兑换美钻数
    private int incomeDiamonds = 0;// 收入可兑换美钻数
    @BindView(R.id.iv_income)
    ImageView ivIncome;
    @BindView(R.id.rel_income_exchange)
    RelativeLayout relIncomeExchange;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.iv_ticket)
    ImageView ivTicket;
    @BindView(R.id.rel_ticket_exchange)
    RelativeLayout relTicketExchange;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_diamonds_number_income)
    TextView tvDiamondsNumberIncome;
    @BindView(R.id.tv_ticket_number_income)
    TextView tvTicketNumberIncome;
    @BindView(R.id.editText_number)
    ClearEditText editTextNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the amount field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_diamonds_exchange);
        ButterKnife.bind(this);
        initTitle();
        // The balance request is asynchronous; the limits are filled in only when its reply
        // arrives.
        loadBalance();
    }

    private void initTitle() {
        tvTitleText.setText("美钻兑换");
    }

    @OnClick({R.id.iv_submit, R.id.iv_back, R.id.rel_ticket_exchange, R.id.rel_income_exchange})
    public void onViewClick(View view) {
        // A fast second tap is ignored for every button here, including back.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rel_income_exchange:
                // Each source row switches both indicator images, so exactly one source appears
                // selected.
                ivIncome.setImageResource(R.mipmap.exchange_select_true);
                ivTicket.setImageResource(R.mipmap.exchange_select_false);
                exchangeType = 1;
                break;
            case R.id.rel_ticket_exchange:
                ivIncome.setImageResource(R.mipmap.exchange_select_false);
                ivTicket.setImageResource(R.mipmap.exchange_select_true);
                exchangeType = 2;
                break;
            case R.id.iv_submit:// 提交兑换数目
                // An empty field, exactly "0" or no whole number within int range is rejected here.
                // The amount is then checked against the limit that loadBalance computed.
                if (TextUtils.isEmpty(editTextNumber.getText().toString().trim()) || editTextNumber.getText().toString().trim().equals("0")) {
                    ToastHelper.show("输入要兑换的美钻数量");
                    return;
                }
                try {
                    exchangeAmount = Integer.parseInt(editTextNumber.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastHelper.show("输入要兑换的美钻数量");
                    return;
                }
                switch (exchangeType) {
                    case 1:// 收入兑换
                        // An amount equal to the limit is allowed: with a limit of 5, an amount of
                        // 5 is sent and 6 is rejected.
                        if (exchangeAmount > incomeDiamonds) {
                            ToastHelper.show("收入余额不足");
                            return;
                        } else {
                            // Trade type "2" is the income exchange, as the javadoc of exchange
                            // lists.
                            exchange("2");
                        }
                        break;
                    case 2:// 美票兑换
                        if (exchangeAmount > ticketDiamonds) {
                            ToastHelper.show("美票余额不足");
                            return;
                        } else {
                            // Trade type "7" is the ticket exchange.
                            exchange("7");
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取账户余额
     */
    private void loadBalance() {

        // The rate is what one 美钻 costs, so the two exchange limits are each balance divided by
        // the rate, truncated toward zero by the int cast. For example, a balance of "10.5" at
        // rate 2.0 allows 5, and "3.7" at rate 1.0 allows 3.
        OkGo.<String>post(ApiUrls.QUERY_ACCOUNT_BALANCE)
                .params("accountId", UserModel.getUserModel().getAccountId())
                .params("uid", UserModel.getUserModel().getMemberId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only a reply with success true updates the texts and limits;
                            // otherwise they keep their earlier values.
                            if (jsonObject.optBoolean("success")) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                cashBalance = data.optString("cashBalance");
                                giftBalance = data.optString("giftBalance");
                                teleComBalance = data.optString("teleComBalance");
                                // optDouble gives NaN when the key is missing, and casting a NaN
                                // quotient to int yields 0, so the limits become 0.
                                exchangeRate = data.optDouble("piao2zuanPrice");
                                tvIncome.setText("当前收入余额 " + cashBalance);
                                tvTicket.setText("当前美票余额 " + teleComBalance);
                                tvPrice.setText("当前兑换率：1美钻=" + exchangeRate + "美票");

                                // 设置可兑换的美钻数
                                incomeDiamonds = (int) (Double.valueOf(cashBalance) / exchangeRate);
                                ticketDiamonds = (int) (Double.valueOf(teleComBalance) / exchangeRate);
                                tvDiamondsNumberIncome.setText("可兑换美钻数 " + incomeDiamonds);
                                tvTicketNumberIncome.setText("可兑换美钻数 " + ticketDiamonds);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 兑换美钻
     *
     * @param tradeType 2 收入兑换 7 美票兑换
     */
    private void exchange(String tradeType) {
        OkGo.<String>post(ApiUrls.EXCHANGE_DIAMONDS)
                .params("accountId", UserModel.getUserModel().getAccountId())    // 用户accountId
                .params("uid", UserModel.getUserModel().getMemberId()) // 用户Id
                .params("money", exchangeAmount) // 兑换美钻数量
                .params("tradeType", tradeType)
                .params("platform_id", "100005") // 平台id
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On success the wallet refresh event is posted to any EventBus
                            // subscriber before the activity finishes.
                            if (jsonObject.optBoolean("success")) {
                                ToastHelper.show("恭喜你,成功兑换美钻");
                                RefreshEvent refreshEvent = new RefreshEvent();
                                refreshEvent.refreshWallet = true;
                                EventBus.getDefault().post(refreshEvent);
                                finish();
                            } else {
                                // The failure text is read from error_msg and shown only when
                                // present; the screen stays open so the user can try again.
                                String error_msg = jsonObject.optString("error_msg");
                                if (!TextUtils.isEmpty(error_msg)) {
                                    com.bridelia.net.utils.ToastUtils.showToast(mContext, error_msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
