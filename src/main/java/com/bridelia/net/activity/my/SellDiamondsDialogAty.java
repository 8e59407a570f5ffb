/*
 * Shows a dialog-style screen where the user lists diamonds for sale. setupViews sends two
 * requests together, one for the sellable balance and one for the price range. Their callbacks
 * fill giftBalance, minPrice, the balance label and the price hint. The sell button validates the
 * entered quantity against giftBalance, then submitSell posts the listing. On success it posts a
 * RefreshEvent and closes. A reply code "10001" opens LoginFaceVerificationAty, and a RESULT_OK
 * from that screen resubmits the stored quantity and price.
 */
package com.bridelia.net.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.setting.LoginFaceVerificationAty;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.GetNewPriceModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DecimalInputFilter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SellDiamondsDialogAty extends Activity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_useable_dia)
    TextView tvUseableDia;

    /**
     * Captured from the inputs only when the sell button is pressed, and read again by submitSell,
     * including the resubmit after verification.
     */
    private String sellNumber;
    private String sellPrice;
    private String giftBalance;
    /**
     * The larger of the initial and lowest buy prices; it is used only to build the price hint.
     */
    private String minPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_sell_diamonds);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // Both filters use the same 10000.0 argument; they differ only in the second argument, 0
        // for the quantity field and 2 for the price field.
        InputFilter[] filters1 = {new DecimalInputFilter(10000.0, 0)};
        InputFilter[] filters2 = {new DecimalInputFilter(10000.0, 2)};
        etNum.setFilters(filters1);
        etPrice.setFilters(filters2);

        // The two requests run independently and may answer in either order.
        loadBalance();
        loadPriceRange();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including after a successful sale, with no enter animation and
        // R.anim.activity_anim_out as the exit.
        overridePendingTransition(0, R.anim.activity_anim_out);
    }

    @OnClick({R.id.iv_close, R.id.tv_sell})
    public void onViewClicked(View view) {
        // Taps that ClickUtils reports as too fast are ignored before any validation or request.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.tv_sell:
                sellNumber = etNum.getText().toString().trim();
                sellPrice = etPrice.getText().toString().trim();

                // The checks run in order and stop at the first failure with a toast: empty
                // quantity, zero quantity, quantity above giftBalance, then empty price. For
                // example, quantity "50" with giftBalance "30" fails the third check, and "0"
                // fails the second.
                if (StringUtils.isEmpty(sellNumber)) {
                    ToastUtils.showText("请输入发布数量");
                    return;
                }
                if (StringUtils.toDouble(sellNumber) == 0) {
                    ToastUtils.showText("发布数量不能为0");
                    return;
                }
                if (StringUtils.toDouble(sellNumber) > StringUtils.toDouble(giftBalance)) {
                    ToastUtils.showText("余额不足，请重新发布！");
                    return;
                }
                if (StringUtils.isEmpty(sellPrice)) {
                    ToastUtils.showText("请输入交易价格");
                    return;
                }

                submitSell();
                break;
        }
    }

    private void loadPriceRange() {
        PostRequest request = OkGo.post(ApiUrls.GET_NEW_PRICE)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("type", 2);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // org.json reads the success flag first; only when it is true is the body
                    // parsed again with fastjson into GetNewPriceModel.
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        GetNewPriceModel getNewPriceModel = JSON.parseObject(response.body(), GetNewPriceModel.class);
                        final GetNewPriceModel.DataBean d = getNewPriceModel.data;
                        if (d != null) {
                            String initialBuyBricksPrice = d.initialBuyBricksPrice;//初始的求购价格
                            String higherBuyBricksPrice = d.highestBuyBricksPrice;
                            String lowestBuyBricksPrice = d.lowestBuyBricksPrice;

                            // Takes the higher of the two values as the floor. With initial 5.00
                            // and lowest 4.50, minPrice becomes "5.00" and the hint reads
                            // 价格区间:5.00-<highest>. When the values are equal, the initial price is
                            // used.
                            if (StringUtils.toDouble(initialBuyBricksPrice) >= StringUtils.toDouble(lowestBuyBricksPrice)) {
                                minPrice = initialBuyBricksPrice;
                            } else {
                                minPrice = lowestBuyBricksPrice;
                            }

                            // The range appears only as a hint, which the field shows only while
                            // it is empty.
                            etPrice.setHint("价格区间:"+minPrice+"-"+higherBuyBricksPrice);

                        }

                    } else {
                        // On failure the server's message is toasted; a body that is not JSON is
                        // only printed.
                        String message = jsonObject.optString("message");
                        ToastUtils.showText(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });
    }


    private void submitSell() {
        // sellPrice is sent as both unitPrice and sellingPrice, and sellNumber as totalNumber; the
        // product name and description are fixed strings.
        PostRequest r = OkGo.post(ApiUrls.RELEASE_TRANS_INFO)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("productName", "名称")
                .params("productDescribe", "描述")
                .params("unitPrice", sellPrice)
                .params("totalNumber", sellNumber)
                .params("sellingPrice", sellPrice)
                .params("transInfoType", 1);
        r.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean success = jsonObject.optBoolean("success");
                    // A listing counts only if both the top-level success and data.success are
                    // true; a top-level success without a data object leads to no action.
                    if (success) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            boolean success1 = data.optBoolean("success");
                            if (success1) {
                                // The RefreshEvent is posted before finish, so subscribers hear of
                                // the new listing while the screen closes.
                                RefreshEvent event = new RefreshEvent();
                                event.sellPublished = true;
                                EventBus.getDefault().post(event);
                                finish();
                                String message = data.optString("message");
                                ToastUtils.showText(message);
                            } else {
                                String code = data.optString("code");
                                // Only code "10001" starts LoginFaceVerificationAty, passing
                                // account id, member id, mobile and type 1; every failure,
                                // including this one, also toasts data's message.
                                if ("10001".equals(code)){
                                    Intent intent = new Intent(SellDiamondsDialogAty.this, LoginFaceVerificationAty.class);
                                    intent.putExtra("accountId", UserModel.getUserModel().getAccountId());
                                    intent.putExtra("memberId", UserModel.getUserModel().getMemberId());
                                    intent.putExtra("mobile", UserModel.getUserModel().getMobile());
                                    intent.putExtra("type", 1);
                                    // The same 10001 request code is matched in onActivityResult
                                    // to trigger the resubmit.
                                    startActivityForResult(intent, 10001);
                                }

                                String message = data.optString("message");
                                ToastUtils.showText(message);
                            }
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        ToastUtils.showText(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the two load methods, a parse failure here also shows the
                    // connection-failure toast.
                    ToastUtils.showRes(R.string.connect_to_server_fail);
                }

            }

            @Override
            public void onError(Response<String> response) {

                super.onError(response);
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * 查询我的美钻余额
     */
    private void loadBalance() {
        PostRequest request = OkGo.post(ApiUrls.QUERY_BALANCE)
                .params("accountId", UserModel.getUserModel().getAccountId())
                .params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // optString gives "" when the key is absent, so giftBalance is then the
                        // empty string.
                        giftBalance = data.optString("giftBalance");
                        tvUseableDia.setText("可售美钻：" + giftBalance);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {

                super.onError(response);
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * 人脸认证通过后重新提交出售
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for request 10001 resubmits. The resubmit reuses the sellNumber and
        // sellPrice captured at the earlier tap, not the current field contents.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            submitSell();
        }
    }
}
