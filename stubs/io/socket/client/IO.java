// Stand-in for socket.io-client's entry (io.socket.client.IO): IO.socket checks the address and returns a
// Socket that keeps its listeners and connects to nothing.
package io.socket.client;

import java.net.URI;
import java.net.URISyntaxException;

public class IO {
    public static Socket socket(String uri) throws URISyntaxException {
        return new Socket(new URI(uri), new Manager());
    }
}
