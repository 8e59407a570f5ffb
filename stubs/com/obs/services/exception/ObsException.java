// Stand-in for the Huawei OBS SDK's ObsException (com.obs.services.exception.ObsException).
package com.obs.services.exception;

public class ObsException extends RuntimeException {
    public ObsException(String message) {
        super(message);
    }

    public ObsException(String message, Throwable cause) {
        super(message, cause);
    }
}
