// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api.RefreshLayout), under a name the files use; same calls as a.j_2.
package com.scwang.smartrefresh.layout.a;

public interface RefreshLayout extends com.scwang.smartrefresh.layout.a.j_2 {
    com.scwang.smartrefresh.layout.a.j_2 finishRefresh();
}
