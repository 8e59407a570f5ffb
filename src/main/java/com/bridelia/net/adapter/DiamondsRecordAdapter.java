package com.bridelia.net.adapter;

import com.bridelia.net.model.MerriDiamondsModel;

import java.util.List;

/**
 * The diamonds dialog's record list: the charm record rows (member name, amount, source).
 */
public class DiamondsRecordAdapter extends CharmRecordAdapter {

    public DiamondsRecordAdapter(int layoutResId, List<MerriDiamondsModel.DataBean.CharmCountsPersonRecordListBean> data) {
        super(layoutResId, data);
    }
}
