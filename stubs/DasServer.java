/*
 * Stand-in for the device access server (DAS).
 *
 * The real DAS is a separate server that relays commands to the signage devices; it is not part
 * of this project. The service sends each device command to it through
 * com.talberel.terminal.api.TermianlOperateComponent as an HTTP POST of JSON
 * {"whichDevice":..,"action":..,"userName":..,"params":{"deviceId":..,"dasIP":..,"dasPort":..,...}}
 * to http://<dasIP>:<dasPort>/das/command. This stand-in only receives and records the commands:
 * each one is logged as a line on stdout and its JSON body is appended as one line to the record
 * file. GET on the same path answers the recorded lines (one JSON command per line).
 *
 * JDK only. Start: java stubs/DasServer.java [port] [recordFile]
 *   port        default 9092 (listens on 127.0.0.1)
 *   recordFile  default stubs/das-commands.log
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;

public class DasServer {

    private static final String PATH = "/das/command";
    private static Path recordFile;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9092;
        recordFile = Paths.get(args.length > 1 ? args[1] : "stubs/das-commands.log").toAbsolutePath();
        if (recordFile.getParent() != null) {
            Files.createDirectories(recordFile.getParent());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, DasServer::handle);
        server.start();
        System.out.println("DAS stand-in listening on 127.0.0.1:" + port + PATH + ", recording to " + recordFile);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if ("POST".equalsIgnoreCase(method)) {
                String body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                String line = body.replace("\r", " ").replace("\n", " ").trim();
                synchronized (DasServer.class) {
                    Files.write(recordFile, (line + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                System.out.println(LocalDateTime.now() + " command received: " + line);
                reply(exchange, 200, "application/json", "{\"success\":true}");
            } else if ("GET".equalsIgnoreCase(method)) {
                String recorded;
                synchronized (DasServer.class) {
                    recorded = Files.exists(recordFile)
                            ? new String(Files.readAllBytes(recordFile), StandardCharsets.UTF_8) : "";
                }
                reply(exchange, 200, "text/plain; charset=utf-8", recorded);
            } else {
                reply(exchange, 405, "text/plain; charset=utf-8", "method not allowed");
            }
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
