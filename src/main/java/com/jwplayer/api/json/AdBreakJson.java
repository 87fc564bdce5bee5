/*
 * Converts ad breaks to and from org.json form, singly or as lists. Writing and reading mirror
 * each other: tags become a string for exactly one tag and an array otherwise, the type is stored
 * in lower case, and custom parameters go into a nested custParams object. Reading also accepts
 * the tag nested under an ad object, and every entry point returns null for null input.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBreakJson {

    /**
     * Used when the JSON has no type or an empty one.
     */
    public static final AdType defaultAdType = AdType.LINEAR;

    public JSONArray toJsonArray(List<AdBreak> adBreaks) {
        if (adBreaks == null) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        for (AdBreak adBreak : adBreaks) {
            jsonArray.put(toJson(adBreak));
        }
        return jsonArray;
    }

    public List<AdBreak> listFromJson(String jsonString) throws JSONException {
        if (jsonString == null) {
            return null;
        }

        JSONArray jsonArray = new JSONArray(jsonString);
        return listFromJson(jsonArray);
    }

    public List<AdBreak> listFromJson(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }

        List<AdBreak> list = new ArrayList<AdBreak>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws if an element is not an object, which aborts the whole list
            // rather than skipping that element.
            list.add(parseJson(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    public JSONObject toJson(AdBreak model) {
        if (model == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            if (model.getTag() != null) {
                // A single tag is written as a plain string and any other count as an array, so an
                // empty tag list becomes an empty array; e.g. ["a"] gives "tag":"a" and ["a","b"]
                // gives "tag":["a","b"].
                if (model.getTag().size() != 1) {
                    JSONArray tagArray = new JSONArray();
                    for (String tag : model.getTag()) {
                        tagArray.put(tag);
                    }
                    json.putOpt("tag", tagArray);
                }
                else json.putOpt("tag", model.getTag().get(0));
            }
            json.putOpt("offset", model.getOffset());
            json.putOpt("skipoffset", model.getSkipOffset());
            // Locale.US keeps the lowercasing independent of the device locale, so the written
            // name does not vary between devices.
            json.putOpt("type", model.getAdType().toString().toLowerCase(Locale.US));
            if (model.getCustomParams() != null) {
                JSONObject customParams = new JSONObject();
                for (String key : model.getCustomParams().keySet()) {
                    customParams.putOpt(key, model.getCustomParams().get(key));
                }
                json.putOpt("custParams", customParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public AdBreak parseJson(String jsonString) throws JSONException {
        if (jsonString == null) {
            return null;
        }

        JSONObject json = new JSONObject(jsonString);
        return parseJson(json);
    }

    // The tag is either an array of strings or a single string.
    public static void parseTag(JSONObject json, AdBreak.Builder adBreakBuilder) throws JSONException {
        // optJSONArray returns null when the value is a plain string or absent, sending both cases
        // to optString, which falls back to its default when the key is missing.
        JSONArray tagArray = json.optJSONArray("tag");
        if (tagArray != null) {
            List<String> tags = new ArrayList<String>();
            for (int i=0; i<tagArray.length(); i++) {
                tags.add(tagArray.getString(i));
            }
            adBreakBuilder.tag(tags);
        } else {
            adBreakBuilder.tag(json.optString("tag"));
        }
    }

    public AdBreak parseJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        AdBreak.Builder adBreakBuilder = new AdBreak.Builder();
        // An ad object takes precedence: when present, the tag is read only from inside it and any
        // top-level tag is ignored.
        if (json.has("ad")) {
            parseTag(json.getJSONObject("ad"), adBreakBuilder);
        }
        else {
            parseTag(json, adBreakBuilder);
        }

        // skipoffset stays null when absent; getInt throws for a value that cannot be read as a
        // number.
        adBreakBuilder.offset(json.optString("offset", null))
                .skipOffset(json.has("skipoffset") ? json.getInt("skipoffset") : null);

        String adType = json.optString("type");
        adBreakBuilder.adType(adType.isEmpty() ? defaultAdType : AdType.valueByName(adType));

        if (json.has("custParams")) {
            JSONObject customParamsJson = json.getJSONObject("custParams");
            JSONArray keys = customParamsJson.names();
            // names() is null for an empty object, in which case no custom parameters are set on
            // the builder.
            if (keys != null) {
                Map<String, String> customParams = new HashMap<String, String>();
                for (int i = 0; i < keys.length(); i++) {
                    String key = keys.getString(i);
                    customParams.put(key, customParamsJson.getString(key));
                }
                adBreakBuilder.customParams(customParams);
            }
        }
        return adBreakBuilder.build();
    }


}
