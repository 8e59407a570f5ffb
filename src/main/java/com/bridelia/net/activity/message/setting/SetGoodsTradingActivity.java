/*
 * Loads the group's trading settings and goods, and saves every change the user makes straight
 * away. The change can be a goods kind, the switch, a removal or an added product. Each save sends
 * the whole current state, meaning the kind, the switch and all listed product ids. Views are
 * redrawn through show only after the server accepts. Products to add come from a separate load of
 * the tied shop's goods on sale, which the product picker receives and returns one pick from.
 */
package com.bridelia.net.activity.message.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.message.ProductListAty;
import com.bridelia.net.adapter.GoodsTradingAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.model.GoodsTradingModel;
import com.bridelia.net.model.ProductListModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易商品设置: what the group ("groupId") trades: physical (productType 0) or virtual goods (1),
 * and whether only the goods listed here (isSpecifiedProduct); goods are added from the tied
 * shop's ("shopId") products and removed from the list. Each change is sent at once.
 */
public class SetGoodsTradingActivity extends BaseActivity {

    /**
     * Matches the product picker's result in onActivityResult.
     */
    private static final int REQUEST_PRODUCT = 1;

    @BindView(R.id.iv_physical_goods)
    ImageView ivPhysicalGoods;
    @BindView(R.id.tv_physical_goods)
    TextView tvPhysicalGoods;
    @BindView(R.id.ll_physical_goods)
    LinearLayout llPhysicalGoods;
    @BindView(R.id.iv_virtual_merchandise)
    ImageView ivVirtualMerchandise;
    @BindView(R.id.tv_virtual_merchandise)
    TextView tvVirtualMerchandise;
    @BindView(R.id.ll_virtual_merchandise)
    LinearLayout llVirtualMerchandise;
    @BindView(R.id.sb_button)
    SwitchButton sbButton;
    @BindView(R.id.tv_add_commodity)
    TextView tvAddCommodity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    private String groupId;
    /**
     * 0 means physical goods and 1 means virtual. It and the switch flag stay 0 until the settings
     * load.
     */
    private int productType;
    private int isSpecifiedProduct;
    /**
     * The goods shown in the list and sent as productIds. The adapter holds this same list.
     */
    private final List<GoodsTradingModel> goods = new ArrayList<>();
    /**
     * Candidates for the product picker, filled only by loadShopGoods.
     */
    private final ArrayList<GoodsTradingModel> shopGoods = new ArrayList<>();
    private GoodsTradingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_goods_trading);
        ButterKnife.bind(this);
        tvTitleText.setText("交易商品");
        groupId = getIntent().getStringExtra("groupId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsTradingAdapter(this, goods);
        adapter.setDeleteListener(new GoodsTradingAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The item leaves the list at once, but the list is redrawn only when the update
                // succeeds.
                goods.remove(position);
                update();
            }
        });
        recyclerView.setAdapter(adapter);
        sbButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the switch state right away. show sets the switch without events, so a
                // redraw does not send again.
                isSpecifiedProduct = isChecked ? 1 : 0;
                update();
            }
        });
        GroupRequests.send(this, GroupRequests.post(ApiUrls.PRODUCT_LIST, groupId), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                // The whole response body is parsed into ProductListModel, and only its data part
                // is used.
                ProductListModel.DataBean data = new Gson().fromJson(body.toString(), ProductListModel.class).getData();
                if (data == null) return;
                productType = data.getProductType();
                isSpecifiedProduct = data.getIsSpecifiedProduct();
                // Appends the loaded goods to the list the adapter holds before show redraws it.
                if (data.getList() != null) goods.addAll(data.getList());
                show();
            }
        });
        // Runs alongside the settings load. Until it returns, adding a product reports that the
        // shop has nothing on sale.
        loadShopGoods();
    }

    /** The tied shop's products on sale, to add from. */
    private void loadShopGoods() {
        PostRequest request = OkGo.post(ApiUrls.SHOP_GOODS_LIST);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.params("shopId", getIntent().getStringExtra("shopId"));
        // Asks for goods on sale (onandOffType 1), first page only, up to 100 items.
        request.params("onandOffType", 1);
        request.params("pageSize", 100);
        request.params("pageNum", 1);
        GroupRequests.send(this, request, new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                List<GoodsTradingModel> list = new Gson().fromJson(body.optString("data"), new TypeToken<List<GoodsTradingModel>>() {
                }.getType());
                // Clearing first means a repeated load replaces the candidates instead of doubling
                // them.
                shopGoods.clear();
                if (list != null) shopGoods.addAll(list);
            }
        });
    }

    private void show() {
        // Only the chosen kind's mark shows. INVISIBLE keeps the row layout unchanged, and a type
        // other than 0 or 1 shows neither mark.
        ivPhysicalGoods.setVisibility(productType == 0 ? View.VISIBLE : View.INVISIBLE);
        ivVirtualMerchandise.setVisibility(productType == 1 ? View.VISIBLE : View.INVISIBLE);
        sbButton.setCheckedImmediatelyNoEvent(isSpecifiedProduct == 1);
        adapter.notifyDataSetChanged();
    }

    /** Sends the kind of goods, the choice and the goods listed; shows them once taken. */
    private void update() {
        // The listed goods' ids are joined with commas, for example "7,9". An empty list sends an
        // empty string.
        StringBuilder ids = new StringBuilder();
        for (GoodsTradingModel product : goods) {
            if (ids.length() > 0) ids.append(',');
            ids.append(product.getProductId());
        }
        GroupRequests.send(this, GroupRequests.post(ApiUrls.UPDATE_TRADE_GOODS, groupId)
                .params("productType", productType).params("isSpecifiedProduct", isSpecifiedProduct)
                .params("productIds", ids.toString()), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                show();
            }
        });
    }

    @OnClick({R.id.ll_physical_goods, R.id.ll_virtual_merchandise, R.id.tv_add_commodity, R.id.iv_back})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_physical_goods:
            case R.id.ll_virtual_merchandise:
                // The physical row sets 0 and the virtual row sets 1, then the change is sent at
                // once.
                productType = view.getId() == R.id.ll_physical_goods ? 0 : 1;
                update();
                break;
            case R.id.tv_add_commodity:
                // Shows the empty-shop prompt both when the shop has no goods on sale and when
                // they have not loaded yet.
                if (shopGoods.isEmpty()) {
                    ToastUtils.show(mContext, "关联店铺暂无在售商品");
                } else {
                    // The candidate list is passed as Serializable, which ArrayList implements.
                    startActivityForResult(new Intent(this, ProductListAty.class).putExtra("produstList", (Serializable) shopGoods), REQUEST_PRODUCT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries data is taken. It is appended to the list and the
        // whole list is sent again.
        if (requestCode == REQUEST_PRODUCT && resultCode == RESULT_OK && data != null) {
            goods.add((GoodsTradingModel) data.getSerializableExtra("goodsTradingModel"));
            update();
        }
    }
}
