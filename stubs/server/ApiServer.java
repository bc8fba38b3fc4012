// Stand-in for the app's own server (not reachable here): answers the two form APIs the app posts
// to and serves the policy pages, all from stubs/server/api-data.properties. Plain JDK only, so it
// also runs as `java stubs/server/ApiServer.java [port]`.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class ApiServer {

    public static final int DEFAULT_PORT = 18321;
    static final String DATA_FILE = "stubs/server/api-data.properties";
    private static final String CONTEXT = "/m/";
    private static final String NO_SUCH_KEY = "{\"code\":0,\"msg\":\"no such key\"}";
    private static final Map<Integer, HttpServer> RUNNING = new HashMap<Integer, HttpServer>();

    private ApiServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("ApiServer listening on http://127.0.0.1:" + port + CONTEXT);
    }

    /** Starts the server on 127.0.0.1:port, or returns the one this JVM already runs there. */
    public static synchronized HttpServer start(int port) throws IOException {
        HttpServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(CONTEXT, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (RuntimeException e) {
                    send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        RUNNING.put(port, server);
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
        Properties data = loadData();
        if ("POST".equals(method) && "api/queryConfigByKey".equals(path)) {
            Map<String, String> form = readForm(exchange);
            sendJson(exchange, data.getProperty("config." + form.get("key")));
        } else if ("POST".equals(method) && "api/getPolicyInfo".equals(path)) {
            Map<String, String> form = readForm(exchange);
            System.out.println("getPolicyInfo umengid=" + form.get("umengid") + " channelId=" + form.get("channelId"));
            sendJson(exchange, data.getProperty("policy." + form.get("umengid")));
        } else if ("GET".equals(method) && data.getProperty("page." + path) != null) {
            send(exchange, 200, "text/html; charset=utf-8", data.getProperty("page." + path));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "not found: " + method + " " + CONTEXT + path);
        }
    }

    /**
     * Read on every request so edits to the data file apply at once. Entries of the file that the
     * system property api.data names, if any, take the place of the data file's.
     */
    private static Properties loadData() throws IOException {
        Properties data = new Properties();
        load(data, DATA_FILE);
        String extra = System.getProperty("api.data");
        if (extra != null) {
            load(data, extra);
        }
        return data;
    }

    private static void load(Properties data, String file) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
        try {
            data.load(reader);
        } finally {
            reader.close();
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(bytes.toByteArray(), "UTF-8");
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json != null ? json : NO_SUCH_KEY);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
