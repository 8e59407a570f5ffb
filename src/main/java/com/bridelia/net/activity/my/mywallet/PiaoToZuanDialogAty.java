/*
 * Shows a dialog-sized screen for turning a cash balance, passed in through an intent extra, into
 * a recharge. onCreate binds the views, narrows the panel to the screen width minus 280 pixels,
 * shows the balance, and asks the server which reward that amount earns. Tapping buy posts a
 * recharge request with trade type "8" and the same balance. On success it toasts, posts a
 * RefreshEvent for wallet subscribers on the default EventBus, and finishes. Both requests read
 * the shared balance and payType fields, which initView fills before either request is sent.
 */
package com.bridelia.net.activity.my.mywallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PiaoToZuanDialogAty extends Activity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_price_pre)
    TextView tvPricePre;
    @BindView(R.id.tv_total_mei_piao)
    TextView tvTotalMeiPiao;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;

    /**
     * Intent extra key under which callers pass the balance string; it is public so that the
     * launching screen can use the same constant.
     */
    public static final String CASH_BALANCE_KEY = "cash_balance";
    /**
     * Never null after initView; sent verbatim as the "money" parameter by both requests.
     */
    private String balance = "";
    /**
     * Fixed at 3: recharge acts only for this value, and loadPrizeInfo sends it as "type".
     */
    private int payType = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piao_to_zuan);
        // Must follow setContentView and precede initView, which reads llDialog and the text views
        // bound here.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // LayoutParams width is in pixels, so 280 pixels are taken off whatever getScreenWidth
        // returns; for example, 1080 gives a panel 800 wide.
        ViewGroup.LayoutParams layoutParams = llDialog.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth((Context) this) - 280;
        llDialog.setLayoutParams(layoutParams);

        if (getIntent() != null) {
            // A missing extra yields null here, which the next line normalises.
            balance = getIntent().getStringExtra(CASH_BALANCE_KEY);
        }
        // Every balance that StringUtils.isEmpty rejects becomes "", so the label below shows just
        // "M" in that case rather than text built from a null value; "50" would show "50M".
        balance = StringUtils.isEmpty(balance) ? "" : balance;
        tvTotalNum.setText(balance);
        tvPricePre.setText(balance + "M");
        // Sent even when balance is "", so the server sees an empty money value in that case.
        loadPrizeInfo();
    }

    @OnClick({R.id.iv_close, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Returns early when ClickUtils reports a fast click; this check runs on top of the
        // binder's debouncing listener.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_buy:
                // 支付
                recharge();
                break;
        }
    }

    private void recharge() {
        // Any other payType makes the buy button do nothing.
        if (payType == 3) {
            // 美票充值美钻
            requestRecharge("8");
        }
    }

    //充美钻接口
    private void requestRecharge(final String tradeType) {
        // Asynchronous POST with the current account and member ids, the balance string, the trade
        // type and a fixed platform id; only onSuccess is handled, so a failed request shows the
        // user nothing.
        OkGo.post(ApiUrls.RECHARGE)
                .params("accountId", UserModel.getUserModel().getAccountId(), new boolean[0])
                .params("uid", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("money", balance, new boolean[0])
                .params("tradeType", tradeType, new boolean[0])
                .params("platform_id", "100005", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that is not valid JSON ends in the catch below, which only prints
                        // the stack trace, so the user sees no message.
                        try {
                            JSONObject mJSONObject = new JSONObject(response.body());
                            // optBoolean yields false when "success" is missing, so a response
                            // without that field takes the error branch.
                            if (mJSONObject.optBoolean("success")) {
                                // Only trade type "8" toasts, refreshes and closes on success; a
                                // successful response for another type leaves the screen open with
                                // no feedback.
                                if ("8".equals(tradeType)) {
                                    ToastUtils.showToast("充值成功");
                                    // Subscribers on the default EventBus receive refreshWallet
                                    // = true and can reload the wallet before this screen
                                    // finishes.
                                    RefreshEvent mRefreshEvent = new RefreshEvent();
                                    mRefreshEvent.refreshWallet = true;
                                    EventBus.getDefault().post(mRefreshEvent);
                                    finish();
                                }
                            } else {
                                // Errors are read from "error_msg" here, while loadPrizeInfo reads
                                // "msg"; an absent key gives "" and no toast is shown.
                                String error_msg = mJSONObject.optString("error_msg");
                                if (!TextUtils.isEmpty(error_msg)) {
                                    ToastUtils.showToast(error_msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadPrizeInfo() {
        // Runs once from initView and fills the reward label; like recharge, it has no failure
        // handling beyond onSuccess.
        OkGo.post(ApiUrls.QUERY_EXCHANGE_DIAMOND)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("money", balance, new boolean[0])
                .params("type", payType, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject mJSONObject = new JSONObject(response.body());
                            if (mJSONObject.optBoolean("success")) {
                                // Null when "data" is missing or is not an object, in which case
                                // the label keeps its layout text.
                                JSONObject dataJsonObject = mJSONObject.optJSONObject("data");
                                if (dataJsonObject != null) {
                                    // optString gives "" for a missing "diamond", so the label is
                                    // still set, with an empty amount.
                                    String diamond = dataJsonObject.optString("diamond");
                                    tvTotalMeiPiao.setText("奖励价值" + diamond + "美票的美钻");
                                }
                            } else {
                                String error_msg = mJSONObject.optString("msg");
                                if (!TextUtils.isEmpty(error_msg)) {
                                    ToastUtils.showToast(error_msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
