/*
 * Shows one icon per list entry; each Integer item is used as a drawable resource id.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;

import java.util.List;

public class TabIconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * The raw List is not checked, so its elements must be Integers or convert fails when a row
     * binds.
     */
    public TabIconAdapter(int layoutResId, @android.support.annotation.Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_tab, item);
    }
}
