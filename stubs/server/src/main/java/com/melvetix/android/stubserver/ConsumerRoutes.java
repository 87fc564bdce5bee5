// Stand-in for the app's backend: the consumer API (ktor client, prefix /consumer): dispensaries, finder, menus, deals, products, search.
package com.melvetix.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ConsumerRoutes extends BaseRoutes {
    static final String P = "/consumer/api";

    ConsumerRoutes(Store store) {
        super(store);
    }

    @Override
    void register(Router r) {
        r.on("GET", P + "/dispensaries/v3", this::dispensariesV3);
        r.on("GET", P + "/dispensaries/v1/homepage_featured", this::homepageFeatured);
        r.on("GET", P + "/dispensaries/v2/matching_strains/{slug}", this::matchingStrains);
        r.on("GET", P + "/dispensaries/v1/{id}/photos", q -> J.o("data", J.page(J.objs(store.dispensary(q.var("id")), "photos"), q.take(0), q.skip()).stream().map(dto::photo).toList()));
        r.on("GET", P + "/dispensaries/v1/{id}/promotions", q -> J.o("data", J.page(J.objs(store.dispensary(q.var("id")), "promotions"), q.take(0), q.skip()).stream().map(dto::promotion).toList()));
        r.on("GET", P + "/dispensaries/v1/{slug}/menu_items", this::menu);
        r.on("GET", P + "/dispensaries/v1/{slug}/promoted_brand_placement", this::promotedBrand);
        r.on("GET", P + "/dispensaries/v1/{slug}/deals", this::dispensaryDeals);
        r.on("GET", P + "/dispensaries/v1/{slug}/deals/banner", this::dealBanners);
        r.on("POST", P + "/dispensaries/v1/{id}/delivery_eligibility", this::deliveryEligibility);
        r.on("POST", P + "/dispensaries/v1/{id}/doctor_appointment_request", this::doctorAppointment);
        r.on("GET", P + "/dispensaries/v1/{slug}", q -> dto.dispensary(store.dispensary(q.var("slug")), q.area(DEFAULT_RADIUS_MI)));
        r.on("GET", P + "/dispensary_reviews/v1/{slug}", this::dispensaryReviews);
        r.on("POST", P + "/dispensary_reviews/v1/{slug}", this::createDispensaryReview);
        r.on("GET", P + "/stores/v1", this::stores);
        r.on("GET", P + "/finder/v1/dispensaries-feed", this::dispensariesFeed);
        r.on("GET", P + "/menu_items/v3", this::shopMenu);
        r.on("GET", P + "/menu_items/v1/{id}", q -> dto.menuItem(store.menuItem(q.varLong("id")), true, q.area(DEFAULT_RADIUS_MI)));
        r.on("GET", P + "/menu_deals/v1/featured", this::featuredDeals);
        r.on("GET", P + "/menu_deals/v1/search", this::searchDeals);
        r.on("GET", P + "/mobile/v1/deal", this::legacyPromotion);
        r.on("GET", P + "/feeds/v1/deals", this::promotionFeed);
        r.on("GET", P + "/products/v2/details/{id}", q -> dto.product(store.product(q.var("id"))));
        r.on("GET", P + "/products/v3/{id}/availability", this::availability);
        r.on("GET", P + "/products/v1/offers/{id}", this::offers);
        r.on("GET", P + "/product_reviews/v1/{id}", this::productReviews);
        r.on("GET", P + "/products/v3", this::shopProducts);
        r.on("GET", P + "/search/v1", this::globalSearch);
        r.on("GET", P + "/search/v2/autocomplete", this::autocomplete);
        r.on("GET", P + "/search/v1/shop", this::searchShop);
        r.on("GET", P + "/marquee_creatives/v1", this::marquee);
        r.on("GET", P + "/compliance/rulesets", this::compliance);
    }

    // ---------- dispensary lists ----------

    private Object dispensariesV3(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        List<String> flags = q.qs("flags");
        boolean toPoint = q.qb("deliversToPoint");
        List<JsonObject> all = dispensariesIn(area, d -> flags.stream().allMatch(f -> matchesFlag(d, f))
                && (!toPoint || store.deliversTo(d, area.lat(), area.lon())));
        int take = q.take(20);
        List<JsonObject> sponsored = q.q("merchUnitName") == null ? List.of()
                : all.stream().filter(d -> "premium".equals(J.s(d, "featureTier"))).toList();
        List<JsonObject> spotlight = all.stream().filter(d -> !dto.activeDeals(d).isEmpty()).limit(1).toList();
        return J.o("stores", J.page(all, take, q.skip()).stream().map(d -> dto.dispensary(d, area)).toList(),
                "spotlight", spotlight.stream().map(d -> dto.dispensary(d, area)).toList(),
                "sponsoredStores", sponsored.stream().map(d -> dto.dispensary(d, area)).toList(),
                "storesCount", all.size(), "currentPage", take < 1 ? 1 : q.skip() / take + 1, "pageCount", pageCount(all.size(), take));
    }

    private Object homepageFeatured(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        return J.a(dispensariesIn(area, d -> "premium".equals(J.s(d, "featureTier")) || "pro".equals(J.s(d, "featureTier")))
                .stream().map(d -> dto.dispensary(d, area)).toList());
    }

    private Object dispensariesFeed(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        List<String> flags = q.qs("flags");
        List<JsonObject> all = dispensariesIn(area, d -> flags.stream().allMatch(f -> matchesFlag(d, f)));
        int take = q.take(20);
        List<JsonObject> sponsored = all.stream().filter(d -> "premium".equals(J.s(d, "featureTier"))).toList();
        List<JsonObject> organic = all.stream().filter(d -> !sponsored.contains(d)).toList();
        return J.o("currentPage", take < 1 ? 1 : q.skip() / take + 1, "pageCount", pageCount(organic.size(), take),
                "sponsoredStores", q.skip() == 0 ? sponsored.stream().map(d -> dto.dispensary(d, area)).toList() : List.of(),
                "stores", J.page(organic, take, q.skip()).stream().map(d -> dto.dispensary(d, area)).toList(), "storesCount", organic.size());
    }

    private static final List<String[]> STORE_FILTERS = List.of(
            new String[]{"pickup", "Pickup"}, new String[]{"delivery", "Delivery"}, new String[]{"open_now", "Open now"},
            new String[]{"has_deals", "Has deals"}, new String[]{"medical", "Medical"}, new String[]{"recreational", "Recreational"},
            new String[]{"ada", "ADA accessible"}, new String[]{"atm", "ATM"});

    private Object stores(Req q) {
        Req.Area area = q.organization() != null ? new Req.Area(null, null, null, null) : q.area(DEFAULT_RADIUS_MI);
        String retail = q.q("retail_type");
        Long org = q.organization();
        Map<String, List<String>> filters = q.filters();
        List<JsonObject> inArea = dispensariesIn(area, d -> (retail == null || retail.equals(J.s(d, "retailType")))
                && (org == null || J.l(d, "id") == org));
        List<JsonObject> all = new ArrayList<>(inArea.stream().filter(d -> filters.entrySet().stream()
                .allMatch(f -> !f.getValue().contains("true") || matchesFlag(d, f.getKey()))).toList());
        String sort = q.q("sort") == null ? "default" : q.q("sort");
        Comparator<JsonObject> byRating = Comparator.comparingDouble(d -> store.rating(store.reviewsOf(d), J.d(d, "rating", 0)));
        switch (sort) {
            case "highest-rated" -> all.sort(byRating.reversed());
            case "most-reviews" -> all.sort(Comparator.comparingInt((JsonObject d) -> store.reviewsOf(d).size()).reversed());
            case "a-z" -> all.sort(Comparator.comparing((JsonObject d) -> J.s(d, "name")));
            case "z-a" -> all.sort(Comparator.comparing((JsonObject d) -> J.s(d, "name")).reversed());
            default -> { }
        }
        List<JsonObject> groups = new ArrayList<>();
        int order = 0;
        for (String[] f : STORE_FILTERS) {
            int count = (int) inArea.stream().filter(d -> matchesFlag(d, f[0])).count();
            groups.add(J.o("label", f[1], "name", f[0], "type", "toggle", "sortOrder", order++, "count", count, "values", List.of()));
        }
        List<JsonObject> sponsored = q.skip() == 0 ? all.stream().filter(d -> "premium".equals(J.s(d, "featureTier"))).toList() : List.of();
        List<JsonObject> spotlight = q.skip() == 0 ? all.stream().filter(d -> !dto.activeDeals(d).isEmpty()).limit(1).toList() : List.of();
        return J.o("data", J.o("organicStores", J.page(all, q.take(20), q.skip()).stream().map(d -> dto.storeV1(d, area)).toList(),
                        "sponsoredStores", sponsored.stream().map(d -> dto.storeV1(d, area)).toList(),
                        "spotlightStores", spotlight.stream().map(d -> dto.storeV1(d, area)).toList()),
                "metadata", J.o("availableFilters", groups, "availableSorts", List.of("default", "distance", "highest-rated", "most-reviews", "a-z", "z-a"),
                        "supportedFilters", STORE_FILTERS.stream().map(f -> f[0]).toList(), "totalCount", all.size()));
    }

    // ---------- one dispensary ----------

    private Object dispensaryReviews(Req q) {
        JsonObject d = store.dispensary(q.var("slug"));
        Long viewer = q.userId();
        List<JsonObject> reviews = new ArrayList<>(store.reviewsOf(d));
        reviews.removeIf(r -> J.b(r, "isPrivate") && !Long.valueOf(J.l(r, "userId")).equals(viewer));
        reviews.sort(Comparator.comparing((JsonObject r) -> J.s(r, "created")).reversed());
        return J.o("data", J.page(reviews, q.take(0), q.skip()).stream().map(r -> dto.dispensaryReview(r, viewer)).toList());
    }

    private Object createDispensaryReview(Req q) {
        long user = q.user();
        JsonObject d = store.dispensary(q.var("slug"));
        JsonObject b = q.json();
        String text = J.s(b, "text", "");
        double[] parts = {J.d(b, "qualityRating", 0), J.d(b, "serviceRating", 0), J.d(b, "atmosphereRating", 0)};
        double sum = 0;
        int n = 0;
        for (double p : parts) if (p > 0) { sum += p; n++; }
        if (n == 0) throw new Router.HttpError(422, "A rating is required");
        JsonObject review = J.o("id", store.nextId(), "userId", user, "rating", Math.round(sum / n * 10) / 10.0, "text", text,
                "created", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(), "wouldRecommend", J.b(b, "wouldRecommend"), "wouldShopAgain", J.b(b, "wouldShopAgain"),
                "isPrivate", J.b(b, "isPrivate"), "isFirstVisit", J.b(b, "isFirstVisit"), "upvotes", 0,
                "verifiedShopper", store.reservations.stream().anyMatch(r -> J.l(r, "userId") == user && J.l(r, "dispensaryId") == J.l(d, "id")));
        synchronized (store) {
            List<JsonObject> list = store.reviewsOf(d);
            list.removeIf(r -> J.l(r, "userId") == user);
            list.add(review);
        }
        return J.o("id", J.l(review, "id"));
    }

    private Object deliveryEligibility(Req q) {
        JsonObject d = store.dispensary(q.var("id"));
        JsonObject a = J.obj(q.json(), "customerAddress");
        if (a == null) throw new Router.HttpError(400, "customerAddress is required");
        Double lat = J.d(a, "lat");
        Double lon = J.d(a, "lon");
        List<JsonObject> violations = new ArrayList<>();
        if (!store.hasFlag(d, "delivery")) {
            violations.add(J.o("type", "delivery_unavailable", "message", J.s(d, "name") + " does not deliver."));
        } else if (lat == null || lon == null) {
            if (!J.s(d, "state", "").equalsIgnoreCase(J.s(a, "state", "")) || !J.s(d, "country", "").equalsIgnoreCase(J.s(a, "country", ""))) {
                violations.add(J.o("type", "outside_service_area", "message", "This address is outside the delivery area."));
            }
        } else if (!store.deliversTo(d, lat, lon)) {
            violations.add(J.o("type", "outside_service_area", "message", "This address is outside the delivery area."));
        }
        boolean ok = violations.isEmpty();
        synchronized (store) {
            store.eligibilityChecks.add(J.o("dispensaryId", J.l(d, "id"), "address", a, "result", ok, "user", q.userId(), "at", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()));
        }
        return J.o("result", ok, "violations", violations, "deliveryServiceArea", ok ? dto.deliveryArea(d) : null);
    }

    private Object doctorAppointment(Req q) {
        JsonObject d = store.dispensary(q.var("id"));
        if (!"clinic".equals(J.s(d, "retailType"))) throw new Router.HttpError(422, J.s(d, "name") + " does not take appointments");
        JsonObject b = q.json();
        for (String k : List.of("patientName", "patientEmail", "patientPhone", "scheduleFor")) {
            if (J.s(b, k, "").isBlank()) throw new Router.HttpError(422, k + " is required");
        }
        JsonObject request = J.o("id", store.nextId(), "dispensaryId", J.l(d, "id"), "patientName", J.s(b, "patientName"),
                "patientEmail", J.s(b, "patientEmail"), "patientPhone", J.s(b, "patientPhone"), "scheduleFor", J.s(b, "scheduleFor"),
                "created", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        synchronized (store) {
            store.appointmentRequests.add(request);
        }
        return J.o("id", J.l(request, "id"));
    }

    // ---------- menu ----------

    private static String group(JsonObject m, String name, Store store) {
        return switch (name) {
            case "product_category" -> J.s(m, "category");
            case "brand" -> {
                JsonObject b = store.brand(J.l(m, "brandId"));
                yield b == null ? null : J.s(b, "name");
            }
            case "strain_category" -> {
                JsonObject s = store.strainOrNull(J.s(m, "strain"));
                yield s == null ? null : J.s(s, "category");
            }
            default -> null;
        };
    }

    private static final String[][] MENU_GROUPS = {{"product_category", "Category"}, {"brand", "Brand"}, {"strain_category", "Strain type"}};

    /** Menu items of a dispensary matching the query, filters (deal_title: the deal's items), menu type (filter[medical], or
     *  the sponsored brand's menu_type: med/rec, from the items' sizes) and boost, sorted. */
    private List<JsonObject> menuItems(Req q, JsonObject d) {
        String text = lower(q.q("q"));
        Map<String, List<String>> filters = q.filters();
        List<String> medicalFilter = filters.get("medical");
        Boolean medical = medicalFilter != null && !medicalFilter.isEmpty() ? Boolean.valueOf("true".equals(medicalFilter.get(0)))
                : q.q("menu_type") == null ? null : Boolean.valueOf("med".equalsIgnoreCase(q.q("menu_type")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : J.objs(d, "menu")) {
            JsonObject b = store.brand(J.l(m, "brandId"));
            String hay = lower(J.s(m, "name") + " " + J.s(m, "category") + " " + J.s(m, "strain") + " " + (b == null ? "" : J.s(b, "name")));
            if (!text.isEmpty() && !hay.contains(text)) continue;
            boolean ok = true;
            for (String[] g : MENU_GROUPS) {
                List<String> wanted = filters.get(g[0]);
                if (wanted != null && !wanted.contains(group(m, g[0], store))) ok = false;
            }
            if (medical != null && !store.onMenu(m, medical)) ok = false;
            if (filters.containsKey("deals") && store.dealsFor(m).isEmpty()) ok = false;
            List<String> dealTitles = filters.get("deal_title");
            if (dealTitles != null && store.dealsFor(m).stream().noneMatch(x -> dealTitles.contains(J.s(x, "title")))) ok = false;
            if (ok) items.add(m);
        }
        for (String[] s : q.sorts()) {
            Comparator<JsonObject> c = switch (s[0]) {
                case "price" -> Comparator.comparingDouble(m -> J.d(J.objs(m, "variants").get(0), "price", 0));
                case "thc" -> Comparator.comparingDouble(m -> J.d(m, "thc", 0));
                case "cbd" -> Comparator.comparingDouble(m -> J.d(m, "cbd", 0));
                case "name" -> Comparator.comparing(m -> J.s(m, "name"));
                default -> null;
            };
            if (c != null) items.sort("desc".equals(s[1]) ? c.reversed() : c);
        }
        String boostStrain = q.q("strain_name");
        if (boostStrain != null) {
            items.sort(Comparator.comparing(m -> {
                JsonObject s = store.strainOrNull(J.s(m, "strain"));
                return s == null || !J.s(s, "name").equalsIgnoreCase(boostStrain);
            }));
        }
        return items;
    }

    private Object menu(Req q) {
        return menuPage(q, store.dispensary(q.var("slug")), false);
    }

    /** The shop's menu: the menus of the dispensaries in the area that offer the order method (fulfillment[]), as one. */
    private Object shopMenu(Req q) {
        List<String> methods = q.qs("fulfillment");
        JsonArray menu = new JsonArray();
        for (JsonObject d : dispensariesIn(q.area(DEFAULT_RADIUS_MI), d -> methods.stream().allMatch(m -> store.hasFlag(d, m)))) {
            J.objs(d, "menu").forEach(menu::add);
        }
        JsonObject all = new JsonObject();
        all.add("menu", menu);
        return menuPage(q, all, true);
    }

    /** A page of the menu items of [d] that match the request (each with its dispensary when asked), with the filters and sorts that the menu offers. */
    private Object menuPage(Req q, JsonObject d, boolean withDispensary) {
        List<JsonObject> items = menuItems(q, d);
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        List<JsonObject> groups = new ArrayList<>();
        int order = 0;
        for (String[] g : MENU_GROUPS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject m : J.objs(d, "menu")) {
                String v = group(m, g[0], store);
                if (v != null) counts.merge(v, 1, Integer::sum);
            }
            List<JsonObject> values = new ArrayList<>();
            int i = 0;
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                values.add(J.o("label", e.getKey(), "value", e.getKey(), "count", e.getValue(), "sortOrder", i++));
            }
            groups.add(J.o("label", g[1], "name", g[0], "type", "checkbox_group", "sortOrder", order++, "values", values));
        }
        long dealCount = J.objs(d, "menu").stream().filter(m -> !store.dealsFor(m).isEmpty()).count();
        groups.add(J.o("label", "Deals", "name", "deals", "type", "toggle", "sortOrder", order, "count", dealCount));
        List<JsonObject> sorts = List.of(
                J.o("name", "price", "label", "Price", "sortOrder", 1, "values", List.of(J.o("label", "Price: low to high", "value", "asc", "sortOrder", 1), J.o("label", "Price: high to low", "value", "desc", "sortOrder", 2))),
                J.o("name", "thc", "label", "THC", "sortOrder", 2, "values", List.of(J.o("label", "THC: high to low", "value", "desc", "sortOrder", 1))),
                J.o("name", "name", "label", "Name", "sortOrder", 3, "values", List.of(J.o("label", "A - Z", "value", "asc", "sortOrder", 1))));
        return J.o("data", J.page(items, q.take(0), q.skip()).stream().map(m -> dto.menuItem(m, withDispensary, area)).toList(),
                "metadata", J.o("availableFilters", groups, "availableSorts", sorts, "totalCount", items.size()));
    }

    private Object promotedBrand(Req q) {
        JsonObject d = store.dispensary(q.var("slug"));
        List<JsonObject> items = menuItems(q, d);
        Map<Long, Integer> perBrand = new LinkedHashMap<>();
        for (JsonObject m : items) perBrand.merge(J.l(m, "brandId"), 1, Integer::sum);
        Long brand = perBrand.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
        if (brand == null) throw new Router.HttpError(404, "No brand to promote on this menu");
        return J.o("brand", dto.brand(brand), "menuItems", items.stream().filter(m -> J.l(m, "brandId") == brand)
                .map(m -> dto.menuItem(m, false, null)).toList());
    }

    // ---------- deals ----------

    private List<JsonObject> dealsOf(JsonObject d, Req q) {
        Map<String, List<String>> f = q.filters();
        String status = f.containsKey("medical_status") ? f.get("medical_status").get(0) : null;
        String kind = f.containsKey("kind") ? f.get("kind").get(0) : null;
        boolean activeOnly = f.containsKey("active") && "true".equals(f.get("active").get(0));
        Instant now = Instant.now();
        return J.objs(d, "deals").stream()
                .filter(x -> !activeOnly || store.dealActive(x, now))
                .filter(x -> status == null || ("is_medical".equals(status) ? J.b(x, "medical") : J.b(x, "recreational")))
                .filter(x -> kind == null || kind.equals(J.s(x, "kind"))).toList();
    }

    private Object dispensaryDeals(Req q) {
        JsonObject d = store.dispensary(q.var("slug"));
        return J.o("data", J.page(dealsOf(d, q), q.take(0), q.skip()).stream().map(x -> dto.menuDeal(x, false, null)).toList());
    }

    private Object dealBanners(Req q) {
        JsonObject d = store.dispensary(q.var("slug"));
        Instant now = Instant.now();
        return J.o("data", dealsOf(d, q).stream().filter(x -> store.dealActive(x, now))
                .map(x -> J.o("id", J.l(x, "id"), "header", J.s(x, "title"), "subtitle", Dto.discountLabel(x))).toList());
    }

    /** Active deals of dispensaries in the area, nearest first. */
    private List<JsonObject> dealsIn(Req.Area area) {
        List<JsonObject> out = new ArrayList<>();
        Instant now = Instant.now();
        for (JsonObject d : dispensariesIn(area, x -> true)) {
            for (JsonObject deal : J.objs(d, "deals")) if (store.dealActive(deal, now)) out.add(deal);
        }
        return out;
    }

    private Object featuredDeals(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        return J.o("data", dealsIn(area).stream().map(x -> dto.menuDeal(x, true, area)).toList());
    }

    private static String dealCategory(JsonObject deal) {
        List<String> c = J.strs(deal, "categories");
        return c.isEmpty() ? "Cart" : c.get(0);
    }

    private Object searchDeals(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        Map<String, List<String>> f = q.filters();
        List<String> categories = f.getOrDefault("categories", List.of());
        List<String> slugs = f.getOrDefault("dispensaries", List.of());
        List<JsonObject> inArea = dealsIn(area);
        List<JsonObject> deals = new ArrayList<>(inArea.stream()
                .filter(x -> categories.isEmpty() || categories.contains(dealCategory(x)))
                .filter(x -> slugs.isEmpty() || slugs.contains(J.s(store.owner.get(x), "slug"))).toList());
        for (String[] s : q.sorts()) {
            if (s[0].equals("discount")) {
                Comparator<JsonObject> c = Comparator.comparingDouble(x -> J.d(x, "discountAmount", 0));
                deals.sort("asc".equals(s[1]) ? c : c.reversed());
            }
        }
        Map<String, Integer> byCategory = new LinkedHashMap<>();
        Map<String, Integer> byDispensary = new LinkedHashMap<>();
        for (JsonObject x : inArea) {
            byCategory.merge(dealCategory(x), 1, Integer::sum);
            byDispensary.merge(J.s(store.owner.get(x), "slug"), 1, Integer::sum);
        }
        return J.o("data", J.page(deals, q.take(0), q.skip()).stream().map(x -> dto.menuDeal(x, true, area)).toList(),
                "metadata", J.o("availableFilters", List.of(
                                J.o("key", "categories", "options", byCategory.entrySet().stream().map(e -> J.o("key", e.getKey(), "docCount", e.getValue())).toList()),
                                J.o("key", "dispensaries", "options", byDispensary.entrySet().stream().map(e -> J.o("key", e.getKey(), "docCount", e.getValue())).toList())),
                        "availableSorts", List.of("distance", "discount"), "totalCount", deals.size()));
    }

    private Object legacyPromotion(Req q) {
        String id = q.q("id");
        JsonObject p = id == null ? null : store.promotions.get(id);
        if (p == null) throw new Router.HttpError(404, "No deal " + id);
        JsonObject d = store.owner.get(p);
        return J.o("deal", dto.legacyDeal(p, d), "store", J.o("address1", J.s(d, "address1"), "address2", J.s(d, "address2", ""),
                "coverImage", J.s(d, "cover"), "deals", J.objs(d, "promotions").stream().map(x -> dto.legacyDeal(x, d)).toList(),
                "id", J.s(d, "id"), "latitude", J.d(d, "lat"), "longitude", J.d(d, "lon"), "logoImage", J.s(d, "logo"), "name", J.s(d, "name"),
                "numberOfReviews", store.reviewsOf(d).size(), "slug", J.s(d, "slug"), "starRating", store.rating(store.reviewsOf(d), J.d(d, "rating", 0)),
                "tier", "premium".equals(J.s(d, "featureTier")) ? 100 : 300));
    }

    private Object promotionFeed(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        Long user = q.userId();
        boolean following = "following".equals(q.q("filter"));
        Set<String> follows = user == null ? Set.of() : store.followsOf(user);
        Instant now = Instant.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : dispensariesIn(area, x -> !following || follows.contains("dispensary:" + J.l(x, "id")))) {
            for (JsonObject p : J.objs(d, "promotions")) if (store.dealActive(p, now)) out.add(dto.promotion(p));
        }
        return J.a(J.page(out, q.take(0), q.skip()));
    }

    // ---------- products ----------

    private Object availability(Req q) {
        JsonObject p = store.product(q.var("id"));
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        JsonObject availability = new JsonObject();
        int total = 0;
        for (String method : List.of("pickup", "delivery")) {
            Set<String> amounts = new LinkedHashSet<>();
            int count = 0;
            for (JsonObject m : dto.offersOf(p, area)) {
                if (!store.hasFlag(store.owner.get(m), method)) continue;
                for (JsonObject v : J.objs(m, "variants")) {
                    amounts.add(J.s(v, "displayQuantity"));
                    count++;
                }
            }
            total += count;
            availability.add(method, J.o("amounts", amounts.stream().map(a -> J.o("label", a, "value", a)).toList(), "offerCount", count));
        }
        return J.o("availability", availability, "totalOfferCount", total);
    }

    private Object offers(Req q) {
        JsonObject p = store.product(q.var("id"));
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        String fulfillment = q.q("filter[fulfillment]");
        String wantedAmount = q.q("filter[amount]");
        if (wantedAmount == null && q.q("variant_id") != null) {
            long vid = Long.parseLong(q.q("variant_id"));
            for (JsonObject m : store.menuItems.values()) for (JsonObject v : J.objs(m, "variants")) if (J.l(v, "id") == vid) wantedAmount = J.s(v, "displayQuantity");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : dto.offersOf(p, area)) {
            if (fulfillment != null && !store.hasFlag(store.owner.get(m), fulfillment)) continue;
            for (JsonObject v : J.objs(m, "variants")) {
                if (wantedAmount == null || wantedAmount.equals(J.s(v, "displayQuantity"))) out.add(dto.productOffer(m, v, area));
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject o) -> J.d(o, "distanceMi", 0)).thenComparingDouble(o -> J.d(o, "price", 0)));
        return J.o("data", out, "metadata", J.o("totalCount", out.size()));
    }

    private Object productReviews(Req q) {
        JsonObject p = store.product(q.var("id"));
        Long viewer = q.userId();
        List<JsonObject> reviews = new ArrayList<>(store.productReviews.get(J.l(p, "id")));
        reviews.sort(Comparator.comparing((JsonObject r) -> J.s(r, "created")).reversed());
        JsonObject brand = dto.brand(J.l(p, "brandId"));
        List<JsonObject> data = J.page(reviews, q.take(0), q.skip()).stream().map(r -> J.o("id", J.l(r, "id"),
                "brandName", brand == null ? null : J.s(brand, "name"), "created", J.s(r, "created"), "downvoteCount", 0,
                "hasCurrentUserFlagged", store.flagged(viewer, J.l(r, "id")), "hasCurrentUserUpvoted", store.voted(viewer, J.l(r, "id")),
                "isPrivate", false, "productSlug", J.s(p, "slug"), "rating", J.d(r, "rating"), "text", J.s(r, "text"),
                "upvoteCount", store.upvotes(r), "user", dto.reviewUser(J.l(r, "userId")))).toList();
        return J.o("data", data, "metadata", J.o("totalCount", reviews.size()));
    }

    /** Shop items (menu item × variant) sold in the area, matching text, filters and fulfillment. */
    private List<JsonObject[]> shopItems(Req q, Req.Area area, String text) {
        Map<String, List<String>> f = q.filters();
        List<String> fulfillment = q.qs("fulfillment");
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject m : store.menuItems.values()) {
            JsonObject d = store.owner.get(m);
            if (!area.contains(J.d(d, "lat", 0), J.d(d, "lon", 0))) continue;
            JsonObject b = store.brand(J.l(m, "brandId"));
            String hay = lower(J.s(m, "name") + " " + J.s(m, "category") + " " + J.s(m, "strain") + " " + (b == null ? "" : J.s(b, "name")));
            if (text != null && !text.isBlank() && !hay.contains(text.toLowerCase())) continue;
            if (f.containsKey("category") && !f.get("category").contains(J.s(m, "category"))) continue;
            if (f.containsKey("brand") && (b == null || !f.get("brand").contains(J.s(b, "slug")))) continue;
            if (!fulfillment.isEmpty() && fulfillment.stream().noneMatch(x -> store.hasFlag(d, x))) continue;
            if (q.qb("vaping_opt_out") && "Vape".equals(J.s(m, "category"))) continue;
            for (JsonObject v : J.objs(m, "variants")) out.add(new JsonObject[]{m, v});
        }
        return out;
    }

    private Object shopProducts(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        List<JsonObject[]> items = shopItems(q, area, q.q("q"));
        for (String[] s : q.sorts()) {
            Comparator<JsonObject[]> c = switch (s[0]) {
                case "price" -> Comparator.comparingDouble(x -> store.discounted(store.dealFor(x[0]), J.d(x[1], "price", 0)));
                case "distance" -> Comparator.comparingDouble(x -> area.hasCenter() ? area.distance(J.d(store.owner.get(x[0]), "lat", 0), J.d(store.owner.get(x[0]), "lon", 0)) : 0);
                case "thc", "strain_thc" -> Comparator.comparingDouble(x -> J.d(x[0], "thc", 0));
                default -> null;
            };
            if (c != null) items.sort("desc".equals(s[1]) ? c.reversed() : c);
        }
        Map<String, Integer> cats = new LinkedHashMap<>();
        Map<String, String[]> brands = new LinkedHashMap<>();
        for (JsonObject m : store.menuItems.values()) {
            cats.merge(J.s(m, "category"), 1, Integer::sum);
            JsonObject b = store.brand(J.l(m, "brandId"));
            if (b != null) brands.put(J.s(b, "slug"), new String[]{J.s(b, "name")});
        }
        List<JsonObject> groups = List.of(
                J.o("label", "Category", "name", "category", "type", "checkbox_group", "sortOrder", 0,
                        "values", cats.entrySet().stream().map(e -> J.o("label", e.getKey(), "value", e.getKey(), "count", e.getValue())).toList()),
                J.o("label", "Brand", "name", "brand", "type", "checkbox_group", "sortOrder", 1,
                        "values", brands.entrySet().stream().map(e -> J.o("label", e.getValue()[0], "value", e.getKey())).toList()));
        return J.o("data", J.page(items, q.take(0), q.skip()).stream().map(x -> dto.productV3(x[0], x[1], area)).toList(),
                "metadata", J.o("availableFilters", groups, "totalCount", items.size()));
    }

    // ---------- search ----------

    private static boolean hit(String text, String... fields) {
        for (String f : fields) if (J.containsIgnoreCase(f, text)) return true;
        return false;
    }

    private Object globalSearch(Req q) {
        String text = q.q("q") == null ? "" : q.q("q").trim();
        String type = q.q("filter[type]");
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        Req.Area anywhere = new Req.Area(area.lat(), area.lon(), null, null);
        Map<String, List<JsonElement>> hits = new LinkedHashMap<>();
        List<JsonElement> dispensaries = new ArrayList<>();
        for (JsonObject d : dispensariesIn(anywhere, d -> hit(text, J.s(d, "name"), J.s(d, "city"), J.s(d, "description"), J.s(d, "tagLine")))) {
            dispensaries.add(dto.dispensary(d, area));
        }
        hits.put("dispensary", dispensaries);
        List<JsonElement> strains = new ArrayList<>();
        for (JsonObject s : store.strains) {
            if (!hit(text, J.s(s, "name"), J.s(s, "description"), J.s(s, "category"), String.join(" ", J.obj(s, "effects").keySet()))) continue;
            JsonObject full = dto.strain(s, false, area);
            strains.add(J.o("averageRating", full.get("averageRating"), "cannabinoids", full.get("cannabinoids"), "category", J.s(s, "category"),
                    "distanceMi", full.get("distanceMi"), "effects", full.get("effects"), "id", J.l(s, "id"), "name", J.s(s, "name"),
                    "nugImage", J.s(s, "nugImage"), "reviewCount", full.get("reviewCount"), "shortDescriptionPlain", J.s(s, "description"),
                    "slug", J.s(s, "slug"), "subtitle", J.s(s, "subtitle"), "terps", full.get("terps"), "topEffect", full.get("topEffect")));
        }
        hits.put("strain", strains);
        List<JsonElement> brands = new ArrayList<>();
        for (JsonObject b : store.brands) if (hit(text, J.s(b, "name"), J.s(b, "description"))) brands.add(dto.brand(J.l(b, "id")));
        hits.put("brand", brands);
        List<JsonElement> articles = new ArrayList<>();
        for (JsonObject a : store.articles) {
            if (!hit(text, J.s(a, "title"), J.s(a, "excerpt"), J.s(a, "category"))) continue;
            articles.add(J.o("author", J.s(a, "author"), "date", J.s(a, "date"), "excerpt", J.s(a, "excerpt"), "id", J.l(a, "id"),
                    "image", J.s(a, "image"), "link", "https://news.example.test/" + J.s(a, "slug"), "slug", J.s(a, "slug"), "title", J.s(a, "title")));
        }
        hits.put("article", articles);
        List<JsonElement> products = new ArrayList<>();
        for (JsonObject p : store.products) if (hit(text, J.s(p, "name"), J.s(p, "category"), J.s(p, "description"))) products.add(J.o("product", dto.product(p)));
        hits.put("product", products);
        List<JsonElement> menuDispensaries = new ArrayList<>();
        for (JsonObject d : dispensariesIn(area, d -> J.objs(d, "menu").stream().anyMatch(m -> hit(text, J.s(m, "name"), J.s(m, "category"), J.s(m, "strain"))))) {
            menuDispensaries.add(dto.dispensary(d, area));
        }
        hits.put("menuItemDispensary", menuDispensaries);
        List<JsonElement> shop = new ArrayList<>();
        if (q.qb("include_shop_items")) for (JsonObject[] x : shopItems(q, area, text)) shop.add(dto.productV3(x[0], x[1], area));
        hits.put("shopItem", shop);
        JsonObject out = new JsonObject();
        JsonObject relevance = new JsonObject();
        int total = 0;
        for (Map.Entry<String, List<JsonElement>> e : hits.entrySet()) {
            boolean wanted = type == null || type.equals(e.getKey());
            List<JsonElement> list = wanted ? J.page(e.getValue(), q.take(0), q.skip()) : List.of();
            if (wanted) total += e.getValue().size();
            out.add(e.getKey(), J.a(list));
            relevance.addProperty(e.getKey().equals("menuItemDispensary") ? "menuItem" : e.getKey(), wanted ? e.getValue().size() : 0);
        }
        return J.o("hits", out, "metadata", J.o("totalCount", total, "relevanceOrder", relevance));
    }

    private Object autocomplete(Req q) {
        String text = q.q("q") == null ? "" : q.q("q").trim();
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        List<JsonObject> out = new ArrayList<>();
        if (text.isEmpty()) return J.o("suggestions", out);
        for (JsonObject s : store.strains) {
            if (hit(text, J.s(s, "name"))) out.add(J.o("id", J.l(s, "id"), "title", J.s(s, "name"), "type", "strain", "slug", J.s(s, "slug"),
                    "link", "/strains/" + J.s(s, "slug"), "distanceMi", null));
        }
        for (JsonObject d : store.dispensaries) {
            if (hit(text, J.s(d, "name"))) out.add(J.o("id", J.l(d, "id"), "title", J.s(d, "name"), "type", "dispensary", "slug", J.s(d, "slug"),
                    "link", "/dispensary-info/" + J.s(d, "slug"), "distanceMi", dto.distance(d, area)));
        }
        for (JsonObject b : store.brands) {
            if (hit(text, J.s(b, "name"))) out.add(J.o("id", J.l(b, "id"), "title", J.s(b, "name"), "type", "brand", "slug", J.s(b, "slug"),
                    "link", "/brands/" + J.s(b, "slug"), "distanceMi", null));
        }
        for (JsonObject p : store.products) {
            if (hit(text, J.s(p, "name"))) out.add(J.o("id", J.l(p, "id"), "title", J.s(p, "name"), "type", "product", "slug", J.s(p, "slug"),
                    "link", "/products/" + J.s(p, "slug"), "distanceMi", null));
        }
        return J.o("suggestions", J.page(out, 10, 0));
    }

    private Object searchShop(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        String type = q.q("filter[type]");
        String strainName = q.q("filter[strain_name]");
        Set<JsonObject> strains = new LinkedHashSet<>();
        Set<Long> brands = new LinkedHashSet<>();
        List<JsonObject> dispensaries = dispensariesIn(area, d -> {
            if (!store.hasFlag(d, "pickup") && !store.hasFlag(d, "delivery")) return false;
            boolean any = false;
            for (JsonObject m : J.objs(d, "menu")) {
                JsonObject s = store.strainOrNull(J.s(m, "strain"));
                if (strainName != null && (s == null || !J.s(s, "name").equalsIgnoreCase(strainName))) continue;
                any = true;
                if (s != null) strains.add(s);
                brands.add(J.l(m, "brandId"));
            }
            return any;
        });
        int take = q.take(0);
        List<JsonObject> dHits = type == null || type.equals("dispensary") ? J.page(dispensaries, take, q.skip()).stream().map(d -> dto.dispensary(d, area)).toList() : List.of();
        List<JsonObject> sHits = type == null || type.equals("strain") ? J.page(new ArrayList<>(strains), take, q.skip()).stream().map(s -> dto.strain(s, false, area)).toList() : List.of();
        List<JsonObject> bHits = type == null || type.equals("brand") ? J.page(new ArrayList<>(brands), take, q.skip()).stream().map(dto::brand).toList() : List.of();
        int total = (type == null || type.equals("dispensary") ? dispensaries.size() : 0) + (type == null || type.equals("strain") ? strains.size() : 0)
                + (type == null || type.equals("brand") ? brands.size() : 0);
        return J.o("hits", J.o("brand", bHits, "dispensary", dHits, "strain", sHits), "metadata", J.o("totalCount", total));
    }

    // ---------- marquee and compliance ----------

    private Object marquee(Req q) {
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        List<JsonObject> creatives = new ArrayList<>();
        for (JsonObject d : dispensariesIn(area, d -> !"standard".equals(J.s(d, "featureTier")) && !"basic".equals(J.s(d, "featureTier")))) {
            List<JsonObject> deals = dto.activeDeals(d);
            if (deals.isEmpty()) continue;
            JsonObject deal = deals.get(0);
            creatives.add(J.o("backgroundColor", "#1B4332", "backgroundImageDesktop", J.s(d, "cover"), "backgroundImageMobile", J.s(d, "cover"),
                    "buttonColor", "#FFFFFF", "buttonText", "Shop deal", "buttonTextColor", "#1B4332", "creativeType", "deal",
                    "destinationUrl", "melvetix://dispensary-info/" + J.s(d, "slug") + "/deals", "dispensaryId", J.l(d, "id"),
                    "headline", J.s(deal, "title"), "imageUrl", J.s(d, "logo"), "merchandisingCampaignId", J.l(deal, "id"),
                    "textColor", "#FFFFFF", "topLine", J.s(d, "name")));
        }
        return J.o("marqueeCreatives", creatives);
    }

    private Object compliance(Req q) {
        String region = q.q("region_code");
        String sub = q.q("subregion_code");
        for (JsonObject c : store.compliance) {
            if (J.s(c, "region").equalsIgnoreCase(region) && J.s(c, "subregion").equalsIgnoreCase(sub)) {
                return J.o("rules", J.o("checkoutDisclaimer", J.s(c, "checkoutDisclaimer"), "thirdPartyOrderingProhibited", J.b(c, "thirdPartyOrderingProhibited"),
                        "menuProhibited", J.b(c, "menuProhibited"), "recreationalTerminologyAlternative", J.s(c, "recreationalTerminologyAlternative"),
                        "educationalMaterials", J.o("storeFront", J.o("images", List.of()), "licenseVerificationLink",
                                J.o("text", J.s(c, "licenseVerificationText"), "url", J.s(c, "licenseVerificationUrl")))));
            }
        }
        return J.o("rules", new JsonObject());
    }

    private Object matchingStrains(Req q) {
        JsonObject strain = store.strain(q.var("slug"));
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        List<String> effects = q.qs("filter[top_strain_effects_included]");
        List<JsonObject> data = new ArrayList<>();
        int exact = 0;
        for (JsonObject d : dispensariesIn(area, x -> true)) {
            Map<String, Integer> matched = new LinkedHashMap<>();
            for (JsonObject m : J.objs(d, "menu")) {
                JsonObject s = store.strainOrNull(J.s(m, "strain"));
                if (s == null) continue;
                boolean same = s == strain;
                boolean alike = !effects.isEmpty() && effects.stream().anyMatch(e -> Dto.traits(s, "effects").has(e));
                if (same || alike) matched.merge(J.s(s, "name"), 1, Integer::sum);
            }
            if (matched.isEmpty()) continue;
            if (matched.containsKey(J.s(strain, "name"))) exact++;
            data.add(J.o("dispensary", dto.dispensary(d, area), "matchedStrainNames",
                    matched.entrySet().stream().map(e -> J.o("name", e.getKey(), "count", e.getValue())).toList()));
        }
        if (q.qb("boost_strain")) {
            data.sort(Comparator.comparing((JsonObject o) -> J.objs(o, "matchedStrainNames").stream().noneMatch(m -> J.s(m, "name").equals(J.s(strain, "name")))));
        }
        return J.o("data", J.page(data, q.take(0), q.skip()), "metadata", J.o("totalCount", data.size(), "aggregations",
                J.o("strainNamesCount", J.o("buckets", List.of(J.o("key", J.s(strain, "name"), "docCount", exact))))));
    }
}
