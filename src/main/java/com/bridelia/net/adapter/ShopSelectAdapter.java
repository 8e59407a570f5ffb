/*
 * Binds selectable shop rows: a check icon from isCheck, the background image, the name, an
 * address with fallback text, and up to two industry-type tags. The tags are built at bind time
 * from a JSON array stored in industryType. Taps on the check icon are reported to the adapter's
 * item-child click listener.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.ShopInfoBean;

import java.util.List;

public class ShopSelectAdapter extends BaseQuickAdapter<ShopInfoBean, BaseViewHolder> {
    public ShopSelectAdapter(int layoutResId, @Nullable List<ShopInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfoBean item) {
        if (item.isCheck()) {
            ((ImageView) helper.getView(R.id.iv_choose)).setImageResource(R.mipmap.icon_check_true);
        } else {
            ((ImageView) helper.getView(R.id.iv_choose)).setImageResource(R.mipmap.icon_check_false);
        }

        ((SimpleDraweeView) helper.getView(R.id.simple_cover)).setImageURI(item.getShopBackGroundUrl());// 店铺背景图片
        ((TextView) helper.getView(R.id.tv_shop_name)).setText(item.getShopName());//店铺名称
        if(TextUtils.isEmpty(item.getShopAddress())){
            ((TextView) helper.getView(R.id.tv_shop_des)).setText("暂无店铺地址");//店铺地址
        } else {
            ((TextView) helper.getView(R.id.tv_shop_des)).setText(item.getShopAddress());//店铺地址
        }
        final LinearLayout llType = (LinearLayout) helper.getView(R.id.ll_type);
        String industryType = item.getIndustryType();//类型名称
        // Rows are recycled, so tags added for an earlier item are cleared first. Without this,
        // tags would pile up across binds.
        llType.removeAllViews();//移除类型名称

        // industryType holds a JSON array of ChildInfoBean objects, and only each one's industry
        // name is used.
        List<ShopClassificationModel.DataBean.ChildInfoBean> childInfoBeans = JSON.parseArray(industryType, ShopClassificationModel.DataBean.ChildInfoBean.class);

        // One params object, 200 by 48 pixels with a 40-pixel right margin, is shared by every tag
        // view added below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, 48);
        params.setMargins(0, 0, 40, 0);

        // When there are no parsed types, the whole tag row is hidden.
        if (childInfoBeans == null || childInfoBeans.size() <= 0) {
            helper.setVisible(R.id.ll_type, false);
        } else {
            helper.setVisible(R.id.ll_type, true);

            int size = childInfoBeans.size();
            // At most the first two types become tags. With five types, only indices 0 and 1 are
            // shown.
            if (size > 2) {
                size = 2;
            }

            for (int j = 0; j < size; j++) {
                TextView textView = new TextView(mContext);
                // Padding is in pixels, while setTextSize(12) is in scaled pixels. Long names are
                // cut to one line with a trailing ellipsis.
                textView.setPadding(30, 0, 30, 0);
                textView.setLayoutParams(params);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_121d2f_8dp));
                textView.setText(childInfoBeans.get(j).getIndustryName());
                llType.addView(textView);
            }
        }

        helper.addOnClickListener(R.id.iv_choose);

    }
}
