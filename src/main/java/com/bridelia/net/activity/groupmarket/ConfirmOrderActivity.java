/*
 * Shows one order about to be placed. It lists the product, passed as JSON, with the count, spec
 * text and unit price chosen in MarketDialogActivity, plus the postage and the computed total. The
 * delivery address starts empty and is filled with the first address from
 * AddressActivity.loadAddresses, unless the user has already picked one. It can be replaced
 * through AddressActivity in select mode. Confirming requires an address, posts the order, and
 * hands the returned order id and amount to OrderPayActivity, closing this screen.
 */
package com.bridelia.net.activity.groupmarket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.AddressModel;
import com.bridelia.net.model.ProductModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.google.gson.Gson;
import org.json.JSONException;
import org.json.JSONObject;
import java.math.BigDecimal;
import java.util.List;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 确认订单: the product, the count and the total chosen in MarketDialogActivity, and the delivery
 * address (the first of the user's, or one picked in AddressActivity); confirming places the order,
 * which OrderPayActivity then pays.
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.btn_comfirm_order)
    Button btnComfirmOrder;
    @BindView(R.id.rel_address)
    RelativeLayout relAddress;
    @BindView(R.id.rel_address_none)
    RelativeLayout relAddressNone;
    @BindView(R.id.tv_market_name)
    TextView tvMarketName;
    @BindView(R.id.simple_order)
    SimpleDraweeView simpleOrder;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_sku)
    TextView tvShopSku;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_price_all_bottom)
    TextView tvPriceAllBottom;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_des)
    TextView tvAddressDes;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;

    /**
     * Request code matching AddressActivity's pick in onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 1;

    private ProductModel.DataBean.PlaceProductBean product;
    private int num;
    /**
     * Price times count plus postage, rounded to two places; it is computed once in onCreate and
     * sent as the order's totalAmount.
     */
    private BigDecimal total;
    /**
     * Null until an address is loaded or picked; showAddress and the confirm check both depend on
     * it.
     */
    private AddressModel address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        tvTitleText.setText("确认订单");
        // The product arrives as JSON text, the same text MarketDialogActivity forwarded
        // unchanged.
        product = new Gson().fromJson(getIntent().getStringExtra("product"), ProductModel.DataBean.PlaceProductBean.class);
        num = getIntent().getIntExtra("num", 1);
        String price = getIntent().getStringExtra("price");
        // Example: price "19.90", num 3 and postage 5 give 59.70 plus 5, shown as 64.70.
        // BigDecimal keeps the cents exact, and the price is the string chosen earlier, so the
        // group or single price decided there carries over.
        total = new BigDecimal(price).multiply(new BigDecimal(num)).add(BigDecimal.valueOf(product.getPostFree())).setScale(2, BigDecimal.ROUND_HALF_UP);
        tvMarketName.setText(product.getShopName());
        if (!TextUtils.isEmpty(product.getImg())) {
            simpleOrder.setImageURI(product.getImg());
        }
        tvShopName.setText(product.getProductName());
        tvShopSku.setText(getIntent().getStringExtra("sku"));
        // Unit and line price show the same figure; only the total includes the count and the
        // postage.
        tvUnitPrice.setText("￥" + price);
        tvPrice.setText("￥" + price);
        tvShopNum.setText("x" + num);
        tvFree.setText("￥" + product.getPostFree());
        tvPriceAll.setText("￥" + total.toPlainString());
        tvPriceAllBottom.setText("合计：￥" + total.toPlainString());
        // Called before the load so that the no-address panel shows while the list is being
        // fetched.
        showAddress();
        AddressActivity.loadAddresses(this, new AddressActivity.OnAddresses() {
            @Override
            public void onAddresses(List<AddressModel> addresses) {
                // The default only fills an empty slot, so an address already picked in
                // AddressActivity is not overwritten by a late reply; an empty list leaves the
                // no-address panel showing.
                if (address == null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                    showAddress();
                }
            }
        });
    }

    private void showAddress() {
        // Exactly one of the two panels is visible at a time, and both open the address picker.
        relAddress.setVisibility(address == null ? View.GONE : View.VISIBLE);
        relAddressNone.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address != null) {
            tvAddressName.setText(address.getName());
            tvAddressPhone.setText(address.getMobile());
            // Region and street are joined with no separator, the same way they are joined for
            // OrderPayActivity.
            tvAddressDes.setText(address.getRecAddress() + address.getDetAddress());
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_comfirm_order, R.id.rel_address, R.id.rel_address_none})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel_address:
            case R.id.rel_address_none:
                // select true makes AddressActivity return a tapped row instead of ignoring the
                // tap.
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("select", true), REQUEST_ADDRESS);
                break;
            case R.id.btn_comfirm_order:
                // A second tap close after the first is dropped, so the order is not placed twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (address == null) {
                    ToastUtils.show(mContext, "请选择收货地址");
                    return;
                }
                placeOrder();
                break;
            default:
                break;
        }
    }

    /** Places the order ("buyType" 1 alone, 2 starting a group, 3 joining "groupBuyId"); paying it comes next. */
    private void placeOrder() {
        PostRequest request = OkGo.post(ApiUrls.ADD_ORDER);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.params("productId", product.getProductId());
        request.params("shopId", product.getShopId());
        request.params("productNum", num);
        request.params("productSpec", getIntent().getStringExtra("sku"));
        // Defaults to 1, buying alone, when absent, the same default MarketDialogActivity uses.
        request.params("buyType", getIntent().getIntExtra("buyType", 1));
        // Sent as given, so it is null unless an existing group is being joined.
        request.params("groupBuyId", getIntent().getStringExtra("groupBuyId"));
        request.params("addressId", address.getAddressId());
        // The total computed on this screen is what the order states as its amount.
        request.params("totalAmount", total.toPlainString());
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    JSONObject data = body.optJSONObject("data");
                    // Without success or a data object, the server's message is shown, or a
                    // default when there is none, and the screen stays open for another try.
                    if (!body.optBoolean("success") || data == null) {
                        ToastUtils.show(mContext, body.optString("message", "下单失败"));
                        return;
                    }
                    // The server's totalAmount is preferred for payment; the local total is the
                    // fallback when the reply lacks it.
                    startActivity(new Intent(mContext, OrderPayActivity.class)
                            .putExtra("orderId", data.optString("orderId"))
                            .putExtra("money", data.optString("totalAmount", total.toPlainString()))
                            .putExtra("sellerMemberId", product.getMemberId())
                            .putExtra("productName", product.getProductName())
                            .putExtra("buyType", getIntent().getIntExtra("buyType", 1))
                            .putExtra("namePhone", address.getName() + " " + address.getMobile())
                            .putExtra("address", address.getRecAddress() + address.getDetAddress()));
                    // Finishing means that going back from payment does not return to an order
                    // already placed.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            // A picked address always replaces the current one, including a default loaded
            // earlier.
            address = (AddressModel) data.getSerializableExtra("address");
            showAddress();
        }
    }

}
