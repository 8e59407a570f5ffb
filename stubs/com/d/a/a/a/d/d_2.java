// Stand-in for BaseRecyclerViewAdapterHelper's OnItemDragListener (com.chad.library.adapter.base.listener.OnItemDragListener), under its shortened name.
package com.d.a.a.a.d;

import android.support.v7.widget.RecyclerView;

public interface d_2 {
    /** onItemDragStart */
    void a(RecyclerView.ViewHolder viewHolder, int pos);

    /** onItemDragMoving */
    void a(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /** onItemDragEnd */
    void b(RecyclerView.ViewHolder viewHolder, int pos);
}
