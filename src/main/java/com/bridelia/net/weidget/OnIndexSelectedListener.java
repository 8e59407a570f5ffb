/*
 * Callback receiving the int index that was selected.
 */
package com.bridelia.net.weidget;

public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}
