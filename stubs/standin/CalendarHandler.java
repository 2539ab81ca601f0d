// Stand-in for the calendar server's calendar/yellow and calendar/luck endpoints (CalendarApi): yellow answers the
// almanac of the query's date (yyyy-MM-dd; 400 for another form), its lunar month and day and the day's 宜 and 忌,
// computed with the lunar library; luck answers the query's constellation's entry of data/calendar/luck (404 when
// it has none).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Map;

final class CalendarHandler implements HttpHandler {
    private final File luck;

    CalendarHandler(File data) {
        this.luck = new File(data, "calendar/luck");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        JsonElement answer = null;
        int status = 200;
        if (exchange.getRequestURI().getPath().endsWith("/luck")) {
            String text = new String(Files.readAllBytes(luck.toPath()), StandardCharsets.UTF_8);
            answer = JsonParser.parseString(text).getAsJsonObject().get(query.getOrDefault("constellation", ""));
            if (answer == null) status = 404;
        } else {
            try {
                LocalDate date = LocalDate.parse(query.getOrDefault("date", ""));
                Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth()).getLunar();
                JsonObject almanac = new JsonObject();
                almanac.addProperty("lunar", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
                almanac.addProperty("suit", "宜 " + String.join(" ", lunar.getDayYi()));
                almanac.addProperty("avoid", "忌 " + String.join(" ", lunar.getDayJi()));
                answer = almanac;
            } catch (DateTimeParseException badDate) {
                status = 400;
            }
        }
        StandInServer.send(exchange, status, answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8),
                "application/json");
    }
}
