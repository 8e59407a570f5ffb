/*
 * Binds related-product rows with a name, description, sale price, an optional group-price row and
 * one category label. Every row gets the same fixed cover image, not one taken from the item.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.RelationGoodsModel;

import java.util.List;

public class RelationGoodsAdapter extends BaseQuickAdapter<RelationGoodsModel.DataBean, BaseViewHolder> {
    public RelationGoodsAdapter(int layoutResId, @Nullable List<RelationGoodsModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationGoodsModel.DataBean item) {
        SimpleDraweeView draweeView = helper.getView(R.id.simple_cover);
        draweeView.setImageURI("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3034670085,1677733933&fm=27&gp=0.jpg");
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(item.productName);
        // A null or empty description is replaced by fixed placeholder text, so the field is never
        // left blank.
        if (TextUtils.isEmpty(item.productDesc)) {
            TextView tv_goods_des = helper.getView(R.id.tv_goods_des);
            tv_goods_des.setText("暂无商品信息介绍");
        } else {
            TextView tv_goods_des = helper.getView(R.id.tv_goods_des);
            tv_goods_des.setText(item.productDesc);
        }

        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        // The price is shown after a currency sign, in the number's default string form.
        tv_goods_price.setText("¥" + item.salesPrice);
        // A group price of exactly 0 means there is none, so its row is hidden; any other value,
        // negative ones included, shows it.
        if (item.groupPrice == 0) {
            helper.getView(R.id.lin_goods_pintuan).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lin_goods_pintuan).setVisibility(View.VISIBLE);
            TextView tv_goods_price_pintuan = helper.getView(R.id.tv_goods_price_pintuan);
            tv_goods_price_pintuan.setText("¥" + item.groupPrice);
        }

        // Only the first category name is shown, and a null or empty list hides the label. Both
        // branches set visibility because rows are recycled.
        if (item.columnNames != null && item.columnNames.size() > 0) {
            TextView tv_goods_type = helper.getView(R.id.tv_goods_type);
            tv_goods_type.setText(item.columnNames.get(0));
            helper.getView(R.id.tv_goods_type).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_goods_type).setVisibility(View.GONE);
        }
    }
}
