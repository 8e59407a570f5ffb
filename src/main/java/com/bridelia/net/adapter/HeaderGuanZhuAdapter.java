/*
 * Renders HeaderGuanZhuResModel entries as an icon above a caption.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.HeaderGuanZhuResModel;

import java.util.List;

public class HeaderGuanZhuAdapter extends BaseQuickAdapter<HeaderGuanZhuResModel,BaseViewHolder> {

    public HeaderGuanZhuAdapter(int layoutResId, @android.support.annotation.Nullable List<HeaderGuanZhuResModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeaderGuanZhuResModel item) {
        // resId must be a drawable resource id, because setImageResource resolves it as one.
        helper.setText(R.id.tvBottom,item.name)
                .setImageResource(R.id.ivTop,item.resId);
    }
}
