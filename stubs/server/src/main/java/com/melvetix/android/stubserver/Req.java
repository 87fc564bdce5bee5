// Stand-in for the app's backend: one parsed request (path variables, query, body, signed-in user) as the routes see it.
package com.melvetix.android.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one request: the constructor decodes the raw query into a multimap that keeps order and
 * repeats, while vars starts empty, so var and varLong only see what is put into it. Single-value
 * readers take the last repeat of a key, and qs also merges the name[] form. A number that fails
 * to parse becomes HttpError 400, or 404 for a path id, and json() gives an empty object for a
 * blank body. user() looks up the last whitespace-separated word of the Authorization header in
 * the store and fails with 401. area() combines centre, radius and bounding-box parameters into an
 * Area, and drops the radius when a box is given without one.
 */
final class Req {
    final String method;
    final String path;
    final Headers headers;
    final String body;
    /** The caller's IP address (loopback: 127.0.0.1 or ::1). */
    final InetAddress remoteAddress;
    final Map<String, String> vars = new LinkedHashMap<>();
    final Map<String, List<String>> query;
    private final Store store;

    Req(String method, String path, String rawQuery, Headers headers, String body, InetAddress remoteAddress, Store store) {
        this.method = method;
        this.remoteAddress = remoteAddress;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.store = store;
        this.query = parseForm(rawQuery);
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    String var(String name) {
        return vars.get(name);
    }

    long varLong(String name) {
        try {
            return Long.parseLong(vars.get(name));
        } catch (NumberFormatException e) {
            throw new Router.HttpError(404, "No such id: " + vars.get(name));
        }
    }

    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
    }

    /** All values of a key, also counting its array form ("name[]"). */
    List<String> qs(String name) {
        List<String> out = new ArrayList<>(query.getOrDefault(name, List.of()));
        out.addAll(query.getOrDefault(name + "[]", List.of()));
        return out;
    }

    int qi(String name, int def) {
        String v = q(name);
        try {
            return v == null || v.isBlank() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, "Bad number for " + name + ": " + v);
        }
    }

    Double qd(String name) {
        String v = q(name);
        try {
            return v == null || v.isBlank() ? null : Double.parseDouble(v.replaceAll("[a-z]+$", ""));
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, "Bad number for " + name + ": " + v);
        }
    }

    boolean qb(String name) {
        return "true".equalsIgnoreCase(q(name));
    }

    /** The organisation the finder asks for (organization_ids[]), or null. */
    Long organization() {
        List<String> ids = qs("organization_ids");
        return ids.isEmpty() ? null : Long.parseLong(ids.get(0));
    }

    int take(int def) {
        return qi("take", def);
    }

    int skip() {
        return qi("skip", 0);
    }

    /** filter[...] parameters as key (inside the first brackets, without a trailing []) to values. */
    Map<String, List<String>> filters() {
        Map<String, List<String>> out = new LinkedHashMap<>();
        query.forEach((k, v) -> {
            if (k.startsWith("filter[")) {
                String key = k.substring(7, k.indexOf(']'));
                out.computeIfAbsent(key, x -> new ArrayList<>()).addAll(v);
            }
        });
        return out;
    }

    /** sort[i][key]=value or sort[key]=value parameters in index order, as [key, value] pairs. */
    List<String[]> sorts() {
        List<String[]> out = new ArrayList<>();
        query.forEach((k, v) -> {
            if (k.startsWith("sort[")) {
                String rest = k.substring(4);
                String key = rest.replaceAll("^\\[\\d+\\]", "");
                key = key.substring(1, key.length() - 1);
                out.add(new String[]{key, v.get(v.size() - 1)});
            }
        });
        return out;
    }

    JsonObject json() {
        if (body == null || body.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Router.HttpError(400, "Body is not a JSON object");
        }
    }

    Map<String, String> form() {
        Map<String, String> out = new LinkedHashMap<>();
        parseForm(body).forEach((k, v) -> out.put(k, v.get(v.size() - 1)));
        return out;
    }

    /** The signed-in user from the Authorization header ("Bearer <token>", "<type> <token>" or the bare token), or null. */
    Long userId() {
        String h = headers.getFirst("Authorization");
        if (h == null || h.isBlank()) return null;
        String[] parts = h.trim().split("\\s+");
        return store.userForToken(parts[parts.length - 1]);
    }

    long user() {
        Long id = userId();
        if (id == null) throw new Router.HttpError(401, "Sign in required");
        return id;
    }

    /** Where the request searches: a centre with an optional radius, and/or a bounding box. */
    Area area(double defaultRadiusMi) {
        Double lat = qd("lat");
        Double lon = qd("lon");
        if (lat == null) lat = qd("center_lat");
        if (lon == null) lon = qd("center_lon");
        Double radius = qd("radius");
        Double maxDistance = qd("filter[max_distance]");
        if (radius == null) radius = maxDistance;
        double[] box = null;
        if (q("top_lat") != null) {
            box = new double[]{qd("bottom_lat"), qd("left_lon"), qd("top_lat"), qd("right_lon")};
        } else if (q("boundingbox") != null) {
            String[] p = q("boundingbox").split(",");
            if (p.length == 4) {
                box = new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[0]), Double.parseDouble(p[3]), Double.parseDouble(p[2])};
            }
        }
        return new Area(lat, lon, box != null && radius == null ? null : (radius != null ? radius : defaultRadiusMi), box);
    }

    /** A search area; every part may be absent. box = {minLat, minLon, maxLat, maxLon}. */
    record Area(Double lat, Double lon, Double radiusMi, double[] box) {
        boolean hasCenter() {
            return lat != null && lon != null;
        }

        Double distance(double toLat, double toLon) {
            return hasCenter() ? J.miles(lat, lon, toLat, toLon) : null;
        }

        boolean contains(double pLat, double pLon) {
            if (box != null) {
                return pLat >= box[0] && pLat <= box[2] && pLon >= box[1] && pLon <= box[3];
            }
            return !hasCenter() || radiusMi == null || J.miles(lat, lon, pLat, pLon) <= radiusMi;
        }
    }
}
