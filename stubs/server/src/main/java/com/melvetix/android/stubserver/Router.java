// Stand-in for the app's backend: maps "METHOD /prefix/path" to the route handlers and writes their JSON replies.
package com.melvetix.android.stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes are tried in the order they were registered, and the first route whose path and method
 * both match answers. A path that some route matches under another method gives 405, and any other
 * path gives 404.
 */
final class Router implements HttpHandler {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error reply: {"message": ...} with the given status (MelvetixHttpClient reads "message"). */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply that is not plain 200 JSON. */
    record Reply(int status, String contentType, String body, Map<String, String> headers) {
        static Reply redirect(String location) {
            return new Reply(302, "text/plain", "", Map.of("Location", location));
        }

        static Reply html(String body) {
            return new Reply(200, "text/html; charset=utf-8", body, Map.of());
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json", J.GSON.toJson(body), Map.of());
        }
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
        new ConsumerRoutes(store).register(this);
        new StrainRoutes(store).register(this);
        new ProfileRoutes(store).register(this);
        new ServiceRoutes(store).register(this);
        new AuthRoutes(store).register(this);
        new PlacesRoutes(store).register(this);
        new OneSignalRoutes(store).register(this);
    }

    /** Registers a route; pattern segments in braces ({slug}) bind path variables. */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.substring(1).split("/"), handler));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getRawPath();
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body,
                    ex.getRemoteAddress().getAddress(), store);
            reply = dispatch(req);
        } catch (HttpError e) {
            reply = Reply.json(e.status, J.o("message", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, J.o("message", String.valueOf(e)));
        }
        if (Boolean.getBoolean("stubserver.log")) System.out.println("stub: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status());
        byte[] bytes = reply.body() == null ? new byte[0] : reply.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        reply.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean empty = reply.status() == 204 || bytes.length == 0;
        // A null handler result becomes an empty 204 reply. HttpServer takes the length -1 as "no
        // body", so nothing is written for it.
        ex.sendResponseHeaders(reply.status(), empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Reply dispatch(Req req) throws Exception {
        String[] segs = trimSlashes(req.path).split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!matches(route.parts, segs, req)) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            Object result = route.handler.handle(req);
            if (result == null) return new Reply(204, "application/json", "", Map.of());
            if (result instanceof Reply r) return r;
            return Reply.json(200, (JsonElement) result);
        }
        throw new HttpError(pathKnown ? 405 : 404, "No route for " + req.method + " " + req.path);
    }

    private static boolean matches(String[] parts, String[] segs, Req req) {
        if (parts.length != segs.length) return false;
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith("{")) continue;
            if (!parts[i].equals(segs[i])) return false;
        }
        req.vars.clear();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith("{")) {
                // Braced segments bind URL-decoded, so "a%20b" binds as "a b". URLDecoder also
                // turns a "+" in a path segment into a space.
                req.vars.put(parts[i].substring(1, parts[i].length() - 1), java.net.URLDecoder.decode(segs[i], StandardCharsets.UTF_8));
            }
        }
        return true;
    }

    /** ktor appends routes with appendPathSegments, which may leave a double or trailing slash. */
    private static String trimSlashes(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }
}
