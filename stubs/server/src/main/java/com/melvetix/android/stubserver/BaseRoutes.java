// Stand-in for the app's backend: what the route classes share (data, DTO builders, area and paging helpers).
package com.melvetix.android.stubserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

abstract class BaseRoutes {
    /** Radius used when a request gives a centre but no radius. */
    static final double DEFAULT_RADIUS_MI = 25;

    final Store store;
    final Dto dto;

    BaseRoutes(Store store) {
        this.store = store;
        this.dto = new Dto(store);
    }

    abstract void register(Router r);

    /** Dispensaries inside the area that pass the test, nearest first when the area has a centre. */
    List<JsonObject> dispensariesIn(Req.Area area, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.dispensaries) {
            if (area.contains(J.d(d, "lat", 0), J.d(d, "lon", 0)) && test.test(d)) out.add(d);
        }
        if (area.hasCenter()) out.sort(Comparator.comparingDouble(d -> area.distance(J.d(d, "lat", 0), J.d(d, "lon", 0))));
        return out;
    }

    /** Tests a dispensary against one flag-like word: a retail type, a flag (also as the app's "pickup-enabled" and "delivery-enabled"), or (unknown words) nothing. */
    boolean matchesFlag(JsonObject d, String flag) {
        return switch (flag) {
            case "dispensary", "clinic", "cbd-store" -> flag.equals(J.s(d, "retailType"));
            case "pickup", "delivery", "medical", "recreational", "storefront", "ada", "atm", "licensed" -> store.hasFlag(d, flag);
            case "pickup-enabled", "delivery-enabled" -> store.hasFlag(d, flag.substring(0, flag.indexOf('-')));
            case "open_now" -> {
                Object[] s = store.openStatus(d);
                yield s != null && (Boolean) s[0];
            }
            case "has_deals" -> !dto.activeDeals(d).isEmpty();
            default -> true;
        };
    }

    static int pageCount(int total, int take) {
        return take < 1 ? 1 : Math.max(1, (total + take - 1) / take);
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
    }
}
