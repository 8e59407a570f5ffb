// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under another package name the files use; the adapters are
// com.chad.library.adapter.base.BaseQuickAdapter (which implements this) and the logic is in com.d.a.a.a.c_2.
package com.quickadapter.library.adapter.base;

import android.view.View;

public interface BaseQuickAdapter {

    interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
