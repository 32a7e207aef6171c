/*
 * Stand-in for the avatar server, which cannot be had here. JDK only: it lists the image files of
 * a folder, sorted by name, and serves them in pages of PAGE_SIZE as JSON at /avatars?page=N
 * ([{"id": 1, "sourceUrl": "http://<host>/images/<name>"}, ...], an empty list past the end), and
 * the images themselves at /images/<name>.
 *
 * Run: java stubs/avatar-server/avatarserver/AvatarServer.java [folder] [port]
 * (defaults: stubs/avatar-server/images and 8765, the port of the app's avatar_server string).
 */
package avatarserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class AvatarServer {
    public static final int PAGE_SIZE = 3;

    public static HttpServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/avatars", exchange -> {
            List<String> images = list(folder);
            int page = page(exchange.getRequestURI().getQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            StringBuilder json = new StringBuilder("[");
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, images.size()); i++) {
                if (json.length() > 1) {
                    json.append(',');
                }
                json.append("{\"id\":").append(i + 1).append(",\"sourceUrl\":\"http://").append(host)
                        .append("/images/").append(images.get(i)).append("\"}");
            }
            send(exchange, 200, "application/json", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            if (list(folder).contains(name)) {
                Path image = folder.resolve(name);
                send(exchange, 200, Files.probeContentType(image), Files.readAllBytes(image));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    /** The image files of the folder, by name. */
    private static List<String> list(Path folder) throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            return files.map(path -> path.getFileName().toString())
                    .filter(name -> name.matches("(?i).+\\.(png|jpe?g|gif|webp)")).sorted().collect(Collectors.toList());
        }
    }

    /** The page parameter of the query; the first page when it is missing, not a number or below 1. */
    private static int page(String query) {
        if (query != null) {
            for (String parameter : query.split("&")) {
                if (parameter.matches("page=\\d{1,9}")) {
                    return Math.max(1, Integer.parseInt(parameter.substring(5)));
                }
            }
        }
        return 1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 0 ? args[0] : "stubs/avatar-server/images");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        start(folder, port);
        System.out.println("Avatar server: http://localhost:" + port + "/avatars?page=1 serving " + folder);
    }
}
