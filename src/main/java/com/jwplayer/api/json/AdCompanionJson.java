/*
 * Builds an AdCompanion from a companion JSON object, returning null when a present field has the
 * wrong shape instead of throwing.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.AdCompanion;
import com.jwplayer.pub.api.media.ads.AdCompanionType;
import com.longtailvideo.jwplayer.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdCompanionJson {

    public static AdCompanion fromJson(JSONObject obj) {
        AdCompanion companion;
        try {
            // The opt reads never throw: a missing click, resource, height or width falls back to
            // org.json defaults, with 0 for the sizes.
            String clickUrl = obj.optString("click");
            String sourceUrl = obj.optString("resource");
            AdCompanionType type = JsonHelper.parseAdCompanionType(obj);
            int height = obj.optInt("height");
            int width = obj.optInt("width");
            List<String> creativeViewUrls;
            // A creativeview value that is not an array raises a JSONException, which discards the
            // whole companion.
            if (obj.has("creativeview")) {
                creativeViewUrls = new ArrayList<>();
                JSONArray creativeViewJsonArray = obj.getJSONArray("creativeview");
                for (int i = 0; i < creativeViewJsonArray.length(); i++) {
                    creativeViewUrls.add(creativeViewJsonArray.getString(i));
                }
            } else {
                // An absent creativeview yields an immutable empty list rather than null.
                creativeViewUrls = Collections.emptyList();
            }
            companion = new AdCompanion(clickUrl, height, width, sourceUrl, type, creativeViewUrls);
        } catch (JSONException e) {
            companion = null;
        }
        return companion;
    }
}
