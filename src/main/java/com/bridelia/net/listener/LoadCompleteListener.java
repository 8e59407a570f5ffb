package com.bridelia.net.listener;

/**
 * Told when a load that a view asked for has finished.
 */
public interface LoadCompleteListener {

    void onLoadComplete(Object request);
}
