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
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json") ? "application/json" : "application/octet-stream");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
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
