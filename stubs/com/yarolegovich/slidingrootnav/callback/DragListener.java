// Stand-in for SlidingRootNav's DragListener (com.yarolegovich.slidingrootnav.callback.DragListener).
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    /** progress: 0 closed, 1 open */
    void onDrag(float progress);
}
