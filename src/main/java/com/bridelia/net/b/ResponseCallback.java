package com.bridelia.net.b;

/**
 * The request callback under the b package's name; see
 * {@link com.bridelia.net.callback.ResponseCallback}.
 */
public class ResponseCallback extends com.bridelia.net.callback.ResponseCallback {
}
