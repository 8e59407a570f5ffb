// Stand-in for socket.io-client's event emitter (io.socket.emitter.Emitter): listeners by event name;
// emit calls them in order.
package io.socket.emitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * There is no once() here; the library's Emitter also has once(event, fn), which runs the listener
 * for a single emit only.
 */
public class Emitter {
    public interface Listener {
        void call(Object... args);
    }

    private final ConcurrentMap<String, CopyOnWriteArrayList<Listener>> callbacks = new ConcurrentHashMap<>();

    public Emitter on(String event, Listener fn) {
        CopyOnWriteArrayList<Listener> list = callbacks.get(event);
        if (list == null) {
            CopyOnWriteArrayList<Listener> fresh = new CopyOnWriteArrayList<>();
            list = callbacks.putIfAbsent(event, fresh);
            if (list == null) list = fresh;
        }
        list.add(fn);
        return this;
    }

    public Emitter off() {
        callbacks.clear();
        return this;
    }

    public Emitter off(String event) {
        callbacks.remove(event);
        return this;
    }

    public Emitter off(String event, Listener fn) {
        List<Listener> list = callbacks.get(event);
        if (list != null) list.remove(fn);
        return this;
    }

    public Emitter emit(String event, Object... args) {
        List<Listener> list = callbacks.get(event);
        if (list != null) for (Listener fn : list) fn.call(args);
        return this;
    }

    public List<Listener> listeners(String event) {
        List<Listener> list = callbacks.get(event);
        return list == null ? new ArrayList<Listener>() : new ArrayList<>(list);
    }

    public boolean hasListeners(String event) {
        List<Listener> list = callbacks.get(event);
        return list != null && !list.isEmpty();
    }
}
