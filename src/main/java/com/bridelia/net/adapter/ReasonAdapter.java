package com.bridelia.net.adapter;

import android.widget.TextView;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.ComplaintOthersReasonModel;

import java.util.ArrayList;

public class ReasonAdapter extends c_2<ComplaintOthersReasonModel.DataBean, e_2> {


    public ReasonAdapter(int layoutResId, ArrayList<ComplaintOthersReasonModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, ComplaintOthersReasonModel.DataBean item) {
        // Row text is the type name.
        helper.a(R.id.tv_reason_text, item.getTypeName());

        TextView checkTextView = (TextView) helper.g(R.id.tv_reason_text);

        // Selection comes only from item.isChecked(). Both branches set the state explicitly, so a
        // recycled row never keeps the previous item's selection.
        if (item.isChecked()) {
            checkTextView.setSelected(true);
            helper.b(R.id.iv_checked, true);
        } else {
            checkTextView.setSelected(false);
            helper.b(R.id.iv_checked, false);
        }
    }
}
