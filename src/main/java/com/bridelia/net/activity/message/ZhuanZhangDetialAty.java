/*
 * Loads one transfer by its tid and renders it, and lets the receiver confirm it. Both the detail
 * fetch and the confirmation go through post(), which sends tid and the current member id and then
 * branches on which URL was called. A successful confirmation triggers a fresh detail fetch, and
 * show() then redraws the texts and decides whether the confirm button appears.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 转账详情: a transfer ("tid") of a chat: the amount, whether it was taken, when it was sent and
 * taken; its receiver takes it here (确认收款).
 */
public class ZhuanZhangDetialAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_lq_status)
    TextView tvLQStatus;
    @BindView(R.id.tv_zz_time)
    TextView tvZzTime;
    @BindView(R.id.tv_th_time)
    TextView tvThTime;

    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_zhang_detial);
        ButterKnife.bind(this);
        tvTitleText.setText("转账详情");
        tvBtn.setText("确认收款");
        // The button stays hidden until show() finds that the viewer is the receiver and the
        // status is "0".
        tvBtn.setVisibility(View.GONE);
        tid = getIntent().getStringExtra("tid");
        loadDetail();
    }

    private void loadDetail() {
        post(ApiUrls.TRANSFER_DETAIL);
    }

    /** Sends the transfer's detail request or its receipt (RECEIVE_TRANSFER), then shows the detail. */
    private void post(final String url) {
        PostRequest request = OkGo.post(url);
        request.params("tid", tid);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    if (!body.optBoolean("success")) {
                        ToastUtils.show(mContext, "" + body.optString("error_msg"));
                    } else if (url.equals(ApiUrls.RECEIVE_TRANSFER)) {
                        ToastUtils.show(mContext, "已收款");
                        loadDetail();
                    } else if (body.optJSONObject("data") != null) {
                        show(body.optJSONObject("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** status: "0" waiting for the receiver, "1" taken, "2" sent back. */
    private void show(JSONObject data) {
        String status = data.optString("status");
        boolean receiver = UserModel.getUserModel().getMemberId().equals(data.optString("inMemberId"));
        tvMoney.setText("￥" + data.optString("amount"));
        // Any status other than "1" or "2", including an empty one, falls through to the waiting
        // texts.
        if ("1".equals(status)) {
            tvTip.setText(receiver ? "你已收款" : "对方已收款");
            tvLQStatus.setText("已收款");
        } else if ("2".equals(status)) {
            tvTip.setText("已退还");
            tvLQStatus.setText("已退还");
        } else {
            tvTip.setText(receiver ? "待你收款" : "待对方收款");
            tvLQStatus.setText("待收款");
        }
        // The button shows only for the receiver and only when the status is exactly "0". An
        // unknown status therefore shows "待收款" with no button.
        tvBtn.setVisibility(receiver && "0".equals(status) ? View.VISIBLE : View.GONE);
        tvZzTime.setText("转账时间：" + time(data.optLong("transferTime")));
        // A missing receiveTime reads as 0 through optLong, which clears the line.
        tvThTime.setText(data.optLong("receiveTime") > 0 ? "收款时间：" + time(data.optLong("receiveTime")) : "");
    }

    private static String time(long millis) {
        // A new formatter is built on each call and formats in the device's default time zone and
        // locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    @OnClick({R.id.iv_back, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn:
                // Only the confirm action is guarded against quick repeated taps.
                if (!ClickUtils.isFastDoubleClick()) {
                    post(ApiUrls.RECEIVE_TRANSFER);
                }
                break;
            default:
                break;
        }
    }

}
