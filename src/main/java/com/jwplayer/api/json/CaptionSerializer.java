/*
 * Converts captions to JSON and back. List input may be a {"tracks":[...]} wrapper or a bare
 * array. The list methods log and skip malformed input rather than throwing.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptionSerializer {

    public JSONObject toJson(Caption caption) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("file", caption.getFile());
            // Kind is written lowercase with Locale.US, the inverse of the uppercase matching in
            // parseJson.
            json.putOpt("kind", caption.getKind().toString().toLowerCase(Locale.US));
            json.putOpt("label", caption.getLabel());
            json.putOpt("default", caption.isDefault());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Caption parseJson(String captionJson) throws JSONException {
        return parseJson(new JSONObject(captionJson));
    }

    public Caption parseJson(JSONObject captionJson) throws JSONException {
        String file = captionJson.optString("id", null);
        // "id" takes precedence over "file" when both keys are present.
        file = file == null ? captionJson.optString("file", null) : file;

        CaptionType kind = null;
        if (captionJson.has("kind")) {
            String kindStr = captionJson.getString("kind").toUpperCase(Locale.US);
            // Kind matches in any letter case. The names are checked before valueOf, so an unknown
            // kind leaves kind null instead of throwing IllegalArgumentException.
            for (CaptionType captionType : CaptionType.values()) {
                if (captionType.name().equals(kindStr)) {
                    kind = CaptionType.valueOf(kindStr);
                    break;
                }
            }
        }

        String label = captionJson.optString("label", null);

        boolean setDefault = captionJson.optBoolean("default", false);

        return new Caption.Builder().file(file).kind(kind).label(label).isDefault(setDefault).build();
    }

    /**
     * The text is tried as an object holding a "tracks" array, and only if it fails to parse as an
     * object is it tried as a bare array. An object without a "tracks" array yields null, and text
     * that is neither form yields null after two logged exceptions.
     */
    public List listFromJson(String captionsJson) {
        JSONArray jsonArray = null;
        JSONObject tracks = null;
        try {
            tracks = new JSONObject(captionsJson);
            jsonArray = tracks.optJSONArray("tracks");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (tracks == null) {
            try {
                jsonArray = new JSONArray(captionsJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return listFromJson(jsonArray);
    }

    public List listFromJson(JSONArray captionsJson) {
        // Returns null for null input. An element that is not an object is logged and skipped, so
        // the list can be shorter than the array.
        if(captionsJson != null) {
            List<Caption> captionList = new ArrayList<>();
            for(int i = 0; i < captionsJson.length(); i++) {
                try {
                    captionList.add(parseJson(captionsJson.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return captionList;
        }
        return null;
    }

    public JSONArray listToJson(List<Caption> captions) {
        if (captions == null) {
            return null;
        }

        JSONArray array = new JSONArray();

        for (Caption caption : captions) {
            array.put(toJson(caption));
        }

        return array;
    }
}
