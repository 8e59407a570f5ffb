/*
 * Connects the shop-detail activity's fields to the views in its layout using the Butterknife
 * library. It routes taps on seven of those views to the activity's single onViewClick method. The
 * constructor finds every view by id, casts it, stores it in the activity and, for the clickable
 * ones, attaches a debouncing listener. unbind reverses this: it nulls every activity field, then
 * detaches each listener through the views kept in this object. It must be called at most once,
 * after construction.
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
import com.bridelia.net.R;

public class MarketShopDetailAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here marks the bindings as already cleared and makes a
     * second unbind throw.
     */
    private MarketShopDetailAty target;

    /**
     * Kept separately from the activity's fields because unbind nulls those fields first and still
     * needs these references to detach the click listeners.
     */
    private View viewIvBack;
    private View viewLinMarketTuan;
    private View viewLinMarketBuy;
    private View viewTvPinTuanMore;
    private View viewLinMarketKeFu;
    private View viewBtnSoldOut;
    private View viewBtnSoldOutTrue;

    @UiThread
    public MarketShopDetailAty_ViewBinding(MarketShopDetailAty target) {
        // Uses the window's decor view as the root, so every id below is searched in the whole
        // window; the activity must already have its content view set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketShopDetailAty_ViewBinding(final MarketShopDetailAty target, View source) {
        // Each lookup below throws IllegalStateException if the id is absent from source, quoting
        // the field named in its string, and the typed lookups also throw if the view is not of
        // the stated class, so a layout that no longer matches fails here at bind time rather than
        // later.
        this.target = target;

        View view;
        // Lookup and cast are split for clickable views so the raw View can be kept for unbind and
        // given a listener; plain fields use the single findRequiredViewAsType call instead.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores a further click that arrives before the main thread
        // runs again after a handled one; its enabled flag is shared by all its instances, so a
        // quick tap on another of these views is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so onViewClick can tell the seven clickable views
                // apart, typically by id.
                target.onViewClick(clickedView);
            }
        });
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvMarketPriceTuan = Utils.findRequiredViewAsType(source, R.id.tv_market_price_tuan, "field 'tvMarketPriceTuan'", TextView.class);
        target.tvMarketPriceBuy = Utils.findRequiredViewAsType(source, R.id.tv_market_price_buy, "field 'tvMarketPriceBuy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_market_tuan, "field 'linMarketTuan' and method 'onViewClick'");
        target.linMarketTuan = Utils.castView(view, R.id.lin_market_tuan, "field 'linMarketTuan'", LinearLayout.class);
        viewLinMarketTuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_market_buy, "field 'linMarketBuy' and method 'onViewClick'");
        target.linMarketBuy = Utils.castView(view, R.id.lin_market_buy, "field 'linMarketBuy'", LinearLayout.class);
        viewLinMarketBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pin_tuan_more, "field 'tvPinTuanMore' and method 'onViewClick'");
        target.tvPinTuanMore = Utils.castView(view, R.id.tv_pin_tuan_more, "field 'tvPinTuanMore'", TextView.class);
        viewTvPinTuanMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Only the RecyclerView itself is bound; its adapter and layout manager are left for the
        // activity to set.
        target.recyclerViewPinTuan = Utils.findRequiredViewAsType(source, R.id.recycler_view_pin_tuan, "field 'recyclerViewPinTuan'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lin_market_ke_fu, "field 'linMarketKeFu' and method 'onViewClick'");
        target.linMarketKeFu = Utils.castView(view, R.id.lin_market_ke_fu, "field 'linMarketKeFu'", LinearLayout.class);
        viewLinMarketKeFu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'recyclerViewImage'", RecyclerView.class);
        target.tvPintuanNum = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_num, "field 'tvPintuanNum'", TextView.class);
        // SimpleDraweeView is the Fresco image view, so the activity fills it with an image URI
        // instead of a bitmap.
        target.simpleCover = Utils.findRequiredViewAsType(source, R.id.simple_cover, "field 'simpleCover'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvMarketPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_market_price_old, "field 'tvMarketPriceOld'", TextView.class);
        target.tvMarketPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_market_price_new, "field 'tvMarketPriceNew'", TextView.class);
        target.tvShopFree = Utils.findRequiredViewAsType(source, R.id.tv_shop_free, "field 'tvShopFree'", TextView.class);
        target.tvShopKuCun = Utils.findRequiredViewAsType(source, R.id.tv_shop_ku_cun, "field 'tvShopKuCun'", TextView.class);
        target.tvShopSku = Utils.findRequiredViewAsType(source, R.id.tv_shop_sku, "field 'tvShopSku'", TextView.class);
        target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sold_out, "field 'btnSoldOut' and method 'onViewClick'");
        target.btnSoldOut = Utils.castView(view, R.id.btn_sold_out, "field 'btnSoldOut'", Button.class);
        viewBtnSoldOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Both sold-out buttons share the same handler as every other clickable view, so
        // onViewClick must distinguish them itself.
        view = Utils.findRequiredView(source, R.id.btn_sold_out_true, "field 'btnSoldOutTrue' and method 'onViewClick'");
        target.btnSoldOutTrue = Utils.castView(view, R.id.btn_sold_out_true, "field 'btnSoldOutTrue'", Button.class);
        viewBtnSoldOutTrue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Unlike the two sold-out buttons, btnNone gets no listener here, so taps on it do nothing
        // unless the activity adds one.
        target.btnNone = Utils.findRequiredViewAsType(source, R.id.btn_none, "field 'btnNone'", Button.class);
        target.linMarketBottom = Utils.findRequiredViewAsType(source, R.id.lin_market_bottom, "field 'linMarketBottom'", LinearLayout.class);
        target.linPinTuan = Utils.findRequiredViewAsType(source, R.id.lin_pin_tuan, "field 'linPinTuan'", LinearLayout.class);
        target.llGroupPrice = Utils.findRequiredViewAsType(source, R.id.ll_group_price, "field 'llGroupPrice'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and then cleared before anything else, so a repeated call
        // sees null and throws instead of clearing twice.
        MarketShopDetailAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so activity code that touches them
        // after unbinding fails with a NullPointerException.
        target.ivBack = null;
        target.tvTitleText = null;
        target.tvMarketPriceTuan = null;
        target.tvMarketPriceBuy = null;
        target.linMarketTuan = null;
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

        // Each anonymous listener holds the activity through the captured target; detaching it
        // breaks the view-to-listener-to-activity chain so the views no longer reach the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLinMarketTuan.setOnClickListener(null);
        viewLinMarketTuan = null;
        viewLinMarketBuy.setOnClickListener(null);
        viewLinMarketBuy = null;
        viewTvPinTuanMore.setOnClickListener(null);
        viewTvPinTuanMore = null;
        viewLinMarketKeFu.setOnClickListener(null);
        viewLinMarketKeFu = null;
        viewBtnSoldOut.setOnClickListener(null);
        viewBtnSoldOut = null;
        viewBtnSoldOutTrue.setOnClickListener(null);
        viewBtnSoldOutTrue = null;
    }
}
