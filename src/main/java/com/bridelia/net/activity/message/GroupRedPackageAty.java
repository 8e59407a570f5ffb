/*
 * Builds a group red packet and hands payment to SendMoneyActivity. The tabs choose random or even
 * shares, two rows choose cash or diamonds, and each edit of the amount or the count recomputes
 * the total shown. On the button, the count and the total are checked before send() goes on, with
 * the balance key and the pay extras supplied by the overrides below. The typed amount means the
 * whole packet for random shares but each share for even ones, so total() multiplies only in the
 * even case.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.math.BigDecimal;

/**
 * 群红包: a red packet for a group ("groupId"), shared at random (拼手气, the amount typed is the
 * total) or evenly (普通, the amount typed is each share), in cash or in diamonds (美钻); paid
 * through SelectPayTypeAty, the result goes back to the group chat.
 */
public class GroupRedPackageAty extends SendMoneyActivity {

    /**
     * This is generated once, when the class loads, and activityId() returns it to
     * SendMoneyActivity.
     */
    public static final int activityId = IdCounter.generateId();

    /** redType sent with the packet: 1 shared at random, 2 even shares. */
    private int redType = 1;
    /** rewardType sent with the packet: "cash" or "gift" (diamonds). */
    private String rewardType = "cash";
    private String groupId;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.sg_tablayout)
    SegmentTabLayout sgTablayout;
    @BindView(R.id.iv_xianjin_type)
    ImageView ivXianjinType;
    @BindView(R.id.tv_xianjin_type)
    TextView tvXianjinType;
    @BindView(R.id.ll_xianjin_type)
    LinearLayout llXianjinType;
    @BindView(R.id.iv_meibi_type)
    ImageView ivMeibiType;
    @BindView(R.id.tv_meibi_type)
    TextView tvMeibiType;
    @BindView(R.id.ll_meibi_type)
    LinearLayout llMeibiType;
    @BindView(R.id.et_total)
    EditText etTotal;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_nums_tip)
    TextView tvNumsTip;
    @BindView(R.id.tv_end_tip)
    TextView tvEndTip;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_write_text)
    EditText etWriteText;
    @BindView(R.id.tv_yuan_type)
    TextView tvYuanType;
    @BindView(R.id.tv_end_money)
    TextView tvEndMoney;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_mid_tip)
    TextView tvMidTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_red_package);
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        tvTitleText.setText("发红包");
        tvNumsTip.setText("红包个数");
        tvEndTip.setText("个");
        tvBtn.setText("塞钱进红包");
        // The note is capped at 10 characters. The hint's text is also passed to send() as its
        // third argument.
        etWriteText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        etWriteText.setHint("恭喜发财，大吉大利！");
        sgTablayout.setTabData(new String[]{"拼手气红包", "普通红包"});
        sgTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 gives redType 1 (random) and tab 1 gives 2 (even).
                redType = position + 1;
                showType();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // One watcher serves both fields, because the total depends on the amount and, for even
        // shares, on the count.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        };
        etTotal.addTextChangedListener(watcher);
        etNum.addTextChangedListener(watcher);
        // Draws the labels for the defaults: random shares in cash.
        showType();
    }

    /** The labels of the chosen way of sharing and of the chosen currency. */
    private void showType() {
        tvMidTip.setText(redType == 1 ? "每人抽到的金额随机" : "群里每人收到固定金额");
        String unit = "gift".equals(rewardType) ? "美钻" : "元";
        tvYuan.setText((redType == 1 ? "总金额 " : "单个金额 ") + unit);
        tvYuanType.setText(unit);
        ivXianjinType.setSelected("cash".equals(rewardType));
        tvXianjinType.setSelected("cash".equals(rewardType));
        ivMeibiType.setSelected("gift".equals(rewardType));
        tvMeibiType.setSelected("gift".equals(rewardType));
        // The total is recomputed here because switching the share type changes what the typed
        // amount means.
        showTotal();
    }

    /** The total that is paid: the amount typed, or each share times the count. */
    private String total() {
        String amount = etTotal.getText().toString().trim();
        String num = etNum.getText().toString().trim();
        // Any amount that ScreenUtils.isNumeric rejects totals "0", which the button then refuses.
        if (!ScreenUtils.isNumeric(amount)) {
            return "0";
        }
        BigDecimal money = new BigDecimal(amount);
        if (redType == 2) {
            // isDigitsOnly is true for an empty string, hence the extra isEmpty check. An empty or
            // non-digit count multiplies by 0.
            money = money.multiply(new BigDecimal(TextUtils.isDigitsOnly(num) && !num.isEmpty() ? num : "0"));
        }
        // For example, even shares of 0.50 with a count of 4 give 2.00, shown as "2". A random
        // 10.50 shows "10.5".
        return money.stripTrailingZeros().toPlainString();
    }

    private void showTotal() {
        tvEndMoney.setText(total());
    }

    @Override
    protected int activityId() {
        return activityId;
    }

    @Override
    protected String balanceKey() {
        // The key is tied to rewardType, so it changes when a currency row is tapped.
        return "gift".equals(rewardType) ? "giftBalance" : "cashBalance";
    }

    @Override
    protected void putPayExtras(Intent intent) {
        // The count goes as the trimmed text, the share type as an int and the currency as its
        // string, alongside the community id.
        intent.putExtra("groupId", groupId)
                .putExtra("num", etNum.getText().toString().trim())
                .putExtra("redType", redType)
                .putExtra("rewardType", rewardType);
    }

    @OnClick({R.id.iv_back, R.id.ll_xianjin_type, R.id.ll_meibi_type, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_xianjin_type:
                rewardType = "cash";
                showType();
                break;
            case R.id.ll_meibi_type:
                rewardType = "gift";
                showType();
                break;
            case R.id.tv_btn:
                // Returns early when ClickUtils.isFastDoubleClick reports a repeated tap.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                String num = etNum.getText().toString().trim();
                String money = total();
                // The checks run in order: a count of at least 1, then a positive total, then at
                // least 0.01 per share.
                if (TextUtils.isEmpty(num) || !TextUtils.isDigitsOnly(num) || Integer.parseInt(num) < 1) {
                    ToastUtils.show(mContext, "请输入红包个数");
                } else if (Double.parseDouble(money) <= 0) {
                    ToastUtils.show(mContext, "请输入红包金额");
                } else if (Double.parseDouble(money) < 0.01 * Integer.parseInt(num)) {
                    ToastUtils.show(mContext, "单个红包金额不可低于0.01");
                } else {
                    // The checked total from total() is sent, not the raw field, so even shares
                    // pay the share times the count.
                    send(money, etWriteText.getText().toString(), "恭喜发财，大吉大利！");
                }
                break;
            default:
                break;
        }
    }

}
