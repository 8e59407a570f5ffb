/*
 * Renders shop commodity rows in a generic adapter that only draws items that are
 * CommodityListsModel list beans. For such an item it loads the first image as the cover and sets
 * the product name, shop name, price and beat count. Items of any other type pass through without
 * touching the recycled row.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.CommodityListsModel;

import java.util.List;

/**
 * Description: 商品列表（店铺）
 */
public class CommodityListAdapter2<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommodityListAdapter2(int layoutResId, List<T> recommendList) {
        super(layoutResId, recommendList);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items of other types are skipped entirely, so their row keeps whatever a previous bind
        // put there.
        if (item instanceof CommodityListsModel.DataBean.ListBean){
            CommodityListsModel.DataBean.ListBean listBean = (CommodityListsModel.DataBean.ListBean) item;

            SimpleDraweeView iv_cover = (SimpleDraweeView) helper.getView(R.id.iv_cover);
            List<String> imgs = listBean.imgs;
            // Only the first image is used as the cover. The URL stays an empty string when the
            // image list is null or empty.
            String imgUrl = "";
            if (imgs!=null&&imgs.size()>0){
                imgUrl = imgs.get(0);
            }
            iv_cover.setImageURI(imgUrl);

            // The numeric fields are turned into strings by concatenating them with an empty
            // string before they are set as text.
            helper.setText(R.id.tv_product_name, listBean.productName).setText(R.id.tv_shop_name, listBean.shopName)
                    .setText(R.id.tv_product_price, ""+listBean.salesPrice).setText(R.id.tv_scan_num, ""+listBean.beatNum);

        }
    }
}
