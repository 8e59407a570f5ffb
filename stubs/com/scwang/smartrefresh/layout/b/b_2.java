// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): its RefreshState, under the name the files use.
package com.scwang.smartrefresh.layout.b;

public enum b_2 {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
