/*
 * Runs the payment screen for a diamond purchase: it reads the order details from the launching
 * Intent, shows them in a header above a list of payment types, loads those types from the server
 * and posts the order when the pay button is tapped. Choosing a type, either the first one by
 * default after loading or by a tap, sets channelCode and paymentType, and submitOrder sends these
 * with the Intent values. A completed purchase posts a RefreshEvent whose flags depend on
 * activityId and then closes the screen. A failed purchase opens the recharge screen instead. The
 * activity also listens on EventBus and resubmits when a pay or recharge success event arrives.
 */
package com.bridelia.net.activity.my.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.BuyDiamondsDialogAty;
import com.bridelia.net.activity.my.DiamondsTransactionRecordFragment;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.PayTypeAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.DiamondsPayTypeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DiamondsPayActivity extends VideoActionBarActivity implements PayTypeAdapter.OnPayTypeClickListener {
    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;

    private static final int PAY_TYPE_TICKET = 1;
    private static final int PAY_TYPE_BALANCE = 2;
    private PayTypeAdapter payTypeAdapter;
    private ArrayList<DiamondsPayTypeModel.DataBean.PayTypeBean> payTypes;
    private View headerView;
    TextView tvDiamondsNum;
    private TextView tvTotalNum;
    private String creatorNick;
    private String creatorUrl;
    private String orderId;
    private String productId;
    private String buyNum;
    private String totalNum;
    /**
     * Payment method sent with the order. It starts at 1 and changes only when the selected type's
     * coded value is one of the two codes matched below.
     */
    private int paymentType = 1;
    private boolean isJsapi = false;
    private String openId = "";
    /**
     * Channel sent with the order. This default holds until the pay types load; after that it
     * comes from the selected type's sendMessage.
     */
    private String channelCode = "teleCom";
    /**
     * Order remark, chosen again from paymentType on each tap of the pay button.
     */
    private String remark = "美票购买钻石";
    /**
     * Code of the screen that opened this one, or -1 when the extra is missing. It decides which
     * refresh flags are set after a purchase.
     */
    private int activityId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamonds_pay);
        ButterKnife.bind(this);
        // Registration here pairs with unregister in onDestroy; every RefreshEvent posted in
        // between reaches onEvent.
        EventBus.getDefault().register(this);
        initTitle();
        initView();
    }

    private void initTitle() {
        initTitleBar();
        setTitleText("支付");
    }

    private void initView() {
        Intent intent = getIntent();
        // Missing string extras come back as null; these values are shown in the header and sent
        // unchanged in the order.
        creatorNick = intent.getStringExtra("creatorNick");
        creatorUrl = intent.getStringExtra("creatorUrl");
        orderId = intent.getStringExtra("orderId");
        productId = intent.getStringExtra("id");
        buyNum = intent.getStringExtra("buyNum");
        totalNum = intent.getStringExtra("totalNum");
        activityId = intent.getIntExtra("activityId", -1);
        payTypes = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRececlerView.setLayoutManager(linearLayoutManager);
        // The adapter shares the payTypes list, so adding to that list and calling refreshData
        // updates what is shown.
        payTypeAdapter = new PayTypeAdapter<>(R.layout.item_diamonds_pay_type, payTypes);
        rvRececlerView.setAdapter(payTypeAdapter);
        // The header is built after the extras are read because it displays them. It takes adapter
        // position 0, so pay types start at position 1.
        payTypeAdapter.addHeaderView(createHeaderView());
        payTypeAdapter.setListener(this);
        // The load is asynchronous. A pay tap before it returns sends the default channelCode and
        // paymentType.
        loadPayTypes();
    }

    /**
     * Submits the order again when the event asks for it.
     */
    @Subscribe
    public void onEvent(final RefreshEvent event) {
        // An event with either flag set resubmits the order using the current selection and
        // remark.
        if (event.paySuccess || event.rechargeSuccess) {
            submitOrder();
        }
    }

    private void submitOrder() {
        // couponsId is always empty and transInfoType is always 1. The other fields come from the
        // Intent or the current selection.
        PostRequest postRequest = OkGo.post(ApiUrls.BUY_DIAMONDS_URL);
        postRequest.params("memberId", UserModel.getUserModel().getMemberId());
        postRequest.params("orderId", orderId);
        postRequest.params("id", productId);
        postRequest.params("number", buyNum);
        postRequest.params("paymentType", paymentType);
        postRequest.params("couponsId", "");
        postRequest.params("paymentAmount", totalNum);
        postRequest.params("channelsCode", channelCode);
        postRequest.params("title", "购买钻石");
        postRequest.params("remark", remark);
        postRequest.params("isJSAPI", isJsapi);
        postRequest.params("openid", openId);
        postRequest.params("transInfoType", 1);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // There are two levels of success: the outer flag means the request was
                    // accepted, and data.success means the purchase completed.
                    if (jsonObject.optBoolean("success")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null && data.optBoolean("success")) {
                            RefreshEvent refreshEvent = new RefreshEvent();
                            // For example, if the screen was opened from the transaction record
                            // fragment, both records and balance refresh; from the buy dialog,
                            // only the balance refreshes. Any other activityId, including -1, sets
                            // neither flag here.
                            if (activityId == DiamondsTransactionRecordFragment.ACTIVITY_ID) {
                                refreshEvent.refreshTransactionRecords = true;
                                refreshEvent.refreshBalance = true;
                            } else if (activityId == BuyDiamondsDialogAty.requestCode) {
                                refreshEvent.refreshBalance = true;
                            }
                            EventBus.getDefault().post(refreshEvent);
                            ToastUtils.showToast(data.optString("message"));
                            finish();
                        } else {
                            if (data != null) {
                                ToastUtils.showToast(data.optString("message"));
                            }
                            // Sends the user to RechargeMoneyActivity without finishing, so this
                            // screen stays open and onEvent can resubmit when a recharge success
                            // event arrives.
                            ActivityUtils.startActivity(DiamondsPayActivity.this, RechargeMoneyActivity.class);
                        }
                    } else {
                        ToastUtils.showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged, and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });
    }

    private void loadPayTypes() {
        PostRequest postRequest = OkGo.post(ApiUrls.PAY_TYPE_URL);
        postRequest.params("memberId", UserModel.getUserModel().getMemberId());
        postRequest.params("type", 4);
        postRequest.params("phoneSystems", 1);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {
                        // The body is parsed twice: with org.json for the success flag and with
                        // fastjson into the typed model.
                        DiamondsPayTypeModel diamondsPayTypeModel = JSON.parseObject(response.body(), DiamondsPayTypeModel.class);
                        DiamondsPayTypeModel.DataBean dataBean = diamondsPayTypeModel.getData();
                        if (dataBean != null) {
                            List<DiamondsPayTypeModel.DataBean.PayTypeBean> paytype = dataBean.getPayType();
                            if (paytype != null && paytype.size() > 0) {
                                // These types are appended to the list the adapter already holds
                                // rather than replacing it.
                                payTypes.addAll(paytype);
                                // The first type becomes the default: its sendMessage becomes the
                                // channel, and its code sets paymentType. A code other than the
                                // two listed leaves paymentType unchanged.
                                channelCode = payTypes.get(0).getSendMessage();
                                switch (payTypes.get(0).getCodedValue()) {
                                    case "400001":
                                        paymentType = 1;
                                        break;
                                    case "400002":
                                        paymentType = 2;
                                        break;
                                }
                                // position 0 is the header view
                                payTypeAdapter.setSelectedPosition(1);
                            }
                            // Refreshes even when no types came back, so the header still
                            // displays.
                            payTypeAdapter.refreshData();
                        }
                    } else {
                        ToastUtils.showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });
    }

    private void queryAccountInfo() {
        String url = ApiUrls.ACCOUNT_INFO_URL;
        PostRequest request = OkGo.post(url);
        request.params("accountId", UserModel.getUserModel().getAccountId());
        request.params("uid", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optBoolean("success")) {
                        jsonObject.optJSONObject("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public View createHeaderView() {
        // Inflated with the RecyclerView's parent only to get layout params, and not attached; the
        // adapter places it as the header.
        View headerView = getLayoutInflater().inflate(R.layout.header_diamonds_pay, (ViewGroup) rvRececlerView.getParent(), false);
        tvDiamondsNum = (TextView) headerView.findViewById(R.id.tv_diamonds_num);
        tvTotalNum = (TextView) headerView.findViewById(R.id.tv_total_num);
        SimpleDraweeView ivHeader = (SimpleDraweeView) headerView.findViewById(R.id.iv_header);
        TextView tvNickName = (TextView) headerView.findViewById(R.id.tv_nick_name);
        tvNickName.setText(creatorNick);
        ivHeader.setImageURI(creatorUrl);

        tvDiamondsNum.setText(buyNum);
        tvTotalNum.setText(totalNum);
        return headerView;
    }

    @Override
    public void onPayTypeClick(int position, DiamondsPayTypeModel.DataBean.PayTypeBean dataBean) {
        // The highlight moves before the codes are read, so it changes even when the code matches
        // neither case below.
        payTypeAdapter.setSelectedPosition(position);
        payTypeAdapter.refreshData();
        String codedValue = dataBean.getCodedValue();
        // channelCode is always replaced, but paymentType changes only for the two known codes.
        channelCode = dataBean.getSendMessage();
        switch (codedValue) {
            case "400001":
                paymentType = 1;
                break;
            case "400002":
                paymentType = 2;
                break;
        }
    }

    @OnClick(R.id.tv_to_pay)
    public void onViewClicked() {
        // The remark is picked at tap time; a paymentType other than 1 or 2 keeps the previous
        // remark.
        if (paymentType == 1) {
            remark = "美票购买钻石";
        } else if (paymentType == 2) {
            remark = "余额购买钻石";
        }
        submitOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
