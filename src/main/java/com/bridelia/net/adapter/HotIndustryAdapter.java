package com.bridelia.net.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.HotIndustryModel;
import com.bridelia.net.utils.CommonUtils;
import com.bridelia.net.weidget.RoundedCornersTransformation;

import java.util.List;

/**
 * @function : 热门行业
 */
public class HotIndustryAdapter<T> extends c_2<T, e_2> {
    /**
     * Built once in the constructor and reused for every row's image.
     */
    private final RoundedCornersTransformation cornerTransform;

    public HotIndustryAdapter(int layoutResId, List<T> data, Context context) {
        super(layoutResId, data);
        // The corner radius is 7 dp, converted to pixels for the current screen density.
        cornerTransform = new RoundedCornersTransformation(context, CommonUtils.dp2px(context, 7.0F));
        cornerTransform.setCornerFlags(false, false, false, false);
    }


    @Override
    protected void a(e_2 viewHolder, T item) {
        ImageView ivIndustry = viewHolder.g(R.id.iv_industry);

        // Only HotIndustryModel.DataBean items are bound; any other T binds nothing.
        if (item instanceof HotIndustryModel.DataBean) {
            HotIndustryModel.DataBean dataBean = (HotIndustryModel.DataBean) item;
            viewHolder.a(R.id.tv_industry_name, dataBean.getIndustryName());

            com.bumptech.glide.l.c(p_3).a(dataBean.getImgUrl()).j().a(true).a(p_3.getResources().getDrawable(R.mipmap.relevanceshop_icon)).c(p_3.getResources().getDrawable(R.mipmap.relevanceshop_icon)).a(new com.bumptech.glide.load.g_2[]{cornerTransform}).a(ivIndustry);
        }

    }
}
