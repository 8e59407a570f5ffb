package com.bridelia.net.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.LabelModel;

import java.util.List;

/**
 * Tag chips. Clicks on btn_label go to the adapter's child-click listener.
 */
public class LabelAdapter extends BaseQuickAdapter<LabelModel.DataBean, BaseViewHolder> {

    public LabelAdapter(int layoutResId, @android.support.annotation.Nullable List<LabelModel.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * No layout id is given here, so the layout must be supplied some other way.
     */
    public LabelAdapter(@android.support.annotation.Nullable List<LabelModel.DataBean> data) {
        super(data);
    }

    public LabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelModel.DataBean item) {

        TextView tv = helper.getView(R.id.btn_label);
        tv.setText(item.lable);
        // Registers btn_label so that its clicks reach the item child click callback instead of
        // the row click.
        helper.addOnClickListener(R.id.btn_label);
    }
}
