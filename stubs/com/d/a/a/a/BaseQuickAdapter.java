// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library.adapter.base.BaseQuickAdapter)
// under a shortened package: the base of c_2 (which holds the logic) and the home of the listener names the files use.
package com.d.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseQuickAdapter<T, K extends e_2> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            b(adapter, view, position);
        }

        default void b(BaseQuickAdapter adapter, View view, int position) {
        }
    }

    public interface OnItemChildClickListener {
        default void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            a(adapter, view, position);
        }

        default void a(BaseQuickAdapter adapter, View view, int position) {
        }
    }

    // RecyclerView.Adapter's own calls under the shortened names the files use.

    /** notifyDataSetChanged */
    public final void g() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged */
    public final void d(int position) {
        notifyItemChanged(position);
    }

    /** notifyItemMoved */
    public final void b(int from, int to) {
        notifyItemMoved(from, to);
    }

    /** The child click listener under its shortened name. */
    public interface b_2 extends OnItemChildClickListener {
    }
}
