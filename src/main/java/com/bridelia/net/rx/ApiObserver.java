package com.bridelia.net.rx;

import com.bridelia.net.observer.ResultObserver;

/**
 * The server-call observer under the rx package's name; see {@link ResultObserver}.
 */
public abstract class ApiObserver<T> extends ResultObserver<T> {
}
