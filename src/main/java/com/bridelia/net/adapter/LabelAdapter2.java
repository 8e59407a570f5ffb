/*
 * Shows music labels as selectable chips. Each row gets the label name, a highlighted background
 * when the bean's isCheck is set or a transparent one otherwise, and a child click on the name.
 * Selection state lives in the beans, so whoever flips isCheck must also refresh the row.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.AddMusicModel;

import java.util.List;

public class LabelAdapter2 extends BaseQuickAdapter<AddMusicModel.DataBean.MusicTypeListBean.MusicLabelListBean, BaseViewHolder> {

    /**
     * Refers to the same list given to the superclass.
     */
    private List<AddMusicModel.DataBean.MusicTypeListBean.MusicLabelListBean> labels;

    public LabelAdapter2(int layoutResId, List<AddMusicModel.DataBean.MusicTypeListBean.MusicLabelListBean> data) {
        super(layoutResId, data);
        labels = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddMusicModel.DataBean.MusicTypeListBean.MusicLabelListBean item) {
        helper.setText(R.id.tv_label_name, item.labelName);
        if (item.isCheck) {
            helper.getView(R.id.tv_label_name).setBackgroundColor(mContext.getResources().getColor(R.color.base_1B2330));
        } else {
            helper.getView(R.id.tv_label_name).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        helper.addOnClickListener(R.id.tv_label_name);
    }
}
