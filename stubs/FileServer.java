/*
 * Stand-in for the file server that stores the material files.
 *
 * The real file server is a separate HTTP server outside this project. The service reaches it
 * through ${file.server.path} (here http://127.0.0.1:9091/sysupload/stream) and ${file.access.url}
 * (here http://127.0.0.1:9091), the way the code calls it:
 *   POST   /sysupload/stream/<name>  the request body is the file (JavaS3Utils.sendPost). It is
 *                                    stored as <dir>/sysupload/stream/<name> and the answer (text/plain)
 *                                    is its URL: http://<Host header>/sysupload/stream/<name>
 *   GET    /getSpace                 {"freeSpace": <usable bytes on the disk holding dir>}, the
 *                                    URL the code builds by replacing /sysupload/stream with
 *                                    /getSpace (any path ending in /getSpace answers the same)
 *   GET    /<path>                   the stored file <dir>/<path> (a query string is ignored)
 *   DELETE /<path>                   removes <dir>/<path>; the code builds it as
 *                                    ${file.server.path} minus /sysupload/stream, "/", and the
 *                                    stored URL's path. 404 when there is no such file.
 * Paths are URL-decoded; repeated slashes are ignored; a path leaving dir is refused (400 on
 * upload, 404 otherwise).
 * Every request is logged as one line on stdout.
 *
 * JDK only. Start: java stubs/FileServer.java [port] [dir]
 *   port  default 9091 (listens on 127.0.0.1)
 *   dir   default stubs/files
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.util.concurrent.Executors;

public class FileServer {

    private static final String UPLOAD_PREFIX = "/sysupload/stream/";
    private static final String STORED_PREFIX = "sysupload/stream/";
    private static final String SPACE_SUFFIX = "/getSpace";

    private static Path root;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9091;
        root = Paths.get(args.length > 1 ? args[1] : "stubs/files").toAbsolutePath().normalize();
        Files.createDirectories(root);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", FileServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("file server stand-in on 127.0.0.1:" + port + ", files in " + root);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getRawPath();
            String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
            log(method + " " + rawPath);
            if ("POST".equals(method) && path.startsWith(UPLOAD_PREFIX)) {
                upload(ex, path.substring(UPLOAD_PREFIX.length()));
            } else if ("GET".equals(method) && path.endsWith(SPACE_SUFFIX)) {
                reply(ex, 200, "application/json", "{\"freeSpace\": " + root.toFile().getUsableSpace() + "}");
            } else if ("GET".equals(method)) {
                download(ex, path);
            } else if ("DELETE".equals(method)) {
                delete(ex, path);
            } else {
                reply(ex, 405, "text/plain", "method not allowed");
            }
        } catch (RuntimeException | IOException e) {
            log("error: " + e);
            reply(ex, 500, "text/plain", String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private static void upload(HttpExchange ex, String name) throws IOException {
        Path target = resolve(STORED_PREFIX + name);
        if (target == null || name.isEmpty()) {
            reply(ex, 400, "text/plain", "bad file name");
            return;
        }
        Files.createDirectories(target.getParent());
        try (InputStream in = ex.getRequestBody()) {
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
        String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + root.relativize(target).toString().replace('\\', '/');
        log("stored " + target + " (" + Files.size(target) + " bytes) -> " + url);
        reply(ex, 200, "text/plain", url);
    }

    private static void download(HttpExchange ex, String path) throws IOException {
        Path file = resolve(path);
        if (file == null || !Files.isRegularFile(file)) {
            reply(ex, 404, "text/plain", "not found");
            return;
        }
        String type = Files.probeContentType(file);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private static void delete(HttpExchange ex, String path) throws IOException {
        Path file = resolve(path);
        if (file == null || !Files.isRegularFile(file)) {
            reply(ex, 404, "text/plain", "not found");
            return;
        }
        Files.delete(file);
        log("deleted " + file);
        reply(ex, 200, "text/plain", "deleted");
    }

    /** dir + path without leading or repeated slashes; null when the result would leave dir */
    private static Path resolve(String path) {
        String relative = path.replaceAll("/+", "/").replaceFirst("^/", "");
        Path p = root.resolve(relative).normalize();
        return p.startsWith(root) && !p.equals(root) ? p : null;
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void log(String line) {
        System.out.println(LocalDateTime.now() + " " + line);
    }
}
