/*
 * Screen where the user enters an amount with up to four decimal places and an optional note of at
 * most 10 characters, addressed to the member named in the collectMemberId extra. Pressing the
 * send row runs a chain of server calls. A non-empty note is first checked by CHECK_CONTENT; then
 * the pay-password status is queried, then the balance. Only if all of these pass does
 * SelectPayTypeAty open for result. When that screen returns data, its tid, money and
 * redPackageContent are handed back to this screen's caller with RESULT_OK. The amount is always
 * read from tvEndMoney, which a text watcher keeps in step with etMoney.
 */
package com.bridelia.net.activity.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.my.mywallet.MyWalletActivity;
import com.bridelia.net.api.Urls;
import com.bridelia.net.callback.AppStringCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DecimalInputFilter;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.toast.MessageToast;
import com.bridelia.net.view.CommonDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMeiZuanAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_money_tip)
    TextView tvMonetTip;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_write_text)
    EditText etWriteText;
    @BindView(R.id.tv_money)
    TextView tvEndMoney;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_fa_red_bao)
    LinearLayout llFaRedBao;

    /**
     * Recipient id from the launching intent. It is null when the extra is absent and is forwarded
     * unchanged to the payment screen.
     */
    private String collectMemberId;
    /**
     * Request code matched in onActivityResult to recognise the return from SelectPayTypeAty.
     */
    public static final int REQUEST_PAY = 1;
    /**
     * Assigned once when the class is initialised, so every instance shares it. It is passed to
     * SelectPayTypeAty as the activityId extra.
     */
    public static final int activityId = IdCounter.generateId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_meizuan);
        collectMemberId = getIntent().getStringExtra("collectMemberId");
        // Binding must follow setContentView, because it looks up views in the content just set.
        // It must also precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleText.setText("美钻");
        // Caps the note at 10 characters to match the hint; typed text beyond that is cut off as
        // it is entered.
        etWriteText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        etWriteText.setHint("添加转账说明，最多10个字");
        tvEndMoney.setText("0.0000");

        DecimalInputFilter decimalInputFilter = new DecimalInputFilter();
        // Four decimal places match the 0.0000 format shown in tvEndMoney.
        DecimalInputFilter.setDecimalDigits(4);
        InputFilter[] filters = {decimalInputFilter};
        etMoney.setFilters(filters);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the typed amount into tvEndMoney only when it is non-empty and
                // ScreenUtils.isNumeric accepts it. Anything else, including clearing the field,
                // resets the display to 0.0000, and that is the value the send path later reads.
                if (!TextUtils.isEmpty(s.toString()) && ScreenUtils.isNumeric(s.toString())) {
                    tvEndMoney.setText("");
                    tvEndMoney.setText(s.toString());
                } else {
                    tvEndMoney.setText("0.0000");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_fa_red_bao})
    public void onViewClicked(View view) {
        // When ClickUtils reports a fast repeat tap, the click is ignored entirely, so a quick
        // second tap does not start a second request chain.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_fa_red_bao:

                String messageStr = etWriteText.getText().toString();
                // A non-empty note must pass the server content check first, and that check reads
                // the amount only when it answers. An empty note skips the check and uses a fixed
                // default greeting as the content.
                if (!TextUtils.isEmpty(messageStr)) {
                    checkContentSafe(messageStr);
                } else {
                    String money = tvEndMoney.getText().toString().trim();
                    // If the amount is empty or not numeric, the click does nothing and shows no
                    // message.
                    if (!TextUtils.isEmpty(money) && ScreenUtils.isNumeric(money)) {
                        // Worked case: tvEndMoney shows 0.0000, which parses to 0. That is not
                        // above 0, so the toast asks for an amount; 2.5 would go on to the
                        // password check instead.
                        if (Double.parseDouble(money) > 0) {
                            checkPasswordAndSend(money, "恭喜发财，大吉大利！");
                        } else {
                            ToastUtils.show(mContext, "请输入美钻数量");
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    //文字合法性校验
    private void checkContentSafe(final String content) {
        // Sends the note with type 3. The JSON reply's success flag must be true for the check to
        // count, and its data flag must be true for the text to be accepted.
        PostRequest request = OkGo.post(Urls.CHECK_CONTENT).tag(this);
        request.params("context", content);
        request.params("type", 3);
        request.execute(new AppStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            if (jsonObject.optBoolean("data")) {
                                // The amount is read here, when the reply arrives, so it reflects
                                // any edit made while the check was pending. The same empty,
                                // non-numeric and zero rules as the no-note path apply.
                                String money = tvEndMoney.getText().toString().trim();
                                if (!TextUtils.isEmpty(money) && ScreenUtils.isNumeric(money)) {
                                    if (Double.parseDouble(money) > 0) {
                                        checkPasswordAndSend(money, content);
                                    } else {
                                        ToastUtils.show(mContext, "请输入美钻数量");
                                    }
                                }
                            } else {
                                // A false data flag stops the chain here with a message; no
                                // password or balance request is made.
                                MessageToast.showText("您输入的内容含有敏感词，请修改后再试");
                            }
                        } else {
                            MessageToast.showResText(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is only logged; the user sees no message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MessageToast.showResText(R.string.connect_to_server_fail);
            }
        });
    }

    private void checkPasswordAndSend(final String money, final String content) {
        // Asks whether the account has a pay password, identified by account id and member id from
        // UserModel. money and content are carried through unchanged to the balance step.
        PostRequest request = OkGo.post(Urls.QUERY_PAY_PASSWORD_STATUS);
        request.params("accountId", UserModel.getUserModel().getAccountId());
        request.params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {
                        // Only the exact string 0 blocks sending. getJSONObject throws when data
                        // is missing, and the catch below only logs that.
                        if (jsonObject.getJSONObject("data").optString("isSetPassword").equals("0")) {
                            //未设置支付密码的需要先去设置支付密码
                            CommonDialog commonDialog = new CommonDialog(mContext, R.style.dialog, "为保证账户安全，请先设置设置支付密码", new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        // Confirm opens MyWalletActivity; either choice closes the
                                        // dialog and leaves this screen open.
                                        startActivity(new Intent(mContext, MyWalletActivity.class));
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            commonDialog.setTitle("提示").setCancelText("取消").setSubmitText("去设置").show();
                            // Returning here keeps the balance check from running while the dialog
                            // is up, so the user must press send again after setting a password.
                            return;
                        }

                        checkBalanceAndPay(money, content);//不需要密码就检验余额是否充足

                    } else {
                        // On a false success flag the server's error_msg is shown and the chain
                        // stops.
                        ToastUtils.show(mContext, "" + jsonObject.optString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkBalanceAndPay(final String money, final String content) {
        // Queries the balance for the same account and member id, then decides between the
        // insufficient-balance dialog and the payment screen.
        PostRequest request = OkGo.post(Urls.QUERY_WALLET_BALANCE);
        request.params("accountId", UserModel.getUserModel().getAccountId());
        request.params("maxMoney", "");
        request.params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new AppStringCallback((Activity) mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A false success flag ends the chain without any message.
                    if (!jsonObject.optBoolean("success")) {
                        return;
                    }
                    if (jsonObject.optBoolean("success")) {
                        String balance = jsonObject.optJSONObject("data").optString("giftBalance");
                        // Both strings are compared as doubles, and an amount equal to the balance
                        // is allowed. Example: money 5.5 against giftBalance 3 opens the dialog,
                        // while 3 against 3 continues to payment.
                        if (Double.valueOf(money) > Double.valueOf(balance)) {
                            showInsufficientBalanceDialog();
                        } else {
                            // The balance is passed on as cashBalance, together with amount, note,
                            // recipient and activityId. The result comes back through
                            // onActivityResult under REQUEST_PAY.
                            startActivityForResult(new Intent(mContext, SelectPayTypeAty.class).putExtra("money", money).putExtra("activityId", activityId).putExtra("cashBalance", balance).putExtra("collectMemberId", collectMemberId).putExtra("content", content), REQUEST_PAY);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Shown after the base callback's own error handling has run.
                ToastUtils.show(mContext, "请求服务器失败，请稍后重试");
            }
        });
    }

    private void showInsufficientBalanceDialog() {
        // The dialog has two buttons. The first only closes it; the second opens
        // WakuangGameActivity and then closes it.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("提示").bgColor(Color.parseColor("#ffffff")).cornerRadius(5f).style(1).content("美钻余额不足").btnText(new String[]{"知道了", "去挖钻"}).contentGravity(17).titleTextColor(Color.parseColor("#222222")).contentTextColor(Color.parseColor("#222222")).dividerColor(Color.parseColor("#a2a2a2")).btnTextSize(new float[]{15.5f, 15.5f}).btnTextColor(new int[]{Color.parseColor("#222222"), Color.parseColor("#ff0000")}).widthScale(0.85f).show();
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        // Handlers are matched to buttons by array position, in the same order as the texts given
        // to btnText.
        dialog.setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                Intent intent = new Intent(SendMeiZuanAty.this, WakuangGameActivity.class);
                startActivity(intent);
                dialog.dismiss();

            }
        }});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code is forwarded as long as the payment screen returned data. Without data
        // nothing happens and this screen stays open.
        if (requestCode == REQUEST_PAY && data != null) {
            String tid = data.getStringExtra("tid");
            String redPackageContent = data.getStringExtra("redPackageContent");
            String money = data.getStringExtra("money");
            Intent intent = new Intent();
            intent.putExtra("tid", tid);
            intent.putExtra("money", money);
            intent.putExtra("redPackageContent", redPackageContent);
            // The three extras are copied as read, null where absent, and this screen then closes
            // so its caller receives them directly.
            setResult(RESULT_OK, intent);
            finish();
        }

    }

}
