/*
 * Shows one balance of a group account, the cash side when labelFlag is 0 and the other side
 * otherwise, using the arguments set by MasterWalletsActivity. createContentView binds views,
 * registers on EventBus and calls updateBalanceViews, which sets the labels and visibility and
 * then calls loadBalance. Later a RefreshEvent with refreshGroupWallet set reloads the balance.
 * loadBalance stores both balances but displays only the one matching labelFlag, and the click
 * handler forwards the stored values and accountId to the next screens.
 */
package com.bridelia.net.activity.message.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bridelia.net.activity.my.mywallet.TransactionRecordActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.g.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群主钱包
 */
public class MasterWalletsFragment extends BaseFragment {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.tv_history_recording)
    TextView tvHistoryRecording;

    private String accountId;
    private int isMaster;
    private int labelFlag = 0;//0:现金，1：美钻
    /**
     * These stay null until the first successful loadBalance and hold the strings exactly as the
     * server returned them.
     */
    private String cashBalance;
    private String giftBalance;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master_wallets, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this);

        // Must follow ButterKnife.bind, since it writes to the bound views.
        updateBalanceViews();
        return view;
    }

    /**
     * Expects the arguments set by MasterWalletsActivity. The amount first shown uses cashBalance
     * or giftBalance if already held, and it is replaced when loadBalance answers.
     */
    private void updateBalanceViews() {
        Bundle bundle = getArguments();
        accountId = bundle.getString("accountId");
        isMaster = bundle.getInt("isMaster");
        labelFlag = bundle.getInt("labelFlag");

        if (isMaster == 2) {
            llWithdraw.setVisibility(View.VISIBLE);
        } else {
            llWithdraw.setVisibility(View.GONE);
        }

        if (labelFlag == 0) {
            tvBalance.setText("群主钱包余额");
            if (cashBalance != null) {
                tvMoney.setText("￥" + cashBalance);
            }
            // The recharge row's visibility is set only for isMaster 2; other users keep the
            // layout's default.
            if (isMaster == 2) {
                tvWithdraw.setText("提现到群主个人现金账户");
                llRecharge.setVisibility(View.GONE);
            }
        } else {
            tvBalance.setText("群主美钻钱包余额");
            if (giftBalance != null) {
                tvMoney.setText(giftBalance + "美钻");
            }
            if (isMaster == 2) {
                tvWithdraw.setText("提现到群主个人美钻账户");
                llRecharge.setVisibility(View.VISIBLE);
            }
        }

        loadBalance();
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Events without refreshGroupWallet set are ignored.
        if (event.refreshGroupWallet) {
            loadBalance();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void loadBalance() {
        PostRequest request = OkGo.post(ApiUrls.GROUP_WALLET_BALANCE);
        request.params("accountId", accountId);
        // The current member's id is sent as "uid" together with the account id.
        request.params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        // optString returns "" for a missing key, so the label would read just the
                        // currency sign. A value of "100.00" shows as "￥100.00".
                        cashBalance = dataJson.optString("cashBalance");
                        giftBalance = dataJson.optString("giftBalance");

                        if (labelFlag == 0) {
                            tvMoney.setText("￥" + cashBalance);
                        } else {
                            tvMoney.setText(giftBalance + "美钻");
                        }
                    } else {
                        // On failure the toast text comes from the top-level message rather than
                        // from data, and the shown balance is left unchanged.
                        String message = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(context, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.ll_withdraw, R.id.ll_recharge, R.id.tv_history_recording})
    public void onViewClicked(View view) {
        //禁止重复点击
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_withdraw:
                //提现
                startActivity(new Intent(context, GroupWalletRechargeActivity.class)
                        .putExtra("labelFlag", labelFlag)
                        .putExtra("communityAccountId", accountId));
                break;
            case R.id.ll_recharge:
                //充值
                startActivity(new Intent(context, GroupWalletRechargeActivity.class)
                        .putExtra("labelFlag", 2)
                        .putExtra("communityAccountId", accountId));
                break;
            case R.id.tv_history_recording:
                //历史记录
                startActivity(new Intent(context, TransactionRecordActivity.class)
                        .putExtra("activityId", MasterWalletsActivity.activityId)
                        .putExtra("cashBalance", cashBalance)
                        .putExtra("giftBalance", giftBalance)
                        .putExtra("communityAccountId", accountId));
                break;
        }
    }
}
