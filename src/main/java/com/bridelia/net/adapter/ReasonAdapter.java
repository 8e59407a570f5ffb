/*
 * Lists complaint reasons, each showing its type name. The item's checked flag sets both the text
 * view's selected state and whether the check icon is visible.
 */
package com.bridelia.net.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.ComplaintOthersReasonModel;

import java.util.ArrayList;

public class ReasonAdapter extends BaseQuickAdapter<ComplaintOthersReasonModel.DataBean, BaseViewHolder> {


    public ReasonAdapter(int layoutResId, ArrayList<ComplaintOthersReasonModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintOthersReasonModel.DataBean item) {
        helper.setText(R.id.tv_reason_text, item.getTypeName());

        TextView checkTextView = (TextView) helper.getView(R.id.tv_reason_text);

        // Both branches set both states, so a recycled row does not keep the previous item's check
        // mark. A change to an item's checked flag shows up on the next rebind.
        if (item.isChecked()) {
            checkTextView.setSelected(true);
            helper.setGone(R.id.iv_checked, true);
        } else {
            checkTextView.setSelected(false);
            helper.setGone(R.id.iv_checked, false);
        }
    }
}
