// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout.listener.OnRefreshListener), under its shortened name. Callers implement
// it with the layout as j_2, a.RefreshLayout or api.RefreshLayout, or under the named form; the layout calls each form.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j_2;

public interface d_2 {
    default void b(j_2 layout) {
        onRefresh(layout);
    }

    default void b(com.scwang.smartrefresh.layout.a.RefreshLayout layout) {
    }

    default void b(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
    }

    default void onRefresh(j_2 layout) {
    }
}
