// Stand-in for the news server's msgApi/v4 endpoint: the query's vgtype names the answer
// (getTab: channels, getMsg: a channel's articles), served from data/msgApi/v4/<vgtype>.json,
// or data/msgApi/v4/<vgtype>/<ctype>.json when that channel has a file of its own.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

final class NewsHandler implements HttpHandler {
    private final File dir;

    NewsHandler(File data) {
        this.dir = new File(data, "msgApi/v4");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String type = query.getOrDefault("vgtype", "").replaceAll("[^A-Za-z]", "");
        String channel = query.getOrDefault("ctype", "").replaceAll("[^A-Za-z0-9_]", "");
        File file = new File(dir, type + "/" + channel + ".json");
        if (channel.isEmpty() || !file.isFile()) file = new File(dir, type + ".json");
        boolean found = !type.isEmpty() && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
