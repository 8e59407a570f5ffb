// Stand-in for the app's server (which can't be had): an HTTP server on this machine that answers
// each path from the reply files laid down in a folder and keeps every request it got.
package com.bridelia.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in. A request to /a/b is answered with the file a/b.json (or a/b itself) under
 * the reply folder, status 200; a path with no reply file gets 404. Each request (method, path,
 * query and form fields, uploaded files) is kept in memory ({@link #requests()}) and appended as
 * a line to requests.log in the reply folder.
 *
 * <p>Start: {@code java com.bridelia.backend.Backend <reply folder> [port]}.
 */
public final class Backend {

    /** One request as the server got it. */
    public static final class Request {
        public final String method;
        public final String path;
        /** Query and form fields (url-encoded or multipart), by name, in the order sent. */
        public final Map<String, List<String>> fields = new LinkedHashMap<>();
        /** Uploaded multipart files: field name -> file name sent. */
        public final Map<String, String> files = new LinkedHashMap<>();
        public final Map<String, byte[]> fileData = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The first value sent for a field, or null. */
        public String field(String name) {
            List<String> values = fields.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    private static HttpServer server;
    private static File folder;
    private static final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    private Backend() {
    }

    /** Starts the server on 127.0.0.1 and the given port (0: a free one), answering from folder. */
    public static synchronized void start(File replyFolder, int port) throws IOException {
        stop();
        folder = replyFolder;
        requests.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        server.start();
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The requests received since start, oldest first. */
    public static List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Request request = new Request(exchange.getRequestMethod(), URLDecoder.decode(path, "UTF-8"));
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                parseUrlEncoded(query, request);
            }
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), request);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, request);
            }
            requests.add(request);
            log(request);

            File reply = replyFile(request.path);
            byte[] answer;
            int status;
            if (reply != null) {
                answer = Files.readAllBytes(reply.toPath());
                status = 200;
                exchange.getResponseHeaders().set("Content-Type",
                        reply.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            } else {
                answer = ("{\"status\":404,\"error\":\"Not Found\",\"path\":\"" + request.path + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
                status = 404;
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
        }
    }

    private static File replyFile(String path) {
        String relative = path.replaceAll("^/+", "");
        if (relative.isEmpty() || relative.contains("..")) {
            return null;
        }
        File json = new File(folder, relative + ".json");
        if (json.isFile()) {
            return json;
        }
        File plain = new File(folder, relative);
        return plain.isFile() ? plain : null;
    }

    private static void log(Request request) {
        if (folder == null || !folder.isDirectory()) {
            return;
        }
        try {
            Files.write(new File(folder, "requests.log").toPath(),
                    (request + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ignored) {
            // the log is a convenience; the requests stay in memory
        }
    }

    private static void parseUrlEncoded(String text, Request request) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(request.fields, name, value);
        }
    }

    private static void parseMultipart(byte[] body, String type, Request request) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
                byte[] data = new byte[dataEnd - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (name == null) {
                    name = "";
                }
                if (fileName != null) {
                    request.files.put(name, fileName);
                    request.fileData.put(name, data);
                } else {
                    add(request.fields, name, new String(data, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String piece : headers.split(";|\r\n")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static void add(Map<String, List<String>> fields, String name, String value) {
        List<String> values = fields.get(name);
        if (values == null) {
            values = new ArrayList<>();
            fields.put(name, values);
        }
        values.add(value);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        File replies = new File(args.length > 0 ? args[0] : "backend");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18080;
        start(replies, port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port() + "/ answering from " + replies.getAbsolutePath());
    }
}
