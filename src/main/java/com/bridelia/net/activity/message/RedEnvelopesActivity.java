/*
 * Collects an amount and a greeting for a red packet to one member and hands them to send,
 * inherited from SendMoneyActivity. The recipient id is read from the intent in onCreate, and
 * putPayExtras adds it to the payment intent passed in. showAmount links the amount field to the
 * total text. The total text, not the raw field, is what gets checked and sent. activityId returns
 * this screen's own id from IdCounter.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;

/**
 * 发红包: a red packet of cash to the friend of a single chat ("collectMemberId"); paid from the
 * cash balance through SelectPayTypeAty, the result goes back to the chat.
 */
public class RedEnvelopesActivity extends SendMoneyActivity {

    /**
     * Assigned once when the class loads; returned by activityId().
     */
    public static final int activityId = IdCounter.generateId();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_write_text)
    EditText etWriteText;
    @BindView(R.id.tv_end_money)
    TextView tvEndMoney;
    @BindView(R.id.ll_fa_red_bao)
    LinearLayout llFaRedBao;

    private String collectMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelopes);
        ButterKnife.bind(this);
        collectMemberId = getIntent().getStringExtra("collectMemberId");
        tvTitleText.setText("发红包");
        // The greeting is capped at 10 characters. The hint text is also passed to send as a
        // second greeting.
        etWriteText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        etWriteText.setHint("恭喜发财，大吉大利！");
        showAmount(etMoney, tvEndMoney);
    }

    @Override
    protected int activityId() {
        return activityId;
    }

    @Override
    protected void putPayExtras(Intent intent) {
        // Adds the recipient id read in onCreate to the intent it is given.
        intent.putExtra("collectMemberId", collectMemberId);
    }

    @OnClick({R.id.iv_back, R.id.ll_fa_red_bao})
    public void onViewClicked(View view) {
        // Quick repeat taps are ignored for both buttons, so a fast double tap cannot send two
        // packets.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_fa_red_bao:
                String money = tvEndMoney.getText().toString().trim();
                // isNumeric runs first, so parseDouble only sees text that passed it. For example,
                // "0" or "0.00" fails the greater-than-zero check and shows the toast.
                if (!ScreenUtils.isNumeric(money) || Double.parseDouble(money) <= 0) {
                    ToastUtils.show(mContext, "请输入红包金额");
                    return;
                }
                // The typed greeting, which may be empty, and the hint text both go to send.
                send(money, etWriteText.getText().toString(), "恭喜发财，大吉大利！");
                break;
            default:
                break;
        }
    }

}
