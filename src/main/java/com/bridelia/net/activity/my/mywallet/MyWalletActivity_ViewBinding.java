/*
 * Binds the wallet screen's views to the activity's fields by id, and hooks sixteen tappable views
 * to a single handler, onViewClicked, which receives the tapped view. The constructor performs
 * each lookup in order and throws at the first required id that is missing. It keeps every
 * clickable view in its own field here, so unbind can remove the listeners even after the
 * activity's fields are nulled. Fourteen of the clickable views are also exposed on the activity,
 * while btn_merri_diamonds and tv_piao_to_zuan exist only inside this binding. unbind is valid
 * once; the second call throws.
 */
package com.bridelia.net.activity.my.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind's double-call check depends on it.
     */
    private MyWalletActivity target;
    /**
     * Each of these sixteen fields holds a view whose listener this binding installed, so that
     * unbind can set it back to null.
     */
    private View ivBackView;
    private View llCashBalanceView;
    private View llRedenvelopsNumView;
    private View rlTransactionRecordView;
    private View rlSetPasswordView;
    private View rlBindAlipayView;
    private View rlBindWechatView;
    private View rlRechargeMoneyView;
    private View rlCashDepositView;
    private View relGroupWalletView;
    private View btnPutForwardView;
    private View btnMerriRechargeView;
    private View tvWaitingCashView;
    private View tvGoToWalletView;
    private View btnMerriDiamondsView;
    private View tvPiaoToZuanView;


    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Searches the whole window under the decor view, so setContentView must already have run
        // or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so the anonymous listeners can capture it; they call the target directly
     * rather than going through the target field.
     */
    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched untyped first, then cast for the target field, because
        // the same View object is also stored for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener passes the clicked view along, and that argument is the only
                // thing telling the shared handler which of the sixteen views was tapped.
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are bound with findRequiredViewAsType; they get no listener, so
        // unbind only nulls them.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvRightImg = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
        target.tvDollarsBalance = Utils.findRequiredViewAsType(source, R.id.tv_dollars_balance, "field 'tvDollarsBalance'", TextView.class);
        // Despite the ll prefix, castView requires a RelativeLayout at this id; any other type
        // makes it throw IllegalStateException.
        view = Utils.findRequiredView(source, R.id.ll_cash_balance, "field 'llCashBalance' and method 'onViewClicked'");
        target.llCashBalance = Utils.castView(view, R.id.ll_cash_balance, "field 'llCashBalance'", RelativeLayout.class);
        llCashBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_redenvelops_num, "field 'llRedenvelopsNum' and method 'onViewClicked'");
        target.llRedenvelopsNum = Utils.castView(view, R.id.ll_redenvelops_num, "field 'llRedenvelopsNum'", RelativeLayout.class);
        llRedenvelopsNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_transaction_record, "field 'rlTransactionRecord' and method 'onViewClicked'");
        target.rlTransactionRecord = Utils.castView(view, R.id.rl_transaction_record, "field 'rlTransactionRecord'", RelativeLayout.class);
        rlTransactionRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound between two clickable rows; the lookup order follows this code, not the layout,
        // and only decides which view is reported first when several are missing.
        target.textViewPwd = Utils.findRequiredViewAsType(source, R.id.textView_pwd, "field 'textViewPwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_set_password, "field 'rlSetPassword' and method 'onViewClicked'");
        target.rlSetPassword = Utils.castView(view, R.id.rl_set_password, "field 'rlSetPassword'", RelativeLayout.class);
        rlSetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_alipay, "field 'rlBindAlipay' and method 'onViewClicked'");
        target.rlBindAlipay = Utils.castView(view, R.id.rl_bind_alipay, "field 'rlBindAlipay'", RelativeLayout.class);
        rlBindAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_wechat, "field 'rlBindWechat' and method 'onViewClicked'");
        target.rlBindWechat = Utils.castView(view, R.id.rl_bind_wechat, "field 'rlBindWechat'", RelativeLayout.class);
        rlBindWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recharge_money, "field 'rlRechargeMoney' and method 'onViewClicked'");
        target.rlRechargeMoney = Utils.castView(view, R.id.rl_recharge_money, "field 'rlRechargeMoney'", RelativeLayout.class);
        rlRechargeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAlipayIsbinding = Utils.findRequiredViewAsType(source, R.id.tv_alipay_isbinding, "field 'tvAlipayIsbinding'", TextView.class);
        target.tvWechatIsbinding = Utils.findRequiredViewAsType(source, R.id.tv_wechat_isbinding, "field 'tvWechatIsbinding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_cash_deposit, "field 'rlCashDeposit' and method 'onViewClicked'");
        target.rlCashDeposit = Utils.castView(view, R.id.rl_cash_deposit, "field 'rlCashDeposit'", RelativeLayout.class);
        rlCashDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_group_wallet, "field 'relGroupWallet' and method 'onViewClicked'");
        target.relGroupWallet = Utils.castView(view, R.id.rel_group_wallet, "field 'relGroupWallet'", RelativeLayout.class);
        relGroupWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvGroupWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_group_wallet_num, "field 'tvGroupWalletNum'", TextView.class);
        // castView accepts any TextView here, so subclasses such as Button also pass the check.
        view = Utils.findRequiredView(source, R.id.btn_put_forward, "field 'btnPutForward' and method 'onViewClicked'");
        target.btnPutForward = Utils.castView(view, R.id.btn_put_forward, "field 'btnPutForward'", TextView.class);
        btnPutForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_merri_recharge, "field 'btnMerriRecharge' and method 'onViewClicked'");
        // Unlike btnPutForward, this field is cast to Button, so a plain TextView at this id fails
        // the check.
        target.btnMerriRecharge = Utils.castView(view, R.id.btn_merri_recharge, "field 'btnMerriRecharge'", Button.class);
        btnMerriRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTicketBalance = Utils.findRequiredViewAsType(source, R.id.tv_ticket_balance, "field 'tvTicketBalance'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // This id is written in camel case, unlike the snake-case ids around it, so a rename in
        // the layout has to keep this exact spelling.
        target.tvTotalWaitingCash = Utils.findRequiredViewAsType(source, R.id.tvTotalWaitingCash, "field 'tvTotalWaitingCash'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_waiting_cash, "field 'tvWaitingCash' and method 'onViewClicked'");
        target.tvWaitingCash = Utils.castView(view, R.id.tv_waiting_cash, "field 'tvWaitingCash'", TextView.class);
        tvWaitingCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the last clickable view that also sets an activity field; the two after it are
        // bound for clicks only.
        view = Utils.findRequiredView(source, R.id.tv_go_to_wallet, "field 'tvGoToWallet' and method 'onViewClicked'");
        target.tvGoToWallet = Utils.castView(view, R.id.tv_go_to_wallet, "field 'tvGoToWallet'", TextView.class);
        tvGoToWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // No field on the activity is assigned, and the description string names only the method,
        // so an error message for a missing id mentions just onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_merri_diamonds, "method 'onViewClicked'");
        btnMerriDiamondsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same click-only binding as above; the view is still required, so the layout must contain
        // tv_piao_to_zuan.
        view = Utils.findRequiredView(source, R.id.tv_piao_to_zuan, "method 'onViewClicked'");
        tvPiaoToZuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Teardown runs in three steps: check and clear the target, null the twenty-seven activity
     * fields, then detach and drop the sixteen listener views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // Throws on a second call before anything is changed, so a repeated unbind never
        // half-clears the bindings.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind sees null and throws.
        this.target = null;

        // Nulling these fields releases the activity's references to the views; every field the
        // constructor assigned is cleared here.
        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRight = null;
        target.tvRightImg = null;
        target.rlTitle = null;
        target.tvCashBalance = null;
        target.tvDollarsBalance = null;
        target.llCashBalance = null;
        target.llRedenvelopsNum = null;
        target.rlTransactionRecord = null;
        target.textViewPwd = null;
        target.rlSetPassword = null;
        target.rlBindAlipay = null;
        target.rlBindWechat = null;
        target.rlRechargeMoney = null;
        target.tvAlipayIsbinding = null;
        target.tvWechatIsbinding = null;
        target.rlCashDeposit = null;
        target.relGroupWallet = null;
        target.tvGroupWalletNum = null;
        target.btnPutForward = null;
        target.btnMerriRecharge = null;
        target.tvTicketBalance = null;
        target.tvPrice = null;
        target.tvTotalWaitingCash = null;
        target.tvWaitingCash = null;
        target.tvGoToWallet = null;

        // Listeners are removed through the stored views because the matching activity fields are
        // already null, and the two click-only views have no activity field at all.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llCashBalanceView.setOnClickListener(null);
        llCashBalanceView = null;
        llRedenvelopsNumView.setOnClickListener(null);
        llRedenvelopsNumView = null;
        rlTransactionRecordView.setOnClickListener(null);
        rlTransactionRecordView = null;
        rlSetPasswordView.setOnClickListener(null);
        rlSetPasswordView = null;
        rlBindAlipayView.setOnClickListener(null);
        rlBindAlipayView = null;
        rlBindWechatView.setOnClickListener(null);
        rlBindWechatView = null;
        rlRechargeMoneyView.setOnClickListener(null);
        rlRechargeMoneyView = null;
        rlCashDepositView.setOnClickListener(null);
        rlCashDepositView = null;
        relGroupWalletView.setOnClickListener(null);
        relGroupWalletView = null;
        btnPutForwardView.setOnClickListener(null);
        btnPutForwardView = null;
        btnMerriRechargeView.setOnClickListener(null);
        btnMerriRechargeView = null;
        tvWaitingCashView.setOnClickListener(null);
        tvWaitingCashView = null;
        tvGoToWalletView.setOnClickListener(null);
        tvGoToWalletView = null;
        // These last two views are released only here, since the activity never held references to
        // them.
        btnMerriDiamondsView.setOnClickListener(null);
        btnMerriDiamondsView = null;
        tvPiaoToZuanView.setOnClickListener(null);
        tvPiaoToZuanView = null;

    }
}
