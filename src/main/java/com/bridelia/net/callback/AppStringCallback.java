package com.bridelia.net.callback;

import android.app.Activity;

/**
 * The request callback under the name the message screens use; see {@link ResponseCallback}.
 */
public class AppStringCallback extends ResponseCallback {

    public AppStringCallback() {
    }

    public AppStringCallback(Activity activity) {
        super(activity);
    }
}
