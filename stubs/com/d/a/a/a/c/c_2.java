// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library.adapter.base.entity.MultiItemEntity), under its shortened name.
package com.d.a.a.a.c;

public interface c_2 {
    int getItemType();
}
