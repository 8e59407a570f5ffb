/*
 * Declares a callback that receives an integer return code with a typed result.
 */
package com.pribevel.push.emui.common.callback;

public interface ValueCallback<R> {
    void onValue(int rtnCode, R result);
}
