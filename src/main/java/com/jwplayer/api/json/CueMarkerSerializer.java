/*
 * Converts cue markers to and from JSON objects with the keys begin, end, text and cueType. Array
 * text or JSONArray input is turned into lists, and elements that fail to parse are logged and
 * skipped.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CueMarkerSerializer {

    public JSONObject toJson(CueMarker marker) {
        if (marker == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            // "begin" is written with put, while the other fields use putOpt and are dropped when
            // null.
            json.put("begin", marker.getBegin());
            json.putOpt("end", marker.getEnd());
            json.putOpt("text", marker.getText());
            json.putOpt("cueType", marker.getCueType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public CueMarker parseJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // A missing "begin" becomes an empty string, not null.
        String begin = json.optString("begin");
        String end = null;
        if (json.has("end")) {
            end = json.optString("end");
        }
        String text = json.optString("text", null);
        String cueType = json.optString("cueType", null);

        // The end value is passed on; a missing "end" leaves the marker without an end
        return new CueMarker(begin, end, text, cueType);
    }

    /**
     * The parameter named JSONObject holds array text. Null input returns null, and unparseable
     * text is logged and leaves jsonArray null, so the result is null.
     */
    public List listFromJson(String JSONObject) {
        JSONArray jsonArray = null;

        if (JSONObject == null) {
            return null;
        }

        try {
            jsonArray = new JSONArray(JSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return listFromJson(jsonArray);
    }

    public List listFromJson(JSONArray JSONArray) {
        if (JSONArray == null) {
            return null;
        }
        List<CueMarker> cueMarkerList = new ArrayList<>();
        // An element that is not an object is logged and skipped, so the list can be shorter than
        // the array.
        for(int i = 0; i < JSONArray.length(); i++) {
            try {
                cueMarkerList.add(parseJson(JSONArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cueMarkerList;
    }

    public JSONArray toJsonArray(List<CueMarker> cueMarkers) {
        if(cueMarkers == null) {
            return null;
        }

        JSONArray array = new JSONArray();

        for(CueMarker cueMarker : cueMarkers) {
            array.put(toJson(cueMarker));
        }

        return array;
    }
}
