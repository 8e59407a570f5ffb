/*
 * Binds the views of an ADReleaseGraphicAlbumAty layout to the activity's fields and routes taps
 * on six of them to the activity's single onViewClicked method. The constructor looks up each id
 * under a source view and assigns the typed view to the activity. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing listener. unbind undoes this once:
 * it clears the activity's fields, detaches every listener it attached and drops its own reference
 * to the activity, so a second call fails.
 */
package com.bridelia.net.activity.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;

public class ADReleaseGraphicAlbumAty_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone,
     * which is exactly what the guard in unbind checks.
     */
    private ADReleaseGraphicAlbumAty target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners, one field per
     * listener attached in the constructor.
     */
    private View productNameView;
    private View productPriceView;
    private View buyLinkView;
    private View addressView;
    private View toShareView;
    private View coverView;

    @UiThread
    public ADReleaseGraphicAlbumAty_ViewBinding(ADReleaseGraphicAlbumAty target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set on
        // the activity, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ADReleaseGraphicAlbumAty_ViewBinding(final ADReleaseGraphicAlbumAty target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class; the quoted text only names the field in that error message.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        // Clickable views are found untyped first and then cast, so the same plain View can also
        // be stored for listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.rl_product_name, "field 'rlProductName' and method 'onViewClicked'");
        target.rlProductName = Utils.castView(view, R.id.rl_product_name, "field 'rlProductName'", RelativeLayout.class);
        productNameView = view;
        // The listener calls the constructor's final target parameter, not this.target, so nulling
        // the field alone would not stop clicks; unbind must also remove the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.etProductPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'etProductPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_product_price, "field 'rlProductPrice' and method 'onViewClicked'");
        target.rlProductPrice = Utils.castView(view, R.id.rl_product_price, "field 'rlProductPrice'", RelativeLayout.class);
        productPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBuyLink = Utils.findRequiredViewAsType(source, R.id.tv_buy_link, "field 'tvBuyLink'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_buy_link, "field 'rlBuyLink' and method 'onViewClicked'");
        target.rlBuyLink = Utils.castView(view, R.id.rl_buy_link, "field 'rlBuyLink'", RelativeLayout.class);
        buyLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtv_toshare, "field 'dtvToshare' and method 'onViewClicked'");
        // The share control must resolve to the app's DrawableCenterTextView, or the cast throws.
        target.dtvToshare = Utils.castView(view, R.id.dtv_toshare, "field 'dtvToshare'", DrawableCenterTextView.class);
        toShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll and layout containers are bound as fields only and get no click handling.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ADReleaseGraphicAlbumAty target = this.target;
        // Reading and nulling target before anything else makes a repeated unbind throw
        // IllegalStateException instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views; code that runs after unbind sees null in
        // all fifteen fields.
        target.etTitle = null;
        target.tvTitleNum = null;
        target.tvProductName = null;
        target.rlProductName = null;
        target.tvProductPrice = null;
        target.etProductPrice = null;
        target.rlProductPrice = null;
        target.tvBuyLink = null;
        target.rlBuyLink = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.dtvToshare = null;
        target.ivCover = null;
        target.scrollView = null;
        target.relativeLayout = null;

        // Setting null replaces each debouncing listener, so taps after unbind no longer reach
        // onViewClicked.
        productNameView.setOnClickListener(null);
        productNameView = null;
        productPriceView.setOnClickListener(null);
        productPriceView = null;
        buyLinkView.setOnClickListener(null);
        buyLinkView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        toShareView.setOnClickListener(null);
        toShareView = null;
        coverView.setOnClickListener(null);
        coverView = null;
    }
}
