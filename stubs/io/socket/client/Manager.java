// Stand-in for socket.io-client's connection manager (io.socket.client.Manager): holds the reconnection setting.
package io.socket.client;

import io.socket.emitter.Emitter;

public class Manager extends Emitter {
    private boolean reconnection = true;

    Manager() {
    }

    public Manager reconnection(boolean v) {
        reconnection = v;
        return this;
    }

    public boolean reconnection() {
        return reconnection;
    }
}
