/*
 * Shows one product of a group market and lets the user buy it alone, start a group, join a listed
 * group or message its seller, while its managers switch it on and off sale. initView reads the
 * "productId" extra, attaches both lists and fires two independent requests. loadProduct fills the
 * product views through show, and loadGroups fills the shared groups list that the inner
 * GroupsAdapter reads. Buying, chatting and the shelf switch need product, which stays null until
 * the detail reply arrives, so those paths check it first. Buying hands the product as JSON, with
 * a buy type and group id, to MarketDialogActivity.
 */
package com.bridelia.net.activity.groupmarket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.message.SingleChatActivity;
import com.bridelia.net.adapter.PhotoAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.ProductModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.google.gson.Gson;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 团购商品详情: a product of a group's market ("productId"): its pictures and prices alone and in a
 * group, the groups being formed for it; the user buys it alone, starts a group or joins one,
 * asks its seller; its managers take it on and off sale.
 */
public class MarketShopDetailAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_market_price_tuan)
    TextView tvMarketPriceTuan;
    @BindView(R.id.tv_market_price_buy)
    TextView tvMarketPriceBuy;
    @BindView(R.id.lin_market_tuan)
    LinearLayout linMarketTuan;
    @BindView(R.id.lin_market_buy)
    LinearLayout linMarketBuy;
    @BindView(R.id.tv_pin_tuan_more)
    TextView tvPinTuanMore;
    @BindView(R.id.recycler_view_pin_tuan)
    RecyclerView recyclerViewPinTuan;
    @BindView(R.id.lin_market_ke_fu)
    LinearLayout linMarketKeFu;
    @BindView(R.id.recycler_view_image)
    RecyclerView recyclerViewImage;
    @BindView(R.id.tv_pintuan_num)
    TextView tvPintuanNum;
    @BindView(R.id.simple_cover)
    SimpleDraweeView simpleCover;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_market_price_old)
    TextView tvMarketPriceOld;
    @BindView(R.id.tv_market_price_new)
    TextView tvMarketPriceNew;
    @BindView(R.id.tv_shop_free)
    TextView tvShopFree;
    @BindView(R.id.tv_shop_ku_cun)
    TextView tvShopKuCun;
    @BindView(R.id.tv_shop_sku)
    TextView tvShopSku;
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;
    @BindView(R.id.btn_sold_out)
    Button btnSoldOut;
    @BindView(R.id.btn_sold_out_true)
    Button btnSoldOutTrue;
    @BindView(R.id.btn_none)
    Button btnNone;
    @BindView(R.id.lin_market_bottom)
    LinearLayout linMarketBottom;
    @BindView(R.id.lin_pin_tuan)
    LinearLayout linPinTuan;
    @BindView(R.id.ll_group_price)
    LinearLayout llGroupPrice;
    @BindView(R.id.iv_header)
    SimpleDraweeView ivHeader;

    /**
     * Read once from the launching intent; both requests send it, so it must be set before
     * loadProduct and loadGroups run.
     */
    private String productId;
    /**
     * Null until a successful detail reply reaches show; buy, the chat button and the shelf
     * buttons all check it, and setShelf reads its member and product ids.
     */
    private ProductModel.DataBean.PlaceProductBean product;
    /**
     * Backs imageAdapter; show refills this same list in place, so the adapter keeps its reference
     * and only needs notifyDataSetChanged.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();
    private PhotoAdapter<String> imageAdapter;
    /** The groups of the product being formed, as the server lists them. */
    private final List<JSONObject> groups = new ArrayList<>();
    /**
     * False limits the list to at most two groups; tv_pin_tuan_more flips it and getItemCount
     * reads it.
     */
    private boolean allGroupsShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_market);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The adapters are attached before the two loads so that the replies only have to notify them,
     * and productId is stored first because both requests put it in their params.
     */
    private void initView() {
        tvTitleText.setText("商品详情");
        productId = getIntent().getStringExtra("productId");
        recyclerViewImage.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewImage.setNestedScrollingEnabled(false);
        imageAdapter = new PhotoAdapter<>(R.layout.item_detail_simple, imageUrls);
        recyclerViewImage.setAdapter(imageAdapter);
        recyclerViewPinTuan.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPinTuan.setAdapter(new GroupsAdapter());
        // The two requests are independent, so either reply may arrive first; neither touches the
        // other's views.
        loadProduct();
        loadGroups();
    }

    private void loadProduct() {
        PostRequest request = OkGo.post(ApiUrls.PRODUCT_DETAIL);
        request.params("productId", productId);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The whole body is parsed with Gson; the screen is filled only when the reply
                // parses, reports success and carries data, otherwise a toast shows and product
                // stays null.
                ProductModel model = new Gson().fromJson(response.body(), ProductModel.class);
                if (model == null || !model.isSuccess() || model.getData() == null) {
                    ToastUtils.show(mContext, "商品信息获取失败");
                    return;
                }
                show(model.getData());
            }
        });
    }

    /** The product, its prices alone and in a group, and what the user may do: buy or start a group, or, for its managers, take it on and off sale. */
    private void show(ProductModel.DataBean data) {
        // Stored so that later clicks can use the product after this method returns.
        product = data.getPlaceProduct();
        if (!TextUtils.isEmpty(product.getImg())) {
            simpleCover.setImageURI(product.getImg());
        }
        tvShopName.setText(product.getProductName());
        // An empty group price is shown as "0" rather than passed on empty; the sales price is
        // passed to formatPrice as given.
        String groupPrice = TextUtils.isEmpty(product.getGroupPrice()) ? "0" : product.getGroupPrice();
        tvMarketPriceBuy.setText(ScreenUtils.formatPrice(product.getSalesPrice()));
        tvMarketPriceTuan.setText(ScreenUtils.formatPrice(groupPrice));
        // The old and new price pair repeats the sales and group prices already shown on the two
        // buy buttons.
        tvMarketPriceOld.setText(ScreenUtils.formatPrice(product.getSalesPrice()));
        tvMarketPriceNew.setText(ScreenUtils.formatPrice(groupPrice));
        tvShopFree.setText("运费:" + product.getPostFree());
        tvShopKuCun.setText("库存:" + product.getStock());
        tvShopSku.setText(product.getSpecifications());
        tvShopContent.setText(product.getProductDesc());
        // Clearing before refilling means a repeated call never duplicates pictures; a null image
        // list leaves the list empty.
        imageUrls.clear();
        if (product.getImgs() != null) imageUrls.addAll(product.getImgs());
        imageAdapter.notifyDataSetChanged();
        // The bottom bar appears only once product data exists.
        linMarketBottom.setVisibility(View.VISIBLE);
        // Only an on-and-off value of 1 counts as on sale; any other value is treated as off sale.
        boolean onSale = product.getOnandOff() == 1;
        // Managers never see the buy buttons, and exactly one shelf button shows: btn_sold_out
        // while on sale, btn_sold_out_true while off. Other users see the buy buttons only while
        // on sale, otherwise btnNone with 商品已下架, and never the shelf buttons.
        if (data.isManager()) {
            linMarketBuy.setVisibility(View.GONE);
            linMarketTuan.setVisibility(View.GONE);
            btnSoldOut.setVisibility(onSale ? View.VISIBLE : View.GONE);
            btnSoldOutTrue.setVisibility(onSale ? View.GONE : View.VISIBLE);
        } else {
            linMarketBuy.setVisibility(onSale ? View.VISIBLE : View.GONE);
            linMarketTuan.setVisibility(onSale ? View.VISIBLE : View.GONE);
            btnNone.setVisibility(onSale ? View.GONE : View.VISIBLE);
            btnNone.setText("商品已下架");
            btnSoldOut.setVisibility(View.GONE);
            btnSoldOutTrue.setVisibility(View.GONE);
        }
    }

    private void loadGroups() {
        PostRequest request = OkGo.post(ApiUrls.GROUP_BUY_LIST);
        request.params("productId", productId);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A missing or non-array "data" leaves the list empty, so the section hides; a
                    // body that fails to parse throws before the clear, so the previous groups and
                    // views stay as they were.
                    JSONArray list = new JSONObject(response.body()).optJSONArray("data");
                    groups.clear();
                    for (int i = 0; list != null && i < list.length(); i++) {
                        groups.add(list.getJSONObject(i));
                    }
                    // The count uses every listed group, not only the two shown while collapsed.
                    tvPintuanNum.setText(groups.size() + "人在拼单，可直接参与");
                    linPinTuan.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
                    // The toggle only appears when there are more groups than the collapsed limit
                    // of two; with exactly two it stays hidden.
                    tvPinTuanMore.setVisibility(groups.size() > 2 ? View.VISIBLE : View.GONE);
                    recyclerViewPinTuan.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Buying: "buyType" 1 alone, 2 starting a group, 3 joining the group "groupBuyId". */
    private void buy(int buyType, String groupBuyId) {
        // Without product there is nothing to hand to MarketDialogActivity, so the same failure
        // toast as the load shows instead.
        if (product == null) {
            ToastUtils.show(mContext, "商品信息获取失败");
            return;
        }
        // The product travels as a Gson JSON string; groupBuyId is null for buy types 1 and 2 and
        // set only when joining.
        startActivity(new Intent(this, MarketDialogActivity.class).putExtra("product", new Gson().toJson(product))
                .putExtra("buyType", buyType).putExtra("groupBuyId", groupBuyId));
    }

    @OnClick({R.id.iv_back, R.id.lin_market_tuan, R.id.lin_market_buy, R.id.tv_pin_tuan_more, R.id.lin_market_ke_fu, R.id.btn_sold_out, R.id.btn_sold_out_true})
    public void onViewClick(View view) {
        // Taps that ClickUtils.isFastClick flags are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_market_tuan:
                // The group button starts a new group (buy type 2) and the plain buy button buys
                // alone (1); joining an existing group goes through PintuanDetailActivity instead.
                buy(2, null);
                break;
            case R.id.lin_market_buy:
                buy(1, null);
                break;
            case R.id.tv_pin_tuan_more:
                // Toggling only changes getItemCount's limit; the groups are not requested again.
                allGroupsShown = !allGroupsShown;
                tvPinTuanMore.setText(allGroupsShown ? "收起" : "查看更多");
                recyclerViewPinTuan.getAdapter().notifyDataSetChanged();
                break;
            case R.id.lin_market_ke_fu:
                // The chat is addressed with the product's member id and shop name, so it waits
                // for the detail reply.
                if (product != null) {
                    startActivity(new Intent(this, SingleChatActivity.class)
                            .putExtra("receiverMemberId", product.getMemberId())
                            .putExtra("receiverName", product.getShopName()));
                }
                break;
            case R.id.btn_sold_out:
            case R.id.btn_sold_out_true:
                if (product != null) {
                    // The on-sale button sends 1 and the off-sale button sends 0, matching the
                    // onSale test in show.
                    setShelf(view.getId() == R.id.btn_sold_out_true ? 1 : 0);
                }
                break;
            default:
                break;
        }
    }

    /** Puts the product on sale (1) or takes it off (0). */
    private void setShelf(final int onandOff) {
        PostRequest request = OkGo.post(ApiUrls.PRODUCT_ON_AND_OFF);
        request.params("memberId", product.getMemberId());
        request.params("productId", product.getProductId());
        request.params("onandOff", onandOff);
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    // Only a true success flag changes the buttons: after putting on sale (1) the
                    // off-sale button shows, after taking off (0) the on-sale button shows,
                    // mirroring show's manager branch; any other reply shows the server's message.
                    if (body.optBoolean("success")) {
                        ToastUtils.show(mContext, onandOff == 1 ? "商品上架成功" : "商品下架成功");
                        btnSoldOut.setVisibility(onandOff == 1 ? View.VISIBLE : View.GONE);
                        btnSoldOutTrue.setVisibility(onandOff == 1 ? View.GONE : View.VISIBLE);
                    } else {
                        ToastUtils.show(mContext, body.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The groups being formed: who started each, how many it still needs; a tap joins it. */
    private class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row uses a plain anonymous ViewHolder, and its views are looked up by id on
            // every bind rather than kept in the holder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pintuan, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position is always below getItemCount, which never exceeds groups.size(), so this
            // lookup stays in range.
            final JSONObject group = groups.get(position);
            ((SimpleDraweeView) holder.itemView.findViewById(R.id.simple_header)).setImageURI(group.optString("memberUrl"));
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(group.optString("memberNick"));
            ((TextView) holder.itemView.findViewById(R.id.tv_need)).setText("还差" + group.optInt("needNum") + "人拼成");
            // A listener is set on each bind so that a recycled row opens the group now bound to
            // it, not the one it showed before.
            holder.itemView.findViewById(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row opens the group's detail screen, where joining happens, rather than
                    // buying here.
                    startActivity(new Intent(mContext, PintuanDetailActivity.class).putExtra("groupBuyId", group.optString("groupBuyId")));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Example: five groups show two when collapsed and all five when expanded; one group
            // shows one either way, and none shows nothing.
            return allGroupsShown ? groups.size() : Math.min(2, groups.size());
        }
    }
}
