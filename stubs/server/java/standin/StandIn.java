package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's back-end servers on this machine: one HTTP server on
 * 127.0.0.1:18080 (the manifest's HTTP_SERVER). Each stand-in adds its handlers in start().
 * Tests call StandIn.start(); main() runs it on its own (README).
 */
public final class StandIn {

    public static final String HOST = "127.0.0.1";
    public static final int HTTP_PORT = 18080;

    private static HttpServer http;

    private StandIn() {
    }

    /**
     * Starts the servers once; later calls return the running HTTP server.
     */
    public static synchronized HttpServer start() {
        if (http != null) {
            return http;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 0);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            }));
            ApiServer.register(server);
            UpdaterServer.register(server);
            NetApi.register(server);
            PushServer.start();
            server.start();
            http = server;
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in servers: http://" + HOST + ":" + HTTP_PORT + "/");
        Thread.currentThread().join();
    }
}
