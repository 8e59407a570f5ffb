/*
 * Callback pair for clicks and long clicks on a list item, passing its entity and position.
 */
package com.bridelia.net.fragment.circlefriends.city;

import android.view.View;
import android.view.ViewGroup;

public interface ItemEventListener<T> {
    void onItemClick(ViewGroup parent, View view, T entity, int position);
    boolean onItemLongClick(ViewGroup parent, View view, T entity, int position);
}
