/*
 * Final payment step for the chat money screens. It shows the amount and the balance, and pays
 * either from the balance with a six-digit pay password typed on an in-screen keypad, or through
 * AppPay with WeChat or Alipay. Keypad taps go to onKey, which fills the password buffer, redraws
 * the masked cells and calls pay on the sixth digit. pay chooses the request from the caller's
 * activityId and posts it. Both routes end in paid, which returns tid, money and the note with
 * RESULT_OK and closes the screen.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AppPay;
import com.bridelia.net.utils.ToastUtils;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 选择支付方式: pays the amount ("money") that SendMeiZuanAty or a chat's money screen hands on, from
 * the balance with the pay password, or through WeChat or Alipay; what was paid goes back as the
 * result (tid, money, redPackageContent).
 */
public class SelectPayTypeAty extends BaseActivity {

    @BindView(R.id.v_temp)
    View vTemp;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.textAmount)
    TextView textAmount;
    @BindView(R.id.textShouxuFei)
    TextView textShouxuFei;
    @BindView(R.id.tv_over_content)
    TextView tvOverContent;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_pass1)
    TextView tvPass1;
    @BindView(R.id.img_pass1)
    ImageView imgPass1;
    @BindView(R.id.tv_pass2)
    TextView tvPass2;
    @BindView(R.id.img_pass2)
    ImageView imgPass2;
    @BindView(R.id.tv_pass3)
    TextView tvPass3;
    @BindView(R.id.img_pass3)
    ImageView imgPass3;
    @BindView(R.id.tv_pass4)
    TextView tvPass4;
    @BindView(R.id.img_pass4)
    ImageView imgPass4;
    @BindView(R.id.tv_pass5)
    TextView tvPass5;
    @BindView(R.id.img_pass5)
    ImageView imgPass5;
    @BindView(R.id.tv_pass6)
    TextView tvPass6;
    @BindView(R.id.img_pass6)
    ImageView imgPass6;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.linear_pass)
    LinearLayout linearPass;
    @BindView(R.id.lay_wechat_alipay)
    LinearLayout layWechatAlipay;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.gv_keybord)
    GridView gvKeybord;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutBack)
    RelativeLayout layoutBack;
    @BindView(R.id.rl_keyboard)
    RelativeLayout rlKeyboard;

    /**
     * money, collectMemberId and content are read from the intent once in onCreate. They are sent
     * unchanged in the pay request and returned unchanged in the result.
     */
    private String money;
    private String collectMemberId;
    private String content;
    /**
     * These are the six masked digit cells. Their count is the password length that triggers
     * payment.
     */
    private TextView[] passViews;
    /**
     * Holds the digits typed so far, at most six. It is emptied when the server replies.
     */
    private final StringBuilder password = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_type);
        ButterKnife.bind(this);
        money = getIntent().getStringExtra("money");
        collectMemberId = getIntent().getStringExtra("collectMemberId");
        content = getIntent().getStringExtra("content");
        textAmount.setText(money);
        // cashBalance is the balance the opening screen checked the amount against. It is only
        // displayed here.
        tvOverContent.setText("余额支付（" + getIntent().getStringExtra("cashBalance") + "）");
        passViews = new TextView[]{tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6};
        // Twelve keys laid out as a phone keypad. The blank key and "<" are not digits, so onKey
        // ignores the first and treats the second as backspace.
        final String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<"};
        gvKeybord.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, keys));
        gvKeybord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onKey(keys[position]);
            }
        });
    }

    /** Takes one key of the pay password; the sixth digit sends the payment. */
    void onKey(String key) {
        // completed is set only when this very key fills the sixth cell. A backspace, or a key
        // pressed with six digits already present, never sends a second time.
        boolean completed = false;
        if ("<".equals(key)) {
            // Backspace on an empty buffer is ignored.
            if (password.length() > 0) password.deleteCharAt(password.length() - 1);
        } else if (!key.isEmpty() && password.length() < passViews.length) {
            password.append(key);
            completed = password.length() == passViews.length;
        }
        // Redraws every cell from the buffer. For example, with "123" the first three cells show
        // "*" and the last three are blank. A call with "" changes nothing and only redraws.
        for (int i = 0; i < passViews.length; i++) {
            passViews[i].setText(i < password.length() ? "*" : "");
        }
        if (completed) {
            pay(password.toString());
        }
    }

    /**
     * The request that pays from the balance, by the screen that opened this one ("activityId"):
     * diamonds, a red packet, a transfer or a group red packet.
     */
    private String payUrl() {
        // A missing extra reads as 0. Any value that matches none of the three screens below falls
        // through to TIP_TRANSFER.
        int from = getIntent().getIntExtra("activityId", 0);
        if (from == RedEnvelopesActivity.activityId) return ApiUrls.SEND_RED_PACKET;
        if (from == ZhuanZhangAty.activityId) return ApiUrls.TRANSFER_ACCOUNTS;
        if (from == GroupRedPackageAty.activityId) return ApiUrls.SEND_GROUP_RED_PACKET;
        return ApiUrls.TIP_TRANSFER;
    }

    /** Pays the amount from the balance to collectMemberId (or the group); the result goes back to the caller. */
    private void pay(String payPassword) {
        PostRequest request = OkGo.post(payUrl());
        // inMemberId is the receiver and outMemberId is the logged-in user, who pays.
        request.params("inMemberId", collectMemberId);
        request.params("outMemberId", UserModel.getUserModel().getMemberId());
        request.params("amount", money);
        request.params("remark", content);
        request.params("payPassword", payPassword);
        // The group fields are added whenever a groupId extra is present, whichever screen sent
        // it. redType defaults to 1 when it is absent.
        if (getIntent().hasExtra("groupId")) {
            request.params("groupId", getIntent().getStringExtra("groupId"));
            request.params("num", getIntent().getStringExtra("num"));
            request.params("redType", getIntent().getIntExtra("redType", 1));
            request.params("rewardType", getIntent().getStringExtra("rewardType"));
        }
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The buffer is emptied on any reply, so a rejected password can be typed again
                // from the first digit.
                password.setLength(0);
                try {
                    JSONObject body = new JSONObject(response.body());
                    if (body.optBoolean("success")) {
                        paid(body.optString("data"));
                    } else {
                        // With the buffer now empty, onKey("") only redraws, which blanks all six
                        // cells before the error toast.
                        onKey("");
                        ToastUtils.show(mContext, "" + body.optString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onKey("");
                    ToastUtils.show(mContext, "支付失败");
                }
            }
        });
    }

    /**
     * Shared end of both payment routes. tid is the reply's data field for a balance payment, or
     * AppPay's result for WeChat and Alipay.
     */
    private void paid(String tid) {
        Intent data = new Intent();
        data.putExtra("tid", tid);
        data.putExtra("money", money);
        data.putExtra("redPackageContent", content);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick({R.id.img_cancel, R.id.tv_over_content, R.id.tv_wechat_pay, R.id.tv_alipay, R.id.tv_pass1, R.id.img_pass1, R.id.tv_pass2, R.id.img_pass2, R.id.tv_pass3, R.id.img_pass3, R.id.tv_pass4, R.id.img_pass4, R.id.tv_pass5, R.id.img_pass5, R.id.tv_pass6, R.id.img_pass6, R.id.layoutBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
            case R.id.layoutBack:
                finish();
                break;
            case R.id.tv_over_content:
                // Choosing the balance only reveals the password row and the keypad. Nothing is
                // sent until six digits are typed.
                llPwd.setVisibility(View.VISIBLE);
                rlKeyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_wechat_pay:
            case R.id.tv_alipay:
                // Channel "6" is sent for the WeChat button and "5" for Alipay. The string the
                // callback receives becomes the tid returned to the caller.
                AppPay.pay(this, money, view.getId() == R.id.tv_wechat_pay ? "6" : "5", new AppPay.OnPaid() {
                    @Override
                    public void onPaid(String result) {
                        paid(result);
                    }
                });
                break;
            default:
                break;
        }
    }

}
