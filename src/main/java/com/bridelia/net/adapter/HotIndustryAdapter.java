/*
 * Binds hot-industry entries. Items that are HotIndustryModel.DataBean get their name text and an
 * image loaded by Glide through one rounded-corner transformation, which the constructor builds
 * and every row shares. Items of any other type leave the row unbound.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.HotIndustryModel;
import com.bridelia.net.utils.CommonUtils;
import com.bridelia.net.weidget.RoundedCornersTransformation;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @function : 热门行业
 */
public class HotIndustryAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final RoundedCornersTransformation cornerTransform;

    public HotIndustryAdapter(int layoutResId, List<T> data, Context context) {
        super(layoutResId, data);
        // The corner radius is 7dp, converted to pixels for this context's screen density.
        cornerTransform = new RoundedCornersTransformation(context, CommonUtils.dp2px(context, 7.0F));
        cornerTransform.setCornerFlags(false, false, false, false);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, T item) {
        ImageView ivIndustry = viewHolder.getView(R.id.iv_industry);

        if (item instanceof HotIndustryModel.DataBean) {
            HotIndustryModel.DataBean dataBean = (HotIndustryModel.DataBean) item;
            viewHolder.setText(R.id.tv_industry_name, dataBean.getIndustryName());

            // The image skips Glide's memory cache and uses the same drawable as placeholder while
            // loading and on error.
            Glide.with(mContext).load(dataBean.getImgUrl()).asBitmap().skipMemoryCache(true).placeholder(mContext.getResources().getDrawable(R.mipmap.relevanceshop_icon)).error(mContext.getResources().getDrawable(R.mipmap.relevanceshop_icon)).transform(cornerTransform).into(ivIndustry);
        }

    }
}
