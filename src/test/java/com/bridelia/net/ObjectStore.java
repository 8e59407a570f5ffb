package com.bridelia.net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.rules.ExternalResource;

/**
 * The object store for a test: takes every file that the storage stand-in puts to it and keeps
 * the path it went to in stored. The stand-in uploads there while the test runs.
 */
public class ObjectStore extends ExternalResource {

    public final List<String> stored = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            stored.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("oss.upload.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/oss");
    }

    @Override
    protected void after() {
        System.clearProperty("oss.upload.endpoint");
        server.stop(0);
    }
}
