/*
 * Replacement for the SDK's statistics server, which can't be had here: receives the nodes that
 * Extend.uploadNode posts to the config's node_url and prints each one. Not part of the app's build.
 * Run: java stubs/NodeServer.java [port]   (port 8765 by default, as node_url says)
 */

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class NodeServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/node", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StringBuilder node = new StringBuilder("node:");
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                node.append(' ').append(URLDecoder.decode(pair[0], StandardCharsets.UTF_8)).append('=')
                        .append(pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
            System.out.println(node);
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("node server on http://127.0.0.1:" + port + "/node");
    }
}
