package com.bridelia.net.fragment.circlefriends.label;

/**
 * A list whose items the user drags into a new order ({@link LabelTouchCallback}).
 */
public interface ItemMoveListener {
    /** The item at fromPosition was dragged onto toPosition. */
    void onItemMove(int fromPosition, int toPosition);
}
