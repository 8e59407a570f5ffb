// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): its RefreshFooter interface, under the name the files use.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smartrefresh.layout.a.RefreshFooter {
}
