// Stand-in for OneSignal's REST service (prefix /onesignal), the one place where the served OneSignal SDK talks to its
// server: its remote params, users with their tags and subscriptions, outcomes. Users and subscriptions get their ids here and are
// kept in memory, so the SDK's push subscription gets an id as on a device that reaches OneSignal.
package com.melvetix.android.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class OneSignalRoutes extends BaseRoutes {
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    OneSignalRoutes(Store store) {
        super(store);
    }

    @Override
    void register(Router r) {
        r.on("GET", "/onesignal/apps/{app}/android_params.js", q -> J.o());
        r.on("POST", "/onesignal/apps/{app}/users", this::createUser);
        r.on("GET", "/onesignal/apps/{app}/users/by/{label}/{id}", q -> userDto(user(q)));
        r.on("PATCH", "/onesignal/apps/{app}/users/by/{label}/{id}", this::updateUser);
        r.on("POST", "/onesignal/apps/{app}/users/by/{label}/{id}/subscriptions", this::addSubscription);
        r.on("PATCH", "/onesignal/apps/{app}/subscriptions/{id}", this::updateSubscription);
        r.on("POST", "/onesignal/outcomes/measure", q -> J.o());
    }

    /** A new user with the identity and tags sent; each subscription sent gets an id, in the order sent. */
    private synchronized Object createUser(Req q) {
        JsonObject b = q.json();
        JsonObject identity = b.has("identity") ? b.getAsJsonObject("identity").deepCopy() : J.o();
        if (!identity.has("onesignal_id")) identity.addProperty("onesignal_id", "os-user-" + store.nextId());
        JsonObject user = J.o("identity", identity, "properties", b.has("properties") ? b.getAsJsonObject("properties").deepCopy() : J.o(),
                "subscriptions", J.o());
        users.put(J.s(identity, "onesignal_id"), user);
        for (JsonElement e : b.has("subscriptions") ? b.getAsJsonArray("subscriptions") : J.a(java.util.List.of())) {
            add(user, e.getAsJsonObject());
        }
        return userDto(user);
    }

    private JsonObject add(JsonObject user, JsonObject sent) {
        JsonObject s = sent.deepCopy();
        s.addProperty("id", "os-sub-" + store.nextId());
        user.getAsJsonObject("subscriptions").add(J.s(s, "id"), s);
        return s;
    }

    private synchronized JsonObject user(Req q) {
        for (JsonObject u : users.values()) {
            if (q.var("id").equals(J.s(u.getAsJsonObject("identity"), q.var("label")))) return u;
        }
        throw new Router.HttpError(404, "No user " + q.var("id"));
    }

    private synchronized JsonObject userDto(JsonObject u) {
        java.util.List<JsonObject> subs = new java.util.ArrayList<>();
        for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("subscriptions").entrySet()) {
            subs.add(e.getValue().getAsJsonObject());
        }
        return J.o("identity", u.get("identity"), "properties", u.get("properties"), "subscriptions", subs);
    }

    /** The properties sent replace the user's; tags are merged one by one, and a tag sent blank is removed. */
    private synchronized Object updateUser(Req q) {
        JsonObject user = user(q);
        JsonObject sent = J.obj(q.json(), "properties");
        JsonObject properties = user.getAsJsonObject("properties");
        for (Map.Entry<String, JsonElement> e : sent == null ? java.util.Set.<Map.Entry<String, JsonElement>>of() : sent.entrySet()) {
            if (!e.getKey().equals("tags")) {
                properties.add(e.getKey(), e.getValue());
                continue;
            }
            if (!properties.has("tags")) properties.add("tags", J.o());
            JsonObject tags = properties.getAsJsonObject("tags");
            for (Map.Entry<String, JsonElement> t : e.getValue().getAsJsonObject().entrySet()) {
                if (t.getValue().isJsonNull() || t.getValue().getAsString().isEmpty()) tags.remove(t.getKey());
                else tags.add(t.getKey(), t.getValue());
            }
        }
        return J.o("properties", properties);
    }

    /** The fields sent replace the subscription's own (its token, notification types, enabled). */
    private synchronized Object updateSubscription(Req q) {
        for (JsonObject u : users.values()) {
            JsonElement s = u.getAsJsonObject("subscriptions").get(q.var("id"));
            if (s == null) continue;
            JsonObject sent = J.obj(q.json(), "subscription");
            if (sent != null) sent.entrySet().stream().filter(e -> !e.getKey().equals("id")).forEach(e -> s.getAsJsonObject().add(e.getKey(), e.getValue()));
            return J.o();
        }
        throw new Router.HttpError(404, "No subscription " + q.var("id"));
    }

    private synchronized Object addSubscription(Req q) {
        return J.o("subscription", add(user(q), J.obj(q.json(), "subscription")));
    }
}
