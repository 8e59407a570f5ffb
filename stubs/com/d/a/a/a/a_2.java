// Stand-in for BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (com.chad.library.adapter.base.BaseItemDraggableAdapter), under its shortened name.
package com.d.a.a.a;

import java.util.List;

public abstract class a_2<T, K extends e_2> extends c_2<T, K> {

    public a_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
