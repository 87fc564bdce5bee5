/*
 * Converts AdRules to and from JSON with four optional fields. On reading, each field is taken
 * only when its key is present, so absent keys leave the builder value null; on writing, putOpt
 * skips null values, so unset rules are left out.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.ads.AdRules;
import com.longtailvideo.jwplayer.utils.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRulesJson {

    public JSONObject toJson(AdRules model) {
        if (model == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            json.putOpt("startOn", model.getStartOn());
            json.putOpt("frequency", model.getFrequency());
            json.putOpt("timeBetweenAds", model.getTimeBetweenAds());
            json.putOpt("startOnSeek", model.getStartOnSeek());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public AdRules parseJson(String jsonString) throws JSONException {
        if (jsonString == null) {
            return null;
        }

        JSONObject json = new JSONObject(jsonString);
        return parseJson(json);
    }

    public AdRules parseJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        AdRules.Builder adRulesBuilder = new AdRules.Builder();
        // getInt throws when the value cannot be read as an int, and the exception reaches the
        // caller.
        adRulesBuilder.startOn(json.has("startOn") ? json.getInt("startOn") : null);
        adRulesBuilder.frequency(json.has("frequency") ? JsonHelper.optInteger(json, "frequency", null) : null);
        adRulesBuilder.timeBetweenAds(json.has("timeBetweenAds") ? json.getInt("timeBetweenAds") : null);
        adRulesBuilder.startOnSeek(json.has("startOnSeek") ? json.getString("startOnSeek") : null);
        return adRulesBuilder.build();
    }

}
