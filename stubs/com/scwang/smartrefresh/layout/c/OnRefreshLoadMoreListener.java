// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): its OnRefreshLoadMoreListener, under a name the files use.
package com.scwang.smartrefresh.layout.c;

public interface OnRefreshLoadMoreListener extends e_2 {
}
