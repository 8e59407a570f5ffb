// Stand-in for SmartRefreshLayout's RefreshFooter interface (com.scwang.smartrefresh.layout.api.RefreshFooter), under its shortened name.
package com.scwang.smartrefresh.layout.a;

import android.view.View;

public interface f_2 {
    View getView();
}
