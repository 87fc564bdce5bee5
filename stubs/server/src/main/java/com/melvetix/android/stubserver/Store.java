// Stand-in for the app's backend: the made-up data from stubdata.json plus everything the app sends, kept in memory.
package com.melvetix.android.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    final JsonObject data;
    final List<JsonObject> dispensaries;
    final List<JsonObject> strains;
    final List<JsonObject> products;
    final List<JsonObject> brands;
    final List<JsonObject> users;
    final List<JsonObject> articles;
    final List<JsonObject> videos;
    final List<JsonObject> places;
    final List<JsonObject> genres;
    final List<JsonObject> pushTopics;
    final List<JsonObject> compliance;
    final List<JsonObject> notifications;
    final List<JsonObject> reservations;
    final JsonObject terms;

    /** Menu items, deals and promotions by id, and the dispensary each belongs to. */
    final Map<Long, JsonObject> menuItems = new LinkedHashMap<>();
    final Map<Long, JsonObject> deals = new LinkedHashMap<>();
    final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    final Map<JsonObject, JsonObject> owner = new HashMap<>();

    // What the app sends, kept in memory.
    final Map<Long, List<JsonObject>> dispensaryReviews = new HashMap<>();
    final Map<String, List<JsonObject>> strainReviews = new HashMap<>();
    final Map<Long, List<JsonObject>> productReviews = new HashMap<>();
    final Set<String> votes = new HashSet<>();
    final Set<String> flags = new HashSet<>();
    final Map<Long, Set<String>> follows = new HashMap<>();
    final List<JsonObject> eligibilityChecks = new ArrayList<>();
    final List<JsonObject> appointmentRequests = new ArrayList<>();
    final Map<Long, Integer> acceptedTerms = new HashMap<>();
    /** Per user: notification id to the time it was dismissed. */
    final Map<Long, Map<String, Instant>> dismissed = new HashMap<>();
    final Map<Long, Instant> dismissedBefore = new HashMap<>();
    final Map<String, JsonObject> pushSubscriptions = new LinkedHashMap<>();
    final Set<Long> deletedUsers = new HashSet<>();
    final Map<Long, JsonObject> carts = new HashMap<>();
    final Map<String, JsonObject> addressTransfers = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    final Map<String, JsonObject> authCodes = new HashMap<>();

    private final AtomicLong ids = new AtomicLong(10_000);
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject data) {
        this.data = data;
        dispensaries = J.objs(data, "dispensaries");
        strains = J.objs(data, "strains");
        products = J.objs(data, "products");
        brands = J.objs(data, "brands");
        users = J.objs(data, "users");
        articles = J.objs(data, "articles");
        videos = J.objs(data, "videos");
        places = J.objs(data, "places");
        genres = J.objs(data, "genres");
        pushTopics = J.objs(data, "pushTopics");
        compliance = J.objs(data, "compliance");
        notifications = J.objs(data, "notifications");
        reservations = J.objs(data, "reservations");
        terms = data.getAsJsonObject("terms");
        for (JsonObject d : dispensaries) {
            long id = J.l(d, "id");
            for (JsonObject m : J.objs(d, "menu")) {
                menuItems.put(J.l(m, "id"), m);
                owner.put(m, d);
            }
            for (JsonObject deal : J.objs(d, "deals")) {
                deals.put(J.l(deal, "id"), deal);
                owner.put(deal, d);
            }
            for (JsonObject p : J.objs(d, "promotions")) {
                promotions.put(J.s(p, "id"), p);
                owner.put(p, d);
            }
            dispensaryReviews.put(id, new ArrayList<>(J.objs(d, "reviews")));
        }
        for (JsonObject s : strains) strainReviews.put(J.s(s, "slug"), new ArrayList<>(J.objs(s, "reviews")));
        for (JsonObject p : products) productReviews.put(J.l(p, "id"), new ArrayList<>(J.objs(p, "reviews")));
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubdata.json")) {
            if (in == null) throw new IOException("stubdata.json is missing from the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- look-ups ----

    JsonObject dispensary(String slugOrId) {
        for (JsonObject d : dispensaries) {
            if (slugOrId.equals(J.s(d, "slug")) || slugOrId.equals(J.s(d, "id"))) return d;
        }
        throw new Router.HttpError(404, "No dispensary " + slugOrId);
    }

    JsonObject dispensaryById(long id) {
        return dispensary(String.valueOf(id));
    }

    JsonObject strain(String slugOrId) {
        for (JsonObject s : strains) {
            if (slugOrId.equalsIgnoreCase(J.s(s, "slug")) || slugOrId.equals(J.s(s, "id"))) return s;
        }
        throw new Router.HttpError(404, "No strain " + slugOrId);
    }

    JsonObject strainOrNull(String slug) {
        for (JsonObject s : strains) if (slug != null && slug.equals(J.s(s, "slug"))) return s;
        return null;
    }

    JsonObject product(String slugOrId) {
        for (JsonObject p : products) {
            if (slugOrId.equals(J.s(p, "slug")) || slugOrId.equals(J.s(p, "id"))) return p;
        }
        throw new Router.HttpError(404, "No product " + slugOrId);
    }

    JsonObject brand(long id) {
        for (JsonObject b : brands) if (J.l(b, "id") == id) return b;
        return null;
    }

    JsonObject user(long id) {
        for (JsonObject u : users) if (J.l(u, "id") == id) return u;
        throw new Router.HttpError(404, "No user " + id);
    }

    JsonObject userByName(String username) {
        for (JsonObject u : users) if (username.equalsIgnoreCase(J.s(u, "username"))) return u;
        return null;
    }

    JsonObject menuItem(long id) {
        JsonObject m = menuItems.get(id);
        if (m == null) throw new Router.HttpError(404, "No menu item " + id);
        return m;
    }

    JsonObject variant(JsonObject menuItem, Long variantId) {
        List<JsonObject> vs = J.objs(menuItem, "variants");
        for (JsonObject v : vs) if (variantId != null && J.l(v, "id") == variantId) return v;
        return vs.isEmpty() ? null : vs.get(0);
    }

    /** Every review of any kind with this id (ids are unique across kinds). */
    JsonObject review(long id) {
        List<List<JsonObject>> all = new ArrayList<>();
        all.addAll(dispensaryReviews.values());
        all.addAll(strainReviews.values());
        all.addAll(productReviews.values());
        for (List<JsonObject> list : all) for (JsonObject r : list) if (J.l(r, "id") == id) return r;
        throw new Router.HttpError(404, "No review " + id);
    }

    // ---- sign-in ----

    synchronized Long userForToken(String token) {
        Long id = tokens.get(token);
        return id == null || deletedUsers.contains(id) ? null : id;
    }

    synchronized String issueToken(long userId) {
        String token = randomToken();
        tokens.put(token, userId);
        return token;
    }

    // ---- computed values ----

    List<JsonObject> reviewsOf(JsonObject dispensary) {
        return dispensaryReviews.get(J.l(dispensary, "id"));
    }

    /** The average of the public reviews, or the listed rating when there are none. */
    double rating(List<JsonObject> reviews, double fallback) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : reviews) {
            if (J.b(r, "isPrivate")) continue;
            sum += J.d(r, "rating", 0);
            n++;
        }
        return n == 0 ? fallback : Math.round(sum / n * 10.0) / 10.0;
    }

    synchronized int upvotes(JsonObject review) {
        long id = J.l(review, "id");
        int n = J.i(review, "upvotes") == null ? 0 : J.i(review, "upvotes");
        for (String v : votes) if (v.endsWith(":" + id)) n++;
        return n;
    }

    synchronized boolean voted(Long userId, long reviewId) {
        return userId != null && votes.contains(userId + ":" + reviewId);
    }

    synchronized boolean flagged(Long userId, long reviewId) {
        if (userId == null) return false;
        for (String f : flags) if (f.endsWith(":" + reviewId + ":" + userId)) return true;
        return false;
    }

    synchronized Set<String> followsOf(long userId) {
        return follows.computeIfAbsent(userId, x -> new LinkedHashSet<>());
    }

    synchronized int followerCount(String type, long id) {
        int n = 0;
        for (Set<String> f : follows.values()) if (f.contains(type + ":" + id)) n++;
        return n;
    }

    boolean hasFlag(JsonObject d, String flag) {
        return J.strs(d, "flags").contains(flag);
    }

    boolean dealActive(JsonObject deal, Instant now) {
        String start = J.s(deal, "startsAt", J.s(deal, "startDate"));
        String end = J.s(deal, "endsAt", J.s(deal, "endDate"));
        return (start == null || !Instant.parse(start).isAfter(now)) && (end == null || Instant.parse(end).isAfter(now));
    }

    /** The active deals that apply to a menu item: those of its dispensary that name the item or the item's category. */
    List<JsonObject> dealsFor(JsonObject menuItem) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject deal : J.objs(owner.get(menuItem), "deals")) {
            if (!dealActive(deal, Instant.now())) continue;
            if (J.longs(deal, "menuItems").contains(J.l(menuItem, "id"))
                    || J.strs(deal, "categories").contains(J.s(menuItem, "category"))) out.add(deal);
        }
        return out;
    }

    /** The first sale that applies to a menu item (the one its price takes), or null; a cart or buy-one-get-one deal prices no single item. */
    JsonObject dealFor(JsonObject menuItem) {
        return dealsFor(menuItem).stream().filter(x -> "sale".equals(J.s(x, "kind"))).findFirst().orElse(null);
    }

    /** Whether a menu item is sold on the medical (true) or recreational (false) menu: one of its sizes is. */
    boolean onMenu(JsonObject menuItem, boolean medical) {
        return J.objs(menuItem, "variants").stream().anyMatch(v -> J.b(v, "medical") == medical);
    }

    double discounted(JsonObject deal, double price) {
        if (deal == null) return price;
        double amount = J.d(deal, "discountAmount", 0);
        double p = "percent".equals(J.s(deal, "discountType")) ? price * (1 - amount / 100.0) : price - amount;
        return Math.max(0, Math.round(p * 100.0) / 100.0);
    }

    /** Opening hours of a day as {open, close}, or null when closed. */
    String[] hours(JsonObject d, DayOfWeek day) {
        JsonObject h = J.obj(d, "hours");
        if (h == null) return null;
        String key = day.name().toLowerCase(Locale.ROOT);
        if (h.has(key)) {
            return h.get(key).isJsonNull() ? null : new String[]{h.getAsJsonArray(key).get(0).getAsString(), h.getAsJsonArray(key).get(1).getAsString()};
        }
        return h.has("default") ? new String[]{h.getAsJsonArray("default").get(0).getAsString(), h.getAsJsonArray("default").get(1).getAsString()} : null;
    }

    ZoneId zone(JsonObject d) {
        return ZoneId.of(J.s(d, "timeZone", "UTC"));
    }

    /** Whether the shop is open now, and when that changes: {open?, dayOfWeek, "open"|"close", "HH:mm"}. */
    Object[] openStatus(JsonObject d) {
        ZonedDateTime now = ZonedDateTime.now(zone(d));
        LocalTime time = now.toLocalTime();
        DayOfWeek today = now.getDayOfWeek();
        String[] h = hours(d, today);
        if (h != null && !time.isBefore(LocalTime.parse(h[0])) && time.isBefore(LocalTime.parse(h[1]))) {
            return new Object[]{true, today, "close", h[1]};
        }
        if (h != null && time.isBefore(LocalTime.parse(h[0]))) return new Object[]{false, today, "open", h[0]};
        for (int i = 1; i <= 7; i++) {
            DayOfWeek day = today.plus(i);
            String[] next = hours(d, day);
            if (next != null) return new Object[]{false, day, "open", next[0]};
        }
        return null;
    }

    /** Whether the dispensary delivers to a point, from its delivery radius. */
    boolean deliversTo(JsonObject d, Double lat, Double lon) {
        JsonObject area = J.obj(d, "delivery");
        if (area == null || !hasFlag(d, "delivery") || lat == null || lon == null) return false;
        return J.miles(lat, lon, J.d(d, "lat", 0), J.d(d, "lon", 0)) <= J.d(area, "radiusMi", 0);
    }

    String displayName(JsonObject user) {
        return J.s(user, "username");
    }
}
