package com.bridelia.net.listener;

/**
 * Told when the number of comments on a challenge changes.
 */
public interface CommentCountListener {

    void onCountChanged(int count);

    /** The name the discussion list calls; hands on to {@link #onCountChanged(int)}. */
    default void onCommentCountChanged(int count) {
        onCountChanged(count);
    }
}
