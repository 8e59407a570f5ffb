// Stand-in for SmartRefreshLayout's OnLoadMoreListener (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener), under its shortened name. Callers implement
// it with the layout as j_2, a.RefreshLayout or api.RefreshLayout, or under the named form; the layout calls each form.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j_2;

public interface b_2 {
    default void a(j_2 layout) {
        onLoadMore(layout);
    }

    default void a(com.scwang.smartrefresh.layout.a.RefreshLayout layout) {
    }

    default void a(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
    }

    default void onLoadMore(j_2 layout) {
    }
}
