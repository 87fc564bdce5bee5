/*
 * Converts external metadata entries, made of an id, a start time and an end time, to and from
 * JSON objects and arrays. Null input gives null output.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalMetadataSerializer {
    public JSONObject toJson(ExternalMetadata externalMetadata) {
        if(externalMetadata == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            json.putOpt("startTime", externalMetadata.getStartTime());
            json.putOpt("id", externalMetadata.getId());
            json.putOpt("endTime", externalMetadata.getEndTime());
        } catch(JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public ExternalMetadata parseJson(String externalMetadataJson) throws JSONException {
        if(externalMetadataJson == null) {
            return null;
        }
        return parseJson(new JSONObject(externalMetadataJson));
    }

    /**
     * "id" and "startTime" are required, and getInt and getDouble throw JSONException when they
     * are missing or not numeric. A missing "endTime" becomes NaN through optDouble, so
     * {"id":3,"startTime":1.5} gives (3, 1.5, NaN).
     */
    public ExternalMetadata parseJson(JSONObject externalMetadataJson) throws JSONException {
        if(externalMetadataJson == null) {
            return null;
        }

        int id = externalMetadataJson.getInt("id");
        double startTime = externalMetadataJson.getDouble("startTime");
        double endTime = externalMetadataJson.optDouble("endTime");

        return new ExternalMetadata(id, startTime, endTime);
    }

    public JSONArray toJsonArray(List<ExternalMetadata> list) {
        if(list == null) {
            return null;
        }

        JSONArray externalMetadataArray = new JSONArray();

        for(ExternalMetadata externalMetadata : list) {
            externalMetadataArray.put(toJson(externalMetadata));
        }

        return externalMetadataArray;
    }

    /**
     * Unlike the caption and cue lists, a bad element throws out of the whole call and no partial
     * list is returned.
     */
    public List listFromJson(JSONArray jsonArray) throws JSONException {
        if(jsonArray == null) {
            return null;
        }

        List<ExternalMetadata> externalMetadataList = new ArrayList<>();

        for(int i = 0; i < jsonArray.length(); i++) {
            externalMetadataList.add(this.parseJson(jsonArray.getJSONObject(i)));
        }

        return externalMetadataList;
    }
}
