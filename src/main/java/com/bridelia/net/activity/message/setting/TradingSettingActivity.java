/*
 * Reads the group's trade setup once and keeps its type, member count and two commission strings
 * in fields. Every edit is sent as a full update that repeats the values that did not change.
 * onCreate fills the fields from COMMUNITY_TRADE_SETUP, and show repaints the check marks, the B2C
 * or C2C sub-panel, the member count and the percentages from those fields. Clicks are refused
 * until the setup is loaded. The type rows, the commission dialog and the member-count result all
 * go through update, which copies the sent values into the fields only in its OnDone callback.
 */
package com.bridelia.net.activity.message.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.my.shop.GroupRelevanceShopAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.model.CommunityTadeSetUpModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 交易设置: how the group ("groupId") trades, from its trade setup: an exchange group (type 0), B2C
 * (1) or C2C (2), how many members it trades for, the commissions on real and virtual goods, the
 * shop it is tied to (picked in GroupRelevanceShopAty); its goods are set in
 * SetGoodsTradingActivity. Each change is sent at once.
 */
public class TradingSettingActivity extends VideoActionBarActivity {

    /**
     * Request code for ChooseNumberTradesActivity, whose result carries the chosen count in the
     * "number" extra.
     */
    private static final int REQUEST_NUMBER = 1;

    @BindView(R.id.ll_exchange_group)
    LinearLayout llExchangeGroup;
    @BindView(R.id.iv_exchange_group)
    ImageView ivExchangeGroup;
    @BindView(R.id.ll_btc)
    LinearLayout llBtc;
    @BindView(R.id.iv_btc)
    ImageView ivBtc;
    @BindView(R.id.ll_ctc)
    LinearLayout llCtc;
    @BindView(R.id.iv_ctc)
    ImageView ivCtc;
    @BindView(R.id.ll_choose_number)
    LinearLayout llChooseNumber;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_trading_setting)
    RelativeLayout rlTradingSetting;
    @BindView(R.id.rl_inkind_commission)
    RelativeLayout rlInkindCommission;
    @BindView(R.id.tv_nkind_commission)
    TextView tvInkindCommission;
    @BindView(R.id.rl_virtual_commission)
    RelativeLayout rlVirtualCommission;
    @BindView(R.id.tv_virtual_commission)
    TextView tvVirtualCommission;
    @BindView(R.id.ll_btc_set)
    LinearLayout llBtcSet;
    @BindView(R.id.ll_ctc_set)
    LinearLayout llCtcSet;
    @BindView(R.id.tv_relevance_shop_name)
    TextView tvRelevanceShopName;

    private String groupId;
    /**
     * Null until the setup response parses; onViewClicked refuses every action while it is null.
     */
    private CommunityTadeSetUpModel.DataBean setup;
    private int type;
    private int memberNum;
    /**
     * Empty until loaded. An empty commission is shown as blank rather than as a bare "%".
     */
    private String realCommission = "";
    private String virtualCommission = "";
    /** The shop picked in GroupRelevanceShopAty, handed back to it as the current one. */
    private java.io.Serializable relevanceShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_setting);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("交易设置");
        groupId = getIntent().getStringExtra("groupId");
        GroupRequests.send(this, GroupRequests.post(ApiUrls.COMMUNITY_TRADE_SETUP, groupId), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                // Gson maps the whole response body. A null data object leaves the fields and
                // views at their defaults.
                setup = new Gson().fromJson(body.toString(), CommunityTadeSetUpModel.class).getData();
                if (setup == null) return;
                type = setup.getType();
                memberNum = setup.getMemberNum();
                realCommission = setup.getRealCommission();
                virtualCommission = setup.getVirtualCommission();
                tvRelevanceShopName.setText(setup.getShopName());
                show();
            }
        });
    }

    private void show() {
        // Types 0, 1 and 2 each mark one row. The B2C and C2C panels use GONE, so only the chosen
        // type's panel takes space, and type 0 shows neither.
        ivExchangeGroup.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        ivBtc.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        ivCtc.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        llBtcSet.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        llCtcSet.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // Example: memberNum 30 shows "30人", and realCommission "5" shows "5%".
        tvNumber.setText(memberNum + "人");
        tvInkindCommission.setText(TextUtils.isEmpty(realCommission) ? "" : realCommission + "%");
        tvVirtualCommission.setText(TextUtils.isEmpty(virtualCommission) ? "" : virtualCommission + "%");
    }

    /** Sends the given setup; keeps and shows it once taken. */
    private void update(final int newType, final int newMemberNum, final String newReal, final String newVirtual) {
        // All four values are sent together, so one change must pass the current values of the
        // other three, which every caller here does.
        GroupRequests.send(this, GroupRequests.post(ApiUrls.UPDATE_COMMUNITY_TRADE_SETUP, groupId)
                .params("type", newType).params("memberNum", newMemberNum)
                .params("realCommission", newReal).params("virtualCommission", newVirtual), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                // The fields are written only here, after the request's callback, and the views
                // are repainted from them.
                type = newType;
                memberNum = newMemberNum;
                realCommission = newReal;
                virtualCommission = newVirtual;
                show();
            }
        });
    }

    /** Asks for a commission (a percentage); a value typed is sent. */
    private void askCommission(final boolean real) {
        final EditText input = new EditText(this);
        // Decimals are allowed, so a value such as "2.5" can be entered. The field starts with the
        // current value.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(real ? realCommission : virtualCommission);
        new AlertDialog.Builder(this).setTitle(real ? "实物佣金（%）" : "虚拟佣金（%）").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = input.getText().toString().trim();
                        // A blank entry sends nothing. Otherwise only the edited commission
                        // changes and the other is resent as it is. Example: entering "3" for real
                        // goods while virtual is "8" sends realCommission 3 and virtualCommission
                        // 8.
                        if (TextUtils.isEmpty(value)) return;
                        update(type, memberNum, real ? value : realCommission, real ? virtualCommission : value);
                    }
                }).show();
    }

    @OnClick({R.id.ll_exchange_group, R.id.ll_btc, R.id.ll_ctc, R.id.ll_choose_number, R.id.rl_trading_setting, R.id.rl_inkind_commission, R.id.rl_virtual_commission, R.id.rl_relevance_shop})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Without a loaded setup there is no shop id and no set of values to resend, so every
        // click shows a failure toast instead.
        if (setup == null) {
            ToastUtils.show(mContext, "交易设置获取失败");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_exchange_group:
            case R.id.ll_btc:
            case R.id.ll_ctc:
                // Nested ternary: the exchange row gives 0, the B2C row gives 1, and otherwise C2C
                // gives 2.
                update(view.getId() == R.id.ll_exchange_group ? 0 : view.getId() == R.id.ll_btc ? 1 : 2,
                        memberNum, realCommission, virtualCommission);
                break;
            case R.id.ll_choose_number:
                startActivityForResult(new Intent(this, ChooseNumberTradesActivity.class), REQUEST_NUMBER);
                break;
            case R.id.rl_trading_setting:
                // The goods screen gets the shop id from the loaded setup, not from a shop picked
                // later on this screen.
                startActivity(new Intent(this, SetGoodsTradingActivity.class).putExtra("groupId", groupId).putExtra("shopId", setup.getShopId()));
                break;
            case R.id.rl_inkind_commission:
                askCommission(true);
                break;
            case R.id.rl_virtual_commission:
                askCommission(false);
                break;
            case R.id.rl_relevance_shop:
                // relevanceShop is handed back so the picker receives the current choice. It is
                // null until a shop has been picked here.
                startActivityForResult(new Intent(this, GroupRelevanceShopAty.class)
                        .putExtra(GroupRelevanceShopAty.EXTRA_SELECTED_SHOP, relevanceShop), GroupRelevanceShopAty.REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NUMBER && resultCode == RESULT_OK && data != null) {
            // The returned count is sent at once. If "number" is absent, the current memberNum is
            // sent again.
            update(type, data.getIntExtra("number", memberNum), realCommission, virtualCommission);
        } else if (requestCode == GroupRelevanceShopAty.REQUEST_CODE && resultCode == RESULT_OK) {
            // The pick is kept in a field and the label reads as linked. No update request is sent
            // for it here.
            relevanceShop = data.getSerializableExtra(GroupRelevanceShopAty.EXTRA_SELECTED_SHOP);
            tvRelevanceShopName.setText("已关联");
        }
    }
}
