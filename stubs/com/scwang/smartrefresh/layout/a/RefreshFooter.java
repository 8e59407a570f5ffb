// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): its RefreshFooter interface, under the name the files use.
package com.scwang.smartrefresh.layout.a;

public interface RefreshFooter extends f_2 {
}
