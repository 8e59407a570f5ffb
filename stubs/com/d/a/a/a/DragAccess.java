// Part of the stand-in for BaseRecyclerViewAdapterHelper: lets the drag callback (com.d.a.a.a.b.a_2) reach the adapter's drag state.
package com.d.a.a.a;

import android.support.v7.widget.RecyclerView;

public final class DragAccess {
    private DragAccess() {
    }

    public static void start(c_2 adapter, RecyclerView.ViewHolder holder) {
        if (adapter.dragListener != null) {
            adapter.dragListener.a(holder, holder.getAdapterPosition() - adapter.n());
        }
    }

    public static void move(c_2 adapter, RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        adapter.moveItem(from, to);
        if (adapter.dragListener != null) {
            adapter.dragListener.a(source, from - adapter.n(), target, to - adapter.n());
        }
    }

    public static void end(c_2 adapter, RecyclerView.ViewHolder holder) {
        if (adapter.dragListener != null) {
            adapter.dragListener.b(holder, holder.getAdapterPosition() - adapter.n());
        }
    }
}
