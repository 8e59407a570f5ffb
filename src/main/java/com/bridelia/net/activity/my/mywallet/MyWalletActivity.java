/*
 * Shows the signed-in user's wallet balances and leads to the recharge, withdrawal, exchange,
 * password and record screens. loadWalletInfo runs queryWalletInfo on an I/O thread and delivers
 * the result on the main thread. There, showWallet copies the balances into fields and views.
 * onViewClicked passes those fields on as extras, so a screen opened before the first response
 * gets empty strings. The activity stays registered on EventBus from onCreate to onDestroy. A
 * RefreshEvent with refreshWallet set, as posted by PasswardActivity and RechargeActivity, reloads
 * the balances.
 */
package com.bridelia.net.activity.my.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.login.BoundWechatActivity;
import com.bridelia.net.activity.my.FindExChangeCashAty;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.QueryWalletInfoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包: cash, 美钻 (giftBalance) and 美票 (teleComBalance) balances from billInfo/queryWalletInfo,
 * and the ways into recharge, withdrawal, exchange and records. Fields are bound by
 * MyWalletActivity_ViewBinding.
 */
public class MyWalletActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    ImageView tvRightImg;
    RelativeLayout rlTitle;
    TextView tvCashBalance;
    TextView tvDollarsBalance;
    RelativeLayout llCashBalance;
    RelativeLayout llRedenvelopsNum;
    RelativeLayout rlTransactionRecord;
    TextView textViewPwd;
    RelativeLayout rlSetPassword;
    RelativeLayout rlBindAlipay;
    RelativeLayout rlBindWechat;
    RelativeLayout rlRechargeMoney;
    TextView tvAlipayIsbinding;
    TextView tvWechatIsbinding;
    RelativeLayout rlCashDeposit;
    RelativeLayout relGroupWallet;
    TextView tvGroupWalletNum;
    TextView btnPutForward;
    Button btnMerriRecharge;
    TextView tvTicketBalance;
    TextView tvPrice;
    TextView tvTotalWaitingCash;
    TextView tvWaitingCash;
    TextView tvGoToWallet;

    /**
     * Kept as the strings from the response and passed unchanged as extras; they stay empty until
     * the first response, or when the response omits them.
     */
    private String cashBalance = "";
    private String giftBalance = "";
    private String teleComBalance = "";
    /**
     * True only when isSetPassword is "1"; it decides whether PasswardActivity changes an existing
     * password or sets a first one.
     */
    private boolean passwordSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events arrive for the whole
        // life of the screen, including while other screens are on top of it.
        EventBus.getDefault().register(this);
        tvTitleText.setText("我的钱包");
        loadWalletInfo();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Recharges, exchanges and withdrawals post refreshWallet; the balances are read again. */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.refreshWallet) {
            loadWalletInfo();
        }
    }

    private void loadWalletInfo() {
        // The request runs on an I/O thread, and the result comes back on the main thread, which
        // the view updates in showWallet need.
        ApiClient.getInstance().create(BrideLiaApi.class).queryWalletInfo(UserModel.getUserModel().getAccountId(), "0", UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void a_(Object o) {
                        // Cast to QueryWalletInfoModel. A result that is unsuccessful or has no
                        // data leaves the shown balances as they were, and a toast appears only
                        // when error_msg is non-empty.
                        QueryWalletInfoModel model = (QueryWalletInfoModel) o;
                        if (model.success && model.data != null) {
                            showWallet(model.data);
                        } else if (!TextUtils.isEmpty(model.error_msg)) {
                            ToastUtils.showToast(model.error_msg);
                        }
                    }

                    @Override
                    public void a(Throwable th) {
                        th.printStackTrace();
                        // Failures print the stack trace and show the generic connection message;
                        // the balances keep their last values.
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    private void showWallet(QueryWalletInfoModel.Data data) {
        // Null fields become empty strings, so setText and the later extras never receive null.
        cashBalance = data.cashBalance == null ? "" : data.cashBalance;
        giftBalance = data.giftBalance == null ? "" : data.giftBalance;
        teleComBalance = data.teleComBalance == null ? "" : data.teleComBalance;
        passwordSet = "1".equals(data.isSetPassword);
        tvCashBalance.setText(cashBalance);
        tvDollarsBalance.setText(giftBalance);
        tvTicketBalance.setText(teleComBalance);
        // A missing price keeps whatever the view showed before, whereas the balances are always
        // overwritten.
        if (data.piao2zuanPrice != null) {
            tvPrice.setText(data.piao2zuanPrice);
        }
    }

    public void onViewClicked(View view) {
        // Taps that ClickUtils reports as a fast double click are ignored before any screen opens.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Read from UserModel on every click and passed as communityAccountId, so the records show
        // the user's own account.
        String accountId = UserModel.getUserModel().getAccountId();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // All three rows open the same records screen with the current cash and gift balances;
            // tab picks which page TransactionRecordActivity shows first.
            case R.id.ll_cash_balance:
            case R.id.rl_transaction_record:
            case R.id.ll_redenvelops_num:
                // The 美钻 balance opens the records on their 美钻 tab.
                startActivity(new Intent(this, TransactionRecordActivity.class)
                        .putExtra("cashBalance", cashBalance)
                        .putExtra("giftBalance", giftBalance)
                        .putExtra("communityAccountId", accountId)
                        .putExtra("tab", view.getId() == R.id.ll_redenvelops_num ? 1 : 0));
                break;
            case R.id.rl_bind_wechat:
                startActivity(new Intent(this, BoundWechatActivity.class));
                break;
            case R.id.rl_set_password:
                // passwordSet decides whether PasswardActivity asks for the old password first.
                startActivity(new Intent(this, PasswardActivity.class).putExtra("isSetPassword", passwordSet));
                break;
            case R.id.rl_recharge_money:
            case R.id.btn_merri_recharge:
                startActivity(new Intent(this, RechargeMoneyActivity.class));
                break;
            case R.id.rl_cash_deposit:
            case R.id.btn_put_forward:
                // The withdrawal form checks amounts against this string, so its limit is the
                // balance as last loaded here.
                startActivity(new Intent(this, RechargeActivity.class).putExtra("cashBalance", cashBalance));
                break;
            case R.id.rel_group_wallet:
                startActivity(new Intent(this, MyGroupWalletAty.class));
                break;
            case R.id.tv_waiting_cash:
            case R.id.tv_go_to_wallet:
                startActivity(new Intent(this, FindExChangeCashAty.class));
                break;
            case R.id.btn_merri_diamonds:
                startActivity(new Intent(this, DiamondsExChangeAty.class));
                break;
            case R.id.tv_piao_to_zuan:
                // The 美票 balance is passed under PiaoToZuanDialogAty's own key constant.
                startActivity(new Intent(this, PiaoToZuanDialogAty.class).putExtra(PiaoToZuanDialogAty.CASH_BALANCE_KEY, teleComBalance));
                break;
        }
    }
}
