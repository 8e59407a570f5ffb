package com.bridelia.net.adapter;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.VideoGoodsModel;

import java.util.List;

public class CategoryAdapter extends c_2<VideoGoodsModel.DataBean.ClassificationsBean.CategoryListBean, e_2> {


    private List<VideoGoodsModel.DataBean.ClassificationsBean.CategoryListBean> categories;
    public CategoryAdapter(int layoutResId, List<VideoGoodsModel.DataBean.ClassificationsBean.CategoryListBean> data) {
        super(layoutResId, data);
        categories = data;
    }


    @Override
    protected void a(e_2 helper, VideoGoodsModel.DataBean.ClassificationsBean.CategoryListBean item) {
        helper.a(R.id.tv_label_name, item.categoryName);
        // The background is set on both branches, so a reused row can't keep the earlier colour;
        // only the item's isCheck flag decides it.
        if (item.isCheck) {
            helper.g(R.id.tv_label_name).setBackgroundColor(p_3.getResources().getColor(R.color.base_1B2731));
        } else {
            helper.g(R.id.tv_label_name).setBackgroundColor(p_3.getResources().getColor(R.color.transparent));
        }
        helper.d(R.id.tv_label_name);

    }
}
