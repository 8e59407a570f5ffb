/*
 * Its convert binds nothing, so every row shows its inflated layout unchanged, whatever item it
 * holds.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlaceholderAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public PlaceholderAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, T item) {
    }
}
