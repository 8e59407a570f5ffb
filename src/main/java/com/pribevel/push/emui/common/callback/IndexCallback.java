package com.pribevel.push.emui.common.callback;

/**
 * Callback that carries only an integer notification index.
 */
public interface IndexCallback {
    /**
     * @param notifyIndex index id
     */
    public void onIndex(int notifyIndex);
}
