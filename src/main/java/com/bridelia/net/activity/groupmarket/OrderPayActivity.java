/*
 * Takes an order's amount from the launching intent, lets the user pick one of three payment ways
 * and settles the order. onCreate shows the amount and asks for the wallet's cash balance in the
 * background. The choice lives in payWay, and showWay redraws the three check marks from it.
 * Paying by balance calls payFromBalance directly after a balance check, while WeChat or Alipay go
 * through AppPay first and call payFromBalance from its paid callback. A successful clipOrderPay
 * reaches paid, which broadcasts an order refresh and replaces this screen with
 * OrderBuyFinishActivity.
 */
package com.bridelia.net.activity.groupmarket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.api.Urls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.ClipOrderPayModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.AppPay;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 支付订单: pays a placed order ("orderId", "money") to its seller, from the cash balance
 * (order/clipOrderPay), or through WeChat or Alipay, whose paid amount then goes to the order the
 * same way; a paid order goes on to OrderBuyFinishActivity.
 */
public class OrderPayActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.iv_qianbao_check)
    ImageView ivQianbaoCheck;
    @BindView(R.id.rl_qianbao_pay)
    RelativeLayout rlQianbaoPay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.iv_weixin_check)
    ImageView ivWeixinCheck;
    @BindView(R.id.rl_weixin_pay)
    RelativeLayout rlWeixinPay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_ali_check)
    ImageView ivAliCheck;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_now_buy)
    TextView tvNowBuy;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.ll_boot)
    RelativeLayout llBoot;

    /** 0 the balance, 1 WeChat, 2 Alipay. */
    private int payWay;
    /**
     * The amount exactly as received in the "money" extra; it is shown, parsed for the balance
     * check, and sent to clipOrderPay and to the finish screen.
     */
    private String money;
    /**
     * Holds 0 until the wallet reply is parsed, and also when cashBalance is absent or not
     * numeric.
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_pay);
        ButterKnife.bind(this);
        money = getIntent().getStringExtra("money");
        tvNeedPay.setText("￥" + money);
        tvWechat.setText("微信支付");
        tvAlipay.setText("支付宝支付");
        tvNowBuy.setText("立即支付");
        showWay();
        // The balance request runs while the screen is already usable; its reply only sets balance
        // and the balance label, so the check in onViewClick uses whatever value has arrived by
        // then.
        PostRequest request = OkGo.post(Urls.QUERY_WALLET_BALANCE);
        request.params("accountId", UserModel.getUserModel().getAccountId());
        request.params("maxMoney", "");
        request.params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject data = new JSONObject(response.body()).optJSONObject("data");
                    // A missing data object or cashBalance field falls back to "0" for both the
                    // label and the parsed balance.
                    String cash = data == null ? "0" : data.optString("cashBalance", "0");
                    balance = ScreenUtils.isNumeric(cash) ? Double.parseDouble(cash) : 0;
                    tvYue.setText("余额支付（￥" + cash + "）");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Exactly one of the three marks is checked, the one matching payWay; since payWay starts at
     * 0, the balance is selected when onCreate first calls this.
     */
    private void showWay() {
        ivQianbaoCheck.setImageResource(payWay == 0 ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
        ivWeixinCheck.setImageResource(payWay == 1 ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
        ivAliCheck.setImageResource(payWay == 2 ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
    }

    @OnClick({R.id.iv_close, R.id.rl_qianbao_pay, R.id.rl_weixin_pay, R.id.rl_alipay, R.id.tv_now_buy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_qianbao_pay:
            case R.id.rl_weixin_pay:
            case R.id.rl_alipay:
                // Maps the tapped row to 0, 1 or 2; any row other than the balance or WeChat row
                // counts as Alipay.
                payWay = view.getId() == R.id.rl_qianbao_pay ? 0 : view.getId() == R.id.rl_weixin_pay ? 1 : 2;
                showWay();
                break;
            case R.id.tv_now_buy:
                // Taps that ClickUtils.isFastDoubleClick flags are ignored before any payment
                // starts.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (payWay != 0) {
                    // The WeChat choice passes "6" and Alipay passes "5" to AppPay; once AppPay
                    // reports the payment, the same clipOrderPay call as the balance path settles
                    // the order.
                    AppPay.pay(this, money, payWay == 1 ? "6" : "5", new AppPay.OnPaid() {
                        @Override
                        public void onPaid(String result) {
                            payFromBalance();
                        }
                    });
                } else if (Double.parseDouble(money) > balance) {
                    ToastUtils.show(mContext, "余额不足");
                } else {
                    payFromBalance();
                }
                break;
            default:
                break;
        }
    }

    /** Pays the order ("orderId") from the user's cash to its seller. */
    private void payFromBalance() {
        // Every other order detail is read from the launching intent at call time, so this screen
        // must be started with sellerMemberId, productName, buyType and orderId; buyType falls
        // back to 1.
        UserModel user = UserModel.getUserModel();
        // The call runs on the io scheduler and its result is delivered on the main thread, where
        // the toasts and paid touch the views.
        ApiClient.getInstance().create(ApiService.class)
                .clipOrderPay(user.getMemberId(), user.getMemberId(), user.getAccountId(), getIntent().getStringExtra("sellerMemberId"), "",
                        Double.parseDouble(money), getIntent().getStringExtra("productName"), getIntent().getIntExtra("buyType", 1), "团购订单", getIntent().getStringExtra("orderId"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<ClipOrderPayModel>() {
            @Override
            public void onNext(ClipOrderPayModel model) {
                // Only a true success flag reaches paid; otherwise the server's error text shows,
                // or a generic failure text when that is empty.
                if (model.success) {
                    paid();
                } else {
                    ToastUtils.show(mContext, TextUtils.isEmpty(model.error_msg) ? "支付失败" : model.error_msg);
                }
            }

            @Override
            public void a(Throwable e) {
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }

    /** A paid order: the finish screen shows it, and the order lists load again. */
    private void paid() {
        // The refresh event is posted before leaving, so subscribers that check refreshOrders can
        // load their order lists again.
        RefreshEvent event = new RefreshEvent();
        event.refreshOrders = true;
        EventBus.getDefault().post(event);
        // The name, address and buy type are passed through from this screen's own intent, and
        // money is the same string that was paid.
        startActivity(new Intent(this, OrderBuyFinishActivity.class)
                .putExtra("namePhone", getIntent().getStringExtra("namePhone"))
                .putExtra("address", getIntent().getStringExtra("address"))
                .putExtra("money", money)
                .putExtra("buyType", getIntent().getIntExtra("buyType", 1)));
        // Finishing removes the payment screen, so going back from the finish screen does not
        // return here.
        finish();
    }

}
