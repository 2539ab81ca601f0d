// Stand-in for the app's servers (online config, catalogues, news ...), whose base URLs are hidden strings:
// a small HTTP server on 127.0.0.1 that serves the data files under stubs/standin/data by request path.
// Runs and tests start it and point the HTTP client factory at it (system property app.base.url).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer implements AutoCloseable {

    private final HttpServer server;
    private final File data;

    private StandInServer(HttpServer server, File data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1:[port] (0: a free port) over the files in [data]. */
    public static StandInServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer standIn = new StandInServer(server, data);
        server.createContext("/", standIn::serve);
        server.createContext("/msgApi/v4", new NewsHandler(data));
        CalendarHandler calendar = new CalendarHandler(data);
        server.createContext("/calendar/yellow", calendar);
        server.createContext("/calendar/luck", calendar);
        ConfigEndpoint.register(server, data);
        server.start();
        return standIn;
    }

    /** The base URL, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(data, exchange.getRequestURI().getPath());
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(data.getCanonicalPath());
        send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file.toPath()) : null,
                file.getName().endsWith(".json") ? "application/json" : "application/octet-stream");
    }

    /** The request's query parameters. */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return query;
    }

    /** Answers [status] with [body] of [type]; a null body answers with none. */
    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the server in the foreground: args [port [data dir]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer standIn = start(port, new File(args.length > 1 ? args[1] : "stubs/standin/data"));
        System.out.println(standIn.url());
    }
}
