/*
 * Fills each charm record row with the member name, the count and the operation name. The fields
 * are copied into three TextViews found by id.
 */
package com.bridelia.net.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.MerriDiamondsModel;

import java.util.List;

public class CharmRecordAdapter extends BaseQuickAdapter<MerriDiamondsModel.DataBean.CharmCountsPersonRecordListBean, BaseViewHolder> {


    public CharmRecordAdapter(int layoutResId, @android.support.annotation.Nullable List<MerriDiamondsModel.DataBean.CharmCountsPersonRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerriDiamondsModel.DataBean.CharmCountsPersonRecordListBean item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.memberName);

        TextView tv_count = helper.getView(R.id.tv_count);
        // Appending "" turns the value into a String, so setText treats it as text. A bare int
        // would go to the setText overload that reads a string resource id.
        tv_count.setText(item.meiBi + "");

        TextView tv_source = helper.getView(R.id.tv_source);
        tv_source.setText(item.operationName);
    }
}
