/*
 * Collects how the seller ships the order named by "orderId" and posts it to
 * ApiUrls.CONFIRM_DELIVERY, while the buyer's name, phone and address are shown straight from the
 * starting intent's extras. Tapping one of the three delivery buttons goes through selectSendType,
 * which keeps sendType, the button highlight and the courier section in step. confirmDelivery then
 * checks the waybill number, sends the form and, on a successful reply, posts a RefreshEvent so
 * the order lists reload before the screen closes.
 */
package com.bridelia.net.activity.grouporder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 确认发货: the seller ships a group-buy order (courier and waybill, pick-up, or door delivery).
 */
public class ConfirmDeliveryGoodAty extends BaseActivity {

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_kuai_di)
    DrawableCenterTextView tvKuaiDi;
    @BindView(R.id.tv_zi_qu)
    DrawableCenterTextView tvZiQu;
    @BindView(R.id.tv_shang_men)
    DrawableCenterTextView tvShangMen;
    @BindView(R.id.rl_quanxian)
    LinearLayout rlQuanxian;
    @BindView(R.id.tv_exp_text)
    TextView tvExpText;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.ll_express_name)
    RelativeLayout llExpressName;
    @BindView(R.id.tv_num_text)
    TextView tvNumText;
    @BindView(R.id.tv_express_num)
    EditText tvExpressNum;
    @BindView(R.id.ll_express_num)
    RelativeLayout llExpressNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_delivery_good);
        ButterKnife.bind(this);
        initView();
    }

    /** Delivery way, as the order lists read it: "1" courier, "2" picked up at the shop, "3" brought to the door. */
    private String sendType = "1";

    /**
     * Taken from the "orderId" extra in initView and sent unchanged as the orderId parameter.
     */
    private String orderId;

    private void initView() {
        orderId = getIntent().getStringExtra("orderId");
        tvAddressName.setText(getIntent().getStringExtra("addressName"));
        tvAddressPhone.setText(getIntent().getStringExtra("addressPhone"));
        tvAddressAddress.setText(getIntent().getStringExtra("address"));
        // Courier is the starting choice, so the courier section is visible when the form opens.
        selectSendType("1");
    }

    /** Only a courier delivery asks for the courier and its waybill number. */
    private void selectSendType(String type) {
        // Kept in the field because confirmDelivery reads this value later, not the buttons'
        // selected state.
        sendType = type;
        tvKuaiDi.setSelected("1".equals(type));
        tvZiQu.setSelected("2".equals(type));
        tvShangMen.setSelected("3".equals(type));
        // Hiding rlQuanxian hides the courier fields for pick-up and door delivery; whatever was
        // typed there stays in the views but is not sent.
        rlQuanxian.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_kuai_di, R.id.tv_zi_qu, R.id.tv_shang_men, R.id.ll_express_name, R.id.tv_sure, R.id.iv_sao_yun_hao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kuai_di:
                selectSendType("1");
                break;
            case R.id.tv_zi_qu:
                selectSendType("2");
                break;
            case R.id.tv_shang_men:
                selectSendType("3");
                break;
            case R.id.ll_express_name:
                tvExpressName.requestFocus();
                break;
            case R.id.tv_sure:
                // A tap that ClickUtils.isFastClick flags returns here without sending anything.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                confirmDelivery();
                break;
            default:
                break;
        }
    }

    /** Sends the delivery of the order; on success the order lists reload and the form closes. */
    private void confirmDelivery() {
        String expressName = tvExpressName.getText().toString().trim();
        String expressNum = tvExpressNum.getText().toString().trim();
        // Only the waybill number is required, and only for courier; an empty courier name passes.
        // The toast shows the number field's hint, or the label text when the field has no hint.
        if ("1".equals(sendType) && StringUtils.isEmpty(expressNum)) {
            ToastUtils.showToast(tvExpressNum.getHint() != null ? tvExpressNum.getHint().toString() : tvNumText.getText().toString());
            return;
        }
        // For "2" and "3" the courier fields go out as empty strings whatever was typed, so values
        // left over from switching away from courier are not sent.
        OkGo.post(ApiUrls.CONFIRM_DELIVERY).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("orderId", orderId, new boolean[0])
                .params("sendType", sendType, new boolean[0])
                .params("expressName", "1".equals(sendType) ? expressName : "", new boolean[0])
                .params("expressNum", "1".equals(sendType) ? expressNum : "", new boolean[0]).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                try {
                    SafeJsonObject json = new SafeJsonObject(httpResponse.body());
                    // Anything but a true "success" shows the reply's "msg" and leaves the form
                    // open for another try.
                    if (json.optBoolean("success")) {
                        RefreshEvent event = new RefreshEvent();
                        event.refreshOrders = true;
                        // The refresh event is posted before finish so the order lists behind this
                        // screen reload with the shipped order.
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        ToastUtils.showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that does not parse as JSON is reported as a connection failure.
                    ToastUtils.showToastRes(R.string.connect_to_server_fail);
                }
            }
        });
    }

}
