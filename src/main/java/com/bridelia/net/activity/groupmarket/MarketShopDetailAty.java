package com.bridelia.net.activity.groupmarket;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * MarketShopDetailAty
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_market);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.iv_back, R.id.lin_market_tuan, R.id.lin_market_buy, R.id.tv_pin_tuan_more, R.id.lin_market_ke_fu, R.id.btn_sold_out, R.id.btn_sold_out_true})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
