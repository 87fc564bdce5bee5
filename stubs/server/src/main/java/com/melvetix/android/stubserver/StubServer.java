// Stand-in for the app's backend: an HTTP server on 127.0.0.1 that serves every host the app talks to, one path prefix per host.
package com.melvetix.android.stubserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port (see {@link #port()}). */
    public static StubServer start(int port) throws IOException {
        Store store = Store.load();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", new Router(store));
        http.start();
        return new StubServer(http, pool, store);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app as the melvetix.backend system property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println(server.port());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
