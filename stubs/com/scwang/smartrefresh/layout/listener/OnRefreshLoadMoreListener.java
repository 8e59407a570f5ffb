// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener);
// callers implement it as a(layout) for load more and b(layout) for refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
    default void onRefresh(RefreshLayout refreshLayout) {
        b(refreshLayout);
    }

    default void onLoadMore(RefreshLayout refreshLayout) {
        a(refreshLayout);
    }

    default void a(RefreshLayout refreshLayout) {
    }

    default void b(RefreshLayout refreshLayout) {
    }
}
