/*
 * Binds shop rows with a cover image, a name, an address (fixed fallback text when empty) and up
 * to two industry tags. The tags come from a JSON array string on the item, which fastjson parses
 * into classification beans; each bean becomes a styled TextView added to the tag container.
 */
package com.bridelia.net.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.ShopClassificationModel;
import com.bridelia.net.model.VideoShopModel;

import java.util.List;

public class VideoShopAdapter extends BaseQuickAdapter<VideoShopModel.ListBean, BaseViewHolder> {
    public VideoShopAdapter(int layoutResId, @Nullable List<VideoShopModel.ListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder helper, VideoShopModel.ListBean item) {
        SimpleDraweeView draweeView = helper.getView(R.id.simple_cover);
        draweeView.setImageURI(item.shopBackGroundUrl);
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);
        tv_shop_name.setText(item.shopName);
        if (TextUtils.isEmpty(item.shopAddress)) {
            TextView tv_shop_des = helper.getView(R.id.tv_shop_des);
            tv_shop_des.setText("地址不详");
        } else {
            TextView tv_shop_des = helper.getView(R.id.tv_shop_des);
            tv_shop_des.setText(item.shopAddress);
        }

        LinearLayout container = helper.getView(R.id.ll_type);
        String industryType = item.industryType;
        // The container is emptied first because a recycled row still holds the previous shop's
        // tags.
        container.removeAllViews();
        List<ShopClassificationModel.DataBean.ChildInfoBean> childInfoBeans = JSON.parseArray(industryType, ShopClassificationModel.DataBean.ChildInfoBean.class);
        // Sizes are in pixels: each tag is 200 by 48 with a 40-pixel right margin. One params
        // object is shared by all the tags in this row.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(200, 48);
        textParams.setMargins(0, 0, 40, 0);
        if (childInfoBeans != null && childInfoBeans.size() > 0) {
            int controlNum = childInfoBeans.size();
            // Caps the tags at two, so a list of five shows only the first two.
            if (controlNum > 2) {
                controlNum = 2;
            }
            for (int i = 0; i < controlNum; i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(30, 0, 30, 0);
                textView.setLayoutParams(textParams);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                // setTextSize with a bare number uses sp units.
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_solid_121d2f_8dp));
                textView.setText(childInfoBeans.get(i).getIndustryName());
                container.addView(textView);
            }
            helper.setVisible(R.id.ll_type, true);
        } else {
            // setVisible with false makes the container invisible but keeps its space in the
            // layout, unlike setGone.
            helper.setVisible(R.id.ll_type, false);
        }

    }
}
