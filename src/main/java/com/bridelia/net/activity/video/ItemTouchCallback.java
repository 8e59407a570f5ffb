/*
 * Turns ItemTouchHelper's drag callbacks into calls on the ItemTouchListener given at
 * construction. getMovementFlags allows dragging in four directions and no swiping. onMove
 * forwards each step to onItemMove, onSelectedChanged reports the pick-up, and clearView reports
 * the drop.
 */
package com.bridelia.net.activity.video;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag support for a list: items are dragged in every direction after a long press and the
 * listener moves them; a picked-up item is told selected and then cleared when dropped.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchListener {
        void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

        void onItemSelected(RecyclerView.ViewHolder holder);

        void onItemClear(RecyclerView.ViewHolder holder);

        void onItemDismiss(RecyclerView.ViewHolder holder);
    }

    private final ItemTouchListener listener;

    public ItemTouchCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so the helper starts no swipe by itself, and onSwiped passes on
        // only calls the helper still makes.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder, target);
        // Returning true tells the helper the item now sits at the target's position, so the drag
        // goes on from there.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On a drop, the helper passes the idle state, usually with a null holder. Only pick-ups
        // reach onItemSelected, and the drop is reported in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            listener.onItemSelected(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The superclass resets the view's drag drawing first, so the listener sees the item in
        // its resting state.
        super.clearView(recyclerView, viewHolder);
        listener.onItemClear(viewHolder);
    }
}
