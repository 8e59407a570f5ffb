/*
 * Declares a callback that receives a single integer return code.
 */
package com.pribevel.push.emui.common.callback;

public interface CodeCallback {
    void onCode(int rtnCode);
}
