// Stand-in for the app's backend: the consumer API's signed-in user routes (prefix /consumer): profile, follows, saved deals, votes, flags.
package com.melvetix.android.stubserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Registers the signed-in user's routes under ConsumerRoutes.P, and each handler resolves the
 * caller with Req.user(), which answers 401 without a known token. Follows live in the store's
 * per-user set as "type:id" strings, votes as "user:reviewId" and flags as "type:reviewId:user",
 * and each change to them or to the user object happens inside synchronized (store). Listing
 * routes turn those strings back into ids, apply J.page with take and skip, and map each id to a
 * DTO; follow, vote and flag return null.
 */
final class ProfileRoutes extends BaseRoutes {
    private static final String P = ConsumerRoutes.P;
    private static final List<String> FOLLOW_TYPES = List.of("strain", "dispensary", "menu_deal", "dispensary_deal");
    private static final List<String> REVIEW_TYPES = List.of("dispensary_reviews", "strain_reviews", "product_reviews");

    ProfileRoutes(Store store) {
        super(store);
    }

    @Override
    void register(Router r) {
        r.on("GET", P + "/profile/v1/followed_menu_deals", q -> J.o("data", J.page(followed(q.user(), "menu_deal"), q.take(0), q.skip()).stream()
                .map(id -> dto.menuDeal(store.deals.get(id), true, null)).toList()));
        r.on("GET", P + "/profile/v1/followed_dispensaries", q -> {
            List<Long> ids = followed(q.user(), "dispensary");
            return J.o("dispensaries", J.page(ids, q.take(0), q.skip()).stream().map(id -> dto.dispensary(store.dispensaryById(id), null)).toList(),
                    "metadata", J.o("totalCount", ids.size()));
        });
        r.on("GET", P + "/profile/v1/followed_dispensary_deals", q -> J.o("data", J.page(followed(q.user(), "dispensary_deal"), q.take(0), q.skip()).stream()
                .map(id -> dto.promotion(store.promotions.get(String.valueOf(id)))).toList()));
        r.on("GET", P + "/profile/v1/favorite_strains", q -> J.o("strains", J.page(followed(q.user(), "strain"), q.take(0), q.skip()).stream()
                .map(id -> dto.strain(store.strain(String.valueOf(id)), false, null)).toList()));
        r.on("GET", P + "/profile/v1/reviews", this::userReviews);
        r.on("GET", P + "/profile/v1/user", q -> dto.profileSettings(store.user(q.user())));
        r.on("PUT", P + "/profile/v1/user", this::updateProfile);
        r.on("POST", P + "/followers/v1", q -> follow(q, true));
        r.on("DELETE", P + "/followers/v1", q -> follow(q, false));
        r.on("POST", P + "/review_votes/v1/{id}", q -> vote(q, true));
        r.on("DELETE", P + "/review_votes/v1/{id}", q -> vote(q, false));
        r.on("POST", P + "/{type}/v1/{id}/flag", this::flag);
    }

    /** Ids the user follows of one type, in the order followed. */
    private List<Long> followed(long user, String type) {
        List<Long> out = new ArrayList<>();
        synchronized (store) {
            for (String f : store.followsOf(user)) if (f.startsWith(type + ":")) out.add(Long.parseLong(f.substring(type.length() + 1)));
        }
        return out;
    }

    private Object follow(Req q, boolean on) {
        long user = q.user();
        String type = q.q("followee_type");
        String id = q.q("followee_id");
        if (!FOLLOW_TYPES.contains(type) || id == null) throw new Router.HttpError(422, "followee_type and followee_id are required");
        boolean exists = switch (type) {
            case "strain" -> store.strains.stream().anyMatch(s -> id.equals(J.s(s, "id")));
            case "dispensary" -> store.dispensaries.stream().anyMatch(d -> id.equals(J.s(d, "id")));
            case "menu_deal" -> store.deals.containsKey(Long.parseLong(id));
            default -> store.promotions.containsKey(id);
        };
        if (!exists) throw new Router.HttpError(404, "No " + type + " " + id);
        synchronized (store) {
            Set<String> f = store.followsOf(user);
            if (on) f.add(type + ":" + Long.parseLong(id));
            else f.remove(type + ":" + Long.parseLong(id));
        }
        return null;
    }

    private Object vote(Req q, boolean on) {
        long user = q.user();
        JsonObject review = store.review(q.varLong("id"));
        if (J.l(review, "userId") == user) throw new Router.HttpError(422, "You cannot vote on your own review");
        synchronized (store) {
            if (on) store.votes.add(user + ":" + J.l(review, "id"));
            else store.votes.remove(user + ":" + J.l(review, "id"));
        }
        return null;
    }

    private Object flag(Req q) {
        long user = q.user();
        String type = q.var("type");
        if (!REVIEW_TYPES.contains(type)) throw new Router.HttpError(404, "No route for flagging " + type);
        JsonObject review = store.review(q.varLong("id"));
        synchronized (store) {
            store.flags.add(type + ":" + J.l(review, "id") + ":" + user);
        }
        return null;
    }

    private Object userReviews(Req q) {
        long user = q.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.dispensaries) {
            for (JsonObject r : store.reviewsOf(d)) {
                if (J.l(r, "userId") == user) out.add(J.o("reviewType", "dispensaryReview", "created", J.s(r, "created"), "id", J.l(r, "id"),
                        "rating", J.d(r, "rating"), "text", J.s(r, "text"), "dispensary", dto.dispensary(d, null)));
            }
        }
        for (JsonObject s : store.strains) {
            for (JsonObject r : store.strainReviews.get(J.s(s, "slug"))) {
                if (J.l(r, "userId") == user) out.add(J.o("reviewType", "strainReview", "created", J.s(r, "created"), "id", J.l(r, "id"),
                        "rating", J.d(r, "rating"), "text", J.s(r, "text"), "strain", dto.strain(s, false, null)));
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> J.s(r, "created")).reversed());
        return J.o("data", J.page(out, q.take(0), q.skip()));
    }

    private Object updateProfile(Req q) {
        JsonObject u = store.user(q.user());
        JsonObject b = q.json();
        String email = J.s(b, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Router.HttpError(422, "Email is invalid");
        String username = J.s(b, "username");
        if (username != null) {
            JsonObject other = store.userByName(username);
            if (other != null && other != u) throw new Router.HttpError(422, "Username is taken");
        }
        synchronized (store) {
            for (String k : List.of("name", "preferredName", "email", "phoneNumber", "dateOfBirth", "avatar", "username", "smsOptedInAt")) {
                if (b.has(k)) u.add(k, b.get(k));
            }
        }
        return dto.profileSettings(u);
    }
}
