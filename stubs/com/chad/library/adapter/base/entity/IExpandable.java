// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable (com.chad.library.adapter.base.entity.IExpandable): an item whose
// sub items the adapter (com.chad.library.adapter.base.BaseQuickAdapter) shows under it when it is expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
