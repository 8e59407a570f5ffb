/*
 * Collects a six-digit pay password through the on-screen keyboard and posts it to
 * SET_PAY_PASSWORD. onKey appends or deletes digits in input. On the sixth digit it stores the
 * entry and calls showStep with the next step, which clears input and the dots. The confirm step
 * never advances by itself; it waits for tv_right, whose handler compares the entry with
 * newPassword. On success a wallet RefreshEvent is posted and the screen closes; on rejection the
 * flow restarts at its first step.
 */
package com.bridelia.net.activity.my.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.VirtualKeyboardView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付密码: the six-box pay password screen opened from the wallet (extra isSetPassword: a password
 * is already set and is changed). Digits come from the keyboard; each full entry of six moves on:
 * the old password (when changing), the new one, the new one again. tv_right sends it once both
 * entries match. Fields are bound by PasswardActivity_ViewBinding.
 */
public class PasswardActivity extends BaseActivity {
    /**
     * The step numbers are consecutive, so onKey advances with step + 1: old, then new, then
     * confirm.
     */
    private static final int STEP_OLD = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_CONFIRM = 2;

    VirtualKeyboardView virtualKeyboardView;
    ImageView iv_back;
    TextView tv_title;
    TextView tvTopTip;
    TextView tvPass1;
    TextView tvPass2;
    TextView tvPass3;
    TextView tvPass4;
    TextView tvPass5;
    TextView tvPass6;
    LinearLayout layInput;
    ImageView imgPass1;
    ImageView imgPass2;
    ImageView imgPass3;
    ImageView imgPass4;
    ImageView imgPass5;
    ImageView imgPass6;
    TextView tvRight;

    /**
     * The six dot views in order; its length is the password length that every check uses.
     */
    private ImageView[] dots;
    /**
     * Holds only the digits of the current step; showStep empties it.
     */
    private final StringBuilder input = new StringBuilder();
    private int step;
    /**
     * Stays empty when a first password is set. savePassword uses that to decide whether to send
     * oldPayPassword and where to restart after a rejection.
     */
    private String oldPassword = "";
    private String newPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passward);
        ButterKnife.bind(this);
        boolean isSet = getIntent().getBooleanExtra("isSetPassword", false);
        tv_title.setText(isSet ? "修改支付密码" : "设置支付密码");
        tvRight.setText("完成");
        dots = new ImageView[]{imgPass1, imgPass2, imgPass3, imgPass4, imgPass5, imgPass6};
        virtualKeyboardView.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onKey(position);
            }
        });
        // With a password already set, the flow starts at the old password; otherwise it starts
        // directly at the new one.
        showStep(isSet ? STEP_OLD : STEP_NEW);
    }

    private void showStep(int step) {
        this.step = step;
        // Clearing here means each step starts with no dots shown.
        input.setLength(0);
        showInput();
        tvTopTip.setText(step == STEP_OLD ? "请输入原支付密码" : step == STEP_NEW ? "请设置6位数字支付密码" : "请再次输入支付密码");
    }

    private void showInput() {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setVisibility(i < input.length() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void onKey(int position) {
        // The key's text is read from the keyboard's value list at the tapped position, under
        // "name".
        String key = virtualKeyboardView.getValueList().get(position).get("name");
        // Delete on an empty entry does nothing. Keys with no text, and any digit after six are
        // typed, are ignored, so input never exceeds six characters.
        if (position == VirtualKeyboardView.DELETE_POSITION) {
            if (input.length() > 0) input.deleteCharAt(input.length() - 1);
        } else if (!TextUtils.isEmpty(key) && input.length() < dots.length) {
            input.append(key);
        }
        showInput();
        // Nothing advances before six digits, and the confirm entry is checked only through
        // tv_right. Example: when setting a first password, the sixth digit stores newPassword and
        // moves from step 1 to step 2.
        if (input.length() < dots.length || step == STEP_CONFIRM) {
            return;
        }
        // Step 0 fills oldPassword; step 1 fills newPassword.
        if (step == STEP_OLD) {
            oldPassword = input.toString();
        } else {
            newPassword = input.toString();
        }
        showStep(step + 1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Pressing before the confirm step, or with fewer than six digits, only shows the
                // length hint.
                if (step != STEP_CONFIRM || input.length() < dots.length) {
                    ToastUtils.show(mContext, "请输入6位数字支付密码");
                } else if (!newPassword.equals(input.toString())) {
                    ToastUtils.show(mContext, "两次输入的密码不一致");
                    // A mismatch goes back to entering the new password; a stored oldPassword is
                    // kept, so it is not asked for again.
                    showStep(STEP_NEW);
                } else {
                    savePassword();
                }
                break;
            default:
                // A box or its dot brings the keyboard back.
                virtualKeyboardView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /** Sets the pay password; a change also sends the old one. */
    private void savePassword() {
        PostRequest request = OkGo.post(ApiUrls.SET_PAY_PASSWORD)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("accountId", UserModel.getUserModel().getAccountId())
                .params("payPassword", newPassword);
        // Sent only when an old password was entered, that is, when changing an existing password.
        if (!oldPassword.isEmpty()) {
            request.params("oldPayPassword", oldPassword);
        }
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.optBoolean("success")) {
                        ToastUtils.show(mContext, "支付密码设置成功");
                        RefreshEvent refreshEvent = new RefreshEvent();
                        refreshEvent.refreshWallet = true;
                        // Makes MyWalletActivity reload, so its isSetPassword state matches the
                        // new password.
                        EventBus.getDefault().post(refreshEvent);
                        finish();
                    } else {
                        ToastUtils.show(mContext, object.optString("error_msg"));
                        // A rejected request restarts from the old password when changing, or from
                        // the new one when setting.
                        showStep(oldPassword.isEmpty() ? STEP_NEW : STEP_OLD);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged; the screen stays on the confirm step
                    // with its six digits.
                    e.printStackTrace();
                }
            }
        });
    }
}
