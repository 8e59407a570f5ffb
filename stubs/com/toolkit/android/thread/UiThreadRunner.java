// Stand-in for a UI-thread helper (com.toolkit.android.thread.UiThreadRunner): runs a task on the main thread.
package com.toolkit.android.thread;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThreadRunner() {
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
