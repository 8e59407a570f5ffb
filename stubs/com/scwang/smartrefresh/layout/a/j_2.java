// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api.RefreshLayout), under its shortened name.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.b.b_2;

public interface j_2 {
    b_2 getState();

    /** finishRefresh */
    j_2 o();

    /** finishLoadMore */
    j_2 n();

    /** finishLoadMoreWithNoMoreData */
    j_2 m();

    /** setNoMoreData */
    j_2 v(boolean noMoreData);

    /** setNoMoreData (older name) */
    j_2 w(boolean noMoreData);
}
