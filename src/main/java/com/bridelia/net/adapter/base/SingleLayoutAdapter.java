/*
 * Fits single-layout lists onto BaseListAdapter by registering one delegate that uses the given
 * layout id and matches every item. The delegate's convert calls back into this class's convert,
 * which is redeclared abstract so that each subclass fills its rows itself.
 */
package com.bridelia.net.adapter.base;

import android.content.Context;

import com.bridelia.net.adapter.base.delegate.ItemViewDelegate;

import java.util.List;

public abstract class SingleLayoutAdapter<T> extends BaseListAdapter<T> {

    public SingleLayoutAdapter(Context context, final int layoutId, List<T> data) {
        super(context, data);

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // Qualified with SingleLayoutAdapter.this so that it reaches the subclass's
                // convert instead of recursing into the delegate's own method.
                SingleLayoutAdapter.this.convert(holder, t, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Always true, so this delegate is chosen for every item and the adapter reports
                // one view type.
                return true;
            }
        });
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);

}
