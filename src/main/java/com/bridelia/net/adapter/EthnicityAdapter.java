/*
 * Shows each string of the list as the text of one row.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;

import java.util.List;

public class EthnicityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



    public EthnicityAdapter(int layoutResId,  List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The item string itself is the displayed text; no lookup or formatting is applied.
        helper.setText(R.id.tv_minzu_text,item);

    }
}
