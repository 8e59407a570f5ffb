/*
 * Connects ProductDetialAty's view fields to the views in its layout and sends clicks on six of
 * those views to onViewClick. The constructor finds each view by id, casts it to the field's type
 * and assigns it on the target, keeping its own references to the clickable views. unbind reverses
 * this: it drops the target reference, nulls every field it set on the activity and removes the
 * click listeners, and it can run only once per binding.
 */
package com.bridelia.net.activity.groupmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.bridelia.net.R;

public class ProductDetialAty_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private ProductDetialAty target;

    /**
     * Kept so that unbind can remove this view's click listener; the other clickable views are
     * held in the fields at the end of the class.
     */
    private View ivBackView;

    @UiThread
    public ProductDetialAty_ViewBinding(ProductDetialAty target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetialAty_ViewBinding(final ProductDetialAty target, View source) {
        this.target = target;
        // findRequiredView throws, naming the field and the method, when the id is absent from the
        // layout, so a layout that drops a bound id fails at bind time.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        // castView checks that the found view is an ImageView and names the field if it is not.
        target.ivBack = Utils.castView(ivBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = ivBack;
        // Clicks reach the activity through a debouncing listener that suppresses clicks arriving
        // in quick succession; onViewClick then applies its own fast-click check on top.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // step and attaches no listener.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
        target.tvMarketPriceTuan = Utils.findRequiredViewAsType(source, R.id.tv_market_price_tuan, "field 'tvMarketPriceTuan'", TextView.class);
        target.tvMarketPriceBuy = Utils.findRequiredViewAsType(source, R.id.tv_market_price_buy, "field 'tvMarketPriceBuy'", TextView.class);
        target.linBuy = Utils.findRequiredViewAsType(source, R.id.lin_buy, "field 'linBuy'", LinearLayout.class);
        target.linMarketTuan = Utils.findRequiredViewAsType(source, R.id.lin_market_tuan, "field 'linMarketTuan'", LinearLayout.class);
        View linShopHome = Utils.findRequiredView(source, R.id.lin_shop_home, "field 'linShopHome' and method 'onViewClick'");
        target.linShopHome = Utils.castView(linShopHome, R.id.lin_shop_home, "field 'linShopHome'", LinearLayout.class);
        this.linShopHomeView = linShopHome;
        linShopHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View linMarketBuy = Utils.findRequiredView(source, R.id.lin_market_buy, "field 'linMarketBuy' and method 'onViewClick'");
        target.linMarketBuy = Utils.castView(linMarketBuy, R.id.lin_market_buy, "field 'linMarketBuy'", LinearLayout.class);
        this.linMarketBuyView = linMarketBuy;
        linMarketBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // tv_pin_tuan_more and recycler_view_pin_tuan are required like every other id here, so
        // binding throws if the layout lacks them.
        target.tvPinTuanMore = Utils.findRequiredViewAsType(source, R.id.tv_pin_tuan_more, "field 'tvPinTuanMore'", TextView.class);
        target.recyclerViewPinTuan = Utils.findRequiredViewAsType(source, R.id.recycler_view_pin_tuan, "field 'recyclerViewPinTuan'", RecyclerView.class);
        // lin_market_ke_fu is one of the six ids in the activity's @OnClick list, so it gets the
        // same forwarding listener.
        View linMarketKeFu = Utils.findRequiredView(source, R.id.lin_market_ke_fu, "field 'linMarketKeFu' and method 'onViewClick'");
        target.linMarketKeFu = Utils.castView(linMarketKeFu, R.id.lin_market_ke_fu, "field 'linMarketKeFu'", LinearLayout.class);
        this.linMarketKeFuView = linMarketKeFu;
        linMarketKeFu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'recyclerViewImage'", RecyclerView.class);
        target.tvPintuanNum = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_num, "field 'tvPintuanNum'", TextView.class);
        target.simpleCover = Utils.findRequiredViewAsType(source, R.id.simple_cover, "field 'simpleCover'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvMarketPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_market_price_old, "field 'tvMarketPriceOld'", TextView.class);
        target.tvMarketPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_market_price_new, "field 'tvMarketPriceNew'", TextView.class);
        target.tvShopFree = Utils.findRequiredViewAsType(source, R.id.tv_shop_free, "field 'tvShopFree'", TextView.class);
        target.tvShopKuCun = Utils.findRequiredViewAsType(source, R.id.tv_shop_ku_cun, "field 'tvShopKuCun'", TextView.class);
        target.tvShopSku = Utils.findRequiredViewAsType(source, R.id.tv_shop_sku, "field 'tvShopSku'", TextView.class);
        target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
        // Both shelf buttons forward to the same onViewClick, which tells them apart by view id.
        View btnSoldOut = Utils.findRequiredView(source, R.id.btn_sold_out, "field 'btnSoldOut' and method 'onViewClick'");
        target.btnSoldOut = Utils.castView(btnSoldOut, R.id.btn_sold_out, "field 'btnSoldOut'", Button.class);
        this.btnSoldOutView = btnSoldOut;
        btnSoldOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View btnSoldOutTrue = Utils.findRequiredView(source, R.id.btn_sold_out_true, "field 'btnSoldOutTrue' and method 'onViewClick'");
        target.btnSoldOutTrue = Utils.castView(btnSoldOutTrue, R.id.btn_sold_out_true, "field 'btnSoldOutTrue'", Button.class);
        this.btnSoldOutTrueView = btnSoldOutTrue;
        btnSoldOutTrue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.btnNone = Utils.findRequiredViewAsType(source, R.id.btn_none, "field 'btnNone'", Button.class);
        target.linMarketBottom = Utils.findRequiredViewAsType(source, R.id.lin_market_bottom, "field 'linMarketBottom'", LinearLayout.class);
        target.linPinTuan = Utils.findRequiredViewAsType(source, R.id.lin_pin_tuan, "field 'linPinTuan'", LinearLayout.class);
        target.llGroupPrice = Utils.findRequiredViewAsType(source, R.id.ll_group_price, "field 'llGroupPrice'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", SimpleDraweeView.class);
        target.linImgs = Utils.findRequiredViewAsType(source, R.id.lin_imgs, "field 'linImgs'", LinearLayout.class);
        target.tvSpreadId = Utils.findRequiredViewAsType(source, R.id.tvSpreadId, "field 'tvSpreadId'", TextView.class);
    }

    /**
     * Callable once per binding; a second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductDetialAty target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields marks this binding as released even while the rest of
        // unbind is still running.
        this.target = null;

        // After this point any code that reads these fields on the activity gets null, including
        // click and network callbacks that arrive late.
        target.ivBack = null;
        target.tvTitleText = null;
        target.bottomsheet = null;
        target.tvMarketPriceTuan = null;
        target.tvMarketPriceBuy = null;
        target.linBuy = null;
        target.linMarketTuan = null;
        target.linShopHome = null;
        target.linMarketBuy = null;
        target.tvPinTuanMore = null;
        target.recyclerViewPinTuan = null;
        target.linMarketKeFu = null;
        target.recyclerViewImage = null;
        target.tvPintuanNum = null;
        target.simpleCover = null;
        target.tvShopName = null;
        target.tvMarketPriceOld = null;
        target.tvMarketPriceNew = null;
        target.tvShopFree = null;
        target.tvShopKuCun = null;
        target.tvShopSku = null;
        target.tvShopContent = null;
        target.btnSoldOut = null;
        target.btnSoldOutTrue = null;
        target.btnNone = null;
        target.linMarketBottom = null;
        target.linPinTuan = null;
        target.llGroupPrice = null;
        target.ivHeader = null;
        target.linImgs = null;
        target.tvSpreadId = null;


        // The listeners are removed because each one captures the activity in order to forward
        // clicks to it.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.linShopHomeView.setOnClickListener(null);
        this.linShopHomeView = null;
        this.linMarketBuyView.setOnClickListener(null);
        this.linMarketBuyView = null;
        this.linMarketKeFuView.setOnClickListener(null);
        this.linMarketKeFuView = null;
        this.btnSoldOutView.setOnClickListener(null);
        this.btnSoldOutView = null;
        this.btnSoldOutTrueView.setOnClickListener(null);
        this.btnSoldOutTrueView = null;
    }

    /**
     * Clickable views held only for unbind; assigned in the constructor and cleared there.
     */
    private View linShopHomeView;
    private View linMarketBuyView;
    private View linMarketKeFuView;
    private View btnSoldOutView;
    private View btnSoldOutTrueView;

}
