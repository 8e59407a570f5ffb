// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): its OnRefreshLoadMoreListener, under its shortened name.
package com.scwang.smartrefresh.layout.c;

public interface e_2 extends b_2, d_2 {
}
