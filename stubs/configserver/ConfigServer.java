package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the remote config server, which can't be had here: on 127.0.0.1 it answers
 * /newapps/api.php (GET or POST) with the config file it is given, and any other path with the
 * file of that name beside it (such as the banner image).
 */
public final class ConfigServer {
    private ConfigServer() {
    }

    /** Starts serving; a positive maxAgeSeconds sends Cache-Control: max-age with the config. */
    public static HttpServer start(File config, int port, int maxAgeSeconds) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = path.equals("/newapps/api.php") ? config
                    : new File(config.getAbsoluteFile().getParentFile(), new File(path).getName());
            exchange.getRequestBody().readAllBytes();
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            if (file == config) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                if (maxAgeSeconds > 0) {
                    exchange.getResponseHeaders().set("Cache-Control", "max-age=" + maxAgeSeconds);
                }
            }
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
