/*
 * Callback told when a filter is selected, given its mix params and position.
 */
package com.bridelia.net.video.editor.common;

public interface FilterClickListener {
    boolean onFilterSelected(AudioMixParams params, int index);
}
