// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (com.chad.library.adapter.base.BaseMultiItemQuickAdapter).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        if (layouts == null) {
            return super.getDefItemViewType(position);
        }
        T item = mData.get(position);
        return item instanceof MultiItemEntity ? item.getItemType() : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type without a registered layout falls back to mLayoutResId here; the library has no
        // such fallback.
        return layouts != null ? layouts.get(viewType, mLayoutResId) : mLayoutResId;
    }
}
