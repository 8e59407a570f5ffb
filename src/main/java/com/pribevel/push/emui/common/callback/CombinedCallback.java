/*
 * Declares a callback type that adds nothing to IndexCallback's onIndex method.
 */
package com.pribevel.push.emui.common.callback;

public interface CombinedCallback extends IndexCallback {
}
