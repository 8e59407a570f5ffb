// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (com.chad.library.adapter.base.BaseMultiItemQuickAdapter), under its shortened name.
package com.d.a.a.a;

import java.util.List;

public abstract class b_2<T extends com.d.a.a.a.c.c_2, K extends e_2> extends c_2<T, K> {

    public b_2(List<T> data) {
        super(data);
    }
}
