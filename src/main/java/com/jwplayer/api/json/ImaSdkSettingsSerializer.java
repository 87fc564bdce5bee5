/*
 * Converts IMA SDK ad settings to and from a flat JSON object. Both directions use the same key
 * names, so the output of toJson parses back to equal field values.
 */
package com.jwplayer.api.json;

import com.jwplayer.api.ads.config.AdSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class ImaSdkSettingsSerializer {
    /**
     * debugMode is written as "isDebugMode" and restrictToCustomPlayer as
     * "doesRestrictToCustomPlayer", matching the keys parseJson reads. putOpt drops any null text
     * field.
     */
    public JSONObject toJson(AdSettings settings) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("autoPlayAdBreaks", settings.autoPlayAdBreaks);
            json.putOpt("language", settings.language);
            json.putOpt("maxRedirects", settings.maxRedirects);
            json.putOpt("playerType", settings.playerType);
            json.putOpt("playerVersion", settings.playerVersion);
            json.putOpt("ppid", settings.ppid);
            json.putOpt("sessionId", settings.sessionId);
            json.putOpt("isDebugMode", settings.debugMode);
            json.putOpt("doesRestrictToCustomPlayer", settings.restrictToCustomPlayer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Unlike the JSONObject overload, there is no null check here; invalid text throws
     * JSONException.
     */
    public AdSettings parseJson(String imaSdkSettingsJson) throws JSONException {
        return parseJson(new JSONObject(imaSdkSettingsJson));
    }

    /**
     * Missing keys give null strings, zero redirects and false flags. The constructor takes its
     * arguments in a different order from the JSON reads, so keep the positions aligned when
     * adding fields.
     */
    public AdSettings parseJson(JSONObject imaSdkSettingsJson) {
        if(imaSdkSettingsJson == null)
            return null;

        String session = imaSdkSettingsJson.optString("sessionId", null);
        String ppid = imaSdkSettingsJson.optString("ppid", null);
        int maxRedirects = imaSdkSettingsJson.optInt("maxRedirects", 0);
        String language = imaSdkSettingsJson.optString("language", null);
        boolean doesRestrictToCustomPlayer = imaSdkSettingsJson.optBoolean("doesRestrictToCustomPlayer", false);
        String playerType = imaSdkSettingsJson.optString("playerType", null);
        String playerVersion = imaSdkSettingsJson.optString("playerVersion", null);
        boolean autoPlayAdBreaks = imaSdkSettingsJson.optBoolean("autoPlayAdBreaks", false);
        boolean isDebugMode = imaSdkSettingsJson.optBoolean("isDebugMode", false);

        return new AdSettings(session, ppid, maxRedirects, language, doesRestrictToCustomPlayer, playerType, playerVersion, autoPlayAdBreaks, isDebugMode);
    }
}
