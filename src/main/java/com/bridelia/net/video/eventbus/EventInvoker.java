/*
 * Callback that a dispatched event is handed to; the poster never reads the int it returns.
 */
package com.bridelia.net.video.eventbus;

public interface EventInvoker {
    <T> int invoke(T event);
}
