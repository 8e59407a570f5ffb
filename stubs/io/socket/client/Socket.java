// Stand-in for socket.io-client's socket (io.socket.client.Socket): keeps the listeners registered with
// on(); no server can be reached here, so connect() never connects and emitted events stay queued in the
// send buffer, as the client keeps them while it is not connected.
package io.socket.client;

import io.socket.emitter.Emitter;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class Socket extends Emitter {
    public static final String EVENT_CONNECT = "connect";
    public static final String EVENT_DISCONNECT = "disconnect";
    public static final String EVENT_CONNECT_ERROR = "connect_error";

    private final URI uri;
    private final Manager io;
    private final List<Object[]> sendBuffer = new ArrayList<>();
    private boolean opening;

    Socket(URI uri, Manager io) {
        this.uri = uri;
        this.io = io;
    }

    public Manager io() {
        return io;
    }

    public Socket connect() {
        opening = true;
        return this;
    }

    public Socket open() {
        return connect();
    }

    public boolean connected() {
        return false;
    }

    /** Queues the event for the server (it is never sent, as no connection is made). */
    @Override
    public Emitter emit(String event, Object... args) {
        Object[] packet = new Object[args.length + 1];
        packet[0] = event;
        System.arraycopy(args, 0, packet, 1, args.length);
        synchronized (sendBuffer) {
            sendBuffer.add(packet);
        }
        return this;
    }

    public Socket disconnect() {
        boolean was = opening;
        opening = false;
        synchronized (sendBuffer) {
            sendBuffer.clear();
        }
        if (was) super.emit(EVENT_DISCONNECT, "io client disconnect");
        return this;
    }

    public Socket close() {
        return disconnect();
    }
}
