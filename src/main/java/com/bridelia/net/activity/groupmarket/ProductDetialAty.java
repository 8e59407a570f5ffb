/*
 * Shows one product's detail screen. onCreate reads the productId extra, sets up the title and the
 * image list, then posts a detail request whose response is parsed into ProductModel and drawn by
 * fillProductDetail. fillProductDetail stores the product in placeProduct, which every click
 * action and the shelf-status request read afterwards; until a response has filled it, those
 * actions only show a failure toast. The bottom bar depends on the response's manager flag and the
 * product's onandOff value: managers get an off-shelf or on-shelf button, others get buy and shop
 * links or a removed-from-shelf notice. Shelf changes go through setShelfStatus, which swaps the
 * two manager buttons and broadcasts a RefreshEvent on success.
 */
package com.bridelia.net.activity.groupmarket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.his.HisShopActivity;
import com.bridelia.net.activity.my.CommomWebViewAty;
import com.bridelia.net.activity.my.shop.MyShopContactsFragment;
import com.bridelia.net.adapter.PhotoAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ProductModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */

public class ProductDetialAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    /**
     * Adapter for the vertical list of detail images. It is built over imageUrls, so images appear
     * by adding to that same list and calling notifyDataSetChanged.
     */
    private PhotoAdapter adapter;

    /**
     * Product id passed by the caller as the productId extra and sent with the detail request;
     * null if the extra is absent.
     */
    private String productId;

    private ArrayList<String> imageUrls;

    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    /**
     * These three fields carry no binding annotation here; ProductDetialAty_ViewBinding assigns
     * them along with the annotated ones.
     */
    TextView tvPinTuanMore;
    RecyclerView recyclerViewPinTuan;
    LinearLayout linMarketKeFu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_market);
        // Binding must run before initViews, which touches tvTitleText, recyclerViewImage and
        // llGroupPrice; those fields are null until it has run.
        ButterKnife.bind(this);
        productId = getIntent().getStringExtra("productId");
        initViews();

        // The request starts only after imageUrls and the adapter exist, because its callback
        // appends to imageUrls and notifies the adapter.
        requestProductDetail();
    }

    private void initViews() {
        tvTitleText.setText("商品详情");

        initRecyclerView();

        // The group-price row is hidden on this screen, though fillProductDetail still writes
        // group prices into the tuan and new-price views.
        llGroupPrice.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        imageUrls = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewImage.setLayoutManager(manager);
        // PhotoAdapter is given imageUrls itself, so a later addAll on that list followed by
        // notifyDataSetChanged updates the rows.
        adapter = new PhotoAdapter<>(R.layout.item_detail_simple, imageUrls);
        recyclerViewImage.setAdapter(adapter);
        // Nested scrolling is turned off so the image list does not scroll on its own inside the
        // page.
        recyclerViewImage.setNestedScrollingEnabled(false);
    }

    private void requestProductDetail() {
        // Posts productId and the logged-in member's id, and tags the request with this activity
        // so OkGo can cancel it by that tag.
        PostRequest request = OkGo.post(ApiUrls.PRODUCT_DETAIL).tag(this).params("productId", productId, new boolean[0]).params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0]);
        request.execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    final JSONObject shopObject = new JSONObject(response.body());
                    JSONObject jsonObject = shopObject.optJSONObject("data");
                    // The server's success flag decides between drawing the product and showing
                    // the server's message as a toast.
                    boolean success = shopObject.optBoolean("success");
                    if (success) {
                        // The whole body, not only its data object, is mapped onto ProductModel;
                        // getData() then supplies the product and the manager flag.
                        ProductModel productModel = new Gson().fromJson(response.body(), ProductModel.class);
                        fillProductDetail(productModel);
                    } else {
                        ToastUtils.show(shopObject.optString("message"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Response<String> response) {
                // Errors go to ResponseCallback's own handling; nothing extra is shown here.
                super.onError(response);
            }
        });
    }

    @BindView(R.id.recycler_view_image)
    RecyclerView recyclerViewImage;

    @BindView(R.id.tv_pintuan_num)
    TextView tvPintuanNum;
    @BindView(R.id.simple_cover)
    SimpleDraweeView simpleCover;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_market_price_tuan)
    TextView tvMarketPriceTuan;
    @BindView(R.id.tv_market_price_buy)
    TextView tvMarketPriceBuy;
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
    @BindView(R.id.lin_buy)
    LinearLayout linBuy;
    @BindView(R.id.btn_none)
    Button btnNone;
    @BindView(R.id.lin_market_buy)
    LinearLayout linMarketBuy;
    @BindView(R.id.lin_shop_home)
    LinearLayout linShopHome;
    @BindView(R.id.lin_market_tuan)
    LinearLayout linMarketTuan;
    @BindView(R.id.lin_market_bottom)
    LinearLayout linMarketBottom;
    @BindView(R.id.lin_pin_tuan)
    LinearLayout linPinTuan;
    @BindView(R.id.ll_group_price)
    LinearLayout llGroupPrice;
    @BindView(R.id.iv_header)
    SimpleDraweeView ivHeader;
    @BindView(R.id.lin_imgs)
    LinearLayout linImgs;
    @BindView(R.id.tvSpreadId)
    TextView tvSpreadId;

    /**
     * Product from the last successful detail response. It stays null until then, and every click
     * action and setShelfStatus read it.
     */
    private ProductModel.DataBean.PlaceProductBean placeProduct;

    /**
     * Returns silently when the model or its data is missing, and shows a "product info failed"
     * toast when the product itself is missing.
     */
    private void fillProductDetail(ProductModel productModel) {
        if (productModel == null) {
            return;
        }
        if (productModel.getData() == null) {
            return;
        }

        placeProduct = productModel.getData().getPlaceProduct();
        if (placeProduct == null) {
            ToastUtils.show("商品信息获取失败");
            return;
        }

        String img = placeProduct.getImg();
        if (!TextUtils.isEmpty(img)) {
            simpleCover.setImageURI(img);
        }

        tvShopName.setText(placeProduct.getProductName());
        // The sales price fills both the buy and old-price views, and the group price fills both
        // the tuan and new-price views.
        tvMarketPriceBuy.setText(ScreenUtils.formatPrice((String.valueOf(placeProduct.getSalesPrice()))));
        String groupPrice = placeProduct.getGroupPrice();
        // An empty group price is shown as zero: a groupPrice of "" becomes "0" before it reaches
        // formatPrice.
        if (StringUtils.isEmpty(groupPrice)) {
            groupPrice = "0";
        }
        tvMarketPriceTuan.setText(ScreenUtils.formatPrice((String.valueOf(groupPrice))));
        tvMarketPriceOld.setText(ScreenUtils.formatPrice((String.valueOf(placeProduct.getSalesPrice()))));
        tvMarketPriceNew.setText(ScreenUtils.formatPrice((String.valueOf(groupPrice))));
        // Freight and stock are shown with fixed Chinese labels in front of the raw model values.
        tvShopFree.setText("运费:" + placeProduct.getPostFree());
        tvShopKuCun.setText("库存:" + placeProduct.getStock());
        tvShopSku.setText(placeProduct.getSpecifications());
        tvShopContent.setText(placeProduct.getProductDesc());
        // The promotion-id line shows only when a current spread record exists and its id is
        // non-empty; otherwise it is hidden.
        if (placeProduct.getCurrentSpreadRecord() != null) {
            if (!TextUtils.isEmpty(placeProduct.getCurrentSpreadRecord().getId())) {
                tvSpreadId.setVisibility(View.VISIBLE);
                tvSpreadId.setText("推广ID：" + placeProduct.getCurrentSpreadRecord().getId());
            } else {
                tvSpreadId.setVisibility(View.GONE);
            }
        } else {
            tvSpreadId.setVisibility(View.GONE);
        }
        // Gallery images are appended to the shared list, and the whole image section is hidden
        // when the response brings none.
        if (placeProduct.getImgs() != null) {
            imageUrls.addAll(placeProduct.getImgs());
        }
        if (imageUrls.size() > 0) {
            linImgs.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            linImgs.setVisibility(View.GONE);
        }

        linMarketBottom.setVisibility(View.VISIBLE);
        // Manager view: the buy bar is hidden and one shelf button is shown, chosen by onandOff (1
        // means on shelf, matching the status comment in onViewClick). For example, onandOff 1
        // shows the off-shelf button, and any other value shows the on-shelf button.
        if (productModel.getData().isManager()) {
            if (placeProduct.getOnandOff() == 1) {
                linBuy.setVisibility(View.GONE);
                btnSoldOut.setVisibility(View.VISIBLE);//显示下架
                btnSoldOutTrue.setVisibility(View.GONE);
             } else {
                linBuy.setVisibility(View.GONE);
                btnSoldOut.setVisibility(View.GONE);
                btnSoldOutTrue.setVisibility(View.VISIBLE);//显示上架按钮
           }
        } else {
            // Buyer view: an on-shelf product shows the buy and shop-home links; any other
            // onandOff hides both and shows btnNone with the text "product removed from shelf".
            if (placeProduct.getOnandOff() == 1) {
                linBuy.setVisibility(View.VISIBLE);
                btnNone.setVisibility(View.GONE);
                linMarketBuy.setVisibility(View.VISIBLE);
                linShopHome.setVisibility(View.VISIBLE);
                linMarketTuan.setVisibility(View.GONE);
                btnSoldOut.setVisibility(View.GONE);
                btnSoldOutTrue.setVisibility(View.GONE);

            } else {
                linBuy.setVisibility(View.VISIBLE);
                btnNone.setText("商品已下架");
                btnNone.setVisibility(View.VISIBLE);
                linMarketBuy.setVisibility(View.GONE);
                linShopHome.setVisibility(View.GONE);
                linMarketTuan.setVisibility(View.GONE);
                btnSoldOut.setVisibility(View.GONE);
                btnSoldOutTrue.setVisibility(View.GONE);

             }
        }
    }

    /**
     * Each product action first checks placeProduct, so a click made before the detail has arrived
     * only shows a toast.
     */
    @OnClick({R.id.iv_back, R.id.btn_sold_out, R.id.btn_sold_out_true, R.id.lin_shop_home, R.id.lin_market_buy, R.id.lin_market_ke_fu})
    public void onViewClick(View view) {
        // The click is dropped whenever ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sold_out://下架
                if (StringUtils.isEmpty(placeProduct) || placeProduct == null) {
                    ToastUtils.show("商品信息获取失败");
                    return;
                }
                // Taking the product off the shelf asks for confirmation first, while putting it
                // back on calls setShelfStatus(1) directly below.
                showOffShelfDialog(this);
                break;
            case R.id.btn_sold_out_true://上架
                if (StringUtils.isEmpty(placeProduct) || placeProduct == null) {
                    ToastUtils.show("商品信息获取失败");
                    return;
                }

                setShelfStatus(1);//上下架状态 0下架，1上架
                break;
            case R.id.lin_market_buy://跳转购买
                if (StringUtils.isEmpty(placeProduct) || placeProduct == null) {
                    ToastUtils.show("商品信息获取失败");
                    return;
                }

                // A non-empty buying link opens in the in-app web view titled with the product
                // name. Without one, the seller's contact sheet opens in the bottom sheet, keyed
                // by shopId and memberId.
                if (!TextUtils.isEmpty(placeProduct.getBuyingLinkUrl())) {
                    startActivity(new Intent(this, CommomWebViewAty.class)
                            .putExtra("webViewUrl", placeProduct.getBuyingLinkUrl())
                            .putExtra("title", placeProduct.getProductName()));
                } else {
                    MyShopContactsFragment contactsFragment = new MyShopContactsFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", placeProduct.getShopId());
                    bundle.putString("memberId", placeProduct.getMemberId());
                    contactsFragment.setArguments(bundle);

                    contactsFragment.show(getSupportFragmentManager(), R.id.bottomsheet);
                }

                break;
            case R.id.lin_shop_home:
                if (StringUtils.isEmpty(placeProduct) || placeProduct == null) {
                    ToastUtils.show("商品信息获取失败");
                    return;
                }

                // If a HisShopActivity is already in the task, CLEAR_TOP finishes the screens
                // above it rather than stacking another copy.
                startActivity(new Intent(this, HisShopActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("shopId", placeProduct.getShopId()));
                break;

            case R.id.lin_market_ke_fu:
                if (StringUtils.isEmpty(placeProduct) || placeProduct == null) {
                    ToastUtils.show("商家信息获取失败");
                    return;
                }
                // The contact sheet opens only when getEasemobUserName() is non-empty; otherwise a
                // "user is not online" toast is shown.
                if (!TextUtils.isEmpty(placeProduct.getEasemobUserName())) {
                    MyShopContactsFragment contactsFragment = new MyShopContactsFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", placeProduct.getShopId());
                    bundle.putString("memberId", placeProduct.getMemberId());
                    contactsFragment.setArguments(bundle);

                    contactsFragment.show(getSupportFragmentManager(), R.id.bottomsheet);
                } else {
                    ToastUtils.show("此用户不在线");
                }

                break;

        }
    }

    /**
     * 商品下架提示
     *
     * @param context
     */
    private void showOffShelfDialog(Context context) {

        // The buttons match the listener array below by position: the first only closes the
        // dialog, and the second confirms the off-shelf request.
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#383838"))
                .cornerRadius(5.0F)
                .content("是否下架商品?")
                .contentGravity(17)
                .contentTextColor(Color.parseColor("#ffffff"))
                .dividerColor(Color.parseColor("#222222"))
                .btnTextSize(new float[]{15.5F, 15.5F})
                .btnTextColor(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")})
                .btnPressColor(Color.parseColor("#2B2B2B"))
                .widthScale(0.85F)
                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                .show();

        // A tap outside the dialog does not close it, so a stray touch cannot dismiss it without a
        // choice.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{
                new com.flyco.dialog.listener.OnBtnClickL() {
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new com.flyco.dialog.listener.OnBtnClickL() {
            // Confirm: closes the dialog and registers a dismiss listener whose callback sends
            // setShelfStatus(0).
            public void onBtnClick() {
                dialog.dismiss();
                //下架操作
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        setShelfStatus(0);//上下架状态 0下架，1上架
                    }
                });
            }
        }
        });
    }

    /**
     * 上下架状态设置
     *
     * @param status
     */
    private void setShelfStatus(int status) {
        // Sends the member, the product and the target status (0 off shelf, 1 on shelf).
        // placeProduct must be non-null here, which the click guards check before calling this
        // method.
        PostRequest request = OkGo.post(ApiUrls.PRODUCT_ON_AND_OFF).params("memberId", placeProduct.getMemberId(), new boolean[0]).params("productId", placeProduct.getProductId(), new boolean[0]).params("onandOff", status, new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    final JSONObject shopObject = new JSONObject(response.body());
                    JSONObject jsonObject = shopObject.optJSONObject("data");
                    boolean success = shopObject.optBoolean("success");
                    // On success the two manager buttons swap. For example, status 0 hides
                    // off-shelf and shows on-shelf, which is what fillProductDetail draws for
                    // onandOff 0.
                    if (success) {
                        if (status == 0) {
                            //下架
                            ToastUtils.show("商品下架成功");
                            btnSoldOut.setVisibility(View.GONE);
                            btnSoldOutTrue.setVisibility(View.VISIBLE);
                        } else {
                            //上架
                            ToastUtils.show("商品上架成功");
                            btnSoldOut.setVisibility(View.VISIBLE);
                            btnSoldOutTrue.setVisibility(View.GONE);
                        }
                        // A RefreshEvent with refresh set to true goes to the default EventBus so
                        // that subscribed screens can reload.
                        RefreshEvent refreshEvent = new RefreshEvent();
                        refreshEvent.refresh = true;
                        org.greenrobot.eventbus.EventBus.getDefault().post(refreshEvent);

                    } else {
                        ToastUtils.show(shopObject.optString("message"));
                    }

                } catch (JSONException e) {
                    // Only JSON errors are caught here; when success is false, the server's
                    // message is shown as a toast instead.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
