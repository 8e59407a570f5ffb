// Stand-in for EventBus 3's EventBus (org.greenrobot.eventbus.EventBus), under its shortened name; hands on to
// the real default EventBus. A subscriber whose methods carry @j_2 is registered through a bridge that the
// real bus sees (it takes every event, and hands each to the @j_2 methods whose parameter type fits).
package org.greenrobot.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c_2 {
    private static final c_2 DEFAULT = new c_2();
    private final Map<Object, Bridge> bridges = new HashMap<>();

    /** EventBus.getDefault() */
    public static c_2 a() {
        return DEFAULT;
    }

    /** register */
    public synchronized void a(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(j_2.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        if (!methods.isEmpty() && !bridges.containsKey(subscriber)) {
            Bridge bridge = new Bridge(subscriber, methods);
            bridges.put(subscriber, bridge);
            EventBus.getDefault().register(bridge);
        }
        if (hasRealSubscribe(subscriber.getClass())) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /** unregister */
    public synchronized void c(Object subscriber) {
        Bridge bridge = bridges.remove(subscriber);
        if (bridge != null) {
            EventBus.getDefault().unregister(bridge);
        }
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** post */
    public void d(Object event) {
        EventBus.getDefault().post(event);
    }

    private static boolean hasRealSubscribe(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final class Bridge {
        private final Object subscriber;
        private final List<Method> methods;

        Bridge(Object subscriber, List<Method> methods) {
            this.subscriber = subscriber;
            this.methods = methods;
        }

        @Subscribe
        public void onEvent(Object event) throws IllegalAccessException {
            for (Method m : methods) {
                if (m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(subscriber, event);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    }
                }
            }
        }
    }
}
