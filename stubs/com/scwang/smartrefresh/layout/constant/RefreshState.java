// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): its RefreshState constants under this name; they are the one state type, b.b_2.
package com.scwang.smartrefresh.layout.constant;

import com.scwang.smartrefresh.layout.b.b_2;

public final class RefreshState {
    public static final b_2 None = b_2.None;
    public static final b_2 Refreshing = b_2.Refreshing;
    public static final b_2 Loading = b_2.Loading;

    private RefreshState() {
    }
}
