/*
 * Callback for a long press on a filter, given its mix params and position.
 */
package com.bridelia.net.video.editor.common;

public interface FilterLongClickListener {
    boolean onFilterLongClick(AudioMixParams params, int index);
}
