package com.pribevel.push.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, so push callbacks reach the app there.
 */
public final class MainHandler extends Handler {
    private static final MainHandler INSTANCE = new MainHandler();

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        return INSTANCE;
    }
}
