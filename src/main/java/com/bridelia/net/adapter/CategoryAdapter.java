/*
 * Shows category labels as selectable chips. Each row gets the category name, a highlighted
 * background when the bean's isCheck flag is set or a transparent one otherwise, and a child click
 * on the label. Selection lives only in the beans, so the caller flips isCheck and refreshes rows
 * to move the highlight.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.VideoGoodsModel;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<VideoGoodsModel.DataBean.ClassificationsBean.CategoryListBean, BaseViewHolder> {


    /**
     * Refers to the same list that was handed to the superclass, so edits through either reference
     * change the shown rows.
     */
    private List<VideoGoodsModel.DataBean.ClassificationsBean.CategoryListBean> categories;
    public CategoryAdapter(int layoutResId, List<VideoGoodsModel.DataBean.ClassificationsBean.CategoryListBean> data) {
        super(layoutResId, data);
        categories = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoGoodsModel.DataBean.ClassificationsBean.CategoryListBean item) {
        helper.setText(R.id.tv_label_name, item.categoryName);
        if (item.isCheck) {
            helper.getView(R.id.tv_label_name).setBackgroundColor(mContext.getResources().getColor(R.color.base_1B2731));
        } else {
            helper.getView(R.id.tv_label_name).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        // Taps reach the caller through the item-child click listener along with the row position.
        helper.addOnClickListener(R.id.tv_label_name);

    }
}
