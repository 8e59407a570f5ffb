package com.bridelia.net.adapter.base.delegate;

import com.bridelia.net.adapter.base.ViewHolder;

/** One kind of list row: its layout, which items it shows, and how it binds one. */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
