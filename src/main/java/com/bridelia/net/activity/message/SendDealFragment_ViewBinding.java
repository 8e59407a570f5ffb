/*
 * Connects a SendDealFragment to the views of its layout. The constructor looks up each required
 * view in the given source view, casts it to the field's widget type and stores it on the
 * fragment. It also hooks three clickable views to the fragment's single onViewClicked: the
 * fixed-shop row, the add-picture label and the product-type row. References to those three views
 * are kept here so unbind can detach their listeners later. unbind clears every bound field and
 * listener and may run only once per binding; a second call throws.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SendDealFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private SendDealFragment target;

    /**
     * Held only so unbind can remove the click listener from the fixed-shop row; the other two
     * view fields below serve the same purpose for their views.
     */
    private View viewGuDingShop;

    private View viewAddPicture;

    private View viewProductType;

    /**
     * Must run after the fragment's view hierarchy exists, since source is searched for every id.
     * A missing id, or a view of the wrong class, makes the lookup throw rather than leave a field
     * null.
     */
    @UiThread
    public SendDealFragment_ViewBinding(final SendDealFragment target, View source) {
        this.target = target;

        target.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener. The description string names
        // both, so a failed lookup reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.lay_guding_shop, "field 'layGuDingShop' and method 'onViewClicked'");
        target.layGuDingShop = Utils.castView(view, R.id.lay_guding_shop, "field 'layGuDingShop'", LinearLayout.class);
        viewGuDingShop = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, then passes the clicked view on
        // to the fragment's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.layNoGuDingShop = Utils.findRequiredViewAsType(source, R.id.lay_no_guding_shop, "field 'layNoGuDingShop'", LinearLayout.class);
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etProductBrand = Utils.findRequiredViewAsType(source, R.id.et_product_brand, "field 'etProductBrand'", EditText.class);
        target.etProductType = Utils.findRequiredViewAsType(source, R.id.et_product_type, "field 'etProductType'", TextView.class);
        target.etShopUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_shop_unit_price, "field 'etShopUnitPrice'", EditText.class);
        target.etShopGroupPrice = Utils.findRequiredViewAsType(source, R.id.et_shop_group_price, "field 'etShopGroupPrice'", EditText.class);
        target.etShopGroupPeopleNum = Utils.findRequiredViewAsType(source, R.id.et_shop_group_people_num, "field 'etShopGroupPeopleNum'", EditText.class);
        target.etShopNum = Utils.findRequiredViewAsType(source, R.id.et_shop_num, "field 'etShopNum'", EditText.class);
        target.etShopShippingCosts = Utils.findRequiredViewAsType(source, R.id.et_shop_shipping_costs, "field 'etShopShippingCosts'", EditText.class);
        target.tvShopTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_price, "field 'tvShopTotalPrice'", TextView.class);
        target.tvZbj = Utils.findRequiredViewAsType(source, R.id.tv_zbj, "field 'tvZbj'", TextView.class);
        target.etWordDescription = Utils.findRequiredViewAsType(source, R.id.et_word_description, "field 'etWordDescription'", EditText.class);
        target.etShopFormat = Utils.findRequiredViewAsType(source, R.id.et_shop_format, "field 'etShopFormat'", EditText.class);
        target.etProductLink = Utils.findRequiredViewAsType(source, R.id.et_product_link, "field 'etProductLink'", EditText.class);
        target.etInventoryCode = Utils.findRequiredViewAsType(source, R.id.et_inventory_code, "field 'etInventoryCode'", EditText.class);
        // Bound the same way as the fixed-shop row: a field plus a click listener on one looked-up
        // view.
        view = Utils.findRequiredView(source, R.id.tv_add_picture, "field 'tvAddPicture' and method 'onViewClicked'");
        target.tvAddPicture = Utils.castView(view, R.id.tv_add_picture, "field 'tvAddPicture'", TextView.class);
        viewAddPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.layShopGroupPeopleNum = Utils.findRequiredViewAsType(source, R.id.lay_shop_group_people_num, "field 'layShopGroupPeopleNum'", LinearLayout.class);
        target.layShopGroupPrice = Utils.findRequiredViewAsType(source, R.id.lay_shop_group_price, "field 'layShopGroupPrice'", LinearLayout.class);
        target.layShopShippingCosts = Utils.findRequiredViewAsType(source, R.id.lay_shop_shipping_costs, "field 'layShopShippingCosts'", LinearLayout.class);
        // The product-type row is bound for its click only. No fragment field receives it, so the
        // view is held just in viewProductType.
        view = Utils.findRequiredView(source, R.id.lay_product_type, "method 'onViewClicked'");
        viewProductType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls this.target before clearing fields, so a second call hits the null check and throws
     * IllegalStateException instead of touching the fragment again.
     */
    @Override
    @CallSuper
    public void unbind() {
        SendDealFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_service_fee = null;
        target.layGuDingShop = null;
        target.tvShopName = null;
        target.layNoGuDingShop = null;
        target.etShopName = null;
        target.etProductBrand = null;
        target.etProductType = null;
        target.etShopUnitPrice = null;
        target.etShopGroupPrice = null;
        target.etShopGroupPeopleNum = null;
        target.etShopNum = null;
        target.etShopShippingCosts = null;
        target.tvShopTotalPrice = null;
        target.tvZbj = null;
        target.etWordDescription = null;
        target.etShopFormat = null;
        target.etProductLink = null;
        target.etInventoryCode = null;
        target.tvAddPicture = null;
        target.rvImg = null;
        target.layShopGroupPeopleNum = null;
        target.layShopGroupPrice = null;
        target.layShopShippingCosts = null;

        // Listeners are removed from the views, not only the fields cleared, because each
        // anonymous listener captures target; removing it drops that reference from the view.
        viewGuDingShop.setOnClickListener(null);
        viewGuDingShop = null;
        viewAddPicture.setOnClickListener(null);
        viewAddPicture = null;
        viewProductType.setOnClickListener(null);
        viewProductType = null;
    }
}
