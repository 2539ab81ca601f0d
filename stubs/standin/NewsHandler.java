// Stand-in for the news server's message API (msgApi/v4): one path answers both the channel list and the
// messages, told apart by the query's vgtype; it serves the data file msgApi/v4/<vgtype>.json.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

final class NewsHandler implements HttpHandler {

    private final File data;

    NewsHandler(File data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String vgtype = "";
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("vgtype=")) vgtype = pair.substring("vgtype=".length());
        }
        File file = new File(data, "msgApi/v4/" + vgtype + ".json");
        boolean found = vgtype.matches("\\w+") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
