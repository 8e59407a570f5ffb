/*
 * Shows a purchase dialog for one listing, which arrives in the intent as the serializable extra
 * "diamondsBean". setupViews fills in the price and the remaining quantity, prefills the buy count
 * with the whole remainder, and adds a text watcher that recomputes the total on each edit.
 * Tapping buy rejects a zero count, then submitOrder posts the order. On success it broadcasts a
 * RefreshEvent, closes the dialog and opens DiamondsPayActivity with the order details. buyNum,
 * totalPrice and sellingPrice are shared by the setup, the watcher and the click handler.
 */
package com.bridelia.net.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.mywallet.DiamondsPayActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.AddBricksOrderModel;
import com.bridelia.net.model.DiamondsShopModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.InputMethodUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DecimalInputFilter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyDiamondsDialogAty extends Activity {

    /**
     * Taken once from IdCounter when the class initialises, so all instances share it; it is
     * handed to DiamondsPayActivity as "activityId".
     */
    public static final int requestCode = IdCounter.nextRequestCode();

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_price_pre)
    TextView tvPricePre;
    @BindView(R.id.et_buy_num)
    EditText etBuyNum;
    @BindView(R.id.tv_total_mei_piao)
    TextView tvTotalMeiPiao;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    /**
     * Copied from the listing in setupViews and read again only when building the payment Bundle;
     * they stay null if no listing was passed.
     */
    private String creatorNick;
    private String creatorUrl;

    /**
     * Count as last formatted with zero decimals, set first from the remainder and then by the
     * watcher; the buy click rejects it when it parses to 0.
     */
    private String buyNum;
    private String totalPrice;
    private String sellingPrice;
    private long businessId;
    DiamondsShopModel.DataBean.BusinessListBean businessBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_buy_diamonds);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        ViewGroup.LayoutParams params = llDialog.getLayoutParams();
        // Sizes the dialog body to 140 less than the screen width; it must run after
        // ButterKnife.bind, or llDialog would still be null.
        params.width = ScreenUtils.getScreenWidth((Context) this) - 140;
        llDialog.setLayoutParams(params);
        businessBean = (DiamondsShopModel.DataBean.BusinessListBean) getIntent().getSerializableExtra("diamondsBean");
        if (businessBean != null) {
            creatorNick = businessBean.getCreatorNick();
            creatorUrl = businessBean.getCreatorUrl();
            businessId = businessBean.getId();
            String remainNum = businessBean.getResidualQuantity();
            // The filter is built from the listing's remaining quantity and 0, so what may be
            // typed into the count field depends on this listing's remainder.
            InputFilter[] f = {new DecimalInputFilter(StringUtils.toDouble("" + remainNum), 0)};
            etBuyNum.setFilters(f);
            sellingPrice = businessBean.getSellingPrice();
            tvTotalNum.setText("" + remainNum);
            tvPricePre.setText(sellingPrice + " M");
            // Prefills the count with the whole remainder and puts the cursor at its end; this
            // runs before the watcher is added, so the totals below are computed by hand.
            etBuyNum.setText("" + remainNum);
            etBuyNum.setSelection(remainNum.length());

            buyNum = StringUtils.formatDecimal(StringUtils.toDouble(remainNum), 0);
            // Example: a remainder of 5 at a price of 2.5 gives 5 × 2.5 = 12.5, formatted with
            // precision 4 and shown with the " M" suffix.
            totalPrice = StringUtils.formatDecimal(StringUtils.toDouble(buyNum) * StringUtils.toDouble(sellingPrice), 4);
            tvTotalMeiPiao.setText(totalPrice + " M");
        }


        etBuyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every edit the text is parsed and reformatted with zero decimals, so the
                // total follows buyNum rather than the raw text.
                buyNum = StringUtils.formatDecimal(StringUtils.toDouble(s.toString()), 0);
                double totalNum = StringUtils.toDouble(buyNum);
                totalPrice = StringUtils.formatDecimal(totalNum * StringUtils.toDouble(sellingPrice), 4);
                tvTotalMeiPiao.setText(totalPrice + " M");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Drops the tap when ClickUtils reports it too soon after the previous one; this check
        // comes on top of the debounce in the binding listener.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_buy:
                // The zero check uses buyNum as formatted by the watcher, while submitOrder sends
                // the raw trimmed text of the field.
                if (StringUtils.toDouble(buyNum) == 0.0) {
                    ToastUtils.showToast("购买数量不能为0");
                    return;
                }
                InputMethodUtils.hideKeyboard(this);
                submitOrder();
                break;
        }
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_anim_out);
    }

    /**
     * 提交下单
     */
    private void submitOrder() {
        // Posts the member id, the listing id and the trimmed count as form params; the result
        // arrives in the StringCallback below.
        PostRequest request = OkGo.post(ApiUrls.addBricksOrder)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("id", businessId, new boolean[0])
                .params("number", etBuyNum.getText().toString().trim(), new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // A body that isn't valid JSON throws JSONException and ends in the
                    // connection-failure toast; a missing "success" key reads as false.
                    boolean success = object.optBoolean("success");
                    if (success) {
                        AddBricksOrderModel model = JSON.parseObject(response.body(), AddBricksOrderModel.class);
                        AddBricksOrderModel.DataBean dataBean = model.getData();
                        // When success is true but there is no data, the else branch shows
                        // data.message, and only if "data" is a JSON object.
                        if (dataBean != null) {
                            //请求成功
                            RefreshEvent refreshEvent = new RefreshEvent();
                            refreshEvent.needRefresh = true;
                            EventBus.getDefault().post(refreshEvent);
                            String orderId = dataBean.getOrderId();
                            String tradeTotalAmount = dataBean.getTradeTotalAmount();
                            // finish() runs before the payment screen starts; the Bundle still
                            // reads etBuyNum afterwards, because the activity keeps its field.
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putString("creatorNick", creatorNick);
                            bundle.putString("creatorUrl", creatorUrl);
                            bundle.putString("orderId", orderId);
                            bundle.putString("id", businessId + "");
                            bundle.putString("buyNum", etBuyNum.getText().toString().trim());
                            bundle.putString("totalNum", tradeTotalAmount + "");
                            bundle.putInt("activityId", requestCode);
                            ActivityUtils.startActivity(BuyDiamondsDialogAty.this, DiamondsPayActivity.class, bundle);
                            ToastUtils.showToast("已下单成功！");
                        } else {
                            JSONObject jsonObject = object.optJSONObject("data");
                            if (jsonObject != null) {
                                ToastUtils.showToast(jsonObject.optString("message"));
                            }
                        }
                    } else {
                        // When success is false, the server's top-level message is shown and the
                        // dialog stays open.
                        ToastUtils.showToast(object.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToastRes(R.string.connect_to_server_fail);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport or HTTP failures leave the dialog open and show the connection-failure
                // string.
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });
    }
}
