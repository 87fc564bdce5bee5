// Stand-in for the app's backend: turns the made-up records into the JSON shapes the app's DTOs parse
// (kotlinx DTOs in melvetix.mobile.networking.models for the ktor client, Moshi DTOs in melvetix.android.core.network.model for Retrofit).
package com.melvetix.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Dto {
    private final Store store;

    Dto(Store store) {
        this.store = store;
    }

    // ---------- dispensaries ----------

    private static JsonObject latLon(JsonObject d) {
        return J.o("lat", J.d(d, "lat"), "lon", J.d(d, "lon"));
    }

    private int publicReviewCount(JsonObject d) {
        return (int) store.reviewsOf(d).stream().filter(r -> !J.b(r, "isPrivate")).count();
    }

    private double rating(JsonObject d) {
        return store.rating(store.reviewsOf(d), J.d(d, "rating", 0));
    }

    private int followers(JsonObject d) {
        return (int) J.l(d, "followers") + store.followerCount("dispensary", J.l(d, "id"));
    }

    Double distance(JsonObject d, Req.Area area) {
        return area == null ? null : area.distance(J.d(d, "lat", 0), J.d(d, "lon", 0));
    }

    /** Week schedule, by day name: {store, pickup, delivery} each {open:{day,time}, close:{day,time}}; the same shape for both stacks. */
    JsonObject weekSchedule(JsonObject d) {
        JsonObject week = new JsonObject();
        for (DayOfWeek day : DayOfWeek.values()) {
            String[] h = store.hours(d, day);
            String name = day.name().toLowerCase(Locale.ROOT);
            JsonObject span = h == null ? null : J.o("open", J.o("day", name, "time", h[0]), "close", J.o("day", name, "time", h[1]));
            week.add(name, J.o("store", span,
                    "pickup", store.hasFlag(d, "pickup") ? span : null,
                    "delivery", store.hasFlag(d, "delivery") ? span : null));
        }
        return week;
    }

    JsonObject openStatus(JsonObject d) {
        Object[] s = store.openStatus(d);
        if (s == null) return null;
        return J.o("isOpen", s[0], "statusChangeAt", J.o("day", ((DayOfWeek) s[1]).name(), "type", s[2], "time", s[3]), "isOpen24Hours", false);
    }

    JsonObject openStatuses(JsonObject d) {
        JsonObject s = openStatus(d);
        return J.o("store", s, "delivery", store.hasFlag(d, "delivery") ? s : null, "pickup", store.hasFlag(d, "pickup") ? s : null);
    }

    JsonObject deliveryArea(JsonObject d) {
        JsonObject a = J.obj(d, "delivery");
        if (a == null || !store.hasFlag(d, "delivery")) return null;
        return J.o("fee", J.d(a, "fee"), "orderMinimum", J.d(a, "orderMinimum"),
                "deliveryDurationMinimum", J.i(a, "min"), "deliveryDurationMaximum", J.i(a, "max"));
    }

    List<JsonObject> activeDeals(JsonObject d) {
        Instant now = Instant.now();
        return J.objs(d, "deals").stream().filter(x -> store.dealActive(x, now)).toList();
    }

    /** ktor DispensaryDTO. */
    JsonObject dispensary(JsonObject d, Req.Area area) {
        List<String> flags = J.strs(d, "flags");
        List<String> pay = J.strs(d, "paymentMethods");
        List<JsonObject> deals = activeDeals(d);
        JsonObject delivery = deliveryArea(d);
        Req.Area a = area;
        boolean servesUser = a != null && a.hasCenter() && store.deliversTo(d, a.lat(), a.lon());
        List<JsonObject> updates = new ArrayList<>();
        for (JsonObject u : J.objs(d, "updates")) {
            updates.add(J.o("created", J.s(u, "created"), "lastModified", J.s(u, "created"), "title", J.s(u, "title"),
                    "updateText", J.s(u, "text"), "dispensaryName", J.s(d, "name"), "dispensarySlug", J.s(d, "slug"), "dispensaryLogo", J.s(d, "logo")));
        }
        List<JsonObject> photos = new ArrayList<>();
        for (JsonObject p : J.objs(d, "photos")) photos.add(photo(p));
        return J.o(
                "id", J.l(d, "id"), "slug", J.s(d, "slug"), "name", J.s(d, "name"),
                "address1", J.s(d, "address1"), "address2", J.s(d, "address2", ""), "city", J.s(d, "city"), "state", J.s(d, "state"),
                "zip", J.s(d, "zip"), "country", J.s(d, "country"), "phone", J.s(d, "phone"), "email", J.s(d, "email"), "website", J.s(d, "website"),
                "description", J.s(d, "description"), "tagLine", J.s(d, "tagLine"),
                "coverPhotoUrl", J.s(d, "cover"), "logoUrl", J.s(d, "logo"),
                "hasAtm", flags.contains("atm"), "isAdaAccessible", flags.contains("ada"), "hasVeteranDiscount", flags.contains("veteran_discount"),
                "hasReservationsEnabled", flags.contains("pickup"), "hasDeliveryEnabled", flags.contains("delivery"),
                "locations", List.of(latLon(d)), "primaryLocation", latLon(d), "photos", photos, "recentUpdates", updates,
                "rating", rating(d), "reviewCount", publicReviewCount(d), "retailType", J.s(d, "retailType"),
                "schedules", weekSchedule(d), "tags", List.of(), "flags", flags, "timeZone", J.s(d, "timeZone"),
                "deliveryPaymentMethods", flags.contains("delivery") ? pay : List.of(), "pickupPaymentMethods", flags.contains("pickup") ? pay : List.of(),
                "inStorePaymentsAccepted", flags.contains("storefront"), "pickupTimeEstimate", J.s(d, "pickupTimeEstimate"),
                "deliveryServiceAreaInfo", delivery, "userServiceArea", servesUser ? delivery : null,
                "deliveryServiceAreaRanges", delivery == null ? null : J.o("maxFee", J.d(delivery, "fee"), "maxOrderMinimum", J.d(delivery, "orderMinimum"),
                        "minDeliveryDurationMinimum", J.i(delivery, "deliveryDurationMinimum"), "maxDeliveryDurationMaximum", J.i(delivery, "deliveryDurationMaximum")),
                "featuredDeal", deals.isEmpty() ? null : featuredDeal(deals.get(0)),
                "followerCount", followers(d), "licenseNumber", J.s(d, "licenseNumber"),
                "onlineFulfillmentEnabled", flags.contains("pickup") || flags.contains("delivery"),
                "featureTier", J.s(d, "featureTier"), "distanceMi", distance(d, area), "currentStatuses", openStatuses(d));
    }

    /** ktor StoreDTO (finder /stores/v1). */
    JsonObject storeV1(JsonObject d, Req.Area area) {
        List<JsonObject> deals = activeDeals(d);
        JsonObject deal = deals.isEmpty() ? null : deals.get(0);
        Double mi = distance(d, area);
        boolean premium = "premium".equals(J.s(d, "featureTier"));
        List<String> fulfillment = new ArrayList<>();
        if (store.hasFlag(d, "pickup")) fulfillment.add("Pickup");
        if (store.hasFlag(d, "delivery")) fulfillment.add("Delivery");
        if (store.hasFlag(d, "storefront")) fulfillment.add("In-store");
        return J.o(
                "address", J.o("address1", J.s(d, "address1"), "address2", J.s(d, "address2", ""), "city", J.s(d, "city"), "state", J.s(d, "state"),
                        "zip", J.s(d, "zip"), "country", J.s(d, "country"), "lat", J.d(d, "lat"), "lon", J.d(d, "lon")),
                "configurations", J.o("dealEnabled", deal != null, "deliveryEnabled", store.hasFlag(d, "delivery"), "pickupEnabled", store.hasFlag(d, "pickup"),
                        "logoEnabled", true, "imageEnabled", premium, "ctaEnabled", store.hasFlag(d, "pickup") || store.hasFlag(d, "delivery"), "adEnabled", premium),
                "dealId", deal == null ? null : J.l(deal, "id"), "dealLabel", deal == null ? null : discountLabel(deal), "dealTitle", deal == null ? null : J.s(deal, "title"),
                "distanceMi", mi, "distanceKm", mi == null ? null : Math.round(mi * 160.934) / 100.0,
                "featureTier", J.s(d, "featureTier"), "fulfillmentDetails", String.join(" · ", fulfillment),
                "id", J.l(d, "id"), "imageUrl", J.s(d, "cover"), "logoUrl", J.s(d, "logo"), "mainTag", licenseTag(d),
                "mapMarkers", List.of(J.o("displayType", premium ? "prominent-image-container" : "icon", "imageUrl", J.s(d, "logo"), "lat", J.d(d, "lat"), "lon", J.d(d, "lon"))),
                "name", J.s(d, "name"), "openStatus", openStatus(d), "path", "/dispensary-info/" + J.s(d, "slug"),
                "reviewCount", publicReviewCount(d), "reviewRating", rating(d), "slug", J.s(d, "slug"), "timeZone", J.s(d, "timeZone"));
    }

    /** The store's licence as its card labels it: medical, recreational or both. */
    private String licenseTag(JsonObject d) {
        boolean med = store.hasFlag(d, "medical"), rec = store.hasFlag(d, "recreational");
        return med && rec ? "Medical & Recreational" : rec ? "Recreational" : med ? "Medical" : "";
    }

    private static int tier(JsonObject d) {
        return switch (J.s(d, "featureTier", "")) {
            case "premium" -> 100;
            case "pro" -> 200;
            case "standard" -> 300;
            case "basic" -> 400;
            default -> 900;
        };
    }

    /** Moshi FinderSearchDispensaryDTO (finder-service v2/dispensaries). */
    JsonObject finderDispensary(JsonObject d, Req.Area area) {
        Double mi = distance(d, area);
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject p : J.objs(d, "promotions")) deals.add(legacyDeal(p, d));
        return J.o("address1", J.s(d, "address1"), "address2", J.s(d, "address2", ""), "city", J.s(d, "city"), "state", J.s(d, "state"),
                "country", J.s(d, "country"), "coverImage", J.s(d, "cover"), "customMapMarkerImage", null, "distanceMi", mi,
                "distanceKm", mi == null ? null : Math.round(mi * 160.934) / 100.0, "featuredImageUrl", J.s(d, "cover"), "flags", J.strs(d, "flags"),
                "formattedShortLocation", J.s(d, "city") + ", " + J.s(d, "state"), "hasReservationsEnabled", store.hasFlag(d, "pickup"),
                "schedules", weekSchedule(d), "id", J.l(d, "id"), "lastMenuUpdate", null, "locationType", List.of(J.s(d, "retailType")),
                "locations", List.of(latLon(d)), "logoImage", J.s(d, "logo"), "mapMarkerLevel", J.s(d, "featureTier"),
                "medical", store.hasFlag(d, "medical"), "name", J.s(d, "name"), "numberOfReviews", publicReviewCount(d), "phone", J.s(d, "phone"),
                "primaryLocation", latLon(d), "recreational", store.hasFlag(d, "recreational"), "slug", J.s(d, "slug"), "deals", deals,
                "starRating", rating(d), "sumRating30Day", null, "sumRatingAllTime", null, "tagline", J.s(d, "tagLine"), "tier", tier(d),
                "premiumRank", null, "timeZone", J.s(d, "timeZone"), "retailType", J.s(d, "retailType"), "merchandisedCampaigns", List.of(),
                "deliveryServiceAreaInfo", deliveryAreaMoshi(d));
    }

    JsonObject deliveryAreaMoshi(JsonObject d) {
        JsonObject a = deliveryArea(d);
        if (a == null) return null;
        a.addProperty("id", J.l(d, "id"));
        a.addProperty("name", J.s(d, "city"));
        return a;
    }

    /** Moshi FeaturedDispensariesDTO (home feed blocks). */
    JsonObject featuredDispensary(JsonObject d, Req.Area area) {
        Double mi = distance(d, area);
        return J.o("coverImageUrl", J.s(d, "cover"), "distanceKm", mi == null ? null : Math.round(mi * 160.934) / 100.0, "distanceMi", mi,
                "hasReservationsEnabled", store.hasFlag(d, "pickup"), "schedules", weekSchedule(d), "id", J.l(d, "id"),
                "isAd", "premium".equals(J.s(d, "featureTier")), "locations", List.of(latLon(d)), "logoImageUrl", J.s(d, "logo"),
                "name", J.s(d, "name"), "numberOfReviews", publicReviewCount(d), "primaryLocation", latLon(d), "slug", J.s(d, "slug"),
                "starRating", rating(d), "tagLine", J.s(d, "tagLine"), "tier", tier(d), "timeZone", J.s(d, "timeZone"),
                "merchandisingCampaignId", null, "flags", J.strs(d, "flags"), "hasDeliveryEnabled", store.hasFlag(d, "delivery"),
                "deliveryServiceAreaInfo", deliveryAreaMoshi(d));
    }

    JsonObject photo(JsonObject p) {
        return J.o("id", J.l(p, "id"), "imageUrl", J.s(p, "imageUrl"), "created", J.s(p, "created"));
    }

    // ---------- deals and promotions ----------

    static String discountLabel(JsonObject deal) {
        double amount = J.d(deal, "discountAmount", 0);
        String n = amount == Math.floor(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
        String label = "percent".equals(J.s(deal, "discountType")) ? n + "% off" : "$" + n + " off";
        return "bogo".equals(J.s(deal, "kind")) ? "BOGO " + label : label;
    }

    /** ktor FeaturedMenuDealDTO. */
    JsonObject featuredDeal(JsonObject deal) {
        return J.o("id", J.l(deal, "id"), "active", store.dealActive(deal, Instant.now()), "daysOfWeek", J.strs(deal, "daysOfWeek"),
                "discountAmount", J.d(deal, "discountAmount"), "discountType", J.s(deal, "discountType"), "endsAt", J.s(deal, "endsAt"),
                "imageUrl", J.s(store.owner.get(deal), "logo"), "startsAt", J.s(deal, "startsAt"), "title", J.s(deal, "title"),
                "menuItemCategories", J.strs(deal, "categories"), "isMedical", J.b(deal, "medical"), "isRecreational", J.b(deal, "recreational"),
                "buyQuantity", J.i(deal, "buyQuantity"), "getQuantity", J.i(deal, "getQuantity"), "kind", J.s(deal, "kind"),
                "limitPerOrder", 1, "finePrint", J.s(deal, "finePrint"), "shortDisplayTitle", discountLabel(deal), "discountLabel", discountLabel(deal));
    }

    /** ktor MenuDealDTO; withDispensary adds the owning dispensary. */
    JsonObject menuDeal(JsonObject deal, boolean withDispensary, Req.Area area) {
        JsonObject o = featuredDeal(deal);
        o.add("dispensary", withDispensary ? dispensary(store.owner.get(deal), area) : null);
        return o;
    }

    /** ktor DispensaryPromotionDTO (also read by the Moshi DTO of the same name). */
    JsonObject promotion(JsonObject p) {
        JsonObject d = store.owner.get(p);
        return J.o("id", J.s(p, "id"), "content", J.s(p, "content"), "dispensaryId", J.l(d, "id"), "dispensaryLocations", List.of(latLon(d)),
                "dispensaryLogoImageUrl", J.s(d, "logo"), "dispensaryName", J.s(d, "name"), "dispensarySlug", J.s(d, "slug"),
                "endDate", J.s(p, "endDate"), "finePrint", J.s(p, "finePrint"), "imageUrl", J.s(d, "cover"), "startDate", J.s(p, "startDate"),
                "title", J.s(p, "title"));
    }

    /** LegacyDispensaryPromotionDTO / LegacyDealDTO (same keys in both stacks). */
    JsonObject legacyDeal(JsonObject p, JsonObject d) {
        return J.o("dealId", J.s(p, "id"), "details", J.s(p, "content"), "finePrint", J.s(p, "finePrint"), "storeId", J.s(d, "id"),
                "endDate", J.s(p, "endDate"), "startDate", J.s(p, "startDate"), "startDateString", J.s(p, "startDate"), "endDateString", J.s(p, "endDate"),
                "title", J.s(p, "title"), "storeName", J.s(d, "name"), "storeLogoUrl", J.s(d, "logo"), "imageUrl", J.s(d, "cover"),
                "storeSlug", J.s(d, "slug"), "storeTeir", tier(d));
    }

    // ---------- menu ----------

    JsonObject brand(Long id) {
        JsonObject b = id == null ? null : store.brand(id);
        if (b == null) return null;
        return J.o("id", J.l(b, "id"), "slug", J.s(b, "slug"), "name", J.s(b, "name"), "description", J.s(b, "description"),
                "logo", J.s(b, "logo"), "tagline", J.s(b, "tagline"));
    }

    static String potencyUnit(JsonObject m) {
        return "Edible".equals(J.s(m, "category")) ? "mg" : "%";
    }

    /** ktor MenuItemDTO: its id is the first size's (variant's), menuItemId the item's. */
    JsonObject menuItem(JsonObject m, boolean withDispensary, Req.Area area) {
        JsonObject d = store.owner.get(m);
        List<JsonObject> offers = store.dealsFor(m).stream().map(x -> menuDeal(x, false, null)).toList();
        // A size's deal is the sale that sets its price; a cart or buy-one-get-one deal stays in offers.
        JsonObject deal = store.dealFor(m);
        List<JsonObject> variants = new ArrayList<>();
        for (JsonObject v : J.objs(m, "variants")) {
            JsonObject sizeDeal = deal == null ? null : menuDeal(deal, false, null);
            // The size's price after its sale, as its order line counts it.
            if (sizeDeal != null) sizeDeal.addProperty("discountedPrice", Math.round(store.discounted(deal, J.d(v, "price", 0)) * 100));
            variants.add(J.o("id", J.l(v, "id"), "displayQuantity", J.s(v, "displayQuantity"), "price", J.d(v, "price"),
                    "quantity", J.d(v, "quantity"), "unit", J.s(v, "unit"), "deal", sizeDeal,
                    "offers", offers, "medical", J.b(v, "medical")));
        }
        JsonObject first = J.objs(m, "variants").isEmpty() ? new JsonObject() : J.objs(m, "variants").get(0);
        JsonObject s = store.strainOrNull(J.s(m, "strain"));
        JsonObject b = store.brand(J.l(m, "brandId"));
        String unit = potencyUnit(m);
        return J.o("boostTags", J.b(m, "staffPick") ? List.of("staff-pick") : List.of(), "brand", brand(J.l(m, "brandId")),
                "brandName", b == null ? null : J.s(b, "name"), "isBrandVerified", b != null,
                "cbdContent", J.d(m, "cbd"), "cbdUnit", unit, "cbdContentLabel", J.d(m, "cbd") + unit,
                "description", J.s(m, "description"), "dispensary", withDispensary ? dispensary(d, area) : null,
                "displayQuantity", J.s(first, "displayQuantity"), "id", J.l(first, "id"), "imageUrl", J.s(m, "imageUrl"),
                "isStaffPick", J.b(m, "staffPick"), "menuItemId", J.l(m, "id"), "name", J.s(m, "name"), "price", J.d(first, "price"),
                "productCategory", J.s(m, "category"),
                "strain", s == null ? null : J.o("averageRating", strainRating(s), "category", J.s(s, "category"), "description", J.s(s, "description"),
                        "descriptionPlain", J.s(s, "description"), "flowerImagePng", J.s(s, "nugImage"), "id", J.l(s, "id"), "name", J.s(s, "name"),
                        "reviewCount", strainReviewCount(s), "slug", J.s(s, "slug")),
                "thcContent", J.d(m, "thc"), "thcUnit", unit, "thcContentLabel", "THC " + J.d(m, "thc") + unit,
                "offers", offers, "variants", variants,
                "product", J.has(m, "productId") ? product(store.product(J.s(m, "productId"))) : null,
                "onlineFulfillmentEnabled", store.hasFlag(d, "pickup") || store.hasFlag(d, "delivery"));
    }

    // ---------- strains ----------

    double strainRating(JsonObject s) {
        return store.rating(store.strainReviews.get(J.s(s, "slug")), J.d(s, "rating", 0));
    }

    int strainReviewCount(JsonObject s) {
        return (int) store.strainReviews.get(J.s(s, "slug")).stream().filter(r -> !J.b(r, "isPrivate")).count();
    }

    /** The traits of one kind, strongest first, as StrainAttributeDTO values keyed by name. */
    static JsonObject traits(JsonObject s, String kind) {
        JsonObject src = J.obj(s, kind);
        JsonObject out = new JsonObject();
        if (src == null) return out;
        List<Map.Entry<String, Double>> list = new ArrayList<>();
        src.entrySet().forEach(e -> list.add(Map.entry(e.getKey(), e.getValue().getAsDouble())));
        list.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        for (Map.Entry<String, Double> e : list) {
            out.add(e.getKey(), J.o("name", e.getKey(), "icon", null, "votes", Math.round(e.getValue() * 100), "score", e.getValue(), "description", null));
        }
        return out;
    }

    static String topEffect(JsonObject s) {
        JsonObject t = traits(s, "effects");
        return t.keySet().isEmpty() ? null : t.keySet().iterator().next();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** ktor StrainDTO; full adds reviews, lineage, similar strains and the video. */
    JsonObject strain(JsonObject s, boolean full, Req.Area area) {
        double thc = J.d(s, "thc", 0);
        double cbd = J.d(s, "cbd", 0);
        JsonObject effects = traits(s, "effects");
        double energize = J.d(J.obj(s, "effects"), "energetic", 0) - J.d(J.obj(s, "effects"), "sleepy", 0);
        JsonObject o = J.o("id", J.l(s, "id"), "strainId", J.l(s, "id"), "slug", J.s(s, "slug"), "name", J.s(s, "name"),
                "category", J.s(s, "category"), "symbol", J.s(s, "symbol"), "subtitle", J.s(s, "subtitle"),
                "description", J.s(s, "description"), "descriptionPlain", J.s(s, "description"),
                "averageRating", strainRating(s), "rating", strainRating(s), "reviewCount", strainReviewCount(s),
                "cannabinoids", J.o("thc", J.o("displayName", "THC", "percentile25", round(thc * 0.9), "percentile50", thc, "percentile75", round(thc * 1.1), "order", 1),
                        "cbd", J.o("displayName", "CBD", "percentile25", round(cbd * 0.9), "percentile50", cbd, "percentile75", round(cbd * 1.1), "order", 2)),
                "thcPotencyScore", round(thc / 30.0), "cbdPotencyScore", round(cbd / 20.0),
                "effects", effects, "negatives", traits(s, "negatives"), "flavors", traits(s, "flavors"), "terps", traits(s, "terps"),
                "topTerps", traits(s, "terps"), "conditions", traits(s, "conditions"), "symptoms", new JsonObject(),
                "energizeScore", round(energize), "topEffect", topEffect(s), "nugImage", J.s(s, "nugImage"), "stockNugImage", J.s(s, "nugImage"),
                "totalFollowers", J.l(s, "followers") + store.followerCount("strain", J.l(s, "id")),
                "traitsSourceCountTotal", 100, "trending", J.b(s, "trending"));
        Double mi = nearestOffer(s, area);
        if (mi != null) o.addProperty("distanceMi", mi);
        if (!full) return o;
        List<JsonObject> parents = new ArrayList<>();
        for (String p : J.strs(s, "parents")) {
            JsonObject ps = store.strainOrNull(p);
            if (ps != null) parents.add(strain(ps, false, null));
        }
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject c : store.strains) if (J.strs(c, "parents").contains(J.s(s, "slug"))) children.add(strain(c, false, null));
        o.add("parents", J.a(parents));
        o.add("children", J.a(children));
        List<JsonObject> reviews = new ArrayList<>(store.strainReviews.get(J.s(s, "slug")));
        reviews.removeIf(r -> J.b(r, "isPrivate"));
        reviews.sort(Comparator.comparingInt(store::upvotes).reversed());
        List<JsonObject> highlighted = new ArrayList<>();
        for (JsonObject r : J.page(reviews, 3, 0)) {
            JsonObject u = store.user(J.l(r, "userId"));
            highlighted.add(J.o("avatar", J.s(u, "avatar"), "consumptionMethod", J.s(r, "method"), "created", J.s(r, "created"), "id", J.l(r, "id"),
                    "rating", J.d(r, "rating"), "reportedFeelings", J.strs(r, "feelings"), "reportedFlavors", J.strs(r, "flavors"), "starImage", null,
                    "text", J.s(r, "text"), "upvotesCount", store.upvotes(r),
                    "user", J.o("id", J.l(u, "id"), "avatar", J.s(u, "avatar"), "profileImageUrl", J.s(u, "avatar"), "publicId", J.s(u, "publicId"),
                            "userSince", "2023", "username", J.s(u, "username"))));
        }
        o.add("highlightedReviews", J.a(highlighted));
        o.add("highlightedPhotos", new JsonArray());
        o.add("similarStrains", J.a(similar(s, null)));
        if (area != null && area.hasCenter()) o.add("similarStrainsNearby", J.a(similar(s, area)));
        JsonObject video = J.has(s, "videoId") ? video(J.s(s, "videoId")) : null;
        if (video != null) o.add("spotlightVideo", videoItem(video));
        if (J.obj(s, "grow") != null) o.add("growInfo", J.obj(s, "grow"));
        o.addProperty("totalPhotoCount", 0);
        return o;
    }

    /** Strains sharing the top effect; with an area, only those sold within it (with their distance). */
    private List<JsonObject> similar(JsonObject s, Req.Area area) {
        String top = topEffect(s);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject other : store.strains) {
            if (other == s || top == null || !traits(other, "effects").has(top)) continue;
            if (area != null && nearestOffer(other, area) == null) continue;
            out.add(J.o("strain", strain(other, false, area), "tag", top));
        }
        return out;
    }

    /** Distance to the nearest dispensary in the area selling the strain, or null. */
    Double nearestOffer(JsonObject s, Req.Area area) {
        if (area == null || !area.hasCenter()) return null;
        Double best = null;
        for (JsonObject m : store.menuItems.values()) {
            if (!J.s(s, "slug").equals(J.s(m, "strain"))) continue;
            JsonObject d = store.owner.get(m);
            if (!area.contains(J.d(d, "lat", 0), J.d(d, "lon", 0))) continue;
            double mi = area.distance(J.d(d, "lat", 0), J.d(d, "lon", 0));
            if (best == null || mi < best) best = mi;
        }
        return best;
    }

    JsonObject reviewUser(long userId) {
        JsonObject u = store.user(userId);
        return J.o("id", J.l(u, "id"), "username", J.s(u, "username"), "profileImageUrl", J.s(u, "avatar"));
    }

    /** ktor StrainReviewDTO. */
    JsonObject strainReview(JsonObject r) {
        return J.o("consumptionMethod", J.s(r, "method"), "created", J.s(r, "created"), "form", J.s(r, "form"), "id", J.l(r, "id"),
                "isPrivate", J.b(r, "isPrivate"), "potency", J.obj(r, "potency") == null ? new JsonObject() : J.obj(r, "potency"),
                "rating", J.d(r, "rating"), "reportedBenefits", J.strs(r, "benefits"), "reportedFeelings", J.strs(r, "feelings"),
                "reportedFlavors", J.strs(r, "flavors"), "reportedNegatives", J.strs(r, "negatives"), "text", J.s(r, "text"),
                "user", reviewUser(J.l(r, "userId")), "upvotesCount", store.upvotes(r), "language", J.s(r, "language", "en"));
    }

    /** ktor DispensaryReviewDTO. */
    JsonObject dispensaryReview(JsonObject r, Long viewer) {
        long id = J.l(r, "id");
        return J.o("badges", J.b(r, "verifiedShopper") ? List.of(J.o("type", "verified_shopper")) : List.of(), "created", J.s(r, "created"),
                "hasCurrentUserFlagged", store.flagged(viewer, id), "hasCurrentUserUpvoted", store.voted(viewer, id), "id", id,
                "isPrivate", J.b(r, "isPrivate"), "language", "en", "rating", J.d(r, "rating"), "responseText", null, "text", J.s(r, "text"),
                "upvotesCount", store.upvotes(r), "user", reviewUser(J.l(r, "userId")),
                "wouldRecommend", J.b(r, "wouldRecommend"), "wouldShopAgain", J.b(r, "wouldShopAgain"));
    }

    // ---------- products ----------

    /** ktor ProductDTO. */
    JsonObject product(JsonObject p) {
        List<JsonObject> reviews = store.productReviews.get(J.l(p, "id"));
        JsonObject s = store.strainOrNull(J.s(p, "strain"));
        return J.o("id", J.l(p, "id"), "slug", J.s(p, "slug"), "name", J.s(p, "name"), "brand", brand(J.l(p, "brandId")),
                "categoryName", J.s(p, "category"), "subcategoryName", J.s(p, "subcategory"), "description", J.s(p, "description"),
                "imageUrl", J.s(p, "imageUrl"), "thcContentLabel", J.s(p, "thcLabel"), "cbdContentLabel", J.s(p, "cbdLabel"),
                "avgApprovedPublicReviewRating", store.rating(reviews, 0), "countApprovedPublicReviews", reviews.size(),
                "strain", s == null ? null : strain(s, false, null), "hasShippingAvailable", false);
    }

    /** Menu items selling a product, within an area. */
    List<JsonObject> offersOf(JsonObject p, Req.Area area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.menuItems.values()) {
            JsonObject d = store.owner.get(m);
            if (J.l(m, "productId") == J.l(p, "id") && (area == null || area.contains(J.d(d, "lat", 0), J.d(d, "lon", 0)))) out.add(m);
        }
        return out;
    }

    static List<String> fulfillment(Store store, JsonObject d) {
        List<String> f = new ArrayList<>();
        if (store.hasFlag(d, "pickup")) f.add("pickup");
        if (store.hasFlag(d, "delivery")) f.add("delivery");
        return f;
    }

    /** ktor ProductOfferDTO for one variant of a menu item. */
    JsonObject productOffer(JsonObject m, JsonObject v, Req.Area area) {
        JsonObject d = store.owner.get(m);
        JsonObject deal = store.dealFor(m);
        double price = J.d(v, "price", 0);
        List<JsonObject> days = new ArrayList<>();
        for (DayOfWeek day : DayOfWeek.values()) {
            String[] h = store.hours(d, day);
            String name = day.name().toLowerCase(Locale.ROOT);
            if (h != null) days.add(J.o("open", J.o("day", name, "time", h[0]), "close", J.o("day", name, "time", h[1])));
        }
        JsonObject p = store.product(J.s(m, "productId"));
        return J.o("amount", J.s(v, "displayQuantity"), "dealActive", deal != null, "dispensaryLogoUrl", J.s(d, "logo"),
                "dispensarySchedules", days, "dealDiscountLabel", deal == null ? null : discountLabel(deal), "dispensaryName", J.s(d, "name"),
                "dispensarySlug", J.s(d, "slug"), "distanceMi", distance(d, area), "fulfillmentMethods", fulfillment(store, d),
                "menuItemId", J.l(m, "id"), "name", J.s(m, "name"), "originalPrice", price, "price", store.discounted(deal, price),
                "productSlug", J.s(p, "slug"), "dispensaryReviewCount", publicReviewCount(d), "dispensaryReviewRating", rating(d),
                "tags", J.strs(d, "flags"), "timeZone", J.s(d, "timeZone"), "variantId", J.l(v, "id"), "isMedical", J.b(v, "medical"),
                "currentStatuses", openStatuses(d), "isDispensaryInStore", store.hasFlag(d, "storefront"));
    }

    /** ktor ProductV3DTO (unified shop item) for one variant of a menu item. */
    JsonObject productV3(JsonObject m, JsonObject v, Req.Area area) {
        JsonObject d = store.owner.get(m);
        JsonObject deal = store.dealFor(m);
        JsonObject p = store.product(J.s(m, "productId"));
        JsonObject b = store.brand(J.l(m, "brandId"));
        JsonObject s = store.strainOrNull(J.s(m, "strain"));
        double price = J.d(v, "price", 0);
        String[] h = store.hours(d, java.time.ZonedDateTime.now(store.zone(d)).getDayOfWeek());
        String today = java.time.ZonedDateTime.now(store.zone(d)).getDayOfWeek().name().toLowerCase(Locale.ROOT);
        return J.o("id", J.l(m, "id") + "-" + J.l(v, "id"), "type", "menu_item", "attributes", J.o(
                "amount", J.s(v, "displayQuantity"), "amountRaw", String.valueOf(J.d(v, "quantity")), "boostTags", J.b(m, "staffPick") ? List.of("staff-pick") : List.of(),
                "brand", b == null ? null : J.s(b, "name"), "brandSlug", b == null ? null : J.s(b, "slug"), "brandId", b == null ? null : J.l(b, "id"),
                "category", J.s(m, "category"), "dealActive", deal != null, "dealDiscountLabel", deal == null ? null : discountLabel(deal),
                "dispensaryLogoUrl", J.s(d, "logo"), "dispensaryName", J.s(d, "name"),
                "dispensarySchedule", h == null ? null : J.o("open", J.o("day", today, "time", h[0]), "close", J.o("day", today, "time", h[1])),
                "dispensarySlug", J.s(d, "slug"), "dispensaryTimeZone", J.s(d, "timeZone"), "dispensaryId", J.l(d, "id"),
                "distanceMi", distance(d, area), "fulfillmentMethods", fulfillment(store, d), "imageUrl", J.s(m, "imageUrl"),
                "isDispensaryInStore", store.hasFlag(d, "storefront"), "isMelvetixPick", J.b(m, "staffPick"), "menuItemId", J.l(m, "id"),
                "name", J.s(m, "name"), "offerLabel", deal == null ? null : J.s(deal, "title"), "originalPrice", price,
                "price", store.discounted(deal, price), "productSlug", J.s(p, "slug"), "productId", J.l(p, "id"),
                "reviewRating", store.rating(store.productReviews.get(J.l(p, "id")), 0), "reviewCount", store.productReviews.get(J.l(p, "id")).size(),
                "strainCategory", s == null ? null : J.s(s, "category"), "strainThc", J.d(m, "thc"), "strainCbd", J.d(m, "cbd"),
                "thcLabel", "THC " + J.d(m, "thc") + potencyUnit(m), "strainId", s == null ? null : J.l(s, "id"), "tags", J.strs(d, "flags"),
                "unit", J.s(v, "unit"), "variantId", J.l(v, "id")));
    }

    // ---------- users ----------

    /** ktor UserProfileSettingsDTO. */
    JsonObject profileSettings(JsonObject u) {
        return J.o("id", J.l(u, "id"), "avatar", J.s(u, "avatar"), "dateOfBirth", J.s(u, "dateOfBirth"), "email", J.s(u, "email"),
                "isEmailVerified", true, "name", J.s(u, "name"), "phoneNumber", J.s(u, "phoneNumber"), "preferredName", J.s(u, "preferredName"),
                "publicId", J.s(u, "publicId"), "smsOptedInAt", J.s(u, "smsOptedInAt"), "username", J.s(u, "username"));
    }

    /** Moshi UserDTO (v1/users/current), with what the user follows, favours, wrote and voted. */
    JsonObject userMoshi(JsonObject u) {
        long id = J.l(u, "id");
        List<Long> strains = new ArrayList<>();
        List<Long> dispensaries = new ArrayList<>();
        for (String f : store.followsOf(id)) {
            String[] p = f.split(":");
            if (p[0].equals("strain")) strains.add(Long.parseLong(p[1]));
            if (p[0].equals("dispensary")) dispensaries.add(Long.parseLong(p[1]));
        }
        List<Long> reviewIds = new ArrayList<>();
        store.dispensaryReviews.values().forEach(l -> l.stream().filter(r -> J.l(r, "userId") == id).forEach(r -> reviewIds.add(J.l(r, "id"))));
        store.strainReviews.values().forEach(l -> l.stream().filter(r -> J.l(r, "userId") == id).forEach(r -> reviewIds.add(J.l(r, "id"))));
        List<Long> flagged = new ArrayList<>();
        List<JsonObject> reviewVotes = new ArrayList<>();
        List<Long> dispensaryReviewIds = new ArrayList<>();
        List<Long> strainReviewIds = new ArrayList<>();
        synchronized (store) {
            for (String f : store.flags) if (f.endsWith(":" + id)) flagged.add(Long.parseLong(f.split(":")[1]));
            for (String v : store.votes) {
                if (!v.startsWith(id + ":")) continue;
                long reviewId = Long.parseLong(v.split(":")[1]);
                reviewVotes.add(J.o("reviewId", reviewId, "isUpvote", true));
                boolean strainReview = store.strainReviews.values().stream().anyMatch(l -> l.stream().anyMatch(r -> J.l(r, "id") == reviewId));
                (strainReview ? strainReviewIds : dispensaryReviewIds).add(reviewId);
            }
        }
        return J.o("username", J.s(u, "username"), "id", id, "email", J.s(u, "email"), "name", J.s(u, "name"), "gender", J.s(u, "gender"),
                "isSubscribedToNewsletter", J.b(u, "newsletter"), "dateOfBirth", J.s(u, "dateOfBirth"), "profileImageUrl", J.s(u, "avatar"),
                "favorites", J.o("strainIds", strains, "strainReviewIds", strainReviewIds, "dispensaryReviewIds", dispensaryReviewIds),
                "follows", J.o("users", List.of(), "dispensaries", dispensaries), "reviewIds", reviewIds, "flaggedReviewIds", flagged,
                "reviewVotes", reviewVotes, "claims", List.of(), "phoneNumber", J.s(u, "phoneNumber"));
    }

    /** Moshi UserSettingsDTO (v1/users/settings). */
    JsonObject userSettings(JsonObject u) {
        Integer age = null;
        if (J.has(u, "dateOfBirth")) {
            age = java.time.Period.between(java.time.LocalDate.parse(J.s(u, "dateOfBirth").substring(0, 10)), java.time.LocalDate.now()).getYears();
        }
        return J.o("avatar", J.s(u, "avatar"), "username", J.s(u, "username"), "name", J.s(u, "name"), "email", J.s(u, "email"),
                "gender", J.s(u, "gender"), "age", age, "emailNotifications", J.b(u, "newsletter"), "facebook", false, "twitter", false,
                "dateOfBirth", J.s(u, "dateOfBirth"), "userId", J.s(u, "id"), "phoneNumber", J.s(u, "phoneNumber"),
                "acceptedSmsNotificationTermsOfUseOn", J.s(u, "smsOptedInAt"), "acceptedSmsNotificationTermsOfUseVersion", J.i(u, "smsTermsVersion"));
    }

    // ---------- videos ----------

    JsonObject video(String mediaId) {
        for (JsonObject v : store.videos) if (mediaId.equals(J.s(v, "mediaId"))) return v;
        return null;
    }

    /** VideoDTO (same keys in both stacks). */
    JsonObject videoItem(JsonObject v) {
        return J.o("title", J.s(v, "title"), "mediaid", J.s(v, "mediaId"), "link", J.s(v, "link"), "image", J.s(v, "image"),
                "images", List.of(J.o("src", J.s(v, "image"), "width", 720, "type", "image/jpeg")),
                "sources", List.of(J.o("file", J.s(v, "file"), "width", 1280, "height", 720, "type", "video/mp4", "label", "720p")),
                "tracks", List.of(), "feedid", "stub-feed");
    }

    /** VideoMediaDTO (same keys in both stacks). */
    JsonObject videoMedia(List<JsonObject> vs, String title) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : vs) items.add(videoItem(v));
        return J.o("title", title, "description", vs.isEmpty() ? null : J.s(vs.get(0), "description"), "kind", "MEDIA", "playlist", items);
    }

    // ---------- reservations ----------

    /** Cart lines {menuItemData, variant, quantity} priced with the deals in force. */
    JsonObject cartItem(long id, JsonObject m, JsonObject v, int quantity) {
        JsonObject deal = store.dealFor(m);
        long cents = Math.round(J.d(v, "price", 0) * 100) * quantity;
        long discounted = Math.round(store.discounted(deal, J.d(v, "price", 0)) * 100) * quantity;
        JsonObject b = store.brand(J.l(m, "brandId"));
        JsonObject s = store.strainOrNull(J.s(m, "strain"));
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject x : J.objs(m, "variants")) {
            vs.add(J.o("id", J.l(x, "id"), "medical", J.b(x, "medical"), "packagePriceCents", Math.round(J.d(x, "price", 0) * 100),
                    "packageSize", J.d(x, "quantity"), "packageUnit", J.s(x, "unit")));
        }
        // The amount as a number, to which the app adds the unit: "3.5" and "g" read "3.5 g".
        String size = java.math.BigDecimal.valueOf(J.d(v, "quantity", 0)).stripTrailingZeros().toPlainString();
        return J.o("id", id, "variantId", J.l(v, "id"), "quantity", quantity, "packageSize", size, "packageUnit", J.s(v, "unit"),
                "packagePrice", J.d(v, "price"), "discountAmount", deal == null ? null : Math.round(J.d(deal, "discountAmount", 0)),
                "discountType", deal == null ? null : J.s(deal, "discountType"), "discountLabel", deal == null ? null : discountLabel(deal),
                "priceCents", cents, "discountedPriceCents", discounted, "savingsCents", cents - discounted,
                "menuItemData", J.o("brandId", b == null ? null : J.l(b, "id"), "brandName", b == null ? null : J.s(b, "name"),
                        "category", J.s(m, "category"), "cbdContent", J.d(m, "cbd"), "cbdUnit", potencyUnit(m), "description", J.s(m, "description"),
                        "dispensaryId", J.l(store.owner.get(m), "id"), "hidden", false, "id", J.l(m, "id"), "imageUrl", J.s(m, "imageUrl"),
                        "isDeleted", false, "isReservable", true, "isStaffPick", J.b(m, "staffPick"), "name", J.s(m, "name"),
                        "productId", J.d(m, "productId"), "strainId", s == null ? null : J.d(s, "id"), "strainKey", J.s(m, "strain"),
                        "strainName", s == null ? null : J.s(s, "name"), "thcContent", J.d(m, "thc"), "thcUnit", potencyUnit(m), "variants", vs));
    }

    /** Totals of a list of cart lines: {subtotal, discounts, tax} in dollars. */
    static double[] totals(List<JsonObject> lines) {
        long cents = 0;
        long discounted = 0;
        for (JsonObject l : lines) {
            cents += J.l(l, "priceCents");
            discounted += J.l(l, "discountedPriceCents");
        }
        double tax = Math.round(discounted * 0.1) / 100.0;
        return new double[]{cents / 100.0, (cents - discounted) / 100.0, tax};
    }

    List<JsonObject> reservationLines(JsonObject r) {
        List<JsonObject> lines = new ArrayList<>();
        int n = 0;
        for (JsonObject it : J.objs(r, "items")) {
            JsonObject m = store.menuItem(J.l(it, "menuItemId"));
            lines.add(cartItem(J.l(r, "id") * 100 + (++n), m, store.variant(m, J.l(it, "variantId")), J.i(it, "quantity")));
        }
        return lines;
    }

    private static String reservationTime(JsonObject r, long minutes) {
        return Instant.parse(J.s(r, "createdAt")).plusSeconds(minutes * 60).toString();
    }

    /** ktor ReservationDTO (/v2/reservations). */
    JsonObject reservationKtor(JsonObject r) {
        JsonObject d = store.dispensaryById(J.l(r, "dispensaryId"));
        List<JsonObject> lines = reservationLines(r);
        double[] t = totals(lines);
        double fee = "delivery".equals(J.s(r, "fulfillment")) && deliveryArea(d) != null ? J.d(deliveryArea(d), "fee", 0) : 0;
        String status = J.s(r, "status");
        return J.o("canceledAt", "canceled".equals(status) ? reservationTime(r, 10) : null, "cartId", J.l(r, "id"), "cartItems", lines,
                "confirmedAt", reservationTime(r, 2), "createdAt", J.s(r, "createdAt"), "deliveryAddress", J.obj(r, "address"), "deliveryFee", fee,
                "dispensary", dispensary(d, null), "emailAddress", J.s(store.user(J.l(r, "userId")), "email"), "firstName", J.s(r, "firstName"),
                "fulfillmentMechanism", J.s(r, "fulfillment"), "id", J.l(r, "id"), "lastName", J.s(r, "lastName"), "paidOnline", false,
                "phoneNumber", J.s(store.user(J.l(r, "userId")), "phoneNumber"),
                "pickedUpAt", "picked_up".equals(status) ? reservationTime(r, 40) : null,
                "readyAt", "ready".equals(status) || "picked_up".equals(status) ? reservationTime(r, 20) : null, "scheduled", false,
                "status", status, "subtotal", t[0], "tax", t[2], "timeZone", J.s(d, "timeZone"),
                // before tax: the app adds the tax to it (Reservation.totalWithTax)
                "total", Math.round((t[0] - t[1] + fee) * 100) / 100.0, "totalDiscounts", t[1], "userId", J.l(r, "userId"));
    }

    /** Moshi CartDTO (money in cents). */
    JsonObject cartMoshi(long id, String createdAt, Long reservationId, List<JsonObject> lines, JsonObject d) {
        double[] t = totals(lines);
        return J.o("id", id, "createdAt", createdAt, "reservationId", reservationId, "cartItems", lines,
                "dispensaryData", J.o("id", J.l(d, "id"), "slug", J.s(d, "slug"), "name", J.s(d, "name"), "logoUrl", J.s(d, "logo"),
                        "coverPhotoUrl", J.s(d, "cover"), "timeZone", J.s(d, "timeZone"), "address1", J.s(d, "address1"), "city", J.s(d, "city"),
                        "state", J.s(d, "state"), "zip", J.s(d, "zip"), "phone", J.s(d, "phone"), "primaryLocation", latLon(d),
                        "hasReservationsEnabled", store.hasFlag(d, "pickup"), "hasDeliveryEnabled", store.hasFlag(d, "delivery"),
                        "schedules", weekSchedule(d)),
                "subtotal", Math.round(t[0] * 100), "totalDiscountsCents", Math.round(t[1] * 100), "tax", Math.round(t[2] * 100));
    }

    /** Moshi ReservationDTO (reservations, reservations/{id}). */
    JsonObject reservationMoshi(JsonObject r) {
        JsonObject k = reservationKtor(r);
        JsonObject d = store.dispensaryById(J.l(r, "dispensaryId"));
        List<JsonObject> lines = reservationLines(r);
        List<JsonObject> changes = new ArrayList<>();
        changes.add(J.o("createdAt", J.s(r, "createdAt"), "to", "pending"));
        Map<String, Long> steps = new LinkedHashMap<>();
        steps.put("confirmed", 2L);
        steps.put("ready", 20L);
        steps.put("picked_up", 40L);
        for (Map.Entry<String, Long> step : steps.entrySet()) {
            changes.add(J.o("createdAt", reservationTime(r, step.getValue()), "to", step.getKey()));
            if (step.getKey().equals(J.s(r, "status"))) break;
        }
        int count = 0;
        for (JsonObject l : lines) count += J.i(l, "quantity");
        return J.o("id", J.l(r, "id"), "fulfillmentMechanism", J.s(r, "fulfillment"), "status", J.s(r, "status"), "statusChanges", changes,
                "cart", cartMoshi(J.l(r, "id"), J.s(r, "createdAt"), J.l(r, "id"), lines, d), "paidOnline", false,
                "subtotal", k.get("subtotal"), "totalDiscounts", k.get("totalDiscounts"), "total", k.get("total"), "tax", k.get("tax"),
                "taxTotals", List.of(J.o("category", "sales", "amountCents", Math.round(k.get("tax").getAsDouble() * 100))),
                "dispensaryId", J.l(d, "id"), "dispensaryName", J.s(d, "name"), "dispensaryLogoUrl", J.s(d, "logo"), "createdAt", J.s(r, "createdAt"),
                "deliveryFee", k.get("deliveryFee"), "deliveryAddress", J.obj(r, "address"), "firstName", J.s(r, "firstName"),
                "lastName", J.s(r, "lastName"), "scheduled", false, "timeZone", J.s(d, "timeZone"), "orderIntegrationPartners", List.of(),
                "pickedUpAt", k.get("pickedUpAt"), "canceledAt", k.get("canceledAt"), "itemCount", count);
    }
}
