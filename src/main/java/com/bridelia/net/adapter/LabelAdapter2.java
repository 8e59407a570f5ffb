package com.bridelia.net.adapter;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.AddMusicModel;

import java.util.List;

public class LabelAdapter2 extends c_2<AddMusicModel.DataBean.MusicTypeListBean.MusicLabelListBean, e_2> {

    private List<AddMusicModel.DataBean.MusicTypeListBean.MusicLabelListBean> labels;

    public LabelAdapter2(int layoutResId, List<AddMusicModel.DataBean.MusicTypeListBean.MusicLabelListBean> data) {
        super(layoutResId, data);
        labels = data;
    }

    @Override
    protected void a(e_2 helper, AddMusicModel.DataBean.MusicTypeListBean.MusicLabelListBean item) {
        helper.a(R.id.tv_label_name, item.labelName);
        // Both branches set the background, so a reused row cannot keep the checked colour of the
        // label it showed before.
        if (item.isCheck) {
            helper.g(R.id.tv_label_name).setBackgroundColor(p_3.getResources().getColor(R.color.base_1B2330));
        } else {
            helper.g(R.id.tv_label_name).setBackgroundColor(p_3.getResources().getColor(R.color.transparent));
        }
        helper.d(R.id.tv_label_name);
    }
}
