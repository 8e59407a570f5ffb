// Stand-in for socket.io-client's Emitter (io.socket.emitter.Emitter), under its shortened name: only its Listener.
package h.b.c;

public class a_2 {
    /** Emitter.Listener: called with an event's arguments. */
    public interface a_3 {
        void a(Object... args);
    }
}
