// Stand-in for the app's backend: the consumer API's strain routes (prefix /consumer): strains, tags, playlists, genres, reviews, videos, photos.
package com.melvetix.android.stubserver;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StrainRoutes extends BaseRoutes {
    private static final String P = ConsumerRoutes.P;

    StrainRoutes(Store store) {
        super(store);
    }

    @Override
    void register(Router r) {
        r.on("GET", P + "/strains/v1", this::strains);
        r.on("GET", P + "/strains/v1/tags", q -> tags());
        r.on("GET", P + "/strains/v1/regional_trends", this::regionalTrends);
        r.on("GET", P + "/strains/v1/{slug}/videos", this::videos);
        r.on("GET", P + "/strains/v1/{slug}", q -> dto.strain(store.strain(q.var("slug")), true, q.area(DEFAULT_RADIUS_MI)));
        r.on("GET", P + "/strain_playlists/v2/header/curated", q -> {
            JsonObject p = playlist(q.q("playlistSlug"));
            return J.o("title", J.s(p, "name"), "description", J.s(p, "description"));
        });
        r.on("GET", P + "/strain_playlists/v2/header/dynamic", this::dynamicHeader);
        r.on("GET", P + "/strain_playlists/v2", this::playlistV2);
        r.on("GET", P + "/strain_playlists/v1/{slug}", this::playlistV1);
        r.on("GET", P + "/strain_playlist_genres/v1", q -> genres());
        r.on("GET", P + "/strain_reviews/v1/{slug}", this::reviews);
        r.on("POST", P + "/strain_reviews/v1/{slug}", this::createReview);
        r.on("GET", P + "/strain_photos/v1/photo/{id}", q -> J.o("data", photo(Long.parseLong(q.var("id")))));
        r.on("GET", P + "/strain_photos/v1/{slug}", q -> {
            JsonObject s = store.strain(q.var("slug"));
            return J.o("data", J.page(J.objs(s, "photos"), q.take(20), q.skip()).stream().map(ph -> photoDto(s, ph)).toList());
        });
    }

    private static double trait(JsonObject s, String kind, String name) {
        return J.d(J.obj(s, kind), name, 0);
    }

    /** Sorts strains in place by a StrainSort value (calm, energizing, popular, average_rating, newest, name, curator-order). */
    private void sort(List<JsonObject> list, String key, boolean desc) {
        Comparator<JsonObject> c = switch (key) {
            case "calm" -> Comparator.comparingDouble(s -> -(trait(s, "effects", "relaxed") + trait(s, "effects", "sleepy")));
            case "energizing" -> Comparator.comparingDouble(s -> -trait(s, "effects", "energetic"));
            case "popular" -> Comparator.comparingInt(s -> -(dto.strainReviewCount(s) + (int) J.l(s, "followers")));
            case "average_rating" -> Comparator.comparingDouble(s -> -dto.strainRating(s));
            case "newest" -> Comparator.comparingLong(s -> -J.l(s, "id"));
            case "name" -> Comparator.comparing(s -> J.s(s, "name"));
            default -> null;
        };
        if (c != null) list.sort(desc ? c.reversed() : c);
    }

    private Object strains(Req q) {
        Map<String, List<String>> f = q.filters();
        List<String> categories = f.getOrDefault("categories", List.of());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : store.strains) {
            boolean ok = categories.isEmpty() || categories.stream().anyMatch(c -> c.equalsIgnoreCase(J.s(s, "category")));
            for (Map.Entry<String, List<String>> e : f.entrySet()) {
                String[] kn = e.getKey().split("\\.", 2);
                if (kn.length < 2) continue;
                boolean present = trait(s, kn[0], kn[1]) > 0.25;
                ok &= present == "true".equals(e.getValue().get(e.getValue().size() - 1));
            }
            if (ok) list.add(s);
        }
        for (String[] s : q.sorts()) sort(list, s[0], false);
        return J.o("data", J.page(list, q.take(0), q.skip()).stream().map(s -> dto.strain(s, false, null)).toList());
    }

    private Object tags() {
        Map<String, Set<String>> tags = new LinkedHashMap<>();
        for (String kind : List.of("flavors", "effects", "negatives", "conditions")) {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject s : store.strains) if (J.obj(s, kind) != null) names.addAll(J.obj(s, kind).keySet());
            tags.put(kind, names);
        }
        JsonObject out = new JsonObject();
        tags.forEach((k, v) -> out.add(k, J.a(v.stream().map(n -> J.o("displayName", n)).toList())));
        out.add("symptoms", out.get("conditions"));
        return out;
    }

    /** Trending strains sold in the region (a state name or code); all trending strains when none is sold there. */
    private Object regionalTrends(Req q) {
        String region = q.q("region") == null ? "" : q.q("region");
        Set<String> codes = new LinkedHashSet<>();
        codes.add(region.toUpperCase());
        for (JsonObject p : store.places) if (region.equalsIgnoreCase(J.s(p, "state"))) codes.add(J.s(p, "stateCode"));
        Set<String> sold = new LinkedHashSet<>();
        for (JsonObject m : store.menuItems.values()) if (codes.contains(J.s(store.owner.get(m), "state"))) sold.add(J.s(m, "strain"));
        List<JsonObject> trending = store.strains.stream().filter(s -> J.b(s, "trending")).toList();
        List<JsonObject> local = trending.stream().filter(s -> sold.contains(J.s(s, "slug"))).toList();
        return J.o("data", (local.isEmpty() ? trending : local).stream().map(s -> dto.strain(s, false, null)).toList());
    }

    /** A strain photo as the photo routes send it: its fields, its owner and its strain's slug. */
    private JsonObject photoDto(JsonObject strain, JsonObject ph) {
        JsonObject u = store.user(J.l(ph, "userId"));
        return J.o("id", J.l(ph, "id"), "imageUrl", J.s(ph, "imageUrl"), "created", J.s(ph, "created"), "strainSlug", J.s(strain, "slug"),
                "owner", J.o("id", J.l(u, "id"), "username", J.s(u, "username"), "profileImageUrl", J.s(u, "avatar")));
    }

    private JsonObject photo(long id) {
        for (JsonObject s : store.strains) for (JsonObject ph : J.objs(s, "photos")) if (J.l(ph, "id") == id) return photoDto(s, ph);
        throw new Router.HttpError(404, "No strain photo " + id);
    }

    private Object videos(Req q) {
        JsonObject s = store.strain(q.var("slug"));
        List<JsonObject> vs = new ArrayList<>();
        JsonObject v = J.has(s, "videoId") ? dto.video(J.s(s, "videoId")) : null;
        if (v != null) vs.add(v);
        return J.o("media", dto.videoMedia(vs, J.s(s, "name")), "advertising", null);
    }

    private JsonObject playlist(String slug) {
        for (JsonObject g : store.genres) for (JsonObject p : J.objs(g, "playlists")) if (J.s(p, "slug").equals(slug)) return p;
        throw new Router.HttpError(404, "No playlist " + slug);
    }

    /** The strains of a playlist: its list for curated ones, its category for category ones. */
    private List<JsonObject> playlistStrains(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        if (J.has(p, "category")) {
            for (JsonObject s : store.strains) if (J.s(p, "category").equalsIgnoreCase(J.s(s, "category"))) out.add(s);
        } else {
            for (String slug : J.strs(p, "strains")) {
                JsonObject s = store.strainOrNull(slug);
                if (s != null) out.add(s);
            }
        }
        return out;
    }

    private JsonObject playlistDto(JsonObject p, List<JsonObject> strains) {
        return J.o("id", J.l(p, "id"), "slug", J.s(p, "slug"), "name", J.s(p, "name"), "description", J.s(p, "description"),
                "media", J.o("imageUrl", J.s(p, "image")), "position", J.l(p, "id"),
                "playlistType", "curated".equals(J.s(p, "type")) ? "static" : "dynamic",
                "strains", strains == null ? null : strains.stream().map(s -> dto.strain(s, false, null)).toList(),
                "sortOptions", List.of("popular", "average_rating", "name", "calm", "energizing"));
    }

    private Object playlistV1(Req q) {
        JsonObject p = playlist(q.var("slug"));
        List<JsonObject> strains = playlistStrains(p);
        if (q.q("sort_by") != null) sort(strains, q.q("sort_by"), false);
        return playlistDto(p, J.page(strains, q.take(0), q.skip()));
    }

    private Object genres() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.genres) {
            out.add(J.o("id", J.l(g, "id"), "name", J.s(g, "name"), "description", J.s(g, "description"), "position", J.i(g, "position"),
                    "playlists", J.objs(g, "playlists").stream().map(p -> playlistDto(p, null)).toList()));
        }
        return J.o("genres", out);
    }

    private Object dynamicHeader(Req q) {
        String name = q.q("pageName") == null ? "" : q.q("pageName");
        if (!"category".equals(q.q("pageCategory")) || name.isBlank()) {
            return J.o("title", "All strains", "description", store.strains.size() + " strains to explore.");
        }
        long n = store.strains.stream().filter(s -> name.equalsIgnoreCase(J.s(s, "category"))).count();
        return J.o("title", name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase() + " strains", "description", n + " " + name.toLowerCase() + " strains to explore.");
    }

    private static final String[][] V2_GROUPS = {{"strain_category", "Strain type"}, {"effects", "Feelings"}, {"flavors", "Flavors"}};

    private static List<String> values(JsonObject s, String group) {
        return "strain_category".equals(group) ? List.of(J.s(s, "category")) : new ArrayList<>(J.obj(s, group) == null ? Set.of() : J.obj(s, group).keySet());
    }

    private Object playlistV2(Req q) {
        List<JsonObject> base = q.q("strain_playlist") != null ? playlistStrains(playlist(q.q("strain_playlist"))) : new ArrayList<>(store.strains);
        Map<String, List<String>> f = q.filters();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : base) {
            boolean ok = true;
            for (String[] g : V2_GROUPS) {
                List<String> wanted = f.get(g[0]);
                if (wanted != null && values(s, g[0]).stream().noneMatch(v -> wanted.stream().anyMatch(v::equalsIgnoreCase))) ok = false;
            }
            if (ok) list.add(s);
        }
        for (String[] s : q.sorts()) sort(list, s[0], "desc".equals(s[1]) && s[0].equals("name"));
        Req.Area area = q.area(DEFAULT_RADIUS_MI);
        List<JsonObject> groups = new ArrayList<>();
        int order = 0;
        for (String[] g : V2_GROUPS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject s : base) for (String v : values(s, g[0])) counts.merge(v, 1, Integer::sum);
            groups.add(J.o("label", g[1], "name", g[0], "type", "checkbox_group", "sortOrder", order++,
                    "values", counts.entrySet().stream().map(e -> J.o("label", e.getKey(), "value", e.getKey(), "count", e.getValue())).toList()));
        }
        // The app's default sort has no key (sort[0][]=asc): the backend's own order, listed first as Recommended.
        List<JsonObject> sorts = List.of(
                J.o("label", "Recommended", "name", "", "values", List.of(J.o("label", "Recommended", "sortOrder", 0, "value", "asc"))),
                J.o("label", "Most popular", "name", "popular", "values", List.of(J.o("label", "Most popular", "sortOrder", 1, "value", "desc"))),
                J.o("label", "Highest rated", "name", "average_rating", "values", List.of(J.o("label", "Highest rated", "sortOrder", 2, "value", "desc"))),
                J.o("label", "Name", "name", "name", "values", List.of(J.o("label", "A - Z", "sortOrder", 3, "value", "asc"), J.o("label", "Z - A", "sortOrder", 4, "value", "desc"))));
        return J.o("hits", J.o("strain", J.page(list, q.take(0), q.skip()).stream().map(s -> dto.strain(s, false, area)).toList()),
                "metadata", J.o("availableFilters", groups, "availableSorts", sorts, "totalCount", list.size()));
    }

    private Object reviews(Req q) {
        JsonObject s = store.strain(q.var("slug"));
        Long viewer = q.userId();
        List<JsonObject> list = new ArrayList<>(store.strainReviews.get(J.s(s, "slug")));
        list.removeIf(r -> J.b(r, "isPrivate") && !Long.valueOf(J.l(r, "userId")).equals(viewer));
        list.sort(Comparator.comparing((JsonObject r) -> J.s(r, "created")).reversed());
        return J.o("data", J.page(list, q.take(0), q.skip()).stream().map(dto::strainReview).toList());
    }

    private Object createReview(Req q) {
        long user = q.user();
        JsonObject s = store.strain(q.var("slug"));
        JsonObject b = q.json();
        double rating = J.d(b, "rating", 0);
        if (rating < 1 || rating > 5) throw new Router.HttpError(422, "Rating must be between 1 and 5");
        JsonObject review = J.o("id", store.nextId(), "userId", user, "rating", rating, "text", J.s(b, "text", ""),
                "created", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(), "isPrivate", J.b(b, "isPrivate"),
                "method", J.s(b, "consumptionMethod"), "form", J.s(b, "form", J.s(b, "consumptionForm")),
                "potency", J.obj(b, "potency") != null ? J.obj(b, "potency") : J.obj(b, "potencies"),
                "feelings", J.a(J.strs(b, J.has(b, "reportedFeelings") ? "reportedFeelings" : "effects")),
                "flavors", J.a(J.strs(b, J.has(b, "reportedFlavors") ? "reportedFlavors" : "flavors")),
                "negatives", J.a(J.strs(b, J.has(b, "reportedNegatives") ? "reportedNegatives" : "negatives")),
                "benefits", J.a(J.strs(b, J.has(b, "reportedBenefits") ? "reportedBenefits" : "benefits")),
                "language", J.s(b, "language", J.s(b, "locale", "en")), "upvotes", 0);
        synchronized (store) {
            List<JsonObject> list = store.strainReviews.get(J.s(s, "slug"));
            list.removeIf(r -> J.l(r, "userId") == user);
            list.add(review);
        }
        return J.o("data", dto.strainReview(review));
    }
}
