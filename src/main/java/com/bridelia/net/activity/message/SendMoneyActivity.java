/*
 * Base class for the chat money screens. A subclass wires its amount field with showAmount and
 * calls send on confirm. send runs a chain of requests, each started from the previous request's
 * callback: the note is checked for sensitive words (skipped when the note is empty), then the
 * pay-password status is queried, then the wallet balance is compared with the amount. Only then
 * is SelectPayTypeAty opened for REQUEST_PAY. A failure at any step ends the chain with a toast or
 * a dialog. onActivityResult passes a successful payment result unchanged to this screen's caller.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.my.mywallet.MyWalletActivity;
import com.bridelia.net.api.Urls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.DecimalInputFilter;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the money screens of a chat share (red packet, transfer, group red packet), in the order
 * SendMeiZuanAty takes for diamonds: a note is checked for sensitive words, then the pay password
 * must be set, then the balance must cover the amount; then SelectPayTypeAty pays, told by
 * activityId which request to send, and its result goes back to the chat that opened the screen.
 */
public abstract class SendMoneyActivity extends BaseActivity {

    /**
     * Request code for SelectPayTypeAty. onActivityResult forwards results with this code only.
     */
    public static final int REQUEST_PAY = 1;

    /** Tells SelectPayTypeAty which screen pays (the screen's own activityId). */
    protected abstract int activityId();

    /** The balance of the wallet reply that the amount is checked against. */
    protected String balanceKey() {
        // Subclasses may name a different field of the wallet reply. The value found is both the
        // limit for the amount and the balance shown by SelectPayTypeAty.
        return "cashBalance";
    }

    /** The extras beyond amount and note that the pay request needs (receiver, group, count...). */
    protected abstract void putPayExtras(Intent intent);

    /** Takes amounts of two decimals in money and shows each one typed in total ("0.00" while none). */
    protected void showAmount(EditText money, final TextView total) {
        total.setText("0.00");
        DecimalInputFilter.setDecimalDigits(2);
        money.setFilters(new InputFilter[]{new DecimalInputFilter()});
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is empty, or not numeric according to ScreenUtils.isNumeric, shows
                // "0.00". Other text is copied as typed, so "5.5" shows "5.5", not "5.50".
                boolean number = !TextUtils.isEmpty(s.toString()) && ScreenUtils.isNumeric(s.toString());
                total.setText(number ? s.toString() : "0.00");
            }
        });
    }

    /** Sends money with the note, or with defaultContent when the note is empty. */
    protected void send(final String money, String note, String defaultContent) {
        // An empty note skips the sensitive-word check, and defaultContent is sent as the note
        // instead.
        if (TextUtils.isEmpty(note)) {
            checkPasswordAndBalance(money, defaultContent);
            return;
        }
        // Copied into a final local so the callback can read it.
        final String content = note;
        PostRequest request = OkGo.post(Urls.CHECK_CONTENT).tag(this);
        request.params("context", content);
        request.params("type", 3);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    // A reply with success false is reported as a server failure. Only success
                    // with data true goes on to the password check. data false means the note was
                    // refused.
                    if (!body.optBoolean("success")) {
                        ToastUtils.show(R.string.connect_to_server_fail);
                    } else if (body.optBoolean("data")) {
                        checkPasswordAndBalance(money, content);
                    } else {
                        ToastUtils.show(mContext, "您输入的内容含有敏感词，请修改后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }

    private void checkPasswordAndBalance(final String money, final String content) {
        PostRequest request = OkGo.post(Urls.QUERY_PAY_PASSWORD_STATUS);
        request.params("accountId", UserModel.getUserModel().getAccountId());
        request.params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    if (!body.optBoolean("success")) {
                        ToastUtils.show(mContext, "" + body.optString("error_msg"));
                    } else if ("0".equals(body.getJSONObject("data").optString("isSetPassword"))) {
                        askForPassword();
                    } else {
                        checkBalance(money, content);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void askForPassword() {
        // Confirming only opens MyWalletActivity. The payment is not resumed afterwards, so the
        // user has to send again.
        new CommonDialog(mContext, R.style.dialog, "为保证账户安全，请先设置设置支付密码", new CommonDialog.CommonDialogListener() {
            @Override
            public void onClick(android.app.Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    startActivity(new Intent(mContext, MyWalletActivity.class));
                }
            }
        }).setTitle("提示").setCancelText("取消").setSubmitText("去设置").show();
    }

    private void checkBalance(final String money, final String content) {
        PostRequest request = OkGo.post(Urls.QUERY_WALLET_BALANCE);
        request.params("accountId", UserModel.getUserModel().getAccountId());
        request.params("maxMoney", "");
        request.params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    if (!body.optBoolean("success")) {
                        ToastUtils.show(mContext, "" + body.optString("error_msg"));
                        return;
                    }
                    // A missing balance field reads as "0", so any positive amount is refused.
                    String balance = body.optJSONObject("data").optString(balanceKey(), "0");
                    // For example, a balance of "20.00" and money of "25" gives 25 > 20, so the
                    // chain stops with the insufficient-balance toast.
                    if (Double.parseDouble(money) > Double.parseDouble(balance)) {
                        ToastUtils.show(mContext, "余额不足");
                        return;
                    }
                    Intent intent = new Intent(mContext, SelectPayTypeAty.class)
                            .putExtra("money", money)
                            .putExtra("activityId", activityId())
                            .putExtra("cashBalance", balance)
                            .putExtra("content", content);
                    // Subclass extras are added last, so they can add to the common extras or
                    // overwrite them.
                    putPayExtras(intent);
                    startActivityForResult(intent, REQUEST_PAY);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(mContext, "请求服务器失败，请稍后重试");
            }
        });
    }

    /** A payment made hands its result (tid, money, redPackageContent) to the chat and closes. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed payment closes this screen. A cancelled SelectPayTypeAty leaves the
        // user here to change the amount or note.
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
