/*
 * Keeps a table mapping subscriptions to invokers. On dispatch, each event whose code and exact
 * class match a subscription is queued on a poster thread owned by the calling thread, and that
 * poster runs the invoker directly or on the main thread. subscribe, unsubscribe and publish
 * bypass this table and go straight to the default EventBus. One instance is shared through
 * getInstance.
 */
package com.bridelia.net.video.eventbus;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventManager {

    private ThreadLocal<EventPoster> threadPoster;

    private ConcurrentHashMap<Subscription, EventInvoker> subscriptions;

    public EventManager() {
        threadPoster = new ThreadLocal<>();
        subscriptions = new ConcurrentHashMap<>();
    }


    /**
     * Fills in the subscription: its event type comes from the first parameter type of each
     * declared method of the invoker's class, each overwriting the one before, and its invoker
     * hash comes from the invoker.
     */
    public synchronized void register(Subscription subscription, EventInvoker invoker) {
        Method[] methods = invoker.getClass().getDeclaredMethods();

        for (Method method : methods) {
            Class<?>[] parameterTypes = method.getParameterTypes();
            subscription.setEventType(parameterTypes[0]);
        }
        subscription.setInvokerHash(invoker.hashCode());
        // The subscription is the key, so it must not change after this, or its hash no longer
        // finds the entry.
        subscriptions.put(subscription, invoker);
    }

    public synchronized void unregister(Subscription subscription) {

    }

    public <T> void dispatch(int code, int mode, T event) {

        // Iterating a ConcurrentHashMap does not throw if register runs at the same time.
        Iterator<?> iterator = subscriptions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Subscription, EventInvoker> entry = (Map.Entry<Subscription, EventInvoker>) iterator.next();
            // The class match is exact, so an event whose class is a subclass of the registered
            // type is not delivered.
            if (code == entry.getKey().getCode() && (event.getClass().equals(entry.getKey().getEventType()))) {
                // Each dispatching thread gets its own poster thread on first use, so events sent
                // from one thread are handled in order.
                EventPoster eventPoster = threadPoster.get();
                if (eventPoster == null) {
                    eventPoster = new EventPoster();
                    threadPoster.set(eventPoster);
                }
                eventPoster.enqueue(new EventWrapper(entry.getKey(), event, entry.getValue()));
            }
        }
        // fails on a null event even when nothing is subscribed
        event.getClass();
    }

    public void subscribe(Object o) {
        EventBus.getDefault().register(o);
    }

    public void unsubscribe(Object o) {
        EventBus.getDefault().unregister(o);
    }

    public void publish(Object o) {
        EventBus.getDefault().post(o);
    }

    /**
     * volatile so the double-checked creation below publishes a fully built instance.
     */
    private static volatile EventManager instance;

    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

}
