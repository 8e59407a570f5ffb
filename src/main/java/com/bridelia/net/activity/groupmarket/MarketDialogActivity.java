/*
 * Lets the user choose how many of a product to buy and whether to buy alone or as a group. The
 * unit price and the total are recomputed whenever the count text or the buy type changes. The
 * product comes in as JSON, and its name, stock, image and spec text fill the view. Going on
 * checks the count against stock, then passes the product JSON, type, group id, count, spec and
 * unit price to ConfirmOrderActivity and closes this screen.
 */
package com.bridelia.net.activity.groupmarket;

import android.os.Bundle;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.bridelia.net.model.ProductModel;
import com.bridelia.net.utils.ToastUtils;
import com.google.gson.Gson;
import java.math.BigDecimal;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 选择购买方式: how much of a market product ("product") to buy, alone or in a group ("buyType" 1
 * alone, 2 starting a group, 3 joining the group "groupBuyId"), with the total; going on confirms
 * the order.
 */
public class MarketDialogActivity extends BaseActivity {

    @BindView(R.id.dialog_parent)
    RelativeLayout dialogParent;
    @BindView(R.id.rel_child)
    RelativeLayout relChild;
    @BindView(R.id.rel_group)
    RelativeLayout relGroup;
    @BindView(R.id.dialog_ok)
    Button dialogOk;
    @BindView(R.id.dialog_price)
    TextView dialogPrice;
    @BindView(R.id.dialog_strock)
    TextView dialogStrock;
    @BindView(R.id.textView_dialog)
    TextView textViewDialog;
    @BindView(R.id.editText_shop_sku)
    EditText editTextShopSku;
    @BindView(R.id.editText_shop_num)
    EditText editTextShopNum;
    @BindView(R.id.tv_shop_all_price)
    TextView tvShopAllPrice;
    @BindView(R.id.dialog_simple_draweeView)
    SimpleDraweeView dialogSimpleDraweeView;

    private ProductModel.DataBean.PlaceProductBean product;
    /**
     * 1 buys alone; choosing the group sets 2 when no group id was passed and 3 when one was, so
     * the caller's id decides between starting a group and joining one.
     */
    private int buyType;
    /**
     * Null unless the caller names a group to join.
     */
    private String groupBuyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_dialog);
        ButterKnife.bind(this);
        product = new Gson().fromJson(getIntent().getStringExtra("product"), ProductModel.DataBean.PlaceProductBean.class);
        buyType = getIntent().getIntExtra("buyType", 1);
        groupBuyId = getIntent().getStringExtra("groupBuyId");
        textViewDialog.setText(product.getProductName());
        dialogStrock.setText("库存" + product.getStock() + "件");
        if (!TextUtils.isEmpty(product.getImg())) {
            dialogSimpleDraweeView.setImageURI(product.getImg());
        }
        editTextShopSku.setText(product.getSpecifications());
        editTextShopNum.setText("1");
        editTextShopNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the count recomputes the total straight away.
                showPrice();
            }
        });
        showPrice();
    }

    /** The unit price of the way of buying chosen (alone, or in a group) and the total with the postage. */
    private String price() {
        String group = product.getGroupPrice();
        // A product without a group price falls back to the sales price, even for a group buy.
        return buyType == 1 || TextUtils.isEmpty(group) ? product.getSalesPrice() : group;
    }

    private int count() {
        String num = editTextShopNum.getText().toString().trim();
        // isDigitsOnly accepts an empty string, hence the separate empty check, and the limit of
        // five digits keeps parseInt within int range. Example: "12" gives 12, while "", "1a" and
        // "123456" all give 0.
        return TextUtils.isDigitsOnly(num) && !num.isEmpty() && num.length() < 6 ? Integer.parseInt(num) : 0;
    }

    private void showPrice() {
        // The two rows' selected state follows buyType, so the highlight is updated on every
        // recompute.
        relChild.setSelected(buyType == 1);
        relGroup.setSelected(buyType != 1);
        dialogPrice.setText("￥" + price());
        // Example: price "19.90", count 3 and postage 5 give 64.70; a count of 0 shows only the
        // postage.
        BigDecimal total = new BigDecimal(price()).multiply(new BigDecimal(count())).add(BigDecimal.valueOf(product.getPostFree()));
        tvShopAllPrice.setText("合计：￥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    @OnClick({R.id.rel_child, R.id.rel_group, R.id.dialog_ok})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rel_child:
                buyType = 1;
                showPrice();
                break;
            case R.id.rel_group:
                buyType = groupBuyId == null ? 2 : 3;
                showPrice();
                break;
            case R.id.dialog_ok:
                int num = count();
                // 0 covers empty or unreadable input as well as a typed zero.
                if (num < 1) {
                    ToastUtils.show(mContext, "请输入购买数量");
                } else if (num > product.getStock()) {
                    ToastUtils.show(mContext, "库存不足");
                } else {
                    // The original product JSON is forwarded unchanged along with the price string
                    // chosen here, which ConfirmOrderActivity multiplies again to get its total.
                    startActivity(new Intent(this, ConfirmOrderActivity.class)
                            .putExtra("product", getIntent().getStringExtra("product"))
                            .putExtra("buyType", buyType).putExtra("groupBuyId", groupBuyId)
                            .putExtra("num", num).putExtra("sku", editTextShopSku.getText().toString().trim())
                            .putExtra("price", price()));
                    finish();
                }
                break;
            default:
                break;
        }
    }

}
