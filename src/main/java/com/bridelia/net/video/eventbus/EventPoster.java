/*
 * Runs a background thread that takes queued event wrappers in arrival order and delivers each
 * according to its subscription's priority value. Direct calls run on this thread, main calls are
 * posted to the main looper, and the default value drops the event. When the queue is empty the
 * thread waits on a one-shot latch that enqueue or shutdown counts down. The thread starts in the
 * constructor, and shutdown ends it after clearing anything still queued.
 */
package com.bridelia.net.video.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

public class EventPoster extends Thread {

    private ConcurrentLinkedQueue<EventWrapper> queue;
    /**
     * Set only while the thread waits and null otherwise, so enqueue knows whether to wake it.
     */
    private CountDownLatch wakeLatch = null;
    private volatile boolean stopped = false;
    private Handler mainHandler;

    public EventPoster() {
        queue = new ConcurrentLinkedQueue<>();
        mainHandler = new Handler(Looper.getMainLooper());
        // Starting here means events can be enqueued as soon as the object exists.
        start();
    }

    /**
     * The lock makes the add and the latch check atomic against run creating a latch, so an event
     * added just before the wait is never missed.
     */
    public synchronized void enqueue(EventWrapper wrapper) {
        queue.add(wrapper);
        if (wakeLatch != null) {
            wakeLatch.countDown();
            wakeLatch = null;
        }
    }

    /**
     * Removes queued events whose subscription has the same code and invoker hash; priority and
     * event type are not compared.
     */
    public synchronized void removePending(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        Iterator<EventWrapper> iterator = queue.iterator();
        while (iterator.hasNext()) {
            EventWrapper wrapper = iterator.next();
            if (wrapper.getSubscription().getCode() == subscription.getCode()
                    && wrapper.getSubscription().getInvokerHash() == subscription.getInvokerHash()) {
                iterator.remove();
            }
        }
    }

    /**
     * An event that run has already taken from the queue may still be delivered.
     */
    public synchronized void shutdown() {
        queue.clear();
        stopped = true;
        if (wakeLatch != null) {
            wakeLatch.countDown();
            wakeLatch = null;
        }
    }

    @Override
    public void run() {
        super.run();
        while (!stopped) {
            CountDownLatch latch = null;
            synchronized (this) {
                // A latch is made only when nothing is queued, and the check and creation share
                // enqueue's lock.
                if (queue.isEmpty() && !stopped) {
                    wakeLatch = new CountDownLatch(1);
                    latch = wakeLatch;
                }
            }
            if (latch != null) {
                try {
                    // An interrupt only prints the trace; the loop then polls, finds nothing and
                    // waits again.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            final EventWrapper wrapper = queue.poll();
            if (wrapper == null) {
                // Reached after shutdown or an interrupt wakes the thread; after shutdown the
                // while test ends the loop.
                continue;
            }

            // Priority holds the mode value; any value other than the three constants also drops
            // the event.
            switch (wrapper.getSubscription().getPriority()) {
                case Subscription.MODE_DEFAULT:
                    break;
                case Subscription.MODE_DIRECT:
                    wrapper.getInvoker().invoke(wrapper.getEvent());
                    break;
                case Subscription.MODE_MAIN:
                    // The wrapper is final so the runnable can still read it on the main thread
                    // after this loop moves on.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wrapper.getInvoker().invoke(wrapper.getEvent());
                        }
                    });
                    break;
            }
        }
    }
}
