// Stand-in for the Google Places service (prefix /places): place autocomplete and place details, computed from the
// made-up places in stubdata.json. The app reaches it through stubs/lib's BackendPlacesClient.
package com.melvetix.android.stubserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class PlacesRoutes extends BaseRoutes {
    PlacesRoutes(Store store) {
        super(store);
    }

    @Override
    void register(Router r) {
        r.on("GET", "/places/v1/autocomplete", this::autocomplete);
        r.on("GET", "/places/v1/places/{placeId}", this::place);
    }

    static String placeId(JsonObject p) {
        return "place-" + J.s(p, "zip");
    }

    static String address(JsonObject p) {
        return J.s(p, "name") + ", " + J.s(p, "stateCode") + " " + J.s(p, "zip") + ", " + J.s(p, "country");
    }

    /** Places whose name, zip or state contains the input; an empty input matches none. */
    private Object autocomplete(Req q) {
        String input = q.q("input") == null ? "" : q.q("input").trim();
        List<JsonObject> out = new ArrayList<>();
        if (!input.isEmpty()) {
            for (JsonObject p : store.places) {
                if (J.containsIgnoreCase(J.s(p, "name"), input) || J.containsIgnoreCase(J.s(p, "zip"), input)
                        || J.containsIgnoreCase(J.s(p, "state"), input)) {
                    out.add(J.o("placeId", placeId(p), "primaryText", J.s(p, "name"), "fullText", address(p)));
                }
            }
        }
        return J.o("predictions", out);
    }

    private Object place(Req q) {
        for (JsonObject p : store.places) {
            if (placeId(p).equals(q.var("placeId"))) {
                return J.o("id", placeId(p), "displayName", J.s(p, "name"), "formattedAddress", address(p),
                        "lat", J.d(p, "lat"), "lon", J.d(p, "lon"), "city", J.s(p, "name"), "state", J.s(p, "state"),
                        "stateCode", J.s(p, "stateCode"), "zip", J.s(p, "zip"), "country", J.s(p, "country"),
                        "countryCode", J.s(p, "countryCode"));
            }
        }
        throw new Router.HttpError(404, "No place " + q.var("placeId"));
    }
}
