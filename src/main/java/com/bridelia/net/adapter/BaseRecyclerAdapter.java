/*
 * Binds two kinds of shop row, chosen per item by its runtime type. Nearby-shop rows show the shop
 * info and hide the check box. Member-and-contacts rows show the check box only when a select
 * listener is present, and tick it when the row's member id equals that of selectedShop. A tap on
 * such a row makes it the selected shop, redraws every row so the tick moves, then tells the
 * listener.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bridelia.net.R;
import com.bridelia.net.model.GroupRelevanceShopModel;
import com.bridelia.net.model.MyAndContactsShopModel;
import com.bridelia.net.model.ShopInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The shop rows of the shop lists: a nearby shop (its shop info: logo, name, distance) or a shop of
 * the member and contacts. Built with a selected shop and an OnShopSelectListener, a row tap picks
 * its shop and the check box marks the selected one.
 */
public class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public interface OnShopSelectListener {
        void onShopSelected(MyAndContactsShopModel.DataBean.ShopsBean data);
    }

    /** Who made the list: the caller's page or request code. */
    private final int from;
    /**
     * Compared by member id, not by reference; null means no row is ticked.
     */
    private MyAndContactsShopModel.DataBean.ShopsBean selectedShop;
    private OnShopSelectListener shopSelectListener;

    /**
     * Leaves selectedShop and the listener null, so member-shop rows show no check box until
     * setOnShopSelectListener is called and the rows are bound again.
     */
    public BaseRecyclerAdapter(int layoutResId, List<T> data, Object caller, int from) {
        super(layoutResId, data);
        this.from = from;
    }

    public BaseRecyclerAdapter(int layoutResId, List<T> data, MyAndContactsShopModel.DataBean.ShopsBean selectedShop,
                               OnShopSelectListener listener, int from) {
        super(layoutResId, data);
        this.selectedShop = selectedShop;
        this.shopSelectListener = listener;
        this.from = from;
    }

    /**
     * Does not re-bind rows already on screen; call refreshData afterwards for their check boxes
     * to appear.
     */
    public void setOnShopSelectListener(OnShopSelectListener listener) {
        this.shopSelectListener = listener;
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final T item) {
        CheckBox checkBox = helper.getView(R.id.check_box);
        // Items that are neither of the two types bind nothing.
        if (item instanceof GroupRelevanceShopModel.DataBean.ListBean) {
            ShopInfoBean shop = ((GroupRelevanceShopModel.DataBean.ListBean) item).getShopInfo();
            if (shop != null) {
                helper.setText(R.id.tv_shop_name, shop.getShopName());
                helper.setText(R.id.tv_distance, shop.getDistance());
                ImageView image = helper.getView(R.id.iv_shop_img);
                Glide.with(mContext).load(shop.getShopLogoUrl()).into(image);
            }
            checkBox.setVisibility(View.GONE);
        } else if (item instanceof MyAndContactsShopModel.DataBean.ShopsBean) {
            final MyAndContactsShopModel.DataBean.ShopsBean shop = (MyAndContactsShopModel.DataBean.ShopsBean) item;
            helper.setText(R.id.tv_shop_name, shop.getShopName());
            Glide.with(mContext).load(shop.getShopLogoUrl()).into((ImageView) helper.getView(R.id.iv_shop_img));
            checkBox.setVisibility(shopSelectListener == null ? View.GONE : View.VISIBLE);
            // A null member id on selectedShop ticks no row, even a row whose member id is also
            // null.
            checkBox.setChecked(selectedShop != null && selectedShop.getMemberId() != null
                    && selectedShop.getMemberId().equals(shop.getMemberId()));
            if (shopSelectListener != null) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before notifyDataSetChanged so the redraw ticks this row and unticks
                        // the previous one.
                        selectedShop = shop;
                        notifyDataSetChanged();
                        shopSelectListener.onShopSelected(shop);
                    }
                });
            }
        }
    }
}
