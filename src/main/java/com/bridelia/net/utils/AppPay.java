/*
 * Takes a money text and a trade type and asks the server to create an order with the signed-in
 * user's account and member ids. The order that comes back goes to the matching pay SDK. For type
 * "6" the reply's data object becomes a PayReq sent to the WeChat app. For any other type the
 * reply's data text goes to Alipay's PayTask, whose answer is checked and reported through OnPaid.
 */
package com.bridelia.net.utils;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.alipay.AlipayResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Paying an amount through WeChat ("6") or Alipay ("5") as RechargeMoneyActivity does: the server
 * makes the order (createOrder), which goes to the pay SDK; Alipay's answer comes back on the main
 * thread, WeChat's to its pay entry screen.
 */
public final class AppPay {

    /** Told that Alipay answered paid, with its result. */
    public interface OnPaid {
        void onPaid(String result);
    }

    private AppPay() {
    }

    public static void pay(final Activity activity, String money, final String tradeType, final OnPaid paid) {
        // The WeChat check comes before the request, so no order is created when that app is
        // missing.
        if ("6".equals(tradeType) && !ScreenUtils.isWeChatInstalled(activity)) {
            ToastUtils.show(activity, "你还未安装微信");
            return;
        }
        PostRequest request = OkGo.post(ApiUrls.CREATE_ORDER);
        request.params("accountId", UserModel.getUserModel().getAccountId());
        request.params("uid", UserModel.getUserModel().getMemberId());
        // The amount is sent with exactly two decimals: "12.5" goes as "12.50", "3" as "3.00". A
        // text that isn't a number throws NumberFormatException here, before any request.
        request.params("money", new DecimalFormat("0.00").format(Double.parseDouble(money)));
        request.params("tradeType", tradeType);
        request.params("platform_id", "100005");
        request.execute(new ResponseCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    // A reply whose success is false or missing shows the server's error_msg and
                    // goes no further.
                    if (!body.optBoolean("success")) {
                        ToastUtils.show(activity, "" + body.optString("error_msg"));
                    } else if ("6".equals(tradeType)) {
                        JSONObject data = body.optJSONObject("data");
                        PayReq req = new PayReq();
                        req.appId = data.optString("appid");
                        req.partnerId = data.optString("partnerid");
                        req.prepayId = data.optString("prepayId");
                        // packageValue is fixed; every other field is copied from the reply's data
                        // object under the server's keys.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = data.optString("noncestr");
                        req.timeStamp = data.optString("timestamp");
                        req.sign = data.optString("sign");
                        WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false).sendReq(req);
                    } else {
                        // For Alipay, data is read as plain order text, not as an object.
                        payByAlipay(activity, body.optString("data"), paid);
                    }
                } catch (JSONException e) {
                    // A reply body that isn't JSON is only logged, so the user sees nothing.
                    e.printStackTrace();
                }
            }
        });
    }

    private static void payByAlipay(final Activity activity, final String payInfo, final OnPaid paid) {
        // Bound to the calling thread's looper, so the outcome is posted back to the thread that
        // started the payment.
        final Handler main = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, which is why it runs on a new
                // thread.
                final Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only status "9000" reaches OnPaid, with the answer map's "result" entry;
                        // any other status shows a failure toast.
                        if (TextUtils.equals(new AlipayResult(result).getResultStatus(), "9000")) {
                            paid.onPaid(result.get("result"));
                        } else {
                            ToastUtils.show(activity, "支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
