// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library.adapter.base.BaseQuickAdapter); the logic is in com.d.a.a.a.c_2
// (its shortened name), so an adapter under this name is also a c_2 and takes the listeners of both names.
package com.chad.library.adapter.base;

import android.view.View;

import com.d.a.a.a.c_2;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends com.d.a.a.a.e_2> extends c_2<T, K>
        implements com.quickadapter.library.adapter.base.BaseQuickAdapter, com.recycler.adapter.base.quick.BaseQuickAdapter {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected android.content.Context mContext;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseQuickAdapter(List<T> data) {
        super(data);
    }

    /** Binds one item to its row; an adapter that overrides none of the names gets c_2's shortened forms. */
    protected void convert(K helper, T item) {
        super.a(helper, item);
    }

    @Override
    protected void a(K helper, T item) {
        mContext = p_3;
        convert(helper, item);
    }

    @Override
    protected BaseViewHolder newDefaultHolder(View view) {
        return new BaseViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        setChildClickListener(listener);
    }

    public void setOnItemChildClickListener(com.quickadapter.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener listener) {
        setChildClickListener(listener);
    }

    public void setOnItemChildClickListener(com.recycler.adapter.base.quick.BaseQuickAdapter.OnItemChildClickListener listener) {
        setChildClickListener(listener);
    }

    @Override
    protected void dispatchOther(Object listener, View v, int position, boolean child) {
        if (!child && listener instanceof OnItemClickListener) {
            ((OnItemClickListener) listener).onItemClick(this, v, position);
        } else if (listener instanceof OnItemChildClickListener) {
            ((OnItemChildClickListener) listener).onItemChildClick(this, v, position);
        } else if (listener instanceof com.quickadapter.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) {
            ((com.quickadapter.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) listener).onItemChildClick(this, v, position);
        } else if (listener instanceof com.recycler.adapter.base.quick.BaseQuickAdapter.OnItemChildClickListener) {
            ((com.recycler.adapter.base.quick.BaseQuickAdapter.OnItemChildClickListener) listener).onItemChildClick(this, v, position);
        }
    }
}
