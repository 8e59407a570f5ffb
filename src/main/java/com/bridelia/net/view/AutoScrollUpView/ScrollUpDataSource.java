/*
 * Gives the ticker, for each item, its row image URL and text.
 */
package com.bridelia.net.view.AutoScrollUpView;

public interface ScrollUpDataSource<T> {
    String getImageUrl(T t);

    String getText(T t);
}
