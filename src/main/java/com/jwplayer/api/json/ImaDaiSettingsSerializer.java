/*
 * Converts IMA DAI settings to and from JSON. The stream type defaults to HLS, and ad tag
 * parameters are carried as a nested object. Parsing builds settings from an asset key, or else
 * from a video id and CMS id pair, and returns null when neither is present.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImaDaiSettingsSerializer {
    public JSONObject toJson(ImaDaiSettings settings) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("videoId", settings.getVideoId());
            json.putOpt("cmsId", settings.getCmsId());
            json.putOpt("assetKey", settings.getAssetKey());
            json.putOpt("apiKey", settings.getApiKey());
            json.putOpt("streamType", settings.getStreamType());

            // Parameters are copied one key at a time into a nested object, and a null map leaves
            // "adTagParameters" out.
            if (settings.getAdTagParameters() != null) {
                JSONObject adParams = new JSONObject();

                for (String key : settings.getAdTagParameters().keySet()) {
                    adParams.put(key, settings.getAdTagParameters().get(key));
                }

                json.put("adTagParameters", adParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public ImaDaiSettings parseJson(String imaDaiSettingsJson) throws JSONException {
        return parseJson(new JSONObject(imaDaiSettingsJson));
    }

    public ImaDaiSettings parseJson(JSONObject imaDaiSettingsJson) throws JSONException {
        String videoId = imaDaiSettingsJson.optString("videoId", null);
        String cmsId = imaDaiSettingsJson.optString("cmsId", null);
        String assetKey = imaDaiSettingsJson.optString("assetKey", null);
        String apiKey = imaDaiSettingsJson.optString("apiKey", null);
        String streamTypeStr = imaDaiSettingsJson.optString("streamType", null);
        // A missing type defaults to HLS. Otherwise it is uppercased with Locale.US before
        // valueOf, so "hls" gives HLS, and an unknown name throws IllegalArgumentException.
        ImaDaiSettings.StreamType streamType = streamTypeStr != null ? ImaDaiSettings.StreamType.valueOf(streamTypeStr.toUpperCase(Locale.US)) : ImaDaiSettings.StreamType.HLS;

        // Stays null when the key is absent, but becomes an empty map when the object is empty.
        Map<String, String> adParams = null;
        if (imaDaiSettingsJson.has("adTagParameters")) {
            JSONObject adParamsJson = imaDaiSettingsJson.getJSONObject("adTagParameters");

            adParams = new HashMap<>();
            JSONArray names = adParamsJson.names();
            // names() is null for an empty object
            if (names != null) {
                for (int i = 0; i < names.length(); ++i) {
                    String key = names.getString(i);

                    adParams.put(key, adParamsJson.getString(key));
                }
            }
        }

        // The asset key wins when present, so the video id and CMS id are then ignored. Without
        // it, both videoId and cmsId are required. For example, {"videoId":"v","cmsId":"c"} uses
        // the second constructor with HLS. Otherwise the result is null and any parsed parameters
        // are dropped.
        if (assetKey != null) {
            ImaDaiSettings settings = new ImaDaiSettings(assetKey, streamType, apiKey);
            settings.setAdTagParameters(adParams);
            return settings;
        } else if (videoId != null && cmsId != null) {
            ImaDaiSettings settings = new ImaDaiSettings(videoId, cmsId, streamType, apiKey);
            settings.setAdTagParameters(adParams);
            return settings;
        } else {
            return null;
        }
    }
}
