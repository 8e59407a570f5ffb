/*
 * Runs a top-up screen for 美票. The user picks one of nine preset amounts or types a whole-number
 * amount, and chooses Alipay, WeChat or the account's cash balance. Clicks and the text watcher
 * write two shared fields, rechargeAmount and payType. checkAndPay reads them and calls
 * createOrder, which posts the order to the server and, based on the reply, starts the WeChat SDK,
 * runs the Alipay SDK on a worker thread with its result handed to mHandler, or treats a balance
 * payment as done. Each success path posts a RefreshEvent with refreshWallet set and finishes.
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.bridelia.net.activity.my.mywallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.my.CommomWebViewAty;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AppConstants;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.alipay.AlipayAuthResult;
import com.bridelia.net.utils.alipay.AlipayResult;
import com.bridelia.net.view.ClearEditText;
import com.bridelia.net.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:充值美票
 */

public class RechargeMoneyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_money_one)
    ImageView ivMoneyOne;
    @BindView(R.id.ll_money_one)
    RelativeLayout llMoneyOne;
    @BindView(R.id.iv_money_two)
    ImageView ivMoneyTwo;
    @BindView(R.id.ll_money_two)
    RelativeLayout llMoneyTwo;
    @BindView(R.id.iv_money_three)
    ImageView ivMoneyThree;
    @BindView(R.id.ll_money_three)
    RelativeLayout llMoneyThree;
    @BindView(R.id.iv_money_four)
    ImageView ivMoneyFour;
    @BindView(R.id.ll_money_four)
    RelativeLayout llMoneyFour;
    @BindView(R.id.iv_money_five)
    ImageView ivMoneyFive;
    @BindView(R.id.ll_money_five)
    RelativeLayout llMoneyFive;
    @BindView(R.id.iv_money_six)
    ImageView ivMoneySix;
    @BindView(R.id.ll_money_six)
    RelativeLayout llMoneySix;
    @BindView(R.id.iv_money_seven)
    ImageView ivMoneySeven;
    @BindView(R.id.ll_money_seven)
    RelativeLayout llMoneySeven;
    @BindView(R.id.iv_money_eight)
    ImageView ivMoneyEight;
    @BindView(R.id.ll_money_eight)
    RelativeLayout llMoneyEight;
    @BindView(R.id.iv_money_nine)
    ImageView ivMoneyNine;
    @BindView(R.id.ll_money_nine)
    RelativeLayout llMoneyNine;
    @BindView(R.id.ll_immediately_recharge)
    LinearLayout llImmediatelyRecharge;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ll_wechat)
    RelativeLayout llWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.ll_alipay)
    RelativeLayout llAlipay;
    @BindView(R.id.iv_balance_recharge)
    ImageView ivBalanceRecharge;
    @BindView(R.id.ll_balance_recharge)
    RelativeLayout llBalanceRecharge;
    @BindView(R.id.tv_mc)
    TextView tvMc;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_mei_bi)
    TextView tvMeiBi;
    @BindView(R.id.editText_recharge)
    ClearEditText editTextRecharge;
    @BindView(R.id.tv_chong_zhi)
    TextView tvChongZhi;
    /**
     * Read once in initView from UserModel and sent as the accountId parameter of both the balance
     * query and the order request.
     */
    private String accountId;

    /**
     * Amount in whole yuan used for the order. A preset tile sets it to a fixed value, deselecting
     * a tile or typing resets it to 0, and checkAndPay fills it from the edit box when it is still
     * 0.
     */
    private int rechargeAmount = 0;//充值金额

    /**
     * Created and registered in initView. launchWeChatPay sends the payment request through it.
     */
    private IWXAPI wxApi;

    /**
     * Only 1, 2 or 3 are assigned. initView sets 2, so after setup the value 0 is seen only if
     * that default is removed.
     */
    private int payType = 0;//充值方式：1、支付宝；2、微信；3、账户余额

    /**
     * The six WeChat payment fields are copied from the createOrder reply before launchWeChatPay
     * runs. They are fields, not locals, because launchWeChatPay reads them without parameters.
     */
    private String appId = "";
    private String partnerId = "";
    private String prepayId = "";
    private String nonceStr = "";
    private String timeStamp = "";
    private String wxSign = "";

    /**
     * Filled by loadBalance's reply and left at 0.0 until it arrives or if the reply reports
     * failure. cashBalance is the figure the balance-payment check compares against.
     */
    private double teleComBalance;
    private double cashBalance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts with the soft keyboard hidden even though the screen contains an edit box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(R.layout.activity_recharge_money);
        // Must run before initTitle and initView, because both use the bound views and would hit
        // null fields otherwise.
        ButterKnife.bind(this);

        // Registration is needed for onEvent to receive payment results posted elsewhere. It is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        initTitle();
        initView();
    }

    private void initTitle() {
        tvTitleText.setText("美票充值");
    }

    private void initView() {

        //注册微信支付
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        accountId = UserModel.getUserModel().getAccountId();

        // The request is asynchronous, so the balance labels and cashBalance update only when the
        // reply arrives, after initView has finished.
        loadBalance();

        //设定初始的点击状态
        llMoneyOne.setTag(false);
        llMoneyTwo.setTag(false);
        llMoneyThree.setTag(false);
        llMoneyFour.setTag(false);
        llMoneyFive.setTag(false);
        llMoneySix.setTag(false);
        llMoneySeven.setTag(false);
        llMoneyEight.setTag(false);
        llMoneyNine.setTag(false);

        //监听输入框内容变化
        editTextRecharge.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the box becomes empty, for example when a tile click calls setText(""),
                // nothing is reset. That keeps the tile's amount, which is assigned right after
                // that call. Any non-empty text clears the preset amount and tile highlights.
                if (!TextUtils.isEmpty(editTextRecharge.getText())) {
                    rechargeAmount = 0;
                    //当编辑框内容发生变化 后面背景全部置为初始状态
                    llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                    llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                    llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                    llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                    llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                    llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                    llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                    llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                    llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);

                    // Shows the raw typed text and does not validate it. Typing 250 gives
                    // 立即充值(￥250). Parsing happens only in checkAndPay.
                    tvChongZhi.setText("立即充值(￥" + editTextRecharge.getText().toString() + ")");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //设定默认的充值方式
        payType = 2;
        llAlipay.setBackgroundResource(R.drawable.shape_recharge_no);
        llWechat.setBackgroundResource(R.drawable.shape_recharge_yes);
        llBalanceRecharge.setBackgroundResource(R.drawable.shape_recharge_no);
        //选中微信支付
        selectPayType(ivWechat, ivAlipay, ivBalanceRecharge);

    }

    /**
     * 支付成功的回调
     *
     * @param event
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Only events with paySuccess set are handled. The handler then tells wallet screens to
        // refresh through a new refreshWallet event and closes this screen.
        if (event.paySuccess) {
            RefreshEvent refreshEvent = new RefreshEvent();
            refreshEvent.refreshWallet = true;
            EventBus.getDefault().post(refreshEvent);
            finish();
        }
    }

    /**
     * 获取余额
     */
    private void loadBalance() {
        // Sends accountId and the member id. Results are handled only in onSuccess, so a failed
        // request leaves the balances and labels unchanged.
        OkGo.post(ApiUrls.QUERY_BALANCE).params("accountId", accountId, new boolean[0])
                .params("uid", UserModel.getUserModel().getMemberId(), new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // If success is false, the labels keep their layout text and the
                            // balances stay at their previous values, 0.0 at first. A balance
                            // payment is then refused for any positive amount.
                            if (object.optBoolean("success")) {
                                JSONObject data = object.optJSONObject("data");
                                // optDouble yields NaN when the key is missing, and that NaN would
                                // then appear in the labels.
                                teleComBalance = data.optDouble("teleComBalance");
                                cashBalance = data.optDouble("cashBalance");

                                // Doubles are shown as Java prints them, so a balance of 12
                                // appears as 12.0.
                                tvMeiBi.setText("" + teleComBalance);
                                tvBalance.setText("可用(" + cashBalance + "元)");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * One handler covers back, the nine preset tiles, the pay button, the three payment-method
     * rows and the help text. Each tile case toggles its own selection and clears the other eight
     * highlights.
     */
    @OnClick({R.id.iv_back, R.id.ll_money_one, R.id.ll_money_two, R.id.ll_money_three,
              R.id.ll_money_four, R.id.ll_money_five, R.id.ll_money_six,
              R.id.ll_money_seven, R.id.ll_money_eight, R.id.ll_money_nine,
              R.id.ll_immediately_recharge, R.id.ll_wechat, R.id.ll_alipay, R.id.ll_balance_recharge, R.id.tv_mc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            // The tile toggles. If it was selected, the amount resets to 0, the label loses its
            // figure and every check icon is hidden. Otherwise the edit box is cleared first, then
            // amount 100 and label ￥100 are set, only this tile's check is shown, and its tag is
            // set true. That last step must come after updateMoneySelection, which resets all tags
            // to false.
            case R.id.ll_money_one:
                if ((boolean) llMoneyOne.getTag()) {
                    rechargeAmount = 0;
                    tvChongZhi.setText("立即充值");
                    //选中状态变为未选中状态
                    llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                    //隐藏左边的对号
                    updateMoneySelection(View.GONE, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);

                } else {
                    // Clearing must happen before the amount is assigned. The watcher ignores
                    // empty text, so the 100 set next is not zeroed.
                    editTextRecharge.setText("");//由于有点击之后清空之前的编辑框内容，所以要置空
                    rechargeAmount = 100;
                    tvChongZhi.setText("立即充值(￥100)");
                    //选中状态变为选中状态
                    llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_yes);
                    //只显示当前左边的对号，其余设置为GONE
                    updateMoneySelection(View.VISIBLE, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);
                    //标记为选中
                    llMoneyOne.setTag(true);
                }
                //其他未点击到事件的还原------------------------------------------------------------------------------------------------------------------
                llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);
                break;
            // Same toggle as the first tile, with an amount of 500.
            case R.id.ll_money_two:
                if ((boolean) llMoneyTwo.getTag()) {
                    rechargeAmount = 0;
                    tvChongZhi.setText("立即充值");
                    //选中状态变为未选中状态
                    llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                    updateMoneySelection(View.GONE, ivMoneyTwo, ivMoneyOne, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);

                } else {
                    editTextRecharge.setText("");
                    rechargeAmount = 500;
                    tvChongZhi.setText("立即充值(￥500)");
                    //选中状态变为选中状态
                    llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_yes);
                    updateMoneySelection(View.VISIBLE, ivMoneyTwo, ivMoneyOne, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);
                    llMoneyTwo.setTag(true);
                }
                //其他未点击到事件的还原------------------------------------------------------------------------------------------------------------------
                llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);
                break;
            // Same toggle, with an amount of 1000.
            case R.id.ll_money_three:
                if ((boolean) llMoneyThree.getTag()) {
                    rechargeAmount = 0;
                    tvChongZhi.setText("立即充值");
                    //选中状态变为未选中状态
                    llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                    updateMoneySelection(View.GONE, ivMoneyThree, ivMoneyOne, ivMoneyTwo, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);

                } else {
                    editTextRecharge.setText("");
                    rechargeAmount = 1000;
                    tvChongZhi.setText("立即充值(￥1000)");
                    //选中状态变为选中状态
                    llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_yes);
                    updateMoneySelection(View.VISIBLE, ivMoneyThree, ivMoneyOne, ivMoneyTwo, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);
                    llMoneyThree.setTag(true);
                }
                //其他未点击到事件的还原------------------------------------------------------------------------------------------------------------------
                llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);
                break;
            // Same toggle, with an amount of 2000.
            case R.id.ll_money_four:
                if ((boolean) llMoneyFour.getTag()) {
                    rechargeAmount = 0;
                    tvChongZhi.setText("立即充值");
                    //选中状态变为未选中状态
                    llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                    updateMoneySelection(View.GONE, ivMoneyFour, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);

                } else {
                    editTextRecharge.setText("");
                    rechargeAmount = 2000;
                    tvChongZhi.setText("立即充值(￥2000)");
                    //选中状态变为选中状态
                    llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_yes);
                    updateMoneySelection(View.VISIBLE, ivMoneyFour, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);
                    llMoneyFour.setTag(true);
                }
                //其他未点击到事件的还原------------------------------------------------------------------------------------------------------------------
                llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);
                break;
            // Same toggle, with an amount of 5000.
            case R.id.ll_money_five:
                if ((boolean) llMoneyFive.getTag()) {
                    rechargeAmount = 0;
                    tvChongZhi.setText("立即充值");
                    //选中状态变为未选中状态
                    llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                    updateMoneySelection(View.GONE, ivMoneyFive, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);

                } else {
                    editTextRecharge.setText("");
                    rechargeAmount = 5000;
                    tvChongZhi.setText("立即充值(￥5000)");
                    //选中状态变为选中状态
                    llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_yes);
                    updateMoneySelection(View.VISIBLE, ivMoneyFive, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneySix, ivMoneySeven, ivMoneyEight, ivMoneyNine);
                    llMoneyFive.setTag(true);
                }
                //其他未点击到事件的还原------------------------------------------------------------------------------------------------------------------
                llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);
                break;
            // Same toggle, with an amount of 10000.
            case R.id.ll_money_six:
                if ((boolean) llMoneySix.getTag()) {
                    rechargeAmount = 0;
                    tvChongZhi.setText("立即充值");
                    //选中状态变为未选中状态
                    llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                    updateMoneySelection(View.GONE, ivMoneySix, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySeven, ivMoneyEight, ivMoneyNine);

                } else {
                    editTextRecharge.setText("");
                    rechargeAmount = 10000;
                    tvChongZhi.setText("立即充值(￥10000)");
                    //选中状态变为选中状态
                    llMoneySix.setBackgroundResource(R.drawable.shape_recharge_yes);
                    updateMoneySelection(View.VISIBLE, ivMoneySix, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySeven, ivMoneyEight, ivMoneyNine);
                    llMoneySix.setTag(true);

                }
                //其他未点击到事件的还原------------------------------------------------------------------------------------------------------------------
                llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);
                break;
            // Same toggle, with an amount of 20000.
            case R.id.ll_money_seven:
                if ((boolean) llMoneySeven.getTag()) {
                    rechargeAmount = 0;
                    tvChongZhi.setText("立即充值");
                    //选中状态变为未选中状态
                    llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                    updateMoneySelection(View.GONE, ivMoneySeven, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneyEight, ivMoneyNine);

                } else {
                    editTextRecharge.setText("");
                    rechargeAmount = 20000;
                    tvChongZhi.setText("立即充值(￥20000)");
                    //选中状态变为选中状态
                    llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_yes);
                    updateMoneySelection(View.VISIBLE, ivMoneySeven, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneyEight, ivMoneyNine);
                    llMoneySeven.setTag(true);
                }//其他未点击到事件的还原------------------------------------------------------------------------------------------------------------------
                llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);
                break;
            // Same toggle, with an amount of 50000.
            case R.id.ll_money_eight:
                if ((boolean) llMoneyEight.getTag()) {
                    rechargeAmount = 0;
                    tvChongZhi.setText("立即充值");
                    //选中状态变为未选中状态
                    llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                    updateMoneySelection(View.GONE, ivMoneyEight, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyNine);
                } else {
                    editTextRecharge.setText("");
                    rechargeAmount = 50000;
                    tvChongZhi.setText("立即充值(￥50000)");
                    //选中状态变为选中状态
                    llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_yes);
                    updateMoneySelection(View.VISIBLE, ivMoneyEight, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyNine);
                    llMoneyEight.setTag(true);
                }
                //其他未点击到事件的还原------------------------------------------------------------------------------------------------------------------
                llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);
                break;
            // Same toggle, with an amount of 100000.
            case R.id.ll_money_nine:
                if ((boolean) llMoneyNine.getTag()) {
                    rechargeAmount = 0;
                    tvChongZhi.setText("立即充值");
                    //选中状态变为未选中状态
                    llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_no);
                    updateMoneySelection(View.GONE, ivMoneyNine, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight);
                } else {
                    editTextRecharge.setText("");
                    rechargeAmount = 100000;
                    tvChongZhi.setText("立即充值(￥100000)");
                    //选中状态变为选中状态
                    llMoneyNine.setBackgroundResource(R.drawable.shape_recharge_yes);
                    updateMoneySelection(View.VISIBLE, ivMoneyNine, ivMoneyOne, ivMoneyTwo, ivMoneyThree, ivMoneyFour, ivMoneyFive, ivMoneySix, ivMoneySeven, ivMoneyEight);
                    llMoneyNine.setTag(true);
                }
                //其他未点击到事件的还原------------------------------------------------------------------------------------------------------------------
                llMoneyOne.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyTwo.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyThree.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFour.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyFive.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySix.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneySeven.setBackgroundResource(R.drawable.shape_recharge_no);
                llMoneyEight.setBackgroundResource(R.drawable.shape_recharge_no);
                break;
            case R.id.ll_immediately_recharge://立即充值
                // When ClickUtils.isFastClick() returns true the tap is dropped, so rapid repeated
                // taps do not each run checkAndPay and create orders.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                checkAndPay();
                break;
            case R.id.ll_wechat://微信支付
                // Each payment-method row sets payType, highlights only its own background and
                // shows only its own check icon through selectPayType.
                payType = 2;
                llAlipay.setBackgroundResource(R.drawable.shape_recharge_no);
                llWechat.setBackgroundResource(R.drawable.shape_recharge_yes);
                llBalanceRecharge.setBackgroundResource(R.drawable.shape_recharge_no);
                //选中微信支付
                selectPayType(ivWechat, ivAlipay, ivBalanceRecharge);
                break;
            case R.id.ll_alipay://支付宝支付
                payType = 1;
                llAlipay.setBackgroundResource(R.drawable.shape_recharge_yes);
                llWechat.setBackgroundResource(R.drawable.shape_recharge_no);
                llBalanceRecharge.setBackgroundResource(R.drawable.shape_recharge_no);

                //选中
                selectPayType(ivAlipay, ivWechat, ivBalanceRecharge);

                break;
            case R.id.ll_balance_recharge://余额支付
                payType = 3;
                llAlipay.setBackgroundResource(R.drawable.shape_recharge_no);
                llWechat.setBackgroundResource(R.drawable.shape_recharge_no);
                llBalanceRecharge.setBackgroundResource(R.drawable.shape_recharge_yes);
                //选中
                selectPayType(ivBalanceRecharge, ivAlipay, ivWechat);
                break;

            // Opens the help page in a web view, with the member id appended directly to the help
            // URL.
            case R.id.tv_mc:
                Intent helpIntent = new Intent(this, CommomWebViewAty.class);
                helpIntent.putExtra("webViewUrl", AppConstants.HELP_PAGE_URL + UserModel.getUserModel().getMemberId());
                helpIntent.putExtra("title", "美票");
                startActivity(helpIntent);
                break;
        }
    }

    /**
     * 检查并充值
     */
    private void checkAndPay() {
        // A zero amount means no tile is selected, so the typed text is used. For example, 250
        // becomes 250. Empty text, 12.5, letters or a value past int range all show the same
        // toast. A typed 0 is refused by the second check.
        if (rechargeAmount == 0) {
            if (TextUtils.isEmpty(editTextRecharge.getText().toString().trim())) {
                ToastUtils.show(mContext, "请选择充值美票金额");
                return;
            } else {
                try {
                    rechargeAmount = Integer.parseInt(editTextRecharge.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.show(mContext, "请选择充值美票金额");
                    return;
                }
                if (rechargeAmount == 0) {
                    ToastUtils.show(mContext, "请选择充值美票金额");
                    return;
                }
            }
        }
        // Each branch that fails shows a toast and returns before any order request is sent.
        if (payType == 0) {
            ToastUtils.show(mContext, "请选择充值方式");
            return;
        }
        //如果是余额支付，则需要判断余额是否足够
        if (payType == 3) {
            // Compares the int amount against the cash balance as a double. With cashBalance
            // 300.5, an amount of 500 gives 余额不足 and an amount of 100 calls createOrder("8").
            String balance = cashBalance + "";
            double dbAmount = Double.valueOf(balance);
            if (rechargeAmount > dbAmount) {
                ToastUtils.show(mContext, "余额不足");
                return;
            } else {
                createOrder("8");
            }
        }
        //微信支付
        if (payType == 2) {
            // WeChat must be installed before an order is created. Otherwise only a toast is
            // shown.
            if (!ScreenUtils.isWeChatInstalled((Context) this)) {
                ToastUtils.show(this, "你还未安装微信");
                return;
            } else {
                createOrder("6");
            }

        }
        //支付宝支付
        if (payType == 1) {
            createOrder("5");
        }
    }


    /**
     * 生成预订单
     *
     * @param tradeType 交易类型：5:支付宝、6:微信、8:余额支付
     */
    private void createOrder(String tradeType) {

        // The int amount is sent with two decimals, so 250 is sent as 250.00. tradeType chooses
        // how the reply is handled below.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String formatMoney = decimalFormat.format(rechargeAmount);

        OkGo.post(ApiUrls.CREATE_ORDER).params("accountId", accountId, new boolean[0])
                .params("uid", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("money", formatMoney, new boolean[0])
                .params("tradeType", tradeType, new boolean[0])
                .params("platform_id", "100005", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optBoolean("success")) {

                                // For WeChat the reply's data object supplies the payment fields.
                                // These are stored in the activity fields and used by
                                // launchWeChatPay right away.
                                if ("6".equals(tradeType)) {//微信
                                    JSONObject data = object.optJSONObject("data");
                                    appId = data.optString("appid");
                                    partnerId = data.optString("partnerid");
                                    prepayId = data.optString("prepayId");
                                    nonceStr = data.optString("noncestr");
                                    timeStamp = data.optString("timestamp");
                                    wxSign = data.optString("sign");

                                    // Set before the request is sent, so the value is already in
                                    // place when WeChat returns to WXPayEntryActivity.
                                    WXPayEntryActivity.setPaySource(1);

                                    launchWeChatPay();

                                } else if ("8".equals(tradeType)) {//余额支付
                                    ToastUtils.show(mContext, "充值成功");

                                    RefreshEvent refreshEvent = new RefreshEvent();
                                    refreshEvent.refreshWallet = true;
                                    EventBus.getDefault().post(refreshEvent);

                                    finish();
                                } else if ("5".equals(tradeType)) {//支付宝

                                    // For Alipay the data field is read as a plain string and
                                    // passed unchanged to the SDK as the order info.
                                    String payInfo = object.optString("data");
                                    launchAliPay(payInfo);

                                }
                            } else {
                                // On a failed reply the server's error_msg is shown only when it
                                // is non-empty. Otherwise the tap produces no visible result.
                                String errorMsg = object.optString("error_msg");
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    ToastUtils.show(mContext, errorMsg);
                                }
                            }
                        } catch (JSONException e) {
                            // An unparsable reply is only logged, and the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 发起微信支付
     */
    private void launchWeChatPay() {
        // The request is built from the fields stored by createOrder. packageValue is the fixed
        // value the WeChat SDK expects for app payments. The outcome comes back through
        // WXPayEntryActivity, not through this method.
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = wxSign;
        wxApi.sendReq(request);

    }


    /**
     * Values for Message.what, telling mHandler which Alipay result map msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = alipayResult.getResult();
                    String resultStatus = alipayResult.getResultStatus();
                    // Only status 9000 counts as success, posting the wallet refresh event and
                    // closing the screen. Any other status, including a missing one, shows only a
                    // failure toast and keeps the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeMoneyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        RefreshEvent refreshEvent = new RefreshEvent();
                        refreshEvent.refreshWallet = true;
                        EventBus.getDefault().post(refreshEvent);

                        finish();
                    } else {
                        Toast.makeText(RechargeMoneyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // The auth result counts as success only when the status is 9000 and the result
                // code is 200. Both outcomes toast the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeMoneyActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeMoneyActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 发起支付宝支付
     */
    private void launchAliPay(final String payInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result map
        // is handed back through mHandler rather than touching views from that thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeMoneyActivity.this);
                // The map from payV2 becomes msg.obj, and SDK_PAY_FLAG routes it to the payment
                // branch of mHandler.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so the closed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 将其他的iv都设置为默认状态
     */
    private void updateMoneySelection(int gone, ImageView ivMoneyOne, ImageView ivMoneyTwo, ImageView ivMoneyThree, ImageView ivMoneyFour, ImageView ivMoneyFive, ImageView ivMoneySix, ImageView ivMoneySeven, ImageView ivMoneyEight, ImageView ivMoneyNine) {
        // Only the first image gets the passed-in visibility, despite the parameter name. The rest
        // are always hidden. Callers pass the clicked tile's check first, with VISIBLE to select
        // it or GONE to clear everything.
        ivMoneyOne.setVisibility(gone);
        ivMoneyTwo.setVisibility(View.GONE);
        ivMoneyThree.setVisibility(View.GONE);
        ivMoneyFour.setVisibility(View.GONE);
        ivMoneyFive.setVisibility(View.GONE);
        ivMoneySix.setVisibility(View.GONE);
        ivMoneySeven.setVisibility(View.GONE);
        ivMoneyEight.setVisibility(View.GONE);
        ivMoneyNine.setVisibility(View.GONE);

        // All nine tags are reset. A selecting caller then sets its own tile's tag to true, so at
        // most one tile is marked selected afterwards.
        llMoneyOne.setTag(false);
        llMoneyTwo.setTag(false);
        llMoneyThree.setTag(false);
        llMoneyFour.setTag(false);
        llMoneyFive.setTag(false);
        llMoneySix.setTag(false);
        llMoneySeven.setTag(false);
        llMoneyEight.setTag(false);
        llMoneyNine.setTag(false);
    }


    /**
     * Shows the check icon of the chosen payment method and hides the other two. Callers set
     * backgrounds and payType themselves.
     */
    private void selectPayType(ImageView ivSelected, ImageView ivUnSelected1, ImageView ivUnSelected2) {
        //选中
        ivSelected.setVisibility(View.VISIBLE);
        ivUnSelected1.setVisibility(View.GONE);
        ivUnSelected2.setVisibility(View.GONE);

    }

}
