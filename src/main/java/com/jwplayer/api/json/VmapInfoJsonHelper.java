/*
 * Parses VMAP break info from JSON. id and item are optional and become null when absent, while
 * breakid and timeoffset are required and throw JSONException when missing.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.VmapInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class VmapInfoJsonHelper {
    public VmapInfo parseJson(String string) throws JSONException {
        return parseJson(new JSONObject(string));
    }

    public VmapInfo parseJson(JSONObject json) throws JSONException {
        final String adId = json.optString("id", null);
        // item is boxed so that an absent key stays null rather than becoming a start index of
        // zero.
        final Integer adsStartIndex = json.has("item") ? Integer.valueOf(json.getInt("item")) : null;
        final String breakId = json.getString("breakid");
        final String timeOffset = json.getString("timeoffset");

        return new VmapInfo(adId, adsStartIndex, breakId, timeOffset);
    }
}
