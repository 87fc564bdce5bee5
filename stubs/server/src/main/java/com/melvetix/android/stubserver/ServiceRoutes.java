// Stand-in for the app's backend: the other hosts (prefixes /api-og, /vnext, /web, /reservations, /user-notifications,
// /user-profile, /finder-service, /sso): home feed, current user, terms, GeoIP, orders and cart, notifications, push, finder v2.
package com.melvetix.android.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ServiceRoutes extends BaseRoutes {
    private static final List<String> ACTIVE = List.of("pending", "confirmed", "ready");

    ServiceRoutes(Store store) {
        super(store);
    }

    @Override
    void register(Router r) {
        // api-og (Retrofit ApiOgApi)
        r.on("GET", "/api-og/v1/feeds/homepage.json", this::homeFeed);
        r.on("GET", "/api-og/v1/users/current", q -> dto.userMoshi(store.user(q.user())));
        r.on("GET", "/api-og/v1/users/settings", q -> dto.userSettings(store.user(q.user())));
        r.on("PUT", "/api-og/v1/users/settings", this::putSettings);
        r.on("GET", "/api-og/v1/finder/mobile_banner", this::mobileBanner);
        r.on("GET", "/api-og/v1/videos/{mediaId}", this::video);
        // vNext (terms)
        r.on("GET", "/vnext/v1/terms/current", q -> terms());
        r.on("POST", "/vnext/v1/terms/user", this::acceptTerms);
        // web site (address transfer) and GeoIP (same host, path geo/v1)
        r.on("POST", "/web/api/address-transfer", this::addressTransfer);
        r.on("GET", "/web/geo/v1/geoip", this::geoIp);
        // reservations (Retrofit ReservationApi and the ktor reservations client)
        r.on("GET", "/reservations/reservations", this::reservations);
        r.on("GET", "/reservations/reservations/{id}", this::reservation);
        r.on("GET", "/reservations/v2/cart", q -> J.o("cart", cart(q.user()), "errors", null));
        r.on("POST", "/reservations/cart_items", this::addToCart);
        r.on("GET", "/reservations/v2/reservations", this::reservationHistory);
        // user notification service
        r.on("GET", "/user-notifications/v2/user/notification_counts", this::notificationCounts);
        r.on("GET", "/user-notifications/v2/user/notifications", this::notifications);
        r.on("POST", "/user-notifications/v2/user/dismissals", this::dismiss);
        r.on("POST", "/user-notifications/v2/user/onesignal/subscriptions", this::createSubscription);
        r.on("GET", "/user-notifications/v2/user/onesignal/subscriptions/{id}", q -> subscriptionDto(subscription(q)));
        r.on("PUT", "/user-notifications/v2/user/onesignal/subscriptions/{id}", this::updateSubscription);
        r.on("DELETE", "/user-notifications/v2/user/onesignal/subscriptions/{id}", this::deleteSubscription);
        r.on("POST", "/user-notifications/v2/user/onesignal/subscriptions/{id}/interests", this::addInterest);
        r.on("DELETE", "/user-notifications/v2/user/onesignal/subscriptions/{id}/interests/{subject}", this::removeInterest);
        r.on("GET", "/user-notifications/v2/settings", q -> J.o("interests", store.pushTopics.stream().map(t -> J.o("subject", J.s(t, "subject"),
                "enabled", J.b(t, "enabled"), "title", J.s(t, "title"), "description", J.s(t, "description"))).toList()));
        // user profile service
        r.on("DELETE", "/user-profile/v1/users", this::deleteAccount);
        // finder service
        r.on("GET", "/finder-service/v2/dispensaries", this::finderV2);
        // sso session cookies (ktor Geist client)
        r.on("POST", "/sso/api/user/cookie", q -> {
            long user = q.user();
            String session = q.headers.getFirst("Authorization").trim().replaceAll("^\\S+\\s+", "");
            return J.o("cookies", List.of(J.o("name", "stub_session", "value", session, "domain", "127.0.0.1", "path", "/"),
                    J.o("name", "stub_user", "value", String.valueOf(user), "domain", "127.0.0.1", "path", "/")));
        });
    }

    // ---------- home feed ----------

    private static JsonObject block(String special, String title, String linkText, String linkUrl, List<JsonObject> items) {
        // Each block is a carousel that never auto-advances. It carries all its items inline, with
        // no feed url to page through.
        return J.o("style", J.o("display", "carousel", "card", special, "special", special, "autoAdvance", false), "title", title,
                "expansionLinkText", linkText, "expansionLinkUrl", linkUrl,
                "feed", J.o("url", null, "totalItemCount", items.size(), "items", items, "defaultParams", new JsonObject()));
    }

    private Object homeFeed(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        List<JsonObject> blocks = new ArrayList<>();
        List<JsonObject> near = dispensariesIn(area, d -> true);
        if (!q.qb("skip_mobile_featured")) {
            List<JsonObject> featured = near.stream().filter(d -> "premium".equals(J.s(d, "featureTier"))).map(d -> J.o("address1", J.s(d, "address1"),
                    "city", J.s(d, "city"), "state", J.s(d, "state"), "zip", J.s(d, "zip"), "country", J.s(d, "country"), "coverPhotoUrl", J.s(d, "cover"),
                    "featuredImage", J.s(d, "cover"), "id", J.l(d, "id"), "logoImageUrl", J.s(d, "logo"), "name", J.s(d, "name"),
                    "numberOfReviews", store.reviewsOf(d).size(), "primaryLocation", J.o("lat", J.d(d, "lat"), "lon", J.d(d, "lon")),
                    "slug", J.s(d, "slug"), "starRating", store.rating(store.reviewsOf(d), J.d(d, "rating", 0)), "tagLine", J.s(d, "tagLine"),
                    "tier", 100, "flags", J.strs(d, "flags"), "hasReservationsEnabled", store.hasFlag(d, "pickup"), "retailType", J.s(d, "retailType"),
                    "medical", store.hasFlag(d, "medical"), "recreational", store.hasFlag(d, "recreational"))).toList();
            if (!featured.isEmpty()) blocks.add(block("mobileFeatured", "Featured", null, null, featured));
        }
        if (!q.qb("skip_dispensaries_near_you") && !near.isEmpty()) {
            blocks.add(block("dispensaryFinder", "Dispensaries near you", "See all", "melvetix://finder",
                    near.stream().map(d -> dto.featuredDispensary(d, area)).toList()));
        }
        List<JsonObject> delivery = area.hasCenter() ? near.stream().filter(d -> store.deliversTo(d, area.lat(), area.lon()))
                .map(d -> dto.featuredDispensary(d, area)).toList() : List.of();
        if (!delivery.isEmpty()) blocks.add(block("dispensaryFinder", "Delivery nearby", "See all delivery", "melvetix://delivery", delivery));
        List<JsonObject> pickup = near.stream().filter(d -> store.hasFlag(d, "pickup")).map(d -> dto.featuredDispensary(d, area)).toList();
        // The app finds this block by its title, as it finds "Delivery nearby"; its link's storetype picks the map's pickup filter.
        if (!pickup.isEmpty()) blocks.add(block("dispensaryFinder", "Pickup nearby", "See all pickup", "melvetix://finder?storetype=pickup", pickup));
        List<JsonObject> deals = new ArrayList<>();
        Instant now = Instant.now();
        for (JsonObject d : near) {
            for (JsonObject p : J.objs(d, "promotions")) {
                if (!store.dealActive(p, now)) continue;
                deals.add(J.o("dispensaryHeroImage", J.s(d, "cover"), "dispensaryLatitude", J.d(d, "lat"), "dispensaryLongitude", J.d(d, "lon"),
                        "dispensaryName", J.s(d, "name"), "dispensaryRating", store.rating(store.reviewsOf(d), J.d(d, "rating", 0)),
                        "dispensaryReviewCount", store.reviewsOf(d).size(),
                        "special", J.o("details", J.s(p, "content"), "endDate", J.s(p, "endDate"), "finePrint", J.s(p, "finePrint"), "id", J.s(p, "id"),
                                "imageUrl", J.s(d, "cover"), "startDate", J.s(p, "startDate"), "storeId", J.l(d, "id"), "storeSlug", J.s(d, "slug"),
                                "strainId", null, "title", J.s(p, "title"))));
            }
        }
        if (!deals.isEmpty()) blocks.add(block("nearbyDeals", "Deals near you", "See all deals", "melvetix://deals", deals));
        if (!q.qb("skip_trending_strains")) {
            List<JsonObject> strains = store.strains.stream().filter(s -> J.b(s, "trending")).map(s -> J.o("symbol", J.s(s, "symbol"),
                    "rating", dto.strainRating(s), "name", J.s(s, "name"), "publicReviewCount", dto.strainReviewCount(s),
                    "shortDescription", J.s(s, "description"), "category", J.s(s, "category"), "slug", J.s(s, "slug"),
                    "strainTraitScoresByCategoryByName", J.o("condition", J.obj(s, "conditions"), "effect", J.obj(s, "effects"), "flavor", J.obj(s, "flavors"),
                            "negative", J.obj(s, "negatives"), "symptom", new JsonObject()),
                    "topEffectTag", Dto.topEffect(s), "nugImage", J.s(s, "nugImage"))).toList();
            if (!strains.isEmpty()) blocks.add(block("strainExplorer", "Trending strains", "Explore strains", "melvetix://explore", strains));
        }
        // The author id and slug are fixed (1, "staff"), and each category has a count of 1. A
        // category's id is its name's hash folded into 0 to 999, so one name always gets the same
        // id.
        List<JsonObject> news = store.articles.stream().map(a -> J.o("authorDetails", J.o("id", 1, "name", J.s(a, "author"), "slug", "staff"),
                "categories", List.of(J.o("id", Math.abs(J.s(a, "category").hashCode() % 1000), "name", J.s(a, "category"),
                        "slug", J.s(a, "category").toLowerCase(), "count", 1, "taxonomy", "category")),
                "coverImage", J.s(a, "image"), "excerpt", J.s(a, "excerpt"), "id", J.l(a, "id"), "link", "https://news.example.test/" + J.s(a, "slug"),
                "modified", J.s(a, "date"), "slug", J.s(a, "slug"), "title", J.s(a, "title"), "thumbnail", J.s(a, "image"))).toList();
        if (!news.isEmpty()) blocks.add(block("trendingNews", "News and culture", "Read more", "https://news.example.test", news));
        if (!store.videos.isEmpty()) blocks.add(block("videoPlaylist", "Watch", null, null, store.videos.stream().map(dto::videoItem).toList()));
        return J.o("blocks", blocks);
    }

    // ---------- user ----------

    private Object putSettings(Req q) {
        JsonObject u = store.user(q.user());
        JsonObject b = q.json();
        String email = J.s(b, "email");
        if (email != null && !email.contains("@")) throw new Router.HttpError(422, "Email is invalid");
        synchronized (store) {
            for (String k : List.of("name", "email", "gender", "dateOfBirth", "phoneNumber", "username", "avatar")) if (J.has(b, k)) u.add(k, b.get(k));
            if (J.has(b, "emailNotifications")) u.add("newsletter", b.get("emailNotifications"));
            if (J.has(b, "acceptedSmsNotificationTermsOfUseOn")) u.add("smsOptedInAt", b.get("acceptedSmsNotificationTermsOfUseOn"));
            if (J.has(b, "acceptedSmsNotificationTermsOfUseVersion")) u.add("smsTermsVersion", b.get("acceptedSmsNotificationTermsOfUseVersion"));
        }
        return dto.userSettings(u);
    }

    private Object deleteAccount(Req q) {
        long user = q.user();
        synchronized (store) {
            store.deletedUsers.add(user);
            store.tokens.values().removeIf(id -> id == user);
            store.refreshTokens.values().removeIf(id -> id == user);
            store.follows.remove(user);
            store.carts.remove(user);
            // Only the user's sign-in tokens, follows, cart and push subscriptions go. Their
            // reservations, notifications and accepted terms stay in the store.
            store.pushSubscriptions.values().removeIf(s -> Long.valueOf(user).equals(J.has(s, "userId") ? J.l(s, "userId") : null));
        }
        return null;
    }

    // ---------- finder ----------

    private Object mobileBanner(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        String retail = q.q("retail_type");
        for (JsonObject d : dispensariesIn(area, x -> (retail == null || retail.equals(J.s(x, "retailType")))
                && ("premium".equals(J.s(x, "featureTier")) || "pro".equals(J.s(x, "featureTier"))))) {
            // Only the first qualifying store in the area gives a banner. Its bannerId is made
            // from the store id (store 12 gives 12000) and is not kept anywhere.
            return J.o("bannerId", J.l(d, "id") * 1000, "imageUrl", J.s(d, "cover"), "dispensarySlug", J.s(d, "slug"), "dispensaryId", J.l(d, "id"),
                    "dispensaryName", J.s(d, "name"), "dispensaryLogo", J.s(d, "logo"),
                    "dispensaryRating", store.rating(store.reviewsOf(d), J.d(d, "rating", 0)), "dispensaryReviewCount", store.reviewsOf(d).size());
        }
        throw new Router.HttpError(404, "No banner for this area");
    }

    private Object finderV2(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        // Aggregations come one per agg parameter or comma-separated in one.
        List<String> agg = q.qs("agg").stream().flatMap(a -> java.util.Arrays.stream(a.split(","))).toList();
        List<JsonObject> all = new ArrayList<>(dispensariesIn(area, d -> agg.stream().allMatch(a -> {
            String[] kv = a.split(":", 2);
            if (kv.length < 2) return true;
            if (kv[0].equals("retail_type_terms_agg")) return kv[1].equals(J.s(d, "retailType"));
            if (kv[0].equals("has_reservations_enabled_terms_agg")) return store.hasFlag(d, "pickup") == "true".equals(kv[1]);
            // Any other "key:value" pair goes to matchesFlag: a value of "true" passes the key,
            // and any other value passes the value itself. So "medical:true" and "x:medical" test
            // the same flag, while a part with no colon filters nothing.
            return matchesFlag(d, "true".equals(kv[1]) ? kv[0] : kv[1]);
        })));
        String sort = q.q("sort");
        if ("rating".equals(sort)) all.sort(Comparator.comparingDouble((JsonObject d) -> store.rating(store.reviewsOf(d), J.d(d, "rating", 0))).reversed());
        if ("name".equals(sort)) all.sort(Comparator.comparing((JsonObject d) -> J.s(d, "name")));
        List<JsonObject> sponsored = all.stream().filter(d -> "premium".equals(J.s(d, "featureTier"))).toList();
        return J.o("stores", all.stream().map(d -> dto.finderDispensary(d, area)).toList(),
                "sponsoredStores", sponsored.stream().map(d -> dto.finderDispensary(d, area)).toList(),
                "storesCount", all.size(), "currentPage", 1, "pageCount", 1,
                "availableSorts", List.of(J.o("display", "Distance", "param", "distance"), J.o("display", "Rating", "param", "rating"), J.o("display", "Name", "param", "name")));
    }

    private Object video(Req q) {
        if ("playlist".equals(q.q("type"))) return dto.videoMedia(store.videos, "Videos");
        JsonObject v = dto.video(q.var("mediaId"));
        if (v == null) throw new Router.HttpError(404, "No video " + q.var("mediaId"));
        return dto.videoMedia(List.of(v), J.s(v, "title"));
    }

    // ---------- terms, web, geoip ----------

    private JsonObject terms() {
        return J.o("termsOfUseText", J.s(store.terms, "text"), "version", J.i(store.terms, "version"), "country", J.s(store.terms, "country"));
    }

    private Object acceptTerms(Req q) {
        long user = q.user();
        Integer version = J.i(q.json(), "acceptedVersion");
        int current = J.i(store.terms, "version");
        // Any version other than the current one gets 422. Acceptance is stored per user, and a
        // later call overwrites it.
        if (version == null || version != current) throw new Router.HttpError(422, "Only the current terms (version " + current + ") can be accepted");
        synchronized (store) {
            store.acceptedTerms.put(user, version);
        }
        return terms();
    }

    private Object addressTransfer(Req q) {
        String placeId = J.s(q.json(), "placeId");
        if (placeId == null || placeId.isBlank()) throw new Router.HttpError(422, "placeId is required");
        String token = store.randomToken();
        synchronized (store) {
            store.addressTransfers.put(token, J.o("placeId", placeId, "user", q.userId()));
        }
        return new JsonPrimitive(token);
    }

    /** Locates the caller by its address: the place whose addresses (in the data) hold it. */
    private Object geoIp(Req q) {
        // Unlike a GeoIP service, only caller addresses listed under a place's "addresses" in the
        // data resolve, and the first such place wins. Any other address gives 404.
        JsonObject p = store.places.stream().filter(x -> J.strs(x, "addresses").stream().anyMatch(a -> sameAddress(a, q.remoteAddress))).findFirst()
                .orElseThrow(() -> new Router.HttpError(404, "No place for address " + q.remoteAddress.getHostAddress()));
        return J.o("formatted_location", J.s(p, "name") + ", " + J.s(p, "stateCode"), "coordinates", J.o("latitude", J.d(p, "lat"), "longitude", J.d(p, "lon")),
                "city", J.s(p, "name"), "state", J.s(p, "state"), "state_code", J.s(p, "stateCode"), "zip", J.s(p, "zip"),
                "country", J.s(p, "country"), "country_code", J.s(p, "countryCode"));
    }

    /** Whether an address literal of the data (IPv4 or IPv6, never a host name) is the caller's address. */
    private static boolean sameAddress(String literal, InetAddress caller) {
        try {
            return literal.matches("[0-9a-fA-F.:]+") && InetAddress.getByName(literal).equals(caller);
        } catch (UnknownHostException e) {
            return false;
        }
    }

    // ---------- reservations and cart ----------

    private List<JsonObject> reservationsOf(long user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.reservations) if (J.l(r, "userId") == user) out.add(r);
        out.sort(Comparator.comparing((JsonObject r) -> J.s(r, "createdAt")).reversed());
        return out;
    }

    private Object reservations(Req q) {
        List<JsonObject> all = reservationsOf(q.user());
        return J.o("data", J.o("active", all.stream().filter(r -> ACTIVE.contains(J.s(r, "status"))).map(dto::reservationMoshi).toList(),
                "historical", all.stream().filter(r -> !ACTIVE.contains(J.s(r, "status"))).map(dto::reservationMoshi).toList()), "errors", null);
    }

    private Object reservation(Req q) {
        long id = q.varLong("id");
        for (JsonObject r : reservationsOf(q.user())) if (J.l(r, "id") == id) return J.o("data", dto.reservationMoshi(r), "errors", null);
        throw new Router.HttpError(404, "No reservation " + id);
    }

    private Object reservationHistory(Req q) {
        List<JsonObject> all = reservationsOf(q.user());
        int per = Math.max(1, q.qi("per", 20));
        int page = Math.max(1, q.qi("page", 1));
        int pages = pageCount(all.size(), per);
        return J.o("reservations", J.page(all, per, (page - 1) * per).stream().map(dto::reservationKtor).toList(),
                "previousPage", page > 1 ? page - 1 : null, "nextPage", page < pages ? page + 1 : null,
                "totalCount", all.size(), "totalPages", pages);
    }

    private JsonObject cart(long user) {
        JsonObject c;
        synchronized (store) {
            c = store.carts.get(user);
        }
        if (c == null) return null;
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject it : J.objs(c, "items")) {
            JsonObject m = store.menuItem(J.l(it, "menuItemId"));
            lines.add(dto.cartItem(J.l(it, "id"), m, store.variant(m, J.l(it, "variantId")), J.i(it, "quantity")));
        }
        return dto.cartMoshi(J.l(c, "id"), J.s(c, "createdAt"), null, lines, store.dispensaryById(J.l(c, "dispensaryId")));
    }

    private Object addToCart(Req q) {
        long user = q.user();
        JsonObject b = q.json();
        JsonObject item = J.obj(b, "cartItem");
        if (item == null || !J.has(item, "menuItemId")) throw new Router.HttpError(422, "cartItem.menuItemId is required");
        JsonObject m = store.menuItem(J.l(item, "menuItemId"));
        JsonObject v = store.variant(m, J.has(item, "variantId") ? J.l(item, "variantId") : null);
        int quantity = J.i(item, "quantity") == null ? 1 : J.i(item, "quantity");
        long dispensaryId = J.l(store.owner.get(m), "id");
        synchronized (store) {
            JsonObject c = store.carts.get(user);
            // A cart holds items from one dispensary. Adding from another gives 409 naming the
            // current dispensary, unless forceUpdate drops the old cart and starts a new one.
            if (c != null && J.l(c, "dispensaryId") != dispensaryId) {
                if (!J.b(b, "forceUpdate")) {
                    return Router.Reply.json(409, J.o("data", null, "errors", List.of(J.o("title", "cart_mismatch",
                            "detail", "Your bag holds items from another dispensary.", "metadata", J.o("dispensaryId", J.l(c, "dispensaryId"))))));
                }
                c = null;
            }
            if (c == null) {
                c = J.o("id", store.nextId(), "dispensaryId", dispensaryId, "createdAt", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(), "items", new com.google.gson.JsonArray());
                store.carts.put(user, c);
            }
            JsonObject existing = null;
            for (JsonObject it : J.objs(c, "items")) if (J.l(it, "variantId") == J.l(v, "id")) existing = it;
            if (existing != null) {
                // Adding a variant already in the cart adds to its quantity, so a negative
                // quantity lowers it, and zero or below removes the line. A new variant is added
                // only with a positive quantity.
                int n = J.i(existing, "quantity") + quantity;
                if (n <= 0) c.getAsJsonArray("items").remove(existing);
                else existing.addProperty("quantity", n);
            } else if (quantity > 0) {
                c.getAsJsonArray("items").add(J.o("id", store.nextId(), "menuItemId", J.l(m, "id"), "variantId", J.l(v, "id"), "quantity", quantity));
            }
        }
        return J.o("data", cart(user), "errors", null);
    }

    // ---------- notifications and push ----------

    private boolean isRead(long user, JsonObject n) {
        synchronized (store) {
            Instant before = store.dismissedBefore.get(user);
            // A notification counts as read if it was dismissed by id or created before the user's
            // createdBefore cutoff.
            return store.dismissed.getOrDefault(user, Map.of()).containsKey(J.s(n, "id"))
                    || (before != null && Instant.parse(J.s(n, "createdAt")).isBefore(before));
        }
    }

    private List<JsonObject> notificationsOf(long user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.notifications) if (J.l(n, "userId") == user) out.add(n);
        out.sort(Comparator.comparing((JsonObject n) -> J.s(n, "createdAt")).reversed());
        return out;
    }

    private Object notificationCounts(Req q) {
        long user = q.user();
        List<JsonObject> all = notificationsOf(user);
        return J.o("unread", all.stream().filter(n -> !isRead(user, n)).count(), "total", all.size());
    }

    private Object notifications(Req q) {
        long user = q.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : J.page(notificationsOf(user), q.take(0), q.skip())) {
            out.add(J.o("content", J.s(n, "content"), "createdAt", J.s(n, "createdAt"), "id", J.s(n, "id"), "imageUrlRaw", null,
                    "readAt", isRead(user, n) ? readAt(user, n) : null, "title", J.s(n, "title"), "url", J.s(n, "url")));
        }
        return J.o("notifications", out);
    }

    private String readAt(long user, JsonObject n) {
        synchronized (store) {
            Instant at = store.dismissed.getOrDefault(user, Map.of()).get(J.s(n, "id"));
            return (at != null ? at : store.dismissedBefore.getOrDefault(user, Instant.now())).toString();
        }
    }

    private Object dismiss(Req q) {
        long user = q.user();
        JsonObject b = q.json();
        String id = J.s(b, "notificationId");
        String before = J.s(b, "createdBefore");
        if (id == null && before == null) throw new Router.HttpError(422, "notificationId or createdBefore is required");
        synchronized (store) {
            if (id != null) {
                if (notificationsOf(user).stream().noneMatch(n -> id.equals(J.s(n, "id")))) throw new Router.HttpError(404, "No notification " + id);
                // putIfAbsent keeps the first dismissal time for an id. A new cutoff replaces the
                // previous one, even if its date is earlier.
                store.dismissed.computeIfAbsent(user, x -> new java.util.HashMap<>()).putIfAbsent(id, Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS));
            }
            if (before != null) {
                try {
                    store.dismissedBefore.put(user, java.time.OffsetDateTime.parse(before).toInstant());
                } catch (DateTimeParseException e) {
                    throw new Router.HttpError(422, "createdBefore is not a date: " + before);
                }
            }
        }
        return null;
    }

    private static JsonObject subscriptionDto(JsonObject s) {
        List<JsonObject> interests = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("interests")) interests.add(J.o("subject", e.getAsString()));
        return J.o("id", J.s(s, "id"), "playerId", J.s(s, "playerId"), "interests", interests);
    }

    /** The subscription in the path; one that belongs to another user counts as missing. */
    private JsonObject subscription(Req q) {
        Long user = q.userId();
        JsonObject s;
        synchronized (store) {
            s = store.pushSubscriptions.get(q.var("id"));
        }
        // A subscription with no userId is reachable by any caller. One with a userId is reachable
        // only by that user, and others get 404.
        if (s == null || (J.has(s, "userId") && !Long.valueOf(J.l(s, "userId")).equals(user))) throw new Router.HttpError(404, "No subscription " + q.var("id"));
        return s;
    }

    private Object createSubscription(Req q) {
        JsonObject b = q.json();
        String player = J.s(b, "playerId");
        if (player == null || player.isBlank()) throw new Router.HttpError(422, "playerId is required");
        Set<String> subjects = topics(J.strs(b, "interests"));
        JsonObject s = J.o("id", "sub-" + store.nextId(), "userId", q.userId(), "playerId", player, "platform", J.s(b, "platform"), "interests", subjects);
        synchronized (store) {
            // Each playerId keeps only one subscription: creating again drops the earlier one,
            // whose old id then gives 404.
            store.pushSubscriptions.values().removeIf(x -> player.equals(J.s(x, "playerId")));
            store.pushSubscriptions.put(J.s(s, "id"), s);
        }
        return subscriptionDto(s);
    }

    private Set<String> topics(List<String> wanted) {
        Set<String> known = new LinkedHashSet<>();
        for (JsonObject t : store.pushTopics) known.add(J.s(t, "subject"));
        for (String w : wanted) if (!known.contains(w)) throw new Router.HttpError(422, "Unknown interest " + w);
        // One unknown subject refuses the whole request with 422. Duplicates fold into one, and
        // the order sent is kept.
        return new LinkedHashSet<>(wanted);
    }

    private Object updateSubscription(Req q) {
        JsonObject s = subscription(q);
        JsonObject b = q.json();
        synchronized (store) {
            if (J.has(b, "playerId")) s.addProperty("playerId", J.s(b, "playerId"));
            if (J.has(b, "platform")) s.addProperty("platform", J.s(b, "platform"));
            if (J.has(b, "interests")) s.add("interests", J.a(topics(J.strs(b, "interests"))));
            // A subscription made without a signed-in user is claimed by the first signed-in
            // update.
            if (!J.has(s, "userId") && q.userId() != null) s.addProperty("userId", q.userId());
        }
        return subscriptionDto(s);
    }

    private Object deleteSubscription(Req q) {
        JsonObject s = subscription(q);
        synchronized (store) {
            store.pushSubscriptions.remove(J.s(s, "id"));
        }
        return null;
    }

    private Object addInterest(Req q) {
        JsonObject s = subscription(q);
        String subject = J.s(q.json(), "subject");
        if (subject == null) throw new Router.HttpError(422, "subject is required");
        topics(List.of(subject));
        synchronized (store) {
            Set<String> now = new LinkedHashSet<>(J.strs(s, "interests"));
            now.add(subject);
            s.add("interests", J.a(now));
        }
        return J.o("subject", subject);
    }

    private Object removeInterest(Req q) {
        JsonObject s = subscription(q);
        synchronized (store) {
            Set<String> now = new LinkedHashSet<>(J.strs(s, "interests"));
            // Removing a subject that is not held gives 404, while adding one already held is no
            // error.
            if (!now.remove(q.var("subject"))) throw new Router.HttpError(404, "Not subscribed to " + q.var("subject"));
            s.add("interests", J.a(now));
        }
        return null;
    }
}
