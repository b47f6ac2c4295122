/*
 * Stand-in for the outside weather service that play/service/impl/WeatherServiceImpl asks
 * (its base URL is the setting weather.server.url). It answers the two look-ups the code makes,
 * with the reply fields the code reads, computed from the small city table below:
 *
 *   GET <base>/WeatherSearch;text=<url-encoded text>
 *       -> [{"qualifiedName","city","country","woeid"}, ...]  (cities whose name contains the text;
 *          [] when none does)
 *   GET <base>/WeatherService;woeids=<woeid>
 *       -> {"weathers":[{"location":{...},"observation":{...},"forecasts":{"daily":[...],"hourly":[...]}}]}
 *          (empty body for an unknown woeid)
 *
 * The weather itself is made up: a fixed climate per city, varied by day. JDK only.
 * Run: java stubs/WeatherServer.java [port]   (default 9093, bound to 127.0.0.1)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Requests go from main, which binds a single root context on loopback, to handle; handle finds a
 * marker in the raw path, URL-decodes the rest, and passes it to search or weather, answering 404
 * with no body otherwise. Both build JSON by string concatenation, and quote escapes only
 * backslashes and double quotes. The day number is the epoch day in the city's own offset: pick
 * maps (woeid + day) mod 7 to a condition, and the same number sets high and low, so the first
 * daily forecast matches the observation. Every hourly entry repeats the current temperature. send
 * writes the body as UTF-8 and declares length -1 when it is empty, so no body follows.
 */
public class WeatherServer {

    /** One city: woeid, name, other names it is found by, qualified name, country, UTC offset, mean temperature. */
    record City(long woeid, String name, String otherName, String qualifiedName, String country,
                int offsetSecs, int meanTemp) {
    }

    static final List<City> CITIES = List.of(
            new City(2158433L, "Chengdu", "成都", "Chengdu, Sichuan, CN", "China", 8 * 3600, 17),
            new City(2151330L, "Beijing", "北京", "Beijing, Beijing, CN", "China", 8 * 3600, 13),
            new City(2151849L, "Shanghai", "上海", "Shanghai, Shanghai, CN", "China", 8 * 3600, 17),
            new City(2161853L, "Shenzhen", "深圳", "Shenzhen, Guangdong, CN", "China", 8 * 3600, 23),
            new City(2165352L, "Hong Kong", "香港", "Hong Kong, HK", "Hong Kong", 8 * 3600, 24),
            new City(1118370L, "Tokyo", "东京", "Tokyo, Tokyo Prefecture, JP", "Japan", 9 * 3600, 16),
            new City(44418L, "London", "伦敦", "London, England, GB", "United Kingdom", 0, 11),
            new City(615702L, "Paris", "巴黎", "Paris, Ile-de-France, FR", "France", 3600, 12),
            new City(2459115L, "New York", "纽约", "New York, NY, US", "United States", -5 * 3600, 13),
            new City(1105779L, "Sydney", "悉尼", "Sydney, NSW, AU", "Australia", 10 * 3600, 18));

    /** Condition codes and descriptions the made-up weather cycles through. */
    static final int[] CODES = {32, 30, 28, 26, 11, 12, 34};
    static final String[] TEXTS = {"Sunny", "Partly Cloudy", "Mostly Cloudy", "Cloudy", "Showers", "Rain", "Mostly Sunny"};

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9093;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WeatherServer::handle);
        server.start();
        System.out.println("WeatherServer listening on 127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String body;
        int searchAt = path.indexOf("WeatherSearch;text=");
        int weatherAt = path.indexOf("WeatherService;woeids=");
        if (searchAt >= 0) {
            String text = URLDecoder.decode(path.substring(searchAt + "WeatherSearch;text=".length()), StandardCharsets.UTF_8);
            body = search(text.trim().toLowerCase(Locale.ROOT));
        } else if (weatherAt >= 0) {
            String woeid = URLDecoder.decode(path.substring(weatherAt + "WeatherService;woeids=".length()), StandardCharsets.UTF_8);
            body = weather(woeid.trim());
        } else {
            send(ex, 404, "");
            return;
        }
        System.out.println("WeatherServer " + path + " -> " + body.length() + " chars");
        send(ex, 200, body);
    }

    static String search(String text) {
        List<String> found = new ArrayList<>();
        for (City c : CITIES) {
            if (!text.isEmpty() && (c.name().toLowerCase(Locale.ROOT).contains(text) || c.otherName().contains(text))) {
                found.add("{\"qualifiedName\":" + quote(c.qualifiedName()) + ",\"city\":" + quote(c.name())
                        + ",\"country\":" + quote(c.country()) + ",\"woeid\":" + c.woeid() + "}");
            }
        }
        return "[" + String.join(",", found) + "]";
    }

    static String weather(String woeid) {
        City city = CITIES.stream().filter(c -> String.valueOf(c.woeid()).equals(woeid)).findFirst().orElse(null);
        if (city == null) {
            return "";
        }
        ZoneOffset zone = ZoneOffset.ofTotalSeconds(city.offsetSecs());
        LocalDateTime now = LocalDateTime.now(zone).withNano(0);
        LocalDateTime utcNow = LocalDateTime.now(ZoneOffset.UTC).withNano(0);
        LocalDate today = now.toLocalDate();
        int dayNo = (int) today.toEpochDay();
        int k = pick(city, dayNo);
        int high = city.meanTemp() + 4 + (dayNo % 3);
        int low = city.meanTemp() - 4 - (dayNo % 2);
        int nowTemp = low + (high - low) * Math.max(0, 12 - Math.abs(now.getHour() - 14)) / 12;

        String observation = "{\"temperature\":{\"now\":" + nowTemp + ",\"high\":" + high + ",\"low\":" + low + "}"
                + ",\"conditionCode\":" + CODES[k] + ",\"conditionDescription\":" + quote(TEXTS[k])
                + ",\"humidity\":" + (50 + k * 5) + ",\"visibility\":10.0,\"precipitationProbability\":" + (k >= 4 ? 70 : 10)
                + ",\"uvIndex\":" + (k == 0 ? 6 : 3) + ",\"uvDescription\":" + quote(k == 0 ? "High" : "Moderate")
                + ",\"windDirectionCode\":\"NE\",\"windDirection\":45,\"windSpeed\":" + (5 + k)
                + ",\"observationTime\":{\"timestamp\":" + quote(utcNow.format(TS) + "Z") + "}"
                + ",\"localTime\":{\"timestamp\":" + quote(now.format(TS) + zone.getId().replace("Z", "+00:00")) + "}}";

        List<String> daily = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            LocalDate day = today.plusDays(d);
            int dk = pick(city, dayNo + d);
            String ts = quote(day.atStartOfDay().format(TS) + zone.getId().replace("Z", "+00:00"));
            daily.add("{\"conditionCode\":" + CODES[dk] + ",\"conditionDescription\":" + quote(TEXTS[dk])
                    + ",\"temperature\":{\"high\":" + (city.meanTemp() + 4 + ((dayNo + d) % 3))
                    + ",\"low\":" + (city.meanTemp() - 4 - ((dayNo + d) % 2)) + "}"
                    + ",\"humidity\":" + (50 + dk * 5) + ",\"uvIndex\":" + (dk == 0 ? 6 : 3)
                    + ",\"observationTime\":{\"timestamp\":" + ts + "},\"localTime\":{\"timestamp\":" + ts + "}}");
        }
        List<String> hourly = new ArrayList<>();
        for (int h = 0; h < 6; h++) {
            LocalDateTime hour = now.withMinute(0).withSecond(0).plusHours(h);
            hourly.add("{\"localTime\":{\"timestamp\":" + quote(hour.format(TS) + zone.getId().replace("Z", "+00:00")) + "}"
                    + ",\"temperature\":{\"now\":" + nowTemp + "}}");
        }
        String location = "{\"woeid\":" + city.woeid() + ",\"displayName\":" + quote(city.name())
                + ",\"offsetSecs\":" + city.offsetSecs() + "}";
        return "{\"weathers\":[{\"location\":" + location + ",\"observation\":" + observation
                + ",\"forecasts\":{\"daily\":[" + String.join(",", daily) + "],\"hourly\":["
                + String.join(",", hourly) + "]}}]}";
    }

    static int pick(City city, int dayNo) {
        return (int) Math.floorMod(city.woeid() + dayNo, (long) CODES.length);
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
