/*
 * Runs queued Runnables one at a time, in submission order, on a single daemon thread; nothing
 * runs until start() is called. execute drops tasks once quit is set, and quit interrupts a
 * waiting take so that run returns.
 */
package com.bridelia.net.activity.meiyu;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * One worker thread that runs the queued tasks in order (the WebRTC work of a call).
 */
public class TaskQueue extends Thread {

    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private volatile boolean quit;

    public TaskQueue() {
        super("TaskQueue");
        setDaemon(true);
    }

    public void execute(Runnable task) {
        if (!quit) {
            tasks.offer(task);
        }
    }

    public void clear() {
        tasks.clear();
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            try {
                // Blocks until a task arrives; an interrupt here ends the thread.
                tasks.take().run();
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
