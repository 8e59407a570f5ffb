/*
 * Binds one selectable product row per RelationGoodsModel.DataBean in a BaseQuickAdapter list,
 * showing a check icon from isCheck, the cover, the name, a description with fallback text, and
 * the price. Taps on the check icon go to the adapter's item-child click listener; this class does
 * not change any state itself.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.RelationGoodsModel;

import java.util.List;

public class GoodsSelectAdapter extends BaseQuickAdapter<RelationGoodsModel.DataBean, BaseViewHolder> {
    public GoodsSelectAdapter(int layoutResId, @Nullable List<RelationGoodsModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationGoodsModel.DataBean item) {
        // The icon comes only from item.isCheck. Whoever handles the iv_choose click must flip
        // that flag and re-bind the row before the icon changes.
        if (item.isCheck) {
            ((ImageView) helper.getView(R.id.iv_choose)).setImageResource(R.mipmap.icon_check_true);
        } else {
            ((ImageView) helper.getView(R.id.iv_choose)).setImageResource(R.mipmap.icon_check_false);
        }

        ((SimpleDraweeView) helper.getView(R.id.simple_cover)).setImageURI(item.img);// 商品图片
        ((TextView) helper.getView(R.id.tv_goods_name)).setText(item.productName);//商品名称
        if(TextUtils.isEmpty(item.productDesc)){
            ((TextView) helper.getView(R.id.tv_goods_des)).setText("暂无商品介绍");//商品介绍
        } else {
            ((TextView) helper.getView(R.id.tv_goods_des)).setText(item.productDesc);//商品介绍
        }
        ((TextView) helper.getView(R.id.tv_goods_price)).setText("¥"+ item.salesPrice);

        helper.addOnClickListener(R.id.iv_choose);

    }
}
