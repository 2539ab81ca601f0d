// Stand-in for the news server's msgApi/v4 endpoint: the query's vgtype names the answer
// (getTab: channels, getMsg: a channel's articles), served from data/msgApi/v4/<vgtype>.json,
// or data/msgApi/v4/<vgtype>/<ctype>.json when that channel has a file of its own.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

final class NewsHandler implements HttpHandler {
    private final File dir;

    NewsHandler(File data) {
        this.dir = new File(data, "msgApi/v4");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        String type = query.getOrDefault("vgtype", "").replaceAll("[^A-Za-z]", "");
        String channel = query.getOrDefault("ctype", "").replaceAll("[^A-Za-z0-9_]", "");
        File file = new File(dir, type + "/" + channel + ".json");
        if (channel.isEmpty() || !file.isFile()) file = new File(dir, type + ".json");
        boolean found = !type.isEmpty() && file.isFile();
        StandInServer.send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file.toPath()) : null, "application/json");
    }
}
