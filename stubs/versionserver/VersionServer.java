// Stand-in for the app's version server (https://backend.example/), which cannot be had: plain JDK
// code answering GET /version (ApiInterface.checkVersion) with the version list kept in a JSON file.
// Start it with:  java stubs/versionserver/VersionServer.java 8080 stubs/versionserver/version.json
// and run the app with -Dapp.api.baseUrl=http://127.0.0.1:8080/
package versionserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class VersionServer {

    /** Serves the file's current content at /version on the given port (0 picks a free one). */
    public static HttpServer start(int port, Path versionFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/version", exchange -> {
            byte[] body = Files.readAllBytes(versionFile);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/versionserver/version.json");
        HttpServer server = start(port, file);
        System.out.println("Version server on http://127.0.0.1:" + server.getAddress().getPort() + "/version, answering " + file);
    }
}
