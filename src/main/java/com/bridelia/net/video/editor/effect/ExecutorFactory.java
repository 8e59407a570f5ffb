package com.bridelia.net.video.editor.effect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The editor's one worker thread for transition changes, so they apply in order. */
public class ExecutorFactory {
    public static ExecutorService create(ThreadFactory factory) {
        return Executors.newSingleThreadExecutor(factory);
    }
}
