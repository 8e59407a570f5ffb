/*
 * Lets rows of a RecyclerView be dragged to reorder them, reporting each move to an
 * ItemMoveListener. Swiping is off, and so is long-press dragging, so a drag only begins when
 * ItemTouchHelper.startDrag is called for a holder.
 */
package com.bridelia.net.fragment.circlefriends.label;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class LabelTouchCallback extends ItemTouchHelper.Callback {

    private ItemMoveListener adapter;

    public LabelTouchCallback(ItemMoveListener adapter) {
        this.adapter = adapter;
    }

    public void setAdapter(ItemMoveListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        final int dragFlags;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Grids allow dragging in all four directions; any other layout, such as a vertical list,
        // allows only up and down.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {

            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                    | ItemTouchHelper.RIGHT;

        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        // A row cannot be dropped on a row of another view type, such as a header; returning false
        // leaves both rows where they are.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        if (adapter != null) {
            // Adapter positions are passed as from and to, and the listener performs the actual
            // move. True is returned even with no listener, so ItemTouchHelper treats the move as
            // done.
            adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
